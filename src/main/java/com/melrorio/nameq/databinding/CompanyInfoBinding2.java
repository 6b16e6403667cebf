/*
 * Connects a CompanyPresenter to a company information layout so that tapping the inherited
 * actionButton calls the presenter's openCompanyDetail. The constructor maps the view tree into a
 * 16-slot array, hands most slots to the superclass and then marks everything dirty. setViewModel
 * stores the presenter and requests a rebind. executeBindings later reads the dirty flags under a
 * lock, builds or reuses a single WebsiteClickListener and sets it on the button. A null presenter
 * leaves the button with no click listener.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.CompanyPresenter;

@SuppressWarnings("unchecked")
public class CompanyInfoBinding2 extends CustomerFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Fourteen views found by id, each with its slot in the bindings array. Slots 0 and 1, used for
   * the root and the action button, are not listed here and come from binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.loCompanyInfo, 2);
    sViewsWithIds.put(R.id.tvCompany, 3);
    sViewsWithIds.put(R.id.tvCeo, 4);
    sViewsWithIds.put(R.id.tvCertNum, 5);
    sViewsWithIds.put(R.id.tvBType, 6);
    sViewsWithIds.put(R.id.tvProduct, 7);
    sViewsWithIds.put(R.id.tvAddress, 8);
    sViewsWithIds.put(R.id.maplayout, 9);
    sViewsWithIds.put(R.id.tvTel, 10);
    sViewsWithIds.put(R.id.tvMail, 11);
    sViewsWithIds.put(R.id.tvBDate, 12);
    sViewsWithIds.put(R.id.tvEmployee, 13);
    sViewsWithIds.put(R.id.loNoResult, 14);
    sViewsWithIds.put(R.id.tvSales, 15);
  }
  // views
  @NonNull
  private final FrameLayout root;
  /**
   * Created on the first bind with a non-null presenter and reused on later binds, so rebinding
   * does not allocate a new listener.
   */
  private WebsiteClickListener mCallback;
  /**
   * Bit 0x1 marks a new presenter and bit 0x2 a full invalidation. The initial -1 sets every bit
   * until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public CompanyInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private CompanyInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (Button) bindings[1]
      , (ConstraintLayout) bindings[2]
      , (LinearLayout) bindings[14]
      , (LinearLayout) bindings[9]
      , (TextView) bindings[8]
      , (TextView) bindings[12]
      , (TextView) bindings[6]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[3]
      , (TextView) bindings[13]
      , (TextView) bindings[11]
      , (TextView) bindings[7]
      , (TextView) bindings[15]
      , (TextView) bindings[10]
      );
    // The tags were needed only so mapBindings could place these views. They are cleared once the
    // references are held.
    this.actionButton.setTag(null);
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 12 is handled. Its value is cast to CompanyPresenter, which throws
    // ClassCastException for any other type, and true is returned. Any other id returns false so
    // the caller knows it was not applied.
    switch (variableId) {
        case 12: {
          setViewModel((CompanyPresenter) variable);
          return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable CompanyPresenter ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Example: after construction the flags are 0x2, and setting a presenter ORs in 0x1 to give
      // 0x3. Either bit passes the 0x3 test in executeBindings.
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
      // Copying and zeroing under the same lock means a setViewModel that arrives during a pass
      // sets a fresh bit and triggers another pass instead of being lost.
      mDirtyFlags = 0;
    }
    CompanyPresenter ViewModel = this.viewModel;
    WebsiteClickListener vmOpenCompanyDetailAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (ViewModel != null) {
            // read viewModel::openCompanyDetail
            vmOpenCompanyDetailAndroidViewViewOnClickListener = (mCallback == null) ? (mCallback = new WebsiteClickListener()) : mCallback;
            vmOpenCompanyDetailAndroidViewViewOnClickListener = vmOpenCompanyDetailAndroidViewViewOnClickListener.bind(ViewModel);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // When the presenter is null the listener variable is still null here, so this call
        // removes any handler set by an earlier pass.
        this.actionButton.setOnClickListener(vmOpenCompanyDetailAndroidViewViewOnClickListener);
    }
  }
    // Listener Stub Implementations
  public static class WebsiteClickListener implements View.OnClickListener{
        private CompanyPresenter item;

        /**
         * Stores the presenter and returns this listener, or returns null when the presenter is
         * null so the button gets no handler.
         */
        public WebsiteClickListener bind(CompanyPresenter item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            // Assumes bind stored a non-null presenter; a null bind returns null, so this listener
            // is not set on the button in that case.
            this.item.openCompanyDetail(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
