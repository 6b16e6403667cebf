/*
 * Declares the notice list screen's views as public final fields that a concrete subclass supplies
 * once through the constructor, plus an mActivity slot. Storing the activity is left to the
 * subclass's setActivity; nothing here assigns mActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrorio.nameq.activities.main.views.AssociationNoticeListActivity;

/**
 * Views of the association notice list screen; the activity handles its back and search clicks.
 */
public abstract class AssociationNoticeListBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final TextView titleView;
    public final RelativeLayout header;
    public final FrameLayout frameLayout;
    public final TextView emptyText;

    /**
     * Protected so the subclass can store and read it; it has no initial value.
     */
    protected AssociationNoticeListActivity mActivity;

    protected AssociationNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton backButton
            , TextView titleView
            , RelativeLayout header
            , FrameLayout frameLayout
            , TextView emptyText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.header = header;
        this.frameLayout = frameLayout;
        this.emptyText = emptyText;
    }

    public abstract void setActivity(@Nullable AssociationNoticeListActivity activity);
}
