/*
 * Binds the share-request list dialog layout to a ShareRequestDialog so that clicking the text at
 * slot 1 calls the dialog's onCloseClick. The constructor maps the root, that text and the header,
 * title and list, and invalidateAll schedules the first pass. setViewModel, reached through
 * setVariable, stores the dialog and flags it dirty. executeBindings then binds the shared
 * ClickHandler to the dialog and installs it on the text, or installs null when there is no
 * dialog.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.dialog.ShareRequestDialog;

/**
 * Binds a ListDialog so that the close text forwards clicks to its onCloseClick. Variable id 12
 * sets it.
 */
public class RequestShareDialogBinding extends ListBinding2 {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final  SparseIntArray sViewsWithIds;
    /**
     * The root LinearLayout from slot 0; the shown code uses it only to clear its tag.
     */
    private final  LinearLayout rootLayout4;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvList, 4);
    }

    /**
     * Created on the first pass that has a non-null dialog and reused afterwards, so each binding
     * has at most one listener object.
     */
    private ClickHandler clickHandler;

    private long mDirtyFlags = -1L;

    public RequestShareDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Size 5 covers root 0, textClose 1 and the id-mapped header, title and list at 2 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private RequestShareDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // textClose at slot 1 carries a binding expression. That is why it has no entry in
        // sViewsWithIds and has its tag cleared below.
        super(bindingComponent, view, 0, (RelativeLayout) objArr[2], (RecyclerView) objArr[4], (TextView) objArr[1], (TextView) objArr[3]);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout4 = linearLayout;
        linearLayout.setTag(null);
        // The inherited titleText field holds the slot 1 view. Its layout tag is cleared like the
        // root's so the tag is free once mapping is done.
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (12 == variableId) {
            // A value that is not a ShareRequestDialog throws ClassCastException here.
            setViewModel((ShareRequestDialog) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(ShareRequestDialog shareRequestDialog) {
        mViewModel = shareRequestDialog;
        synchronized (this) {
            // Bit 1 records a new dialog. Bit 2 from markDirty is kept, and the mask 3 in m()
            // reacts to either.
            this.mDirtyFlags |= 1;
        }
        // Listeners on this binding hear that property 12 changed; requestRebind then schedules
        // executeBindings to install the new listener.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending bit 1. No update is lost, because bit
            // 2 alone passes the mask 3 and the pass reads the current mViewModel.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShareRequestDialog shareRequestDialog = mViewModel;
        // Example: after setViewModel on a fresh binding the flags are 2|1 = 3, so viewModelDirty
        // is 3 and the listener is rebound. With flags 0, viewModelDirty is 0 and the listener
        // stays as it was.
        long viewModelDirty = dirtyFlags & 3;
        View.OnClickListener onClickListener = null;
        // One ClickHandler is created lazily and reused, and each pass rebinds it to the current
        // dialog instead of allocating a new listener.
        if (viewModelDirty != 0 && shareRequestDialog != null) {
            ClickHandler handler = this.clickHandler;
            if (handler == null) {
                handler = new ClickHandler();
                this.clickHandler = handler;
            }
            onClickListener = handler.bind(shareRequestDialog);
        }
        if (viewModelDirty != 0) {
            // A null dialog installs a null listener, removing any earlier one so clicks no longer
            // reach a dialog that is unbound.
            this.titleText.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a click on the close text to the bound dialog.
     */
    public static class ClickHandler implements View.OnClickListener {
        private ShareRequestDialog item;

        /**
         * Returns null for a null item so that no listener is installed. As a result onClick only
         * ever runs with a non-null item.
         */
        public ClickHandler bind(ShareRequestDialog item) {
            // The item is stored before the null check, so a handler bound to null keeps no
            // reference to an earlier dialog.
            this.item = item;
            if (item == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.item.onCloseClick(view);
        }
    }
}
