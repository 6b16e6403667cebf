package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.customer.CustomerInquireActivity;

/**
 * Holds the back button and two side panels. activity has no setter here and is reachable only
 * from subclasses or the same package.
 */
public abstract class CustomerInquireBinding extends ViewDataBinding {
    // fields
    protected CustomerInquireActivity activity;
    // views
    public final android.widget.ImageButton button_back;
    public final android.widget.RelativeLayout layout_left;
    public final android.widget.RelativeLayout layout_right;

    /**
     * layout_left and layout_right share a type, so swapping them compiles but binds each to the
     * other field.
     */
    protected CustomerInquireBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton button_back, android.widget.RelativeLayout layout_left, android.widget.RelativeLayout layout_right
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button_back = button_back;
        this.layout_left = layout_left;
        this.layout_right = layout_right;
    }

}
