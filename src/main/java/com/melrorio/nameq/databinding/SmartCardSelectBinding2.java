/*
 * Concrete binding for a screen with a DefaultHeader and a RecyclerView inside a LinearLayout
 * root. The public constructor has mapBindings fill a three-slot array. The private constructor
 * passes the RecyclerView and the header to SmartCardSelectBinding, tags the root and calls
 * invalidateAll. setVariable routes one id to setActivity, which stores the
 * SmartCardSelectActivity in the inherited activity field. executeBindings only clears
 * mDirtyFlags, and neither step copies the activity into a view.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.DefaultHeader;

public class SmartCardSelectBinding2 extends SmartCardSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.mRecyclerView, 2);
    }
    // views
    private final LinearLayout rootLayout;

    public SmartCardSelectBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SmartCardSelectBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes before slot 1 because the superclass takes the RecyclerView first; both
        // casts must match that order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (DefaultHeader) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings returns true until executeBindings runs and
                // zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the id of this layout's bound variable
        if (13 == variableId) {
            // The cast throws ClassCastException if the value under this id is not a
            // SmartCardSelectActivity; unknown ids fall through to false and change nothing.
            setActivity((com.melrorio.nameq.activities.namecard.views.SmartCardSelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setActivity( com.melrorio.nameq.activities.namecard.views.SmartCardSelectActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
