/*
 * Concrete binding for a row with a text view, a frame and a checkbox under a RelativeLayout root.
 * The public constructor has mapBindings walk the view tree into a four-slot array. The private
 * constructor hands slots 1 to 3 to ItemDefaultSelectionBinding and keeps slot 0 as the root. It
 * then calls invalidateAll, which marks the binding dirty and requests a rebind. mDirtyFlags is
 * the only state and is guarded by synchronized blocks; executeBindings writes nothing to the
 * views and only clears it.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class CheckItemBinding extends ItemDefaultSelectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; every slot must stay below the size 4
     * passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.loCheck, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public CheckItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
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
