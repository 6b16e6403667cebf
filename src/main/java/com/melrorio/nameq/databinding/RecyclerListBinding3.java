/*
 * Holds a container LinearLayout and a RecyclerView for a list screen, with a protected GroupItem
 * view model for subclasses to set. The constructor only performs the ViewDataBinding setup and
 * stores the two views.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.mypage.viewmodel.GroupItem;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
  protected GroupItem viewModel;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView listView;

  protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.listView = listView;
  }
}
