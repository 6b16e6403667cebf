/*
 * Maps the company web page layout into five slots. It hands the web view, header, plain progress
 * bar and refresh progress bar to CompanyDetailWebBinding3 and keeps the LinearLayout root. It
 * accepts no variables and observes no fields, so nothing here writes to those views; its binding
 * pass only clears the pending flag.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.DefaultHeader;

/**
 * Binds activity_companydetail_web_view1: a header over the company web page and its progress bars.
 */
public class CompanyDetailBinding extends CompanyDetailWebBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root (tagged layout/activity_companydetail_web_view1_0); each view takes the slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webContent, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.refreshProgress, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CompanyDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the highest slot, 4, plus one. Adding a view means a new table entry, a larger
        // size and a new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CompanyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's widgets. Slot 4 must be a ContentLoadingProgressBar, since
        // a plain ProgressBar there throws ClassCastException.
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            , (DefaultHeader) bindings[2]
            , (ProgressBar) bindings[3]
            , (ContentLoadingProgressBar) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only whether the flags are nonzero is ever tested, so bit 2 alone marks a pending
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock ends the pending state, and hasPendingBindings then reports
            // false.
            mDirtyFlags = 0;
        }
    }
}
