/*
 * Holds the title and badge text views, two frame layouts and a tab layout of a main screen as
 * final fields, with a protected mViewModel slot typed as MyPageFragment. A concrete subclass
 * passes the views through the constructor in the declared order and implements setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FrameLayout secondFrameLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView badgeText;
    protected com.melrorio.nameq.activities.main.views.home.MyPageFragment mViewModel;

    protected MainBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , FrameLayout frameLayout
        , FrameLayout secondFrameLayout
        , TabLayout tabLayout
        , TextView badgeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.frameLayout = frameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.tabLayout = tabLayout;
        this.badgeText = badgeText;
    }

    /**
     * Abstract here, so what setting the view model triggers depends on the subclass; the
     * annotation permits null.
     */
    public abstract void setViewModel(@Nullable com.melrorio.nameq.activities.main.views.home.MyPageFragment ViewModel);
}
