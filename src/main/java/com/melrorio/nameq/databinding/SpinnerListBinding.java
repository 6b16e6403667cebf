/*
 * Holds the views of a searchable list with a spinner: an icon, a title, a search EditText, a
 * LinearLayout container, a RecyclerView and the Spinner. A subclass supplies them to the
 * protected constructor, which stores each in a public final field after ViewDataBinding is set
 * up. The SearchViewModel sits in a protected field with no setter declared here, so only subclass
 * code can assign it.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SpinnerListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Spinner spinner;
    protected com.melrorio.nameq.mypage.viewmodel.SearchViewModel viewModel;

    protected SpinnerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleText
        , EditText searchInput
        , LinearLayout container
        , RecyclerView recyclerView
        , Spinner spinner
    ) {
        // The base class must be initialised with the root and local field count before any view
        // reference is stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.iconView = iconView;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.container = container;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

}
