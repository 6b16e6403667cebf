/*
 * Abstract binding base for a pair of LinearLayouts, with a bindable CustomerMenuFragment named
 * item. Subclasses pass both layouts to the constructor and implement setItem.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment;

public abstract class LinearPairBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loFirst;

  @NonNull
  public final LinearLayout loSecond;

  @Bindable
  protected CustomerMenuFragment item;

  protected LinearPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loFirst, LinearLayout loSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loFirst = loFirst;
    this.loSecond = loSecond;
  }

  /**
   * Subclasses implement this and decide whether a change triggers a rebind; the class provides no
   * getter.
   */
  public abstract void setItem(@Nullable CustomerMenuFragment item);
}
