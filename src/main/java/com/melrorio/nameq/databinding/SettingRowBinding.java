/*
 * Gives a settings screen typed access to two RelativeLayout rows and a protected TransferFragment
 * slot that subclasses fill through setViewModel. The constructor initialises ViewDataBinding with
 * the root and local field count, then stores both rows.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingRowBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout firstRow;
    @NonNull
    public final RelativeLayout secondRow;
    protected com.melrorio.nameq.activities.setting.views.TransferFragment viewModel;

    protected SettingRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout firstRow
        , RelativeLayout secondRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstRow = firstRow;
        this.secondRow = secondRow;
    }
    public abstract void setViewModel(@Nullable com.melrorio.nameq.activities.setting.views.TransferFragment ViewModel);

}
