/*
 * Abstract data-binding holder for an exchange room list item: the constructor stores two images,
 * a card and eight text views as final fields, and the static inflate methods build it from the
 * item_exchange_room layout.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class ExchangeRoomItemBinding extends ViewDataBinding {
  public final ImageView leftImage;

  public final ImageView rightImage;

  public final CardView card;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView statusText;

  public final TextView countText;

  public final TextView priceText;

  public final TextView typeText;

  public final TextView dateText;

  protected ExchangeRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, CardView card, TextView titleText,
      TextView subtitleText, TextView timeText, TextView statusText, TextView countText,
      TextView priceText, TextView typeText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.countText = countText;
    this.priceText = priceText;
    this.typeText = typeText;
    this.dateText = dateText;
  }

  /**
   * Delegates to the four-argument form with the library's default binding component, so callers
   * need not supply one.
   */
  public static ExchangeRoomItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExchangeRoomItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned binding's root view itself.
    return ViewDataBinding.<ExchangeRoomItemBinding>inflateInternal(inflater, R.layout.item_exchange_room, root, attachToRoot, component);
  }
}
