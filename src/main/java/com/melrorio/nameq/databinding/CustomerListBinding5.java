/*
 * Holds direct references to a list screen's container, progress bar and recycler view so callers
 * reach them without lookups, plus a protected viewModel slot typed as CustomerActivity; a
 * concrete subclass supplies the views through the constructor.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CustomerListBinding5 extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    protected com.melrorio.nameq.activities.customer.viewmodel.CustomerActivity viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * tracks.
     */
    protected CustomerListBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
        , ProgressBar progressBar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
