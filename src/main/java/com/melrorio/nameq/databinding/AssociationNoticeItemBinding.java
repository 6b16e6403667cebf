/*
 * Wraps a view inflated from item_association_notice and exposes its two text views, titleText and
 * bodyText. The static inflate methods create the view and its binding in one call.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class AssociationNoticeItemBinding extends ViewDataBinding {
	public final TextView titleText;
	public final TextView bodyText;

	protected AssociationNoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

	/**
	 * Gets the process-wide default binding component and passes it to the four-argument overload,
	 * so both entry points inflate the same layout.
	 */
	public static AssociationNoticeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AssociationNoticeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// The cast succeeds only when the binding built for item_association_notice is this class
		// or a subclass of it; otherwise it throws ClassCastException.
		return (AssociationNoticeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_association_notice, root, attachToRoot, component);
	}
}
