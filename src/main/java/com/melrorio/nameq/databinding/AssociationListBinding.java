/*
 * Connects a list layout's button to an AssociationAlarmFragment view model, so that a tap calls
 * saveSelectedAssociations on it. setVariable with id 12, or setViewModel directly, stores the
 * fragment, sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots and clears
 * the flags under the lock. If either the view-model bit or the full-rebind bit 0x2 is set, it
 * installs the button's click listener, or removes it when the view model is null. One
 * ItemClickListener instance is created lazily, cached in a field and retargeted through setItem
 * on each pass.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class AssociationListBinding extends SettingListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is keyed by id, in slot 2. Slot 1, the button, is not in this table,
    // and slot 0 is the root, which gives the 3 slots passed to mapBindings.
    sViewsWithIds.put(R.id.rvAssociation, 2);
  }

  // views
  private final RelativeLayout mboundView0;

  // variables
  private AssociationListBinding.ItemClickListener mViewModelSaveSelectedAssociationsAndroidViewViewOnClickListener;

  // 0x1: viewModule changed, 0x2: full rebind
  private long mDirtyFlags = -1L;

  public AssociationListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AssociationListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // The button carries the click binding, so its tag is reset like the root's. The
    // RecyclerView's tag is left as is.
    this.button.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. Together with the 0x1 view-model bit it forms the 0x3 mask
        // that executeBindings tests.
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
    // Id 12 is the only id accepted and any other returns false. A value that is not an
    // AssociationAlarmFragment throws ClassCastException at the cast.
    if (12 == variableId) {
      setViewModel((com.melrorio.nameq.activities.setting.views.AssociationAlarmFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.melrorio.nameq.activities.setting.views.AssociationAlarmFragment viewModule) {
    // Null is accepted, and the next pass then clears the button's click listener.
    this.viewModel = viewModule;
    synchronized(this) {
      // ORs the bit in, so a pending 0x2 from invalidateAll is kept until the pass runs.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers of id 12 first. The views themselves change only when the
    // requested executeBindings runs.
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
      // Copies and resets the flags in one locked step. A setViewModel that arrives during the
      // pass therefore sets a fresh bit for the next pass instead of being cleared unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the view model once into a local, so the whole pass works on one value.
    com.melrorio.nameq.activities.setting.views.AssociationAlarmFragment viewModule = viewModel;
    AssociationListBinding.ItemClickListener viewModelSaveSelectedAssociationsAndroidViewViewOnClickListener = null;

    // Either bit starts the work. Flags 0x2 after invalidateAll and 0x1 after setViewModel both
    // give a non-zero result with 0x3, while flags 0 skip the pass entirely.
    if ((dirtyFlags & 0x3L) != 0) {

        // Creates the cached listener on first use, then reuses it. setItem points it at the
        // current fragment and returns it.
        if (viewModule != null) {
            // read viewModel::saveSelectedAssociations
            viewModelSaveSelectedAssociationsAndroidViewViewOnClickListener = (((mViewModelSaveSelectedAssociationsAndroidViewViewOnClickListener == null) ? (mViewModelSaveSelectedAssociationsAndroidViewViewOnClickListener = new AssociationListBinding.ItemClickListener()) : mViewModelSaveSelectedAssociationsAndroidViewViewOnClickListener).setItem(viewModule));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model the local is still null here, which removes any listener
        // installed by an earlier pass.
        this.button.setOnClickListener(viewModelSaveSelectedAssociationsAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class ItemClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.setting.views.AssociationAlarmFragment value;
        public AssociationListBinding.ItemClickListener setItem(com.melrorio.nameq.activities.setting.views.AssociationAlarmFragment value) {
            this.value = value;
            // Returns null for a null value, so the caller installs no listener at all rather than
            // one that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the fragment's handler.
            this.value.saveSelectedAssociations(arg0); 
        }
    }
}
