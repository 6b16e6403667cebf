/*
 * Base type for the memo list layout: back button, container, list, title and empty-state text. It
 * also holds a MemoListActivity variable that subclasses store through setActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.namecard.views.MemoListActivity;

public abstract class MemoListBinding extends ViewDataBinding {

    /**
     * The constructor does not set this field; it is null until setActivity is called.
     */
    protected MemoListActivity mActivity;
    public final ImageButton backButton;
    public final RelativeLayout container;
    public final TextView emptyText;
    public final RecyclerView list;
    public final TextView titleText;
    /**
     * Views arrive in this argument order, which differs from the field order, so subclasses must
     * match it.
     */
    protected MemoListBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, RelativeLayout container, RecyclerView list, TextView titleText, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.list = list;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    public abstract void setActivity(MemoListActivity activity);
}
