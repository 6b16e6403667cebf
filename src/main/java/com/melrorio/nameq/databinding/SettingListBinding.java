/*
 * Base for a settings list with one button and a RecyclerView, each set once by the subclass
 * constructor. It also has an AssociationAlarmFragment slot that subclasses fill through
 * setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.setting.views.AssociationAlarmFragment;

public abstract class SettingListBinding extends ViewDataBinding {
    /**
     * Holds the fragment given to setViewModel; storing it is the subclass's job.
     */
    protected AssociationAlarmFragment viewModel;
    public final Button button;
    public final RecyclerView recyclerView;
    protected SettingListBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button button
            , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(AssociationAlarmFragment viewModel);
}
