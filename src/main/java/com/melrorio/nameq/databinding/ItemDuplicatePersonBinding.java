/*
 * Gives typed access to a duplicate-person row's title and subtitle, and inflates that row through
 * the data binding library. Both inflate paths end in inflateInternal with the
 * item_duplicate_person layout.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;

public abstract class ItemDuplicatePersonBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Both variables start as null. itemPosition is a boxed Integer, so unboxing it before it is
   * set throws NullPointerException.
   */
  protected SettingViewModel settingsModel;

  protected Integer itemPosition;

  protected ItemDuplicatePersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ItemDuplicatePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDuplicatePersonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the layout's binding is this class or a subclass. attachToRoot with a
    // null root follows the usual LayoutInflater rules.
    return (ItemDuplicatePersonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_duplicate_person, root, attachToRoot, component);
  }
}
