/*
 * Abstract data-binding class for the item_report layout that exposes ten views as final fields: a
 * container, six text views, a divider and two image views. The concrete binding finds these views
 * and passes them up through the protected constructor. inflate and inflateWithComponent create
 * that binding through ViewDataBinding.inflateInternal.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class ReportItemBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    /**
     * Declared as a plain View, so the layout may use any view class for the divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    protected ReportItemBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout container
            , TextView dateText, TextView nameText, TextView countText, TextView statusText
            , View divider, TextView valueText, ImageView leftIcon, ImageView rightIcon
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.dateText = dateText;
        this.nameText = nameText;
        this.countText = countText;
        this.statusText = statusText;
        this.divider = divider;
        this.valueText = valueText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }
    @NonNull
    public static ReportItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default component; passing a specific DataBindingComponent means
        // calling inflateWithComponent, which is marked deprecated.
        return inflateWithComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReportItemBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for item_report extends this class; root
        // and attachToRoot are passed through unchanged.
        return (ReportItemBinding2) ViewDataBinding.inflateInternal( inflater, R.layout.item_report, root, attachToRoot, component);
    }

}
