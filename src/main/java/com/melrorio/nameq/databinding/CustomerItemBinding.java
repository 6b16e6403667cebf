/*
 * Abstract data-binding holder for a selectable customer row: the constructor stores a checkbox,
 * two layouts and three text views as final fields, and the static inflate methods build it from
 * the item_select_customer layout.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class CustomerItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final RelativeLayout rootLayout;

  public final LinearLayout detailsLayout;

  public final TextView nameText;

  public final TextView companyText;

  public final TextView phoneText;

  protected CustomerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RelativeLayout rootLayout, LinearLayout detailsLayout, TextView nameText,
      TextView companyText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.detailsLayout = detailsLayout;
    this.nameText = nameText;
    this.companyText = companyText;
    this.phoneText = phoneText;
  }

  /**
   * Convenience overload that passes the library's default binding component, so callers need no
   * component of their own.
   */
  public static CustomerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the fixed row layout under root and attaches it only when
    // attachToRoot is true; the type argument just fixes the binding type that is returned.
    return ViewDataBinding.<CustomerItemBinding>inflateInternal(inflater, R.layout.item_select_customer, root, attachToRoot, component);
  }
}
