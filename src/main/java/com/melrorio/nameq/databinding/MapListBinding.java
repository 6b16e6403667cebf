/*
 * Exposes the header and RecyclerView of a map list screen, plus a protected MapListActivity slot.
 * The constructor stores both views after initialising ViewDataBinding with the root and local
 * field count.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.objects.DefaultHeader;

public abstract class MapListBinding extends ViewDataBinding {

    @NonNull
    public final DefaultHeader header;
    @NonNull
    public final RecyclerView recyclerView;
    protected com.melrorio.nameq.activities.namecard.views.MapListActivity activity;

    protected MapListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DefaultHeader header
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.header = header;
        this.recyclerView = recyclerView;
    }
    /**
     * Each subclass decides how storing the activity marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setActivity(@Nullable com.melrorio.nameq.activities.namecard.views.MapListActivity Activity);

}
