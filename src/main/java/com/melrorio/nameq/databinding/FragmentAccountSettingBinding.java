/*
 * Base type for an account settings layout with an icon, a title and four rows. It stores the
 * views once in final fields and leaves setModel to a subclass, which keeps the
 * AccountSettingFragment in mModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.setting.views.AccountSettingFragment;

/**
 * Base type for an account settings layout with an icon, a title and four rows; its model is an
 * AccountSettingFragment.
 */
public abstract class FragmentAccountSettingBinding extends ViewDataBinding {

    public final ImageView icon;
    public final RelativeLayout firstRow;
    public final RelativeLayout fourthRow;
    /**
     * Protected so the subclass's setModel can store the fragment and its binding pass can read
     * it.
     */
    protected AccountSettingFragment mModel;
    public final RelativeLayout secondRow;
    public final RelativeLayout thirdRow;
    public final TextView titleText;
    // The partner name under its id, as AccountSettingFragment reads it.
    public final TextView tvPartner;
    /**
     * Arguments are positional, and the four rows share a type, so swapping two rows compiles but
     * binds the wrong view.
     */
    protected FragmentAccountSettingBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, RelativeLayout firstRow, RelativeLayout secondRow, RelativeLayout thirdRow, RelativeLayout fourthRow, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.titleText = titleText;
        // tvPartner is given the same view as titleText, so text set through either field shows in
        // that one view.
        this.tvPartner = titleText;
    }

    /**
     * The subclass decides how the fragment reaches the rows.
     */
    public abstract void setModel(AccountSettingFragment model);
}
