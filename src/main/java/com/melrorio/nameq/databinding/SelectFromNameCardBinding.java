/*
 * Holds the views of a name-card selection screen as final fields: a close button, a check box, a
 * search field, a search bar layout, a RecyclerView and a text view. A subclass passes them by
 * position and implements setActivity, which takes a nullable SelectFromNameCardActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.enterprise.SelectFromNameCardActivity;

public abstract class SelectFromNameCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CheckBox selectCheck;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyText;

  /**
   * Protected and left null by this constructor, so only subclass code can assign it.
   */
  protected SelectFromNameCardActivity activity;

  protected SelectFromNameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, CheckBox selectCheck, EditText searchEdit, RelativeLayout searchBar,
      RecyclerView listView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.selectCheck = selectCheck;
    this.searchEdit = searchEdit;
    this.searchBar = searchBar;
    this.listView = listView;
    this.emptyText = emptyText;
  }

  /**
   * Accepts null, and the implementing subclass defines what that does.
   */
  public abstract void setActivity(@Nullable SelectFromNameCardActivity activity);
}
