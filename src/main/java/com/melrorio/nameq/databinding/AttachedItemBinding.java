/*
 * Maps a RelativeLayout root, an ImageView and a TextView into the ContainerItemBinding fields,
 * then keeps a single dirty flag that only records whether a rebind is pending. The constructor
 * fills the view array, clears the root's tag, registers the binding on the root and calls
 * invalidateAll. After that, executeBindings just resets the flag, because no variable or field is
 * bound.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AttachedItemBinding extends ContainerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the array mapBindings returns. Slot 0 holds the root, so
        // the count of 3 passed below covers slots 0 to 2.
        viewsWithIds.put(com.melrorio.nameq.R.id.ivAttached, 1);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvAttached, 2);
    }
    private long dirtyFlags = -1;
    public AttachedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                includes, viewsWithIds));
    }
    private AttachedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, since there is no variable to hold.
        return true;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
