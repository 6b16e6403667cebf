/*
 * Abstract data-binding holder for an alarm screen: the constructor keeps final references to a
 * header, a frame container and a tab strip, and a subclass stores the bound activity through
 * setActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.main.views.AlarmActivity;
import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.tabs.TabLayout;

public abstract class AlarmActivityBinding extends ViewDataBinding {
  public final DefaultHeader header;

  public final FrameLayout container;

  public final TabLayout tabLayout;

  protected AlarmActivity mActivity;

  protected AlarmActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultHeader header, FrameLayout container, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  /**
   * Subclasses store the activity in mActivity; the field stays null until this is called.
   */
  public abstract void setActivity(AlarmActivity activity);
}
