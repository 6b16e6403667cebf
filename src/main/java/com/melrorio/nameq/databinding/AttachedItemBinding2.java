/*
 * Binds a layout with a root RelativeLayout, an image view and a text view, passing the root,
 * image and text to ItemReportAttachedBinding by array slot. Beyond that, only a dirty-flag word
 * is kept. The constructor marks it dirty and requests a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reads it. No variable or observable field feeds the
 * views.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class AttachedItemBinding2 extends ItemReportAttachedBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to bind.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final  SparseIntArray sViewsWithIds;

    static {
        // mapBindings puts ivAttached at slot 1 and tvAttached at slot 2; slot 0 is the root,
        // which gives the 3 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAttached, 1);
        sViewsWithIds.put(R.id.tvAttached, 2);
    }

    /**
     * -1 sets every bit, so a binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AttachedItemBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an array of 3 views from the layout tree, and the private constructor
        // then casts each slot to its widget type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private AttachedItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RelativeLayout) objArr[0], (ImageView) objArr[1], (TextView) objArr[2]);
        // The root layout's tag is cleared before setRootTag attaches this binding to view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled, and no value is stored.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with the single bit 1, then requestRebind schedules
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This override writes no view. It only clears the flags, and hasPendingBindings() then reports nothing
        // pending.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is registered and
        // there is never a change to handle.
        return false;
    }
}
