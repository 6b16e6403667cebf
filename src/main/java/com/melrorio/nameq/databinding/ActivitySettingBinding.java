/*
 * Holds the setting screen's header and frame container, which a subclass supplies once through
 * the constructor.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.setting.views.SettingActivity;
import com.melrorio.nameq.objects.DefaultHeader;

/**
 * Base with a header and a FrameLayout container. The activity field has no setter declared here.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final DefaultHeader header;
    @NonNull
    public final FrameLayout frameLayout2;
    // The frame under its id, as SettingActivity reads it.
    public final FrameLayout loFrame;

    protected SettingActivity activity;

    /**
     * The activity is not taken here and stays null until a subclass sets it.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DefaultHeader header, FrameLayout frameLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.frameLayout2 = frameLayout2;
        // loFrame is an alias rather than a second view: frameLayout2 and loFrame always refer to
        // the same FrameLayout, so changes through either affect one frame.
        this.loFrame = frameLayout2;
    }
}
