/*
 * Binds a list-item layout whose five id-bearing views (two ImageViews, three TextViews) go to
 * MemoItemBinding, while the root LinearLayout stays here in rootLayout. The public constructor
 * has mapBindings fill a six-slot array and delegates to the private one, which casts the slots,
 * clears the root tag and calls invalidateAll. One dirty-flag field records whether a rebind is
 * pending. executeBindings only resets it and touches no view.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class FileItemBinding extends MemoItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps layout view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.tvUpdateDate, 4);
        sViewsWithIds.put(R.id.ivFile, 5);
    }
    private final android.widget.LinearLayout rootLayout;

    public FileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 must be one more than the highest index in sViewsWithIds (5), or bindings[5]
        // would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow MemoItemBinding's parameter order, not slot order: ivFile in slot 5 is
        // passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier pending bits are replaced by this
                // single bit. hasPendingBindings only checks for non-zero.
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
