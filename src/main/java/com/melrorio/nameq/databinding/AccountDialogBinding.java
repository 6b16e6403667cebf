/*
 * Holds typed references to a dialog layout's views (two Buttons, an EditText, a RelativeLayout
 * and three TextViews) plus an InquiryDialog reference that concrete subclasses store through
 * setViewModel. Every view field is final and set once in the constructor, so the views must
 * already exist when a subclass builds this object.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AccountDialogBinding extends ViewDataBinding {
  protected com.melrorio.nameq.dialog.InquiryDialog viewModel;
  public final Button positiveButton;
  public final Button negativeButton;
  public final EditText inputField;
  public final RelativeLayout container;
  public final TextView titleText;
  public final TextView messageText;
  public final TextView hintText;

  protected AccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, EditText inputField, RelativeLayout container,
      TextView titleText, TextView messageText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.inputField = inputField;
    this.container = container;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
  }

  public abstract void setViewModel(com.melrorio.nameq.dialog.InquiryDialog viewModel);

}
