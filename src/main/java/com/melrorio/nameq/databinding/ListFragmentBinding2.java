/*
 * Declares the view fields of a list screen: a button, a layout, a progress bar, a RecyclerView
 * and three text views, each set once by a subclass constructor. It also holds a CompanyListDialog
 * slot that subclasses fill through setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.dialog.CompanyListDialog;

public abstract class ListFragmentBinding2 extends ViewDataBinding {
    /**
     * Holds whatever setViewModel is given; storing the value and any rebind are left to the
     * subclass.
     */
    protected CompanyListDialog viewModel;
    public final Button button;
    public final RelativeLayout layout;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    protected ListFragmentBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button button
            , android.widget.RelativeLayout layout
            , androidx.core.widget.ContentLoadingProgressBar progressBar
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView tvFirst
            , android.widget.TextView tvSecond
            , android.widget.TextView tvThird) {
        // The subclass passes in views it has already found in the layout, and none is checked for
        // null here.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.layout = layout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    /**
     * Each subclass supplies how the dialog is stored and whether a rebind follows.
     */
    public abstract void setViewModel(CompanyListDialog viewModel);
}
