/*
 * Binds a list-item layout by finding seven views by id and handing them to CustomerItemBinding2,
 * while one dirty-flag field records whether a rebind is pending. The public constructor has
 * mapBindings fill an eight-slot array and delegates to the private one, which casts each slot,
 * clears a tag, sets the root tag and calls invalidateAll. invalidateAll sets a flag and requests
 * a rebind. executeBindings later clears that flag without updating any view, so
 * hasPendingBindings goes back to false.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class FavoriteItemBinding extends CustomerItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps layout view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices start at 1. Slot 0 is not in this table, yet mapBindings still fills it, and it
        // is passed on as a LinearLayout.
        sViewsWithIds.put(R.id.loText, 1);
        sViewsWithIds.put(R.id.tvCompany, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.founded_date, 4);
        sViewsWithIds.put(R.id.lo2, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.cbFavorite, 7);
    }

    public FavoriteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FavoriteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example, cbFavorite
        // sits in slot 7 yet is passed first, as the CheckBox.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutMiddle.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Pending-rebind flags; all bits set until the first invalidation
    private  long dirtyFlags = 0xffffffffffffffffL;
}
