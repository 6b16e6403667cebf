/*
 * Abstract binding base for a tabbed, searchable list. It holds nine views, among them a
 * TabLayout, a spinner, a search EditText, a RecyclerView and a SwipyRefreshLayout, plus a
 * bindable CompanySearchViewModel. Subclasses pass the views once through the constructor.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.melrorio.nameq.modules.company.search.viewmodel.CompanySearchViewModel;

public abstract class TabListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout loContent;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout loSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final SwipyRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The class declares no setter or getter, so subclasses or callers with protected access must
   * assign it directly.
   */
  @Bindable
  protected CompanySearchViewModel viewModel;

  /**
   * Views must be passed in this order. The two ImageViews and the two LinearLayouts alternate, so
   * swapping one with its twin compiles but binds the wrong view.
   */
  protected TabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout loContent, EditText etSearch, ImageView ivSearch,
      LinearLayout loSearch, RecyclerView rvList, AppCompatSpinner spinner,
      SwipyRefreshLayout refreshLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.loContent = loContent;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.loSearch = loSearch;
    this.rvList = rvList;
    this.spinner = spinner;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }
}
