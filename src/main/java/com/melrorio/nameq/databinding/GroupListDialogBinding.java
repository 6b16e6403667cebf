/*
 * Holds the confirm button, text input and title view of the group list dialog item layout in
 * public final fields set by the protected constructor. The three-argument inflate adds the
 * default binding component and delegates to the four-argument form, which inflates
 * item_group_list_dialog and casts the result to this type.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class GroupListDialogBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final EditText inputText;

  public final TextView titleView;

  protected GroupListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, EditText inputText, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inputText = inputText;
    this.titleView = titleView;
  }

  public static GroupListDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static GroupListDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast fails with ClassCastException if the library maps item_group_list_dialog to a
    // binding of another type.
    return (GroupListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_group_list_dialog, root, attachToRoot, component);
  }
}
