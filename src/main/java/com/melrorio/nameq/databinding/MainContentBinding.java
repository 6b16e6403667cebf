/*
 * Holds final, typed references to a screen layout's views: four RecyclerViews, two ImageViews, an
 * EditText, a DefaultHeader, several layouts and a TabLayout, alongside an AssociationViewModel
 * reference kept for subclasses. The constructor hands the component, root and observable-field
 * count to ViewDataBinding first, then stores each view once, so callers read the views straight
 * from the public fields. No setter for viewModel is declared, so any assignment must come from a
 * subclass.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.tabs.TabLayout;

public abstract class MainContentBinding extends ViewDataBinding {
  protected com.melrorio.nameq.association.AssociationViewModel viewModel;
  public final RecyclerView recyclerView;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final EditText searchInput;
  public final DefaultHeader header;
  public final LinearLayout contentLayout;
  public final FrameLayout frameLayout;
  public final RecyclerView firstList;
  public final RecyclerView secondList;
  public final RecyclerView thirdList;
  public final RelativeLayout emptyLayout;
  public final LinearLayout bottomLayout;
  public final TabLayout tabLayout;

  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView leftIcon, ImageView rightIcon, EditText searchInput,
      DefaultHeader header, LinearLayout contentLayout, FrameLayout frameLayout,
      RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
      RelativeLayout emptyLayout, LinearLayout bottomLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.searchInput = searchInput;
    this.header = header;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.emptyLayout = emptyLayout;
    this.bottomLayout = bottomLayout;
    this.tabLayout = tabLayout;
  }

}
