/*
 * Gives a spinner dropdown row typed access to its row layout and its label, both created through
 * inflate.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/** Row of spinner_default_dropdown: the row layout and its label. */
public abstract class DropdownBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final TextView labelText;

    /**
     * Both views are final, so a row keeps the same label view for its whole life.
     */
    protected DropdownBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout rootLayout, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    /**
     * Inflates spinner_default_dropdown with the default binding component and casts the result.
     * root may be null, and with attachToRoot false the row is returned without being added to
     * root.
     */
    public static DropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (DropdownBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.spinner_default_dropdown, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
