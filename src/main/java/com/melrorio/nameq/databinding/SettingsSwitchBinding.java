/*
 * Holds the container and switch of a settings row, plus a bindable AppAlarmFragment that concrete
 * subclasses assign through setSettingsItem.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.setting.views.AppAlarmFragment;

public abstract class SettingsSwitchBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected AppAlarmFragment settingsItem;
    // holder fields
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final Switch switchToggle;

    /**
     * Passes the component, the root and the observable local field count to ViewDataBinding, then
     * keeps the two views.
     */
    protected SettingsSwitchBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container
        , Switch switchToggle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.switchToggle = switchToggle;
    }
    abstract public void setSettingsItem(@Nullable AppAlarmFragment SettingsItem);
}
