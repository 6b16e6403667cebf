package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a titled list in a RelativeLayout with a text for the empty case. viewModel is held
 * here and assigned by the subclass through setViewModel.
 */
public abstract class RelativeListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView emptyText;
    protected com.melrorio.nameq.dialog.SelectableDialog viewModel;

    protected RelativeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , RecyclerView recyclerView
        , TextView titleText
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }
    /**
     * Implementations store the value. null is accepted.
     */
    public abstract void setViewModel(@Nullable com.melrorio.nameq.dialog.SelectableDialog ViewModel);

}
