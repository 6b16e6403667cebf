/*
 * Base type for a change-password form: a submit button and three text inputs for the old, new and
 * confirmed password. It also holds a ChangePasswordFragment model that subclasses set through
 * setModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.setting.views.ChangePasswordFragment;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PasswordFormBinding extends ViewDataBinding {

    public final TextInputEditText confirmPassword;
    public final TextInputEditText newPassword;
    public final TextInputEditText oldPassword;
    /**
     * The constructor leaves this field null until setModel stores a fragment.
     */
    protected ChangePasswordFragment mModel;
    public final Button submitButton;
    /**
     * Subclasses pass the submit button first, then the inputs in old, new, confirm order.
     */
    protected PasswordFormBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, TextInputEditText oldPassword, TextInputEditText newPassword, TextInputEditText confirmPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    public abstract void setModel(ChangePasswordFragment model);
}
