/*
 * Concrete binding for a layout with a LinearLayout, a RecyclerView and an optional included
 * header. mapBindings fills a four-slot array. The private constructor passes the LinearLayout and
 * the RecyclerView to RecyclerListBinding3, binds slot 1 as a HeaderBinding when it is present,
 * tags the root and calls invalidateAll. setVariable routes one variable id to setItem, which
 * stores a GroupItem in the inherited viewModel field; executeBindings only clears mDirtyFlags.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.mypage.viewmodel.GroupItem;

public class GroupListBinding2 extends RecyclerListBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 must stay below the 4 passed to mapBindings; slot 0 is the root and slot 1
        // is read as the header.
        sViewsWithIds.put(R.id.btn_add_group, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    // views
    private final LinearLayout rootLayout;
    private final HeaderBinding headerBinding;

    public GroupListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Slot 1 has no id entry in sViewsWithIds; if mapBindings leaves it null, headerBinding is
        // null too, so code that uses the header must check it first.
        this.headerBinding = (bindings[1] != null) ? HeaderBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // A value of any other type under this id makes the cast throw ClassCastException; any
            // other id returns false and changes nothing.
            setItem((GroupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setItem(GroupItem Item) {
        this.viewModel = Item;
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
