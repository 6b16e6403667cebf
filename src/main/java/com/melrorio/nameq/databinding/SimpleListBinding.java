/*
 * Base for a list dialog layout with a button, a RecyclerView and two text views, each set once by
 * the subclass constructor, plus a ListDialog slot.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.dialog.ListDialog;

public abstract class SimpleListBinding extends ViewDataBinding {
    protected ListDialog viewModel;
    public final Button button;
    public final RecyclerView recyclerView;
    public final TextView tvFirst;
    public final TextView tvSecond;
    protected SimpleListBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button button
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView tvFirst
            , android.widget.TextView tvSecond) {
        // Views arrive already found by the subclass, and none is checked for null here.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    /**
     * Subclasses store the dialog in viewModel and handle any rebind themselves.
     */
    public abstract void setViewModel(ListDialog viewModel);
}
