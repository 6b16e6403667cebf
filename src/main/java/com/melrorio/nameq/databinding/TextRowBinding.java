/*
 * Abstract data-binding holder for a text row: the constructor passes the base arguments to
 * ViewDataBinding and keeps final references to the row's text view and its root layout.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
  public final TextView textView;

  public final RelativeLayout rootLayout;

  protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.rootLayout = rootLayout;
  }
}
