/*
 * Connects a PartnerFragment to a settings list layout with two tappable rows: taps on firstLayout
 * call the fragment's showPartnerCodeDialog, and taps on secondLayout call toggleRecommended. The
 * constructor maps eight view slots, passes seven of them to the superclass, keeps slot 0 as the
 * root and marks everything dirty. setViewModel stores the fragment and requests a rebind.
 * executeBindings reads and clears the dirty flags under a lock, binds two cached listeners to the
 * fragment and sets them on the rows. A null fragment leaves both rows without click handlers.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.views.PartnerFragment;

@SuppressWarnings("unchecked")
public class PartnerBinding extends SettingsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Five views found by id take slots 3 to 7. Slots 0 to 2 come from binding tags, which gives the
   * eight slots requested in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvPartner, 3);
    sViewsWithIds.put(R.id.ivArrow, 4);
    sViewsWithIds.put(R.id.loResult, 5);
    sViewsWithIds.put(R.id.rvRecommend, 6);
    sViewsWithIds.put(R.id.loNoResult, 7);
  }
  // views
  @NonNull
  private final LinearLayout root;
  /**
   * Created on the first bind with a non-null fragment and reused afterwards, so repeated passes
   * do not allocate new listeners.
   */
  private PartnerClickListener mPartnerListener;
  private ArrowClickListener mArrowListener;
  /**
   * Bit 0x1 marks a new fragment and bit 0x2 a full invalidation. The initial -1 keeps the binding
   * pending until invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public PartnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PartnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[4]
      , (LinearLayout) bindings[7]
      , (RelativeLayout) bindings[1]
      , (RelativeLayout) bindings[2]
      , (RelativeLayout) bindings[5]
      , (RecyclerView) bindings[6]
      , (TextView) bindings[3]
      );
    // Binding tags on the two rows and the root are cleared after mapBindings has used them to
    // place the views.
    this.firstLayout.setTag(null);
    this.secondLayout.setTag(null);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
        // Only id 12 is handled. Its value is cast to PartnerFragment, which throws
        // ClassCastException for another type. Any other id returns false.
        case 12: {
          setViewModel((PartnerFragment) variable);
          return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PartnerFragment ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Example: the flags start at 0x2 after construction, and this OR gives 0x3, which passes
      // the 0x3 test in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags in one locked step means a fragment set during the pass marks
      // a new bit for a later pass instead of being lost.
      mDirtyFlags = 0;
    }
    PartnerFragment ViewModel = this.viewModel;
    PartnerClickListener partnerListener = null;
    ArrowClickListener arrowListener = null;

    // Either bit rebuilds both listeners. With a null fragment both locals stay null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (ViewModel != null) {
            // read viewModel::showPartnerCodeDialog
            partnerListener = (mPartnerListener == null) ? (mPartnerListener = new PartnerClickListener()) : mPartnerListener;
            partnerListener = partnerListener.bind(ViewModel);
        }
        if (ViewModel != null) {
            // read viewModel::toggleRecommended
            arrowListener = (mArrowListener == null) ? (mArrowListener = new ArrowClickListener()) : mArrowListener;
            arrowListener = arrowListener.bind(ViewModel);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Null locals here remove any handler left by an earlier pass.
        this.firstLayout.setOnClickListener(partnerListener);
        this.secondLayout.setOnClickListener(arrowListener);
    }
  }
    // Listener Stub Implementations
  public static class ArrowClickListener implements View.OnClickListener{
        private PartnerFragment item;

        /**
         * Returns null for a null fragment so secondLayout gets no handler.
         */
        public ArrowClickListener bind(PartnerFragment item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            // Assumes bind stored a non-null fragment, which holds whenever this listener is
            // attached to the row.
            this.item.toggleRecommended(arg0);
        }
    }
  public static class PartnerClickListener implements View.OnClickListener{
        private PartnerFragment item;

        /**
         * Returns null for a null fragment so firstLayout gets no handler.
         */
        public PartnerClickListener bind(PartnerFragment item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            this.item.showPartnerCodeDialog(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
