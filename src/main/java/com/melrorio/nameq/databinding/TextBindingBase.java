/*
 * Holds four TextViews of a text layout as final fields and has no bound variables; the
 * constructor passes the root view and observer count n up to ViewDataBinding and stores the views
 * in the order given.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView valueView;
  public final TextView captionView;

  protected TextBindingBase(Object bindingComponent, View view, int n, TextView titleView, TextView subtitleView, TextView valueView, TextView captionView) {
    super(bindingComponent, view, n);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.captionView = captionView;
  }
}
