/*
 * Provides a settings row made of a button, its RelativeLayout container and a label, plus a
 * protected AuthCompanyFragment slot set through the abstract setViewModel. Subclasses locate the
 * three views, and the constructor stores them after initialising ViewDataBinding.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingItemBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView label;
    protected com.melrorio.nameq.activities.setting.views.AuthCompanyFragment viewModel;

    protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , RelativeLayout container
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.button = button;
        this.container = container;
        this.label = label;
    }
    /**
     * Implementations decide how assigning the fragment is reflected in the row's views.
     */
    public abstract void setViewModel(@Nullable com.melrorio.nameq.activities.setting.views.AuthCompanyFragment ViewModel);

}
