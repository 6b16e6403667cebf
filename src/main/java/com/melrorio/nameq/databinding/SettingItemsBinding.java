/*
 * Binds two rows to a TransferFragment, so that firstRow calls openCamcard and secondRow calls
 * openRemember. Setting the fragment or invalidating raises dirty bits and requests a rebind.
 * executeBindings takes and clears the bits under the lock, builds each listener once and points
 * it at the current fragment. It then attaches the listeners, or attaches null when no fragment is
 * set.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.setting.views.TransferFragment;

public class SettingItemsBinding extends SettingRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no view-id table, all three slots of the bindings array come from the views' binding
     * tags: slot 0 is the root LinearLayout and slots 1 and 2 are the two rows.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private RightClickListener rightListener;
    @Nullable
    private LeftClickListener leftListener;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * 1 marks a new fragment and 2 a full invalidation; executeBindings acts when either bit is
     * set.
     */
    private long dirtyFlags = -1L;

    public SettingItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 2 before slot 1, and its parameter order decides which slot
        // becomes firstRow and which becomes secondRow.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[2], (RelativeLayout)bindings[1]);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((TransferFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransferFragment viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        // The dirty bit is set before requestRebind so the pass it schedules sees the change.
        // notifyPropertyChanged(12) informs property observers of the same variable id.
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0L;
        // Reading and zeroing under one lock means a setViewModel that arrives during a pass
        // raises a fresh bit for a later pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RightClickListener viewModelOnOpenRememberViewModel = null;
        LeftClickListener viewModelOnOpenCamcardViewModel = null;
        TransferFragment viewModel = this.viewModel;
        // Example: a fresh binding given a fragment has flags 3, and 3 & 3 is non-zero, so both
        // listeners are created and bound; later passes reuse them.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            RightClickListener newListener = rightListener;
            if (newListener == null) {
                rightListener = newListener = new RightClickListener();
            }
            viewModelOnOpenRememberViewModel = newListener.bindItem(viewModel);
            LeftClickListener newListener2 = leftListener;
            if (newListener2 == null) {
                leftListener = newListener2 = new LeftClickListener();
            }
            viewModelOnOpenCamcardViewModel = newListener2.bindItem(viewModel);
        }


        if ((dirtyFlags & 3L) != 0) {

            this.firstRow.setOnClickListener(viewModelOnOpenCamcardViewModel);

            this.secondRow.setOnClickListener(viewModelOnOpenRememberViewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static class RightClickListener implements View.OnClickListener {
        private TransferFragment item;
        public RightClickListener bindItem(TransferFragment item) {
            this.item = item;
            // A null fragment yields null, so the row's click handler is removed;
            // LeftClickListener behaves the same.
            return item == null ? null : this;
        }
        public void onClick(View arg0) {
            item.openRemember(arg0);
        }
    }
    public static class LeftClickListener implements View.OnClickListener {
        private TransferFragment item;
        public LeftClickListener bindItem(TransferFragment item) {
            this.item = item;
            return item == null ? null : this;
        }
        public void onClick(View arg0) {
            item.openCamcard(arg0);
        }
    }
}
