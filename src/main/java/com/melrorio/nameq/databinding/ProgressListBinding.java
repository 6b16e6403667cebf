/*
 * Wires a list layout that has a progress bar to a CompanyListDialog view model: the button calls
 * onAddClick and the tvSecond text view calls onCloseClick. setVariable for id 12, or setViewModel
 * directly, stores the dialog, sets dirty bit 0x1 and requests a rebind. executeBindings snapshots
 * and clears the flags. When bit 0x1 or the full-rebind bit 0x2 is set, it installs both click
 * listeners, or removes both when the view model is null. Each listener type is created once,
 * cached in a field and retargeted with setItem on later passes.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class ProgressListBinding extends ListFragmentBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The id-mapped views take slots 3 to 7. Slots 1 and 2, tvSecond and the button, are not keyed
    // by id, and slot 0 is the root, for 8 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvNone, 5);
    sViewsWithIds.put(R.id.rvList, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
  }

  // views
  private final RelativeLayout mboundView0;

  // variables
  private ProgressListBinding.FirstClickListener mViewModelOnAddClickAndroidViewViewOnClickListener;

  private ProgressListBinding.SecondClickListener mViewModelOnCloseClickAndroidViewViewOnClickListener;

  // 0x1: viewModule changed, 0x2: full rebind
  private long mDirtyFlags = -1L;

  public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order: the button from slot 2 first, then the header
    // from slot 3 cast as a RelativeLayout, the progress bar from slot 7, and tvSecond from slot 1
    // sixth.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Both click targets have their tags reset along with the root, while the views located only
    // by id keep theirs.
    this.button.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSecond.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit, tested together with the 0x1 view-model bit through the 0x3
        // mask.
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
    // Any other id returns false. A value that is not a CompanyListDialog throws
    // ClassCastException at the cast.
    if (12 == variableId) {
      setViewModel((com.melrorio.nameq.dialog.CompanyListDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.melrorio.nameq.dialog.CompanyListDialog viewModule) {
    this.viewModel = viewModule;
    synchronized(this) {
      // ORed in, so an earlier 0x2 from invalidateAll survives until the pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    // Only schedules executeBindings; the listeners are not touched until it runs.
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
      // Snapshot and reset happen under one lock, so a setViewModel racing with this pass sets a
      // fresh bit rather than being cleared unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melrorio.nameq.dialog.CompanyListDialog viewModule = viewModel;
    ProgressListBinding.FirstClickListener viewModelOnAddClickAndroidViewViewOnClickListener = null;
    ProgressListBinding.SecondClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;

    // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so both listeners are
    // rebuilt. A pass with flags 0 skips all work.
    if ((dirtyFlags & 0x3L) != 0) {

        // When the view model is null, both locals stay null and the block below removes both
        // listeners.
        if (viewModule != null) {
            // read viewModel::onAddClick
            viewModelOnAddClickAndroidViewViewOnClickListener = (((mViewModelOnAddClickAndroidViewViewOnClickListener == null) ? (mViewModelOnAddClickAndroidViewViewOnClickListener = new ProgressListBinding.FirstClickListener()) : mViewModelOnAddClickAndroidViewViewOnClickListener).setItem(viewModule));
            // read viewModel::onCloseClick
            viewModelOnCloseClickAndroidViewViewOnClickListener = (((mViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickAndroidViewViewOnClickListener = new ProgressListBinding.SecondClickListener()) : mViewModelOnCloseClickAndroidViewViewOnClickListener).setItem(viewModule));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.button.setOnClickListener(viewModelOnAddClickAndroidViewViewOnClickListener);
        // A TextView becomes clickable when it is given a listener, so tvSecond acts as the close
        // target.
        this.tvSecond.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class FirstClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.dialog.CompanyListDialog value;
        public ProgressListBinding.FirstClickListener setItem(com.melrorio.nameq.dialog.CompanyListDialog value) {
            this.value = value;
            // A null input gives a null result, so no listener is installed for a missing dialog.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the dialog's add handler; only the button gets this
            // listener.
            this.value.onAddClick(arg0); 
        }
    }
  public static class SecondClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.dialog.CompanyListDialog value;
        public ProgressListBinding.SecondClickListener setItem(com.melrorio.nameq.dialog.CompanyListDialog value) {
            this.value = value;
            // Same null rule as FirstClickListener.setItem.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the close handler; only tvSecond gets this listener.
            this.value.onCloseClick(arg0); 
        }
    }
}
