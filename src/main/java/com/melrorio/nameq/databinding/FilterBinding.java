/*
 * Holds the views of a filter layout, with two buttons and two spinners beside a label, plus a
 * GradeSetDialog item set through an abstract setItem. The constructor passes the root view and
 * observer count to ViewDataBinding and stores each view as a final field.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.dialog.GradeSetDialog;

public abstract class FilterBinding extends ViewDataBinding {

  protected GradeSetDialog mItem;

  public final Button firstButton;
  public final Button secondButton;
  public final RelativeLayout contentLayout;
  public final Spinner leftSpinner;
  public final Spinner rightSpinner;
  public final TextView labelView;

  protected FilterBinding(Object bindingComponent, View view, int n, Button firstButton, Button secondButton, RelativeLayout contentLayout, Spinner leftSpinner, Spinner rightSpinner, TextView labelView) {
    super(bindingComponent, view, n);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.leftSpinner = leftSpinner;
    this.rightSpinner = rightSpinner;
    this.labelView = labelView;
  }

  /**
   * Abstract; mItem is only written by a subclass implementation.
   */
  public abstract void setItem(GradeSetDialog item);

}
