/*
 * Concrete data binding for a group list screen that exposes an add-group layout and a
 * RecyclerView, binds an included header to its own HeaderBinding, and accepts a GroupPresenter
 * variable. The presenter is only stored; executeBindings binds no expressions and just clears the
 * dirty flags, so the rebinds requested by invalidateAll leave the views untouched.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.modules.group.list.presenter.GroupPresenter;

public class GroupListBinding extends RecyclerListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_add_group, 2);
        sViewsWithIds.put(R.id.group_list, 3);
    }
    // views
    private final LinearLayout mRootLayout;
    private final HeaderBinding mToolbar;

    public GroupListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the included header, and 2 and 3 the ids registered
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Slot 1 holds the root of the included header; it gets its own HeaderBinding when
        // present, otherwise mToolbar stays null.
        this.mToolbar = (bindings[1] != null) ? HeaderBinding.bind((android.view.View) bindings[1]) : null;
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public  boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setPresenter((GroupPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only makes hasPendingBindings report true until the next executeBindings
                // clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPresenter(GroupPresenter presenter) {
        // Stores the presenter without setting a dirty bit or requesting a rebind, since
        // executeBindings reads nothing from it.
        this.mPresenter = presenter;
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
