/*
 * Binds a layout holding a DefaultHeader and a WebView to its RiskManageWebViewBinding parent, and
 * keeps the dirty flags the binding runtime checks. mapBindings fills a three-slot array: slots 1
 * and 2 go to the parent, and slot 0 is the RelativeLayout root, whose tag is cleared before
 * invalidateAll schedules the first rebind. setActivity only stores the activity, and
 * executeBindings just resets the flags.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.DefaultHeader;
import com.melrorio.nameq.v3.webview.RiskManageWebViewActivity;

public class WebViewBinding extends RiskManageWebViewBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.webView2, 2);
  }
  /**
   * Stays nonzero from construction until executeBindings runs, so hasPendingBindings returns true
   * during that window.
   */
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout mRootLayout;

  public WebViewBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  private WebViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
      , (DefaultHeader) bindings[1]
      , (WebView) bindings[2]
      );
    this.mRootLayout = (RelativeLayout) bindings[0];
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
      // Only id 12 is accepted; passing an object of another type under that id fails the cast.
      case 12:
        setActivity((RiskManageWebViewActivity) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setActivity(RiskManageWebViewActivity Activity) {
    this.activity = Activity;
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
