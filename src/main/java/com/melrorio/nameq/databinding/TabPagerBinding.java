/*
 * Holds final references to a TabLayout and a ViewPager, plus an AssociationNoticeListFragment
 * reference in the field named viewModel that subclasses store via setViewModel. Both views are
 * set once in the constructor, after ViewDataBinding receives the component, root and
 * observable-field count.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {
  protected com.melrorio.nameq.activities.main.views.association.AssociationNoticeListFragment viewModel;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final ViewPager viewPager;

  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(com.melrorio.nameq.activities.main.views.association.AssociationNoticeListFragment viewModel);

}
