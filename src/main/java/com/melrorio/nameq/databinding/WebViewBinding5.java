/*
 * Maps a web page layout's header, web view and two progress bars into the parent binding without
 * binding any variables or values. The constructor fills five slots, then invalidateAll sets bit 1
 * and requests a pass whose executeBindings only clears the flags.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.DefaultHeader;

public class WebViewBinding5 extends WebViewBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header, 1);
        VIEWS_WITH_IDS.put(R.id.companydetailwebview2, 2);
        VIEWS_WITH_IDS.put(R.id.web_progressBar1, 3);
        VIEWS_WITH_IDS.put(R.id.web_progressbar12, 4);
    }

    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public WebViewBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries: the root found by its binding tag at slot 0, then the four ids from the
        // table at slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private WebViewBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // objects[2] is companydetailwebview2 and objects[4] is web_progressbar12, the one cast to
        // ContentLoadingProgressBar; the order must match the parent constructor.
        super(bindingComponent, root, 0, (WebView) objects[2], (DefaultHeader) objects[1], (ProgressBar) objects[3], (ContentLoadingProgressBar) objects[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean _flag = true;
        return _flag;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this class sets, and no setter adds others.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes the field, so hasPendingBindings returns false once this pass has run.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were reserved, so every slot id falls to the default and reports no
        // change.
        switch (localFieldId) {
            default :
                return false;
        }

    }

}
