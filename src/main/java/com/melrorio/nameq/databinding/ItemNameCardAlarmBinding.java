/*
 * Holds final references to a circular text view, two image views, a linear layout container and
 * three text views for a name card alarm item, and inflates that layout through two static
 * methods. The three-argument inflate supplies the default binding component and delegates to the
 * four-argument one, which asks the data binding runtime for the binding generated for
 * item_name_card_alarm.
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
import com.melrorio.nameq.objects.CircularTextView;

public abstract class ItemNameCardAlarmBinding extends ViewDataBinding {


    @NonNull
    public final CircularTextView circularText;


    @NonNull
    public final ImageView leftIcon;


    @NonNull
    public final LinearLayout container;


    @NonNull
    public final ImageView rightIcon;


    @NonNull
    public final TextView firstText;


    @NonNull
    public final TextView secondText;


    @NonNull
    public final TextView thirdText;

    /**
     * Both icons come before the container and the circular text view, unlike the field order, so
     * subclasses must follow this parameter list exactly.
     */
    protected ItemNameCardAlarmBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView leftIcon,
                                       ImageView rightIcon, LinearLayout container, CircularTextView circularText,
                                       TextView firstText, TextView secondText, TextView thirdText) {
        super(dataBindingComponent, root, localFieldCount);
        this.circularText = circularText;

        this.leftIcon = leftIcon;

        this.container = container;

        this.rightIcon = rightIcon;

        this.firstText = firstText;

        this.secondText = secondText;

        this.thirdText = thirdText;
    }

    @NonNull
    public static ItemNameCardAlarmBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns whatever component was set for the whole
        // application, possibly null, and it is passed on unchanged.
        return ItemNameCardAlarmBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNameCardAlarmBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot,@Nullable Object component) {
        // The cast throws ClassCastException if item_name_card_alarm produces a binding of another
        // type.
        return (ItemNameCardAlarmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_name_card_alarm, root, attachToRoot, component);
    }

}
