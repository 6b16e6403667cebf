/*
 * Holds the views of the group exchange screen as public final fields, each set once by the
 * constructor, plus a protected activity slot that subclasses fill through setActivity. A subclass
 * maps the inflated layout and passes the views to the constructor in parameter order. Callers
 * then reach the back, invite and share buttons, the header, the bottom and empty layouts, the
 * list, its refresh wrapper and the title through these fields.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.melrorio.nameq.activities.namecard.views.GroupExchangeActivity;

/**
 * Views of the group exchange screen; the activity handles its buttons.
 */
public abstract class GroupExchangeBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final Button inviteButton;
    public final Button shareButton;
    public final FrameLayout header;
    public final LinearLayout bottomLayout;
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;

    /**
     * Holds the activity passed to setActivity; it stays null until a subclass implementation
     * stores one.
     */
    protected GroupExchangeActivity mActivity;

    protected GroupExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton backButton
            , Button inviteButton
            , Button shareButton
            , FrameLayout header
            , LinearLayout bottomLayout
            , LinearLayout emptyLayout
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , TextView titleText
            ) {
        // The base class records the binding component, the root and the count of observed local
        // fields before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.inviteButton = inviteButton;
        this.shareButton = shareButton;
        this.header = header;
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    /**
     * Null is allowed per the annotation; each subclass decides how a new activity reaches the
     * views.
     */
    public abstract void setActivity(@Nullable GroupExchangeActivity activity);
}
