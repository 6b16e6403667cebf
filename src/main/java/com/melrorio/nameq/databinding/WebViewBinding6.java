/*
 * Binds a layout holding a single WebView to its WebContentBinding parent and accepts a
 * PromotionFragment under variable id 12. The views are mapped into a two-slot array, the WebView
 * is passed up, and the root tag is reset before a first pass is requested. setViewModel neither
 * sets a dirty flag nor requests a rebind. executeBindings has nothing to apply and only clears
 * the flags that hasPendingBindings reads.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class WebViewBinding6 extends WebContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root RelativeLayout and the WebView is slot 1, hence the 2 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.webView, 1);
  }

  // views
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public WebViewBinding6(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WebViewBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the only pass that resets the flags from -1, because setViewModel never requests
    // one.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings report true until executeBindings resets it.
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
    // Id 12 is the only accepted variable. A value that is not a PromotionFragment throws
    // ClassCastException at the cast.
    if (12 == variableId) {
      setViewModel((com.melrorio.nameq.activities.main.views.my.PromotionFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // The variable is stored only; nothing in the layout is bound to it.
  @Override
  public void setViewModel(
      @Nullable com.melrorio.nameq.activities.main.views.my.PromotionFragment viewModule) {
    // No flag is set here, so once earlier passes have run, hasPendingBindings stays false after
    // this call.
    this.viewModel = viewModule;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only resets the flags, which leaves hasPendingBindings false until invalidateAll
      // runs again.
      mDirtyFlags = 0;
    }
  }
}
