/*
 * Binds a reports list layout: a FrameLayout root in slot 0, a RecyclerView found by id in slot 1
 * and an empty-state layout in slot 2, with the last two passed to ReportsBaseBinding. Variable id
 * 12 goes to setCustomer, which only stores the fragment. executeBindings only clears the dirty
 * flag, so the bind cycle tracks whether a bind is pending and updates no views.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.CustomerReportsFragment;

public class ReportsListBinding extends ReportsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds only 2, set by invalidateAll, or 0 after a bind; setCustomer sets no bit.
     */
    private long mDirtyFlags;
    private final FrameLayout root;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rvReports, 1);
        // loNoResult takes slot 2 and rvReports slot 1; the constructor passes slot 2 first
        // because the superclass takes the empty-state layout before the list.
        sViewsWithIds.put(R.id.loNoResult, 2);
    }

    public ReportsListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ReportsListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.root = frameLayout;
        // Clears the binding tag so the root is not matched again as a binding view.
        frameLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 12 is handled, and its value is cast to CustomerReportsFragment, so any other
        // type throws ClassCastException.
        if (12 == variableId) {
            setCustomer((CustomerReportsFragment) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setCustomer(CustomerReportsFragment customerReportsFragment) {
        // Stores the fragment without setting a dirty bit or requesting a rebind; executeBindings
        // does not read it either.
        this.customer = customerReportsFragment;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending state with 2 and schedules a bind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag, so hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
