/*
 * Holds the views of a customer-risk join form as final fields for screen code: three buttons, an
 * agreement check box, nine text inputs, a header and a content layout. A subclass passes every
 * view in the constructor's parameter order and supplies the binding logic. This class also
 * declares a CustomerRiskJoinActivity field but no setter for it.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.customer.CustomerRiskJoinActivity;
import com.melrorio.nameq.objects.DefaultHeader;

/**
 * Abstract because it fixes only the view fields and their types. Rebinding is left to a concrete
 * subclass together with the ViewDataBinding base.
 */
public abstract class CustomerRiskJoinBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText companyEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText zipEdit;

  @NonNull
  public final EditText memoEdit;

  @NonNull
  public final EditText riskEdit;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final DefaultHeader header;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Protected and left null by this constructor, so only subclass code can give it a value.
   */
  protected CustomerRiskJoinActivity activity;

  /**
   * Views arrive by position, and most parameters are EditTexts. A call that swaps two of them,
   * for example zipEdit and memoEdit, still compiles but stores each view in the other's field.
   */
  protected CustomerRiskJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, Button deleteButton, CheckBox agreeCheck,
      EditText nameEdit, EditText companyEdit, EditText phoneEdit, EditText emailEdit,
      EditText addressEdit, EditText zipEdit, EditText memoEdit, EditText riskEdit,
      EditText noteEdit, DefaultHeader header, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.agreeCheck = agreeCheck;
    this.nameEdit = nameEdit;
    this.companyEdit = companyEdit;
    this.phoneEdit = phoneEdit;
    this.emailEdit = emailEdit;
    this.addressEdit = addressEdit;
    this.zipEdit = zipEdit;
    this.memoEdit = memoEdit;
    this.riskEdit = riskEdit;
    this.noteEdit = noteEdit;
    this.header = header;
    this.contentLayout = contentLayout;
  }
}
