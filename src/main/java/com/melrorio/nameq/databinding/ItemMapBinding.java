/*
 * Declares the views of the item_map_list layout (a check box, a container and eight text views)
 * and the static inflate entry points that build it. Concrete subclasses find the views and pass
 * them to the constructor. inflate supplies the default DataBindingComponent, and
 * inflateWithComponent inflates R.layout.item_map_list through inflateInternal and casts the
 * result.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class ItemMapBinding extends ViewDataBinding  {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView thirdText;

    /**
     * The text-view parameters follow alphabetical order, not the numeric order in their names, so
     * callers must keep this sequence; for example, eighthText comes third.
     */
    protected ItemMapBinding(Object _bindingComponent, View _root, int _localFieldCount
                , CheckBox checkBox
                , LinearLayout containerLayout
                , TextView eighthText
                , TextView fifthText
                , TextView firstText
                , TextView fourthText
                , TextView secondText
                , TextView seventhText
                , TextView sixthText
                , TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.eighthText = eighthText;
        this.fifthText = fifthText;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.seventhText = seventhText;
        this.sixthText = sixthText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMapBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for item_map_list extends ItemMapBinding;
        // otherwise it throws ClassCastException.
        return (ItemMapBinding)inflateInternal(inflater, R.layout.item_map_list, root, attachToRoot, component);
    }

}
