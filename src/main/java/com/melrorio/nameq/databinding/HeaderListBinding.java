/*
 * Binds a header-and-list layout to a SelectableDialog, so that a click on emptyText calls the
 * dialog's onCloseClick. Setting the view model or invalidating marks the binding dirty and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then attaches the
 * listener, or clears it when no dialog is set. One DetailClickListener is kept and pointed at the
 * current dialog on each pass.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.dialog.SelectableDialog;

public class HeaderListBinding  extends RelativeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private DetailClickListener detailListener;
    static {
        // Ids header, tvTitle and rvList fill slots 2, 3 and 4 of the five-slot array. Slot 0 is
        // the root LinearLayout and slot 1 is the tagged TextView passed to the superclass.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvList, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * 1 means a new dialog and 2 means a full invalidation; executeBindings acts when either bit
     * is set (mask 3).
     */
    private long dirtyFlags = -1L;

    public HeaderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout)bindings[2], (RecyclerView)bindings[4], (TextView)bindings[1], (TextView)bindings[3]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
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
            setViewModel((SelectableDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectableDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        // The flag is raised before requestRebind so the scheduled pass finds bit 0 set. Reversing
        // the two steps could let a pass run with nothing dirty and skip the listener.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SelectableDialog viewModel = this.viewModel;
        DetailClickListener viewModelDetailViewModelOnCloseClick = null;
        // Example: invalidateAll leaves 2, and 2 & 3 = 2, so the listener is rebuilt even if
        // setViewModel was never called. With no dialog the local stays null and the click handler
        // is cleared.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
           if((dirtyFlags & 3L) != 0) {
                DetailClickListener newListener = detailListener;
                if (newListener == null) {
                    detailListener = newListener = new DetailClickListener();
                }
                viewModelDetailViewModelOnCloseClick = newListener.withDetail(viewModel);
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            this.emptyText.setOnClickListener(viewModelDetailViewModelOnCloseClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class DetailClickListener implements View.OnClickListener {
        private SelectableDialog detail;
        public DetailClickListener withDetail(SelectableDialog detail) {
            this.detail = detail;
            return detail == null ? null : this;
        }
        public void onClick(View arg0) {
            detail.onCloseClick(arg0);
        }
    }
}
