/*
 * Holds an EditText and a RecyclerView from a search-list layout, each under two public names that
 * point to the same object. It also keeps a DuplicatedSearchFragment reference in the field named
 * viewModel, which a subclass stores via setViewModel. The constructor sets each view once for
 * both of its names, after ViewDataBinding receives the component, root and observable-field
 * count.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding2 extends ViewDataBinding {
  protected com.melrorio.nameq.activities.setting.views.DuplicatedSearchFragment viewModel;
  public final EditText searchInput;
  public final RecyclerView recyclerView;
  // The same views under the names their screen reads (their ids).
  public final EditText etName;
  public final RecyclerView rvDuplicated;

  protected SearchListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.etName = searchInput;
    this.recyclerView = recyclerView;
    this.rvDuplicated = recyclerView;
  }

  public abstract void setViewModel(com.melrorio.nameq.activities.setting.views.DuplicatedSearchFragment viewModel);

}
