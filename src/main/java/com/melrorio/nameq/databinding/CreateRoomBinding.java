/*
 * Declares the room-creation form's views as public final fields, filled once by a concrete
 * subclass through the protected constructor, plus an mActivity slot. Fields are assigned in
 * parameter order, so a subclass must pass its views as background, bottom and top layouts, name
 * input, header, spinner, title text and date text.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrorio.nameq.activities.namecard.views.CreateRoomActivity;
import com.melrorio.nameq.objects.DefaultHeader;

/**
 * Views of the exchange room form; the activity handles the create button.
 */
public abstract class CreateRoomBinding extends ViewDataBinding {
    public final FrameLayout background;
    public final LinearLayout bottomLayout;
    public final LinearLayout topLayout;
    public final EditText nameInput;
    public final DefaultHeader headerView;
    public final Spinner roomSpinner;
    public final TextView titleText;
    public final TextView dateText;

    protected CreateRoomActivity mActivity;

    protected CreateRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout background
            , LinearLayout bottomLayout
            , LinearLayout topLayout
            , EditText nameInput
            , DefaultHeader headerView
            , Spinner roomSpinner
            , TextView titleText
            , TextView dateText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.nameInput = nameInput;
        this.headerView = headerView;
        this.roomSpinner = roomSpinner;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    /**
     * Abstract: the subclass decides how the activity is stored. mActivity has no value until a
     * subclass assigns it.
     */
    public abstract void setActivity(@Nullable CreateRoomActivity activity);
}
