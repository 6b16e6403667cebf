/*
 * Abstract base keeping the header, container layout and RecyclerView of the member selection
 * screen in public final fields passed up by a subclass constructor. Subclasses must implement
 * setActivity to take the SelectMemberActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.namecard.views.SelectMemberActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class ActivitySelectMemberBinding extends ViewDataBinding {

    // views
    public final DefaultHeader header;
    public final LinearLayout container;
    public final RecyclerView recycler;
    // variables
    protected SelectMemberActivity mActivity;

    protected ActivitySelectMemberBinding(Object bindingComponent, View root, int localFieldCount
        , DefaultHeader header
        , LinearLayout container
        , RecyclerView recycler
        ) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.container = container;
        this.recycler = recycler;
    }

    public abstract void setActivity(SelectMemberActivity activity);
}
