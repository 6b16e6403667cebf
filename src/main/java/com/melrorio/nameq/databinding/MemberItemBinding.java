/*
 * Concrete binding for a row with an ImageView, four TextViews and two Buttons, rooted in a
 * RelativeLayout. The public constructor has mapBindings fill an eight-slot array from the id
 * table. The private constructor passes slots 1 to 7 to ConfirmDialogBinding2 in that class's
 * parameter order and keeps slot 0 as the root. It then calls invalidateAll to mark the binding
 * dirty and request a rebind. setVariable accepts every id without storing it, and executeBindings
 * only clears mDirtyFlags.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class MemberItemBinding extends ConfirmDialogBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 7 must stay below the 8 passed to mapBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.btn_member_Link, 3);
        sViewsWithIds.put(R.id.tvPart, 4);
        sViewsWithIds.put(R.id.tvlevel, 5);
        sViewsWithIds.put(R.id.tvCompany, 6);
        sViewsWithIds.put(R.id.btn_member_approve, 7);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public MemberItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MemberItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two Buttons (slots 7 and 3) and the four TextViews (slots 6, 2, 4, 5) share types,
        // so only these slot numbers keep each view in its intended superclass field; a mismatch
        // still compiles and runs.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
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
