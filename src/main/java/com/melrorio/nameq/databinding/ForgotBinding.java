/*
 * Abstract binding base for a password-recovery screen. It holds ten view references, among them
 * three TextInputLayouts, four EditTexts (one of them a TextInputEditText) and a DefaultHeader. It
 * also has two bindable variables, an AccountViewModel item and the ForgotActivity. Subclasses get
 * the views once through the constructor and must implement both setters. The getters only read
 * the protected fields.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.intro.views.ForgotActivity;
import com.melrorio.nameq.base.viewmodel.AccountViewModel;
import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ForgotBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final TextInputLayout etDigit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextInputLayout etInput1;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextInputLayout etInput2;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final DefaultHeader header;

  /**
   * Set only through the subclass setItem; getItem returns it, which is null until a setter runs.
   */
  @Bindable
  protected AccountViewModel item;

  /**
   * Paired with setActivity and getActivity in the same way as item.
   */
  @Bindable
  protected ForgotActivity activity;

  /**
   * Subclasses must pass views in this exact order. The three TextInputLayouts and the three
   * EditTexts alternate, so a swapped pair compiles silently.
   */
  protected ForgotBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext,
      Button btnRequest, TextInputLayout etDigit, EditText etEmail, TextInputLayout etInput1,
      EditText etPhone, TextInputLayout etInput2, EditText etCode, TextInputEditText etPassword,
      DefaultHeader header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnRequest = btnRequest;
    this.etDigit = etDigit;
    this.etEmail = etEmail;
    this.etInput1 = etInput1;
    this.etPhone = etPhone;
    this.etInput2 = etInput2;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.header = header;
  }

  /**
   * Implementations decide whether setting a value also marks bindings dirty.
   */
  public abstract void setItem(@Nullable AccountViewModel item);

  public abstract void setActivity(@Nullable ForgotActivity activity);

  /**
   * Returns the stored reference as-is; null means no view model has been set.
   */
  @Nullable
  public AccountViewModel getItem() {
    return item;
  }

  @Nullable
  public ForgotActivity getActivity() {
    return activity;
  }
}
