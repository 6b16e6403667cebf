/*
 * Base for the smart card contact screen's binding. It keeps the card container and header views
 * that a subclass passes in, and the subclass decides what setActivity does with the activity,
 * which it can keep in mActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.namecard.views.SmartCardContactActivity;
import com.melrorio.nameq.objects.DefaultHeader;

/** Binding of activity_smart_card_contact: the card area and the header. */
public abstract class SmartCardContactBinding extends ViewDataBinding {
    public final RelativeLayout cardLayout;
    public final DefaultHeader headerView;
    protected SmartCardContactActivity mActivity;

    protected SmartCardContactBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout cardLayout, DefaultHeader headerView) {
        super(bindingComponent, root, localFieldCount);
        this.cardLayout = cardLayout;
        this.headerView = headerView;
    }

    public abstract void setActivity(SmartCardContactActivity activity);
}
