/*
 * Base type for an edit list layout with a container, an icon, a list, a text input and a toolbar,
 * plus a view model field. It declares no abstract setter for that field.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.features.namecard.edit.viewmodel.EditListViewModel;

public abstract class RecyclerEditBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView icon;
    public final EditText input;
    public final RecyclerView list;
    public final LinearLayout toolbar;
    /**
     * The constructor does not assign this field, so it stays null unless a subclass sets it.
     */
    protected EditListViewModel viewModel;
    protected RecyclerEditBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView icon, RecyclerView list, EditText input, LinearLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.list = list;
        this.input = input;
        this.toolbar = toolbar;
    }
}
