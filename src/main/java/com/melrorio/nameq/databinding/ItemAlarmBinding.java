/*
 * Holds final references to an icon, a linear layout container and four text views for an alarm
 * item, and inflates that layout through two static methods. The three-argument inflate supplies
 * the default binding component and delegates to the four-argument one, which asks the data
 * binding runtime for the binding generated for item_alarm.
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

public abstract class ItemAlarmBinding extends ViewDataBinding {


    @NonNull
    public final ImageView icon;


    @NonNull
    public final LinearLayout container;


    @NonNull
    public final TextView labelText;


    @NonNull
    public final TextView title;


    @NonNull
    public final TextView timeText;


    @NonNull
    public final TextView detailText;

    /**
     * The parameter order differs from the field order, so subclasses must pass title second and
     * the container third.
     */
    protected ItemAlarmBinding(Object dataBindingComponent, View root,
        int localFieldCount, ImageView icon, TextView title,
        LinearLayout container, TextView timeText,
        TextView labelText, TextView detailText) {
        super(dataBindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;

        this.container = container;

        this.timeText = timeText;

        this.labelText = labelText;

        this.detailText = detailText;
    }

    @NonNull
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot) {
        return ItemAlarmBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot,@Nullable Object component) {
        // The cast throws ClassCastException if the binding created for item_alarm is not an
        // ItemAlarmBinding.
        return (ItemAlarmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm, root, attachToRoot, component);
    }


}
