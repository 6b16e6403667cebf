/*
 * Binds a header-and-list layout to a CheckableDialog so that tapping the title text calls the
 * dialog's onConfirmClick. setViewModel sets bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags,
 * and each requests a rebind. executeBindings then attaches the cached ItemClickListener bound to
 * the dialog, or clears it when the dialog is null. The flags are touched only inside
 * synchronized(this).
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
import com.melrorio.nameq.dialog.CheckableDialog;

public class ListWithHeaderBinding extends NameListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    
    static {
        // The ids fill slots 2 to 4 of the five-slot array. Slot 0 is the root and slot 1 the
        // title text, both found by binding tag.
        viewIdsMap.put(R.id.header, 2);
        viewIdsMap.put(R.id.tvTitle, 3);
        viewIdsMap.put(R.id.rvList, 4);
    }
    
    @NonNull
    private final LinearLayout rootLayout;
    
    public ListWithHeaderBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }
    private ListWithHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout)bindings[2]
                , (RecyclerView)bindings[4]
                , (TextView)bindings[1]
                , (TextView)bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass wires the click listener even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((CheckableDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckableDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask in executeBindings, so a new dialog re-wires the
            // title's listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together, so a setter racing with this pass keeps its bit
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckableDialog viewModel = mViewModel;
        com.melrorio.nameq.databinding.ListWithHeaderBinding.ItemClickListener ooItemClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The listener is created on first need and re-targeted afterwards. With a null
                // dialog the local stays null.
                if (viewModel != null) {
                    // read viewModel::onConfirmClick
                    ooItemClickListener = (mOOItemClickListener == null) ? (mOOItemClickListener = new com.melrorio.nameq.databinding.ListWithHeaderBinding.ItemClickListener()) : mOOItemClickListener;
                    ooItemClickListener = ooItemClickListener.bind(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For a null dialog this passes null, which removes the title's click handler.
            this.titleText.setOnClickListener(ooItemClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements View.OnClickListener {
        private CheckableDialog target;

        @Override
        public void onClick(View arg0) {
            target.onConfirmClick(arg0);
        }

        public ItemClickListener bind(CheckableDialog value) {
            this.target = value;
            // Returning null for a null dialog keeps a listener whose onClick would dereference
            // null off the view.
            return value == null ? null : this;
        }
    }

    private long mDirtyFlags = -1L;

    private com.melrorio.nameq.databinding.ListWithHeaderBinding.ItemClickListener mOOItemClickListener;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
