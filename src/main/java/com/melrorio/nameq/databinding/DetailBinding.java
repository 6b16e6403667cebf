/*
 * Holds the views of a detail layout, with two buttons, an image and three text fields, plus an
 * ExchangeDialog item that a subclass sets through setItem. The constructor only passes the root
 * view and observer count up to ViewDataBinding and stores the given views in order.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.dialog.ExchangeDialog;

public abstract class DetailBinding extends ViewDataBinding {

  protected ExchangeDialog mItem;

  public final Button firstButton;
  public final Button secondButton;
  public final RelativeLayout contentLayout;
  public final ImageView imageView;
  public final TextView nameView;
  public final TextView phoneView;
  public final TextView emailView;

  protected DetailBinding(Object bindingComponent, View view, int n, Button firstButton, Button secondButton, RelativeLayout contentLayout, ImageView imageView, TextView nameView, TextView phoneView, TextView emailView) {
    super(bindingComponent, view, n);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.emailView = emailView;
  }

  /**
   * Abstract; nothing here assigns mItem, so how the item reaches the views is up to the subclass.
   */
  public abstract void setItem(ExchangeDialog item);

}
