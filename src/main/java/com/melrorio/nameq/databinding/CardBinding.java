package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the card text, the content frame and icon. It declares no binding variable and only
 * gives typed view access.
 */
public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView icon;

  /**
   * Views are assigned by position; the subclass must pass them in this order.
   */
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, FrameLayout content, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.content = content;
    this.icon = icon;
  }
}
