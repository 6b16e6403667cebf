package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the card text, the content frame and shookIcon. It declares no binding variable and only
 * gives typed view access.
 */
public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardText;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView shookIcon;

  /**
   * Views are assigned by position; the subclass must pass them in this order.
   */
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardText, FrameLayout content, ImageView shookIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardText = cardText;
    this.content = content;
    this.shookIcon = shookIcon;
  }
}
