/*
 * Wraps a view inflated from item_dialog and exposes its single itemText view; the inflate
 * overloads build the view and its binding together.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class DialogItemBinding extends ViewDataBinding {
	public final TextView itemText;

	protected DialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemText = itemText;
    }

	/**
	 * Supplies the default binding component and delegates to the four-argument overload.
	 */
	public static DialogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// Throws ClassCastException if the binding created for item_dialog is not this type.
		return (DialogItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog, root, attachToRoot, component);
	}
}
