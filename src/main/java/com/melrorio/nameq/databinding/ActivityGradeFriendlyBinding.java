/*
 * Connects two buttons of a grade/friendly layout to a GradeSetDialog. setItem, or setVariable
 * with id 12, stores the dialog, sets dirty bit 1 and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock. When bit 1 or 2 is set, it wraps the dialog in
 * cached listener objects and attaches them: the first button calls onCancelClick and the second
 * calls onConfirmClick. A null dialog attaches null listeners, which removes both click handlers.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.dialog.GradeSetDialog;

public class ActivityGradeFriendlyBinding extends FilterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout mRoot;
    // listeners
    private GradeClickListener mGradeListener;
    private FriendlyClickListener mFriendlyListener;

    static {
        sIncludes = null;
        // View ids and their index in the mapped bindings array
        sViewsWithIds = new SparseIntArray();
        // Slot 0 (root) and slots 1 and 2 (the two buttons) are not in this table but are read
        // below.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.spnGrade, 5);
        sViewsWithIds.put(R.id.spnFriendly, 6);
    }

    public ActivityGradeFriendlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGradeFriendlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (RelativeLayout) bindings[3]
            , (Spinner) bindings[6]
            , (Spinner) bindings[5]
            , (TextView) bindings[4]
            );
        // Both buttons receive listeners in executeBindings, so their tags are cleared here, as
        // the root's is.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The constructor's invalidateAll replaces this value with 2, because the initializer runs
     * before the constructor body.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((GradeSetDialog) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(GradeSetDialog item) {
        this.mItem = item;
        synchronized(this) {
            // OR keeps any bit already pending. After construction the flags are 2, and setItem
            // makes them 3.
            mDirtyFlags |= 1L;
        }
        // Notifies observers that property 12 changed before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setItem arriving during the update
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            GradeSetDialog item = mItem;
            GradeClickListener taskGroupItemItemClickListener = null;
            FriendlyClickListener taskGroupItemItemClickListener1 = null;

        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll; either bit rebuilds both
        // listeners.
        if ((dirtyFlags & 3L) != 0) {



            if ((dirtyFlags & 3L) != 0) {
                if (item != null) {
                    // read item::onConfirmClick
                    FriendlyClickListener tempListener = mFriendlyListener;
                    if (tempListener == null) {
                        tempListener = new FriendlyClickListener();
                        mFriendlyListener = tempListener;
                    }
                    // item is already non-null here, so withItem yields the cached listener
                    // itself.
                    taskGroupItemItemClickListener1 = tempListener.withItem(item);
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (item != null) {
                    // read item::onCancelClick
                    GradeClickListener tempListener = mGradeListener;
                    if (tempListener == null) {
                        tempListener = new GradeClickListener();
                        mGradeListener = tempListener;
                    }
                    taskGroupItemItemClickListener = tempListener.withItem(item);
                }
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            // When item is null both locals are still null, so these calls clear the buttons'
            // handlers.
            this.firstButton.setOnClickListener(taskGroupItemItemClickListener);
            this.secondButton.setOnClickListener(taskGroupItemItemClickListener1);
        }
    }
    // Reusable click listeners forwarding to the bound dialog
    public static class FriendlyClickListener implements View.OnClickListener{
        private GradeSetDialog item;
        /**
         * Stores the dialog and returns this, or returns null for a null dialog so that no handler
         * is attached without a dialog behind it.
         */
        public FriendlyClickListener withItem(GradeSetDialog item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {

            // Reads the dialog stored by the latest withItem call at click time, so a rebind
            // redirects clicks without creating a new listener.
            this.item.onConfirmClick(arg0); }
    }
    public static class GradeClickListener implements View.OnClickListener{
        private GradeSetDialog item;
        public GradeClickListener withItem(GradeSetDialog item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {

            // Same pattern as the listener above, forwarding the clicked view to onCancelClick.
            this.item.onCancelClick(arg0); }
    }
}
