/*
 * Abstract binding base for a two-image layout. It holds two ImageView references and a bindable
 * PaymentFragment, which subclasses supply through the constructor and setSetting.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.setting.views.PaymentFragment;

public abstract class ImagePairBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @Bindable
  protected PaymentFragment setting;

  protected ImagePairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
  }

  /**
   * The setting field has no getter here, so the fragment is reachable only from subclasses.
   */
  public abstract void setSetting(@Nullable PaymentFragment setting);
}
