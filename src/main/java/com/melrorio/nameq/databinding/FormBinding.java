/*
 * Holds references to a form's views for subclasses of ViewDataBinding: three text inputs, an
 * input layout, a spinner and five text views, plus a presenter slot. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and then stores each view. The
 * view fields are final, so they cannot change after construction.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.presenter.form.FormPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final TextInputEditText thirdInput;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final Spinner spinner;
    /**
     * The constructor never assigns this, so it stays null until a subclass sets it.
     */
    protected FormPresenter presenter;

    /**
     * Views are stored by position, and five parameters share the TextView type. A call that
     * follows the field order instead of this parameter order still compiles and silently swaps
     * views.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputLayout inputLayout, Spinner spinner, TextView hintView, TextView errorView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.inputLayout = inputLayout;
        this.hintView = hintView;
        this.errorView = errorView;
        this.footerView = footerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.spinner = spinner;
    }

}
