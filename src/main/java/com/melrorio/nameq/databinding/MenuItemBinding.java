/*
 * Binds a menu row by passing its image (slot 1), text (slot 2) and checkbox (slot 3) to
 * CheckRowBindingBase and keeping the LinearLayout root (slot 0). It declares no variables:
 * setVariable returns true for any id, and executeBindings only clears the dirty flag. The bind
 * cycle therefore tracks only whether a bind is pending, and other code sets the row's content
 * through the superclass's fields.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class MenuItemBinding extends CheckRowBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds only 1, set by invalidateAll, or 0 after a bind.
     */
    private long mDirtyFlags;
    private final LinearLayout root;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.menuimage, 1);
        sViewsWithIds.put(R.id.menutext, 2);
        // Slot 0, the root, is missing from this map because mapBindings finds it by its binding
        // tag.
        sViewsWithIds.put(R.id.menucheckbox, 3);
    }

    public MenuItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root plus the three mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private MenuItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes the checkbox from slot 3 first, then the image from slot 1 and the
        // text from slot 2.
        super(dataBindingComponent, view, 0, (CheckBox) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        // Clears the binding tag so the root is not matched again as a binding view.
        linearLayout.setTag((Object) null);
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
            // With no variables there is nothing to apply; clearing the flag makes
            // hasPendingBindings false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
