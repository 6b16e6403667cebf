/*
 * Abstract base holding a list screen's container layout and RecyclerView, which a subclass
 * constructor passes in and which are exposed as public final fields. It also declares a protected
 * GroupPresenter field that this class never assigns.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.modules.group.list.presenter.GroupPresenter;

public abstract class RecyclerListBinding extends ViewDataBinding {

    // views
    public final LinearLayout mContainer;
    public final RecyclerView mRecycler;
    // variables
    protected GroupPresenter mPresenter;

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , RecyclerView recycler
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mContainer = container;
        this.mRecycler = recycler;
    }
}
