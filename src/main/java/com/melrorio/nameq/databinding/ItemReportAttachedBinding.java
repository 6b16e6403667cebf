/*
 * Describes one attached-file row inflated from item_report_attached. Both inflate overloads end
 * in ViewDataBinding.inflateInternal, and the short one supplies the default binding component.
 * The constructor stores the views and exposes the file-name view under two field names.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/**
 * Base binding for an attached-file row: container, icon and file-name text.
 */
public abstract class ItemReportAttachedBinding extends ViewDataBinding {
	
	public final RelativeLayout rootLayout;
	public final ImageView attachIcon;
	public final TextView fileNameText;
	// The file name text under its id, as TaskfileAdapter reads it.
	public final TextView tvAttached;

	protected ItemReportAttachedBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			RelativeLayout rootLayout,
			ImageView attachIcon,
			TextView fileNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.attachIcon = attachIcon;
        this.fileNameText = fileNameText;
        // tvAttached and fileNameText are the same TextView, so text set through either field
        // lands in the one view.
        this.tvAttached = fileNameText;
    }

	/**
	 * Uses the default binding component registered with DataBindingUtil.
	 */
	public static ItemReportAttachedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Apart from taking the default component, this call behaves exactly like the
		// four-argument form.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * With attachToRoot true, the row is added to root at once, which RecyclerView does not allow
	 * for item views. The cast relies on item_report_attached producing this type.
	 */
	@Deprecated
	public static ItemReportAttachedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// With a non-null root and attachToRoot false, LayoutInflater uses the root only to build
		// layout parameters for the row.
		return (ItemReportAttachedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_report_attached, root, attachToRoot, component);
	}
}
