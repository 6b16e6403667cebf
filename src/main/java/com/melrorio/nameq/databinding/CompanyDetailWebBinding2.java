/*
 * Binds the company detail web screen, whose root is a ConstraintLayout holding a header, a web
 * view and two progress bars. The public constructor has mapBindings fill five slots: the root at
 * 0 and the ids in sViewsWithIds at 1 to 4. The private constructor hands slots 1 to 4 to the
 * superclass in that constructor's own parameter order. setVariable accepts only id 13 and routes
 * it to setModel, which just stores the view model, and executeBindings clears the dirty flags
 * without writing anything to the views.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.DefaultHeader;
import com.melrorio.nameq.v3.viewmodel.CompanyDetailWebViewModel;

public class CompanyDetailWebBinding2 extends CompanyDetailWebBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns, so slot 2 becomes the web
   * view and slot 1 the header.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.companydetailwebview3, 2);
    sViewsWithIds.put(R.id.web_progressBar1, 3);
    sViewsWithIds.put(R.id.web_progressbar12, 4);
  }

  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CompanyDetailWebBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CompanyDetailWebBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (WebView) bindings[2]
        , (DefaultHeader) bindings[1]
        , (ProgressBar) bindings[3]
        , (ContentLoadingProgressBar) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the initial -1 with 2, so hasPendingBindings stays true until the
    // first executeBindings pass resets the flags to 0.
    invalidateAll();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any id other than 13 leaves the binding unchanged and returns false, so the caller can tell
    // the variable was not applied.
    if (13 == variableId) {
      setModel((CompanyDetailWebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  public void setModel(CompanyDetailWebViewModel Model) {
    // No dirty bit is set and no rebind is requested here, and executeBindings never reads
    // viewModel.
    this.viewModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
