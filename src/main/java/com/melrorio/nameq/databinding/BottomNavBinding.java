/*
 * Holds the three views of a bottom-navigation layout as final fields: an icon, a
 * BottomNavigationView and a content frame. It declares no variables and no setters, so any
 * binding logic must come from a subclass.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout frameContent;

  protected BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navIcon, BottomNavigationView bottomNav, FrameLayout frameContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navIcon = navIcon;
    this.bottomNav = bottomNav;
    this.frameContent = frameContent;
  }
}
