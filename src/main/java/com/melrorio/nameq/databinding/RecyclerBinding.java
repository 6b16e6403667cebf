/*
 * Exposes the single RecyclerView of a list screen, plus a protected slot for the
 * NameCardListFragment that subclasses store in setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melrorio.nameq.activities.setting.views.NameCardListFragment;

/**
 * A list screen holding one RecyclerView; its fragment is the view model.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Null until a subclass implementation of setViewModel stores the fragment.
     */
    protected NameCardListFragment mViewModel;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable NameCardListFragment viewModel);
}
