/*
 * Binds a favourite-menu layout to the two RecyclerViews, bottom LinearLayout and label TextView
 * declared by DualListBinding, without evaluating any expressions. Views are located by id into a
 * five-slot array and cast into the parent constructor, and then a first pass is requested. Each
 * later pass only clears the dirty flags that hasPendingBindings reads.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class FavoriteMenuBinding extends DualListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root ConstraintLayout, so the ids fill slots 1 to 4 and mapBindings is told 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menulist, 1);
    sViewsWithIds.put(R.id.bottom_favorite, 2);
    sViewsWithIds.put(R.id.favorite_fun_label, 3);
    sViewsWithIds.put(R.id.rvIcon, 4);
  }

  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FavoriteMenuBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FavoriteMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 2, the LinearLayout,
    // goes first, and slot 1, the menu list, goes third.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ensures a first pass is scheduled, which resets the flags from -1 to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Returns true for every id while storing nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, so hasPendingBindings is false until invalidateAll
      // runs again.
      mDirtyFlags = 0;
    }
  }
}
