/*
 * Builds the web screen's binding. mapBindings collects the root and four views by id, the private
 * constructor hands them to WebViewBinding2, and setVariable accepts only the activity. After
 * construction the dirty flag is set and a rebind is requested. The pass clears the flag, and
 * hasPendingBindings then returns false until invalidateAll runs again.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/**
 * Binding for the web view screen. It holds the activity but evaluates no expressions.
 */
public class WebViewActivityBinding extends WebViewBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from these ids. They must stay unique, below 5, and match the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.webView1, 2);
        sViewsWithIds.put(R.id.web_progressBar1, 3);
        sViewsWithIds.put(R.id.web_progressbar12, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WebViewActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the ConstraintLayout root and 1 to 4 are the header, web view and two
        // progress bars.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebViewActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from their slots: the header from
        // slot 1, then the two progress bars from slots 3 and 4, then the web view from slot 2.
        super(bindingComponent, root, 0
            , (com.melrorio.nameq.objects.DefaultHeader) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag left on the root, and setRootTag then records this binding on that
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer that sets every bit has already run at this point, so this call
        // narrows the flags to 0x2.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit is enough to mark a pending pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the generated id of the activity variable
        if (12 == variableId) {
            // Casting to WebViewActivity throws ClassCastException for any other type.
            setActivity((com.melrorio.nameq.activities.enterprise.WebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melrorio.nameq.activities.enterprise.WebViewActivity Activity) {
        // Only stores the activity. No dirty flag, change notification or rebind follows, unlike
        // the other activity bindings.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
