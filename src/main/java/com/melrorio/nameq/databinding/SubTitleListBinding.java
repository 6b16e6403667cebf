/*
 * Wires a titled list layout to a ListDialog view model, so that tapping the button calls
 * onCloseClick on it. setVariable with id 12, or setViewModel directly, stores the dialog, sets
 * dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags and, if the
 * view-model bit or the full-rebind bit 0x2 is set, installs the click listener or removes it for
 * a null view model. One ItemClickListener is created lazily and reused, retargeted through
 * setItem.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class SubTitleListBinding extends SimpleListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Title, subtitle and list take slots 2 to 4 by id. Slot 1, the button, is not keyed by id and
    // slot 0 is the root, giving 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvSubTitle, 3);
    sViewsWithIds.put(R.id.rvList, 4);
  }

  // views
  private final RelativeLayout mboundView0;

  // variables
  private SubTitleListBinding.ItemClickListener mViewModelOnCloseClickAndroidViewViewOnClickListener;

  // 0x1: viewModule changed, 0x2: full rebind
  private long mDirtyFlags = -1L;

  public SubTitleListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SubTitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order here: tvSubTitle from slot 3 is passed before
    // tvTitle from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // The button carries the click binding, so its tag is reset along with the root's.
    this.button.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit that, with the 0x1 view-model bit, makes up the 0x3 mask in
        // executeBindings.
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
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Other ids return false. A value that is not a ListDialog throws ClassCastException at the
    // cast.
    if (12 == variableId) {
      setViewModel((com.melrorio.nameq.dialog.ListDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.melrorio.nameq.dialog.ListDialog viewModule) {
    this.viewModel = viewModule;
    synchronized(this) {
      // ORed in so that a pending 0x2 is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset in one locked step, so a concurrent setViewModel sets a new bit instead
      // of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melrorio.nameq.dialog.ListDialog viewModule = viewModel;
    SubTitleListBinding.ItemClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;

    // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is 2, so the listener is reapplied even if
    // the view model is unchanged.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model the local stays null and the button's listener is removed below.
        if (viewModule != null) {
            // read viewModel::onCloseClick
            viewModelOnCloseClickAndroidViewViewOnClickListener = (((mViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickAndroidViewViewOnClickListener = new SubTitleListBinding.ItemClickListener()) : mViewModelOnCloseClickAndroidViewViewOnClickListener).setItem(viewModule));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The button is the only view wired to onCloseClick.
        this.button.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class ItemClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.dialog.ListDialog value;
        public SubTitleListBinding.ItemClickListener setItem(com.melrorio.nameq.dialog.ListDialog value) {
            this.value = value;
            // Returns null for a null dialog, so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the dialog's close handler.
            this.value.onCloseClick(arg0); 
        }
    }
}
