/*
 * Holds final references to a DefaultHeader, a ViewPager and a TabLayout from a paged screen's
 * layout, plus a NewsActivity reference that a subclass stores via the abstract setActivity. The
 * constructor gives ViewDataBinding the component, root and observable-field count before setting
 * the views.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.activities.main.views.NewsActivity;
import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.tabs.TabLayout;

public abstract class NewsBinding extends ViewDataBinding {
  protected NewsActivity activity;
  public final DefaultHeader header;
  public final ViewPager viewPager;
  public final TabLayout tabLayout;

  protected NewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultHeader header, ViewPager viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  public abstract void setActivity(NewsActivity activity);

}
