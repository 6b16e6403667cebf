/*
 * Holds typed references to the views of the checkable name card item layout: a check box, an
 * image, two relative layouts, a header row, three text views and a badge view. A concrete
 * subclass passes these views to the protected constructor, which stores them in public final
 * fields so callers can reach each view directly. The three-argument inflate adds the default
 * binding component and delegates to the four-argument form. That form inflates
 * item_checkable_name_card through ViewDataBinding and casts the result to this type.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.CircularOutLineTextView;

public abstract class CheckableNameCardBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ImageView imageView;

  public final RelativeLayout cardLayout;

  public final RelativeLayout contentLayout;

  public final LinearLayout headerLayout;

  public final TextView nameText;

  public final TextView titleText;

  public final TextView dateText;

  public final CircularOutLineTextView badgeView;

  protected CheckableNameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView imageView, RelativeLayout cardLayout, RelativeLayout contentLayout,
      LinearLayout headerLayout, TextView nameText, TextView titleText, TextView dateText,
      CircularOutLineTextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.titleText = titleText;
    this.dateText = dateText;
    this.badgeView = badgeView;
  }

  public static CheckableNameCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set process-wide through DataBindingUtil, or null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static CheckableNameCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast depends on the library mapping item_checkable_name_card to a subclass of this type;
    // any other mapping fails here with ClassCastException.
    return (CheckableNameCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_checkable_name_card, root, attachToRoot, component);
  }
}
