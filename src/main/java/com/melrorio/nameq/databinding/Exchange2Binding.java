/*
 * Maps the seven id-tagged views of its layout, plus the RelativeLayout root, into
 * ListHeaderBinding's fields. It has no variables or listeners to bind. The public constructor
 * collects the views with mapBindings, the private one casts them by slot, and invalidateAll then
 * marks one pass pending. Because executeBindings only clears mDirtyFlags, hasPendingBindings
 * stays true from construction until the first pass runs.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/**
 * Binding with no variables. It only maps the eight views and clears its flags when bound.
 */
public class Exchange2Binding extends ListHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from these ids. They must stay unique, below 8, and match the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvList, 4);
        sViewsWithIds.put(R.id.tvNothing, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.btnRefresh, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public Exchange2Binding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 is the RelativeLayout root and slots 1 to 7 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private Exchange2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from the slot order: the back button is slot 2, the
        // refresh button slot 7 and the header slot 1. Each cast must match the view type at its
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.Button) bindings[7]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's mapping tag is cleared, and setRootTag marks the root with this binding
        // before invalidateAll queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single nonzero bit marks a pending pass; the pass itself does nothing but clear
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is locked so that a flag written by invalidateAll on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every bit is cleared at once and none is read, so a pass after invalidateAll looks the
        // same as a pass with nothing pending.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
