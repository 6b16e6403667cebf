/*
 * Abstract binding that keeps a back ImageButton and two RelativeLayouts in public final fields.
 * Each field is set once in the constructor, after the ViewDataBinding superclass is initialized
 * with the component, root and local field count. It also declares a protected field of type
 * CustomerInquireActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.customer.CustomerInquireActivity;

public abstract class CustomerInquireBinding extends ViewDataBinding {
    // fields
    protected CustomerInquireActivity mActivity;
    // views
    public final android.widget.ImageButton buttonBack;
    public final android.widget.RelativeLayout layoutLeft;
    public final android.widget.RelativeLayout layout_right;

    /**
     * layoutLeft and layout_right share a type, so swapping them compiles but binds each to the
     * other field.
     */
    protected CustomerInquireBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton buttonBack, android.widget.RelativeLayout layoutLeft, android.widget.RelativeLayout layout_right
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.layoutLeft = layoutLeft;
        this.layout_right = layout_right;
    }

}
