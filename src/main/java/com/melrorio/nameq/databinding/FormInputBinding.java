/*
 * Gives a dialog form layout typed access to four labels, a text input with its TextInputLayout,
 * an icon and a RecyclerView. It also has two bindable slots: a DialogItem view model and a
 * MessageInputDialog presenter. Subclasses pass the located views to the protected constructor,
 * which stores them after ViewDataBinding is set up, and subclasses implement setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView listView;
    protected com.melrorio.nameq.dialog2.DialogItem viewModel;
    /**
     * Unlike viewModel, presenter has no abstract setter declared here, so only subclass code
     * assigns it.
     */
    protected com.melrorio.nameq.dialog2.MessageInputDialog presenter;

    protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
        , TextView fourthLabel
        , TextInputLayout inputLayout
        , TextInputEditText inputField
        , ImageView iconView
        , RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.iconView = iconView;
        this.listView = listView;
    }
    /**
     * Implementations decide how storing the DialogItem marks the binding dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.melrorio.nameq.dialog2.DialogItem ViewModel);

}
