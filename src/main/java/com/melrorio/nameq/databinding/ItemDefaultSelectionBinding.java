/*
 * Exposes the check box, frame container and title of a selection list item, and inflates that
 * item's layout. The three-argument inflate fills in the default binding component and delegates
 * to the four-argument form. That form inflates R.layout.item_default_selection through
 * ViewDataBinding.inflateInternal and casts the result to this type, so the fields are filled by
 * whichever concrete binding the layout produces.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class ItemDefaultSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  protected ItemDefaultSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, FrameLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemDefaultSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent as root with attachToRoot false lets LayoutInflater apply the layout's
    // root layout params without adding the view to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the binding component passed as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ItemDefaultSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if item_default_selection inflates into a subclass of this type;
    // otherwise it throws ClassCastException.
    return (ItemDefaultSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_default_selection, root, attachToRoot, bindingComponent);
  }
}
