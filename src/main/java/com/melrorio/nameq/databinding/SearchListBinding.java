/*
 * Binds a search-list layout's spinner, search bar, input, buttons and list to its
 * SpinnerListBinding parent, and keeps the dirty flags checked by the binding runtime. mapBindings
 * fills an eight-slot array. The private constructor casts slots 2 to 7 for the parent, wraps slot
 * 1 as a header binding when present, clears the root tag and forces a first rebind. The view
 * model is only stored, and executeBindings resets the flags without touching the views.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.mypage.viewmodel.SearchViewModel;

public class SearchListBinding extends SpinnerListBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slots 0 and 1 have no id entry here: slot 0 is the root layout and slot 1 is the header view
   * passed to HeaderBinding.bind.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.spinner, 2);
    sViewsWithIds.put(R.id.layout_search, 3);
    sViewsWithIds.put(R.id.et_search, 4);
    sViewsWithIds.put(R.id.btn_search_send, 5);
    sViewsWithIds.put(R.id.list, 6);
    sViewsWithIds.put(R.id.btn_send, 7);
  }
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mRootLayout;
  private final HeaderBinding mHeaderBinding;

  public SearchListBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
  }
  private SearchListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
      , (ImageView) bindings[5]
      , (TextView) bindings[7]
      , (EditText) bindings[4]
      , (LinearLayout) bindings[3]
      , (RecyclerView) bindings[6]
      , (Spinner) bindings[2]
      );
    // Stays null when mapBindings put no view in slot 1, since bind is only called on a non-null
    // view.
    this.mHeaderBinding = bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null;
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    switch(variableId) {
      // Only id 13 sets the view model; every other id returns false.
      case 13:
        setViewModel((SearchViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setViewModel(SearchViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(final int variableId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
