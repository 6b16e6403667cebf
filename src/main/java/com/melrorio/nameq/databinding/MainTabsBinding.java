/*
 * Holds references to the views of a tabbed main screen: left, right and bottom LinearLayouts, a
 * title, a DefaultHeader, a divider, a content FrameLayout, an icon and a Material TabLayout. A
 * subclass supplies the views. The constructor passes the component, root and tracked-field count
 * to ViewDataBinding, then stores each view in a public final field. There are no variables or
 * inflate helpers.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DefaultHeader header;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The three LinearLayout parameters are positional, so swapping them at the call site compiles
   * but fills the wrong fields.
   */
  protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout, TextView titleText, DefaultHeader header,
      View divider, LinearLayout bottomLayout, FrameLayout contentFrame, ImageView iconImage,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.header = header;
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.contentFrame = contentFrame;
    this.iconImage = iconImage;
    this.tabLayout = tabLayout;
  }
}
