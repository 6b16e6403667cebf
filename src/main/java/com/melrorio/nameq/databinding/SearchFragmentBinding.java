/*
 * Gives direct access to the views of a searchable list screen (search input, several layouts, a
 * progress bar, recycler view, spinner, and title and count text views) and holds a
 * CustomerSelectDialog as its viewModel variable. A concrete subclass hands all ten views to the
 * constructor and implements setViewModel. Because the views arrive positionally, reordering these
 * parameters without matching the subclass's call would put views into the wrong fields.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    /**
     * Protected, so only subclasses and same-package code can write it directly.
     */
    protected com.melrorio.nameq.dialog.CustomerSelectDialog viewModel;

    protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchInput
        , RelativeLayout searchLayout
        , LinearLayout buttonLayout
        , RelativeLayout secondLayout
        , LinearLayout thirdLayout
        , ContentLoadingProgressBar progressBar
        , RecyclerView list
        , Spinner spinner
        , TextView titleText
        , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.buttonLayout = buttonLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.progressBar = progressBar;
        this.list = list;
        this.spinner = spinner;
        this.titleText = titleText;
        this.countText = countText;
    }

    /**
     * The annotation permits null for the view model.
     */
    public abstract void setViewModel(@Nullable com.melrorio.nameq.dialog.CustomerSelectDialog ViewModel);
}
