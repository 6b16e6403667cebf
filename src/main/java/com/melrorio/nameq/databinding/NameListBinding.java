/*
 * Binds the checkable list dialog's header, title, empty-state text and list as final fields, set
 * once by the constructor. It also keeps a protected view-model slot that subclasses fill in
 * setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melrorio.nameq.dialog.CheckableDialog;

/**
 * The checkable list dialog: a header, its title and the list; the dialog is the view model.
 */
public abstract class NameListBinding extends ViewDataBinding {
    public final RelativeLayout header;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView emptyText;

    /**
     * Holds the dialog passed to setViewModel; it stays null until a subclass implementation
     * stores one.
     */
    protected CheckableDialog mViewModel;

    protected NameListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout header
            , RecyclerView recyclerView
            , TextView titleText
            , TextView emptyText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    /**
     * Null is allowed per the annotation; subclasses supply the store and any rebind.
     */
    public abstract void setViewModel(@Nullable CheckableDialog viewModel);
}
