/*
 * Holds the check box, icon and title views of a row layout for subclasses. Subclasses look the
 * views up and pass them to the constructor, together with the number of observed fields, which
 * goes on to ViewDataBinding.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckRowBindingBase extends ViewDataBinding  {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    protected CheckRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
                , CheckBox checkBox
                , ImageView iconView
                , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.titleView = titleView;
    }

}
