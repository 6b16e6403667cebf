/*
 * Binds a RelativeLayout holding a RecyclerView and a ContentLoadingProgressBar, and accepts one
 * variable, a MainListItemCallbacks presenter under id 12. The presenter is only stored: setting
 * it marks no dirty bit, and executeBindings reads nothing. No view gets any value from it.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;

public class ListItemBindingImpl extends PresenterListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the list and slot 2 the progress bar, with slot 0 the root, which makes three
        // slots in mapBindings.
        sViewsWithIds.put(R.id.rvList, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    private final RelativeLayout root;
    private long mDirtyFlags = -1;

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar is passed before the list, in alphabetical order of their ids rather
        // than slot order.
        super(bindingComponent, root, 0
            , (ContentLoadingProgressBar) bindings[2], (RecyclerView) bindings[1]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and no code in this class sets 0x1.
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
            // Any other id leaves variableSet false, so the caller knows this binding did not take
            // the value.
            if (12 == variableId) {
                setPresenter((com.melrorio.nameq.activities.main.views.home.MainListItemCallbacks) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melrorio.nameq.activities.main.views.home.MainListItemCallbacks Presenter) {
        // Unlike setters elsewhere that set a dirty bit and call requestRebind, this only stores
        // the callback.
        this.presenter = Presenter;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
