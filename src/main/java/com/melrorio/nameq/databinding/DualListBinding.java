package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base with no variable and no setter. It only exposes two RecyclerViews, a title and the
 * container layout.
 */
public abstract class DualListBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final TextView tvTitle;
    public final RecyclerView recyclerTop;
    public final RecyclerView recyclerBottom;
    /**
     * localFieldCount is passed through to ViewDataBinding unchanged.
     */
    protected DualListBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout layout
            , android.widget.TextView tvTitle
            , androidx.recyclerview.widget.RecyclerView recyclerTop
            , androidx.recyclerview.widget.RecyclerView recyclerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.tvTitle = tvTitle;
        this.recyclerTop = recyclerTop;
        this.recyclerBottom = recyclerBottom;
    }
}
