/*
 * Declares one RelativeLayout root for a settings item and a setting field that concrete
 * subclasses fill with a ProductFragment through setSetting.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.setting.views.ProductFragment;

public abstract class SettingItemBaseBinding extends ViewDataBinding {
    protected SettingItemBaseBinding(Object dataBindingComponent, View view, int localFieldCount, RelativeLayout rootLayout) {
        super(dataBindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Implemented by the concrete binding, which stores the fragment in the setting field.
     */
    public abstract void setSetting(ProductFragment productFragment);

    public final RelativeLayout rootLayout;
    protected ProductFragment setting;
}
