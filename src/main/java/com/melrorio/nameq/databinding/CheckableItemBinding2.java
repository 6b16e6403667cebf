/*
 * Abstract binding for the item_checkable layout that pairs a CheckBox with a title TextView; the
 * static inflate methods build it through ViewDataBinding.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class CheckableItemBinding2 extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView titleText;

    protected CheckableItemBinding2(Object obj, View view, int i, CheckBox checkBox2, TextView textView) {
        super(obj, view, i);
        this.checkBox = checkBox2;
        this.titleText = textView;
    }

    /**
     * Casts the result of inflateInternal, so the item_checkable layout must produce a
     * CheckableItemBinding2 subclass; z says whether the new view is attached to viewGroup.
     */
    @Deprecated
    public static CheckableItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CheckableItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_checkable, viewGroup, z, obj);
    }

    /**
     * Delegates to the deprecated overload with the library's default binding component.
     */
    public static CheckableItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
