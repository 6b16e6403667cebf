/*
 * Gives subclasses four view fields, set once from the subclass constructor, and a fragment
 * reference that outside code sets and reads.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base exposing two RecyclerViews, a title and the container layout, and holding the
 * fragment the screen hands in (nothing is bound from it).
 */
public abstract class DualListBinding extends ViewDataBinding {
    /**
     * Public final fields, assigned once here from the views the subclass passes in.
     */
    public final LinearLayout layout;
    public final TextView tvTitle;
    public final RecyclerView menulist;
    public final RecyclerView rvIcon;
    protected DualListBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout layout
            , android.widget.TextView tvTitle
            , androidx.recyclerview.widget.RecyclerView menulist
            , androidx.recyclerview.widget.RecyclerView rvIcon) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.tvTitle = tvTitle;
        this.menulist = menulist;
        this.rvIcon = rvIcon;
    }

    /**
     * Plain field with no dirty flag or rebind, so setting it changes nothing on screen by itself.
     */
    protected com.melrorio.nameq.v3.settings.FavoriteFunctionFragment mFragment;

    public void setFragment(com.melrorio.nameq.v3.settings.FavoriteFunctionFragment fragment) {
        this.mFragment = fragment;
    }

    public com.melrorio.nameq.v3.settings.FavoriteFunctionFragment getFragment() {
        return mFragment;
    }
}
