/*
 * Abstract binding that exposes a single RecyclerView; a subclass implements setViewModel to
 * supply the AlarmFragment kept in viewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.main.views.AlarmFragment;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public final RecyclerView listView;
    protected AlarmFragment viewModel;

    protected RecyclerListBinding2(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.listView = recyclerView;
    }

    public abstract void setViewModel(AlarmFragment alarmFragment);
}
