/*
 * Binds a company list item by mapping nine view ids to slots 1 to 9, with the container as slot
 * 0, and passing them to ItemMapBinding. It declares no binding variables: setVariable returns
 * true for any id, and executeBindings only clears the dirty flag. The views therefore get their
 * content from other code through the superclass's public fields, and the bind cycle only tracks
 * whether a bind is pending.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class CompanyItemBinding3 extends ItemMapBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds only 1, set by invalidateAll, or 0 after a bind; there are no per-variable bits.
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each slot number must match the index that the constructor casts; for example tvProfit
        // goes to slot 9 and is passed as the last argument.
        sparseIntArray.put(R.id.tvCompany, 1);
        sViewsWithIds.put(R.id.cbFavorite, 2);
        sViewsWithIds.put(R.id.tvCeo, 3);
        sViewsWithIds.put(R.id.tvBType, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.tvDistance, 6);
        sViewsWithIds.put(R.id.tvEmployee, 7);
        sViewsWithIds.put(R.id.tvSales, 8);
        sViewsWithIds.put(R.id.tvProfit, 9);
    }

    public CompanyItemBinding3(DataBindingComponent dataBindingComponent, View view) {
        // Ten slots: the container at 0 plus the nine mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private CompanyItemBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order: the CheckBox
        // from slot 2 comes first and the container from slot 0 second.
        super(dataBindingComponent, view, 0, (CheckBox) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8]);
        this.mDirtyFlags = -1;
        // containerLayout is assigned by the superclass from slot 0, so it can only be used after super
        // returns.
        this.containerLayout.setTag((Object) null);
        // Stores this binding on the root view so that later binding lookups on the same view
        // return this instance.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
            // There are no views to update, so clearing the flag is all a bind does; after the
            // first pass hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
