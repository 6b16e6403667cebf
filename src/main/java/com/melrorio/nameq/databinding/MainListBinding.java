/*
 * Holds a RelativeLayout root and an inherited RecyclerView found by id rvList, and accepts an
 * AlarmFragment as its view model. No view properties are bound here. setViewModel only stores the
 * fragment, and executeBindings only clears the dirty flags, so a binding pass changes nothing on
 * screen.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.AlarmFragment;

@SuppressWarnings("unchecked")
public class MainListBinding extends RecyclerListBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 is the RecyclerView found by id. Slot 0, the root, comes from its binding tag, which
    // gives the two slots requested in the constructor.
    sViewsWithIds.put(R.id.rvList, 1);
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll reduces it to 0x2, and the next
   * executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout root;

  public MainListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private MainListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[1]
      );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
        case 12: {
          // Only id 12 is accepted, and its value is cast to AlarmFragment. Any other id returns
          // false.
          setViewModel((AlarmFragment) variable);
          return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AlarmFragment ViewModel) {
    // No dirty bit is set and no rebind is requested, so assigning a fragment leaves
    // hasPendingBindings unchanged.
    this.viewModel = ViewModel;
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
          return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the entire pass, and it makes hasPendingBindings return false until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
