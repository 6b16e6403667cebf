/*
 * Binds a screen made of a RelativeLayout root holding a DefaultHeader and a WebView, for
 * NormalWebViewActivity. The constructor maps three slots, passes the header and WebView to the
 * WebHeaderBinding base and schedules a first pass. setActivity only stores the activity and
 * executeBindings only clears the dirty flag, so the pass writes no view.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.DefaultHeader;

public class WebViewBinding3 extends WebHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // header goes to slot 1 and webView2 to slot 2; slot 0 is the root.
        sparseIntArray.put(R.id.header, 1);
        sViewsWithIds.put(R.id.webView2, 2);
    }

    public WebViewBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (DefaultHeader) objArr[1], (WebView) objArr[2]);
        // -1 sets every bit until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public void setActivity(com.melrorio.nameq.v3.webview.NormalWebViewActivity activity) {
        // Sets no dirty bit and requests no rebind, so hasPendingBindings stays as it was.
        this.mActivity = activity;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
