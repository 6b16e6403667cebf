/*
 * Maps a shared-card layout into the ProfileBinding2 fields: an image area with an image view and
 * a circular outline text view, name, level, company, sharer and date texts, a view icon and a
 * save button. It keeps one dirty flag to report whether a rebind is pending. No variable or
 * observable field is bound, so each rebind only resets that flag.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SharedCardBinding extends ProfileBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow these ids. mapBindings gets 11 so that slot 0 can hold the
        // RelativeLayout root, which is passed to super as the container.
        viewsWithIds.put(com.melrorio.nameq.R.id.loImage, 1);
        viewsWithIds.put(com.melrorio.nameq.R.id.ivImage, 2);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvImage, 3);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvName, 4);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvLevel, 5);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvCompany, 6);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvSharedPerson, 7);
        viewsWithIds.put(com.melrorio.nameq.R.id.ivView, 8);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvSharedDate, 9);
        viewsWithIds.put(com.melrorio.nameq.R.id.btnSave, 10);
    }
    private long dirtyFlags = -1;
    public SharedCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11,
                includes, viewsWithIds));
    }
    private SharedCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows ProfileBinding2's parameters: the save button in slot 10 comes first and
        // the root in slot 0 comes fifth.
        super(bindingComponent, view, 0
                , (android.widget.Button) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (com.melrorio.nameq.objects.CircularOutLineTextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
        );
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id with no effect, since there is nothing to set.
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
            // Nothing is bound, so clearing the flag is the whole rebind. hasPendingBindings stays
            // false afterwards until invalidateAll runs.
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
