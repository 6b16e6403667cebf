/*
 * Resolves a LinearLayout-rooted layout with three text views, passes them to CompanyItemBinding2
 * and then schedules an initial bind. Construction maps the view tree into a four-slot array
 * through sViewsWithIds, casts the slots into the superclass constructor and tags the root with
 * this binding. No variables or observed fields exist, so a bind pass only resets dirtyFlags.
 * hasPendingBindings is true from construction until the first executeBindings.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class CompanyInfoBinding extends CompanyItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because bindings[0] holds the root; R.id.tvAddress takes the
        // highest slot, 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCompany, 1);
        sViewsWithIds.put(R.id.tvCeo, 2);
        sViewsWithIds.put(R.id.tvAddress, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;
    public CompanyInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CompanyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in descending order, 3, 2, 1, so its first text view argument
        // is the view with R.id.tvAddress and its last is the one with R.id.tvCompany. Renumbering
        // the ids above without changing these indices would swap which view each superclass field
        // gets.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all to trigger a bind.
        invalidateAll();
    }
    /**
     * dirtyFlags is written under the lock, but requestRebind runs after the lock is released, so
     * scheduling never happens while holding this binding's monitor.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("deprecation")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
