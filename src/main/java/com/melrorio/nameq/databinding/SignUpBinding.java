/*
 * Holds final references to a Button, three EditTexts and a DefaultHeader from a sign-up layout,
 * plus SignUpActivity and SignUpViewModel references kept for subclasses. Only the activity has an
 * abstract setter; viewModel has none here, so it stays null unless a subclass assigns it. The
 * views are set once in the constructor, after ViewDataBinding receives the component, root and
 * observable-field count.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.intro.views.SignUpActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class SignUpBinding extends ViewDataBinding {
  protected SignUpActivity activity;
  protected com.melrorio.nameq.base.viewmodel.SignUpViewModel viewModel;
  public final Button submitButton;
  public final EditText nameInput;
  public final EditText emailInput;
  public final EditText passwordInput;
  public final DefaultHeader header;

  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText nameInput, EditText emailInput, EditText passwordInput,
      DefaultHeader header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.header = header;
  }

  public abstract void setActivity(SignUpActivity activity);

}
