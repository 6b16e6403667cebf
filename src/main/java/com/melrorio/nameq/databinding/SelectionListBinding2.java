/*
 * Binds the selection list layout to a SelectionListActivity, routing clicks on four views to the
 * activity's back, select, done and select-all handlers. The constructor maps thirteen slots,
 * passes twelve views to the SelectionListBinding base, keeps the root here and calls
 * invalidateAll to schedule the first pass. setActivity sets the activity bit and schedules a
 * rebind. executeBindings takes and clears the flags under the lock and, when the activity or
 * invalidate-all bit is set, installs the four listeners, or removes them when the activity is
 * null. Each listener is created on first use and afterwards only retargeted.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SelectionListActivity;

public class SelectionListBinding2 extends SelectionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight id-matched views take slots 5 to 12; slots 0 to 4 are the root and the four tagged
        // views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.cbSelectAll, 7);
        sViewsWithIds.put(R.id.drawer, 8);
        sViewsWithIds.put(R.id.etSearch, 9);
        sViewsWithIds.put(R.id.rvCustomer, 10);
        sViewsWithIds.put(R.id.rvParticipant, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private SelectionListBinding2.SelectionBackClickListener backListener;
    @Nullable
    private SelectionListBinding2.SelectClickListener selectListener;
    @Nullable
    private SelectionListBinding2.DoneClickListener doneListener;
    @Nullable
    private SelectionListBinding2.SelectAllClickListener selectAllListener;

    public SelectionListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SelectionListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order (1, 3, 4, 7, 8, 9, 5, 2, 12, 10, 11, 6) and bound by
        // position, so any change to the base parameter list must be mirrored here.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.CheckBox) bindings[7]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the binding tags on the four tagged views, which are the same four that receive
        // click listeners.
        this.backButton.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.bottomBar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every final field is set; the pass it schedules installs null
        // listeners until an activity arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with just the invalidate-all bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the generated id of the activity variable
        if (12 == variableId) {
            // A non-null object of another type under id 12 makes this cast throw
            // ClassCastException.
            setActivity((SelectionListActivity) variable);
        } else {
            // Other ids return false without touching the activity.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable SelectionListActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR keeps a pending 0x2, so setActivity right after construction leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 12, then schedules executeBindings to apply the new
        // activity.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock; a setActivity during the pass sets a new bit and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all four listeners target the same activity.
        SelectionListActivity activity = mActivity;
        SelectionListBinding2.SelectionBackClickListener backListenerGetActivityJavaLangObjectNullBackListenerSetActivityActivity = null;
        SelectionListBinding2.SelectClickListener selectListenerGetActivityJavaLangObjectNullSelectListenerSetActivityActivity = null;
        SelectionListBinding2.DoneClickListener doneListenerGetActivityJavaLangObjectNullDoneListenerSetActivityActivity = null;
        SelectionListBinding2.SelectAllClickListener selectAllListenerGetActivityJavaLangObjectNullSelectAllListenerSetActivityActivity = null;

        // Example: construction then setActivity(a) gives 0x3, which passes this test; flags of 0
        // skip both blocks and leave the current listeners in place.
        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {
                // Creates the listener once, then only retargets it; its setActivity returns the
                // listener itself for a non-null activity.
                doneListenerGetActivityJavaLangObjectNullDoneListenerSetActivityActivity = ((doneListener == null) ? (doneListener = new SelectionListBinding2.DoneClickListener()) : doneListener).setActivity(activity);
            }

            if (activity != null) {
                selectListenerGetActivityJavaLangObjectNullSelectListenerSetActivityActivity = ((selectListener == null) ? (selectListener = new SelectionListBinding2.SelectClickListener()) : selectListener).setActivity(activity);
            }

            if (activity != null) {
                backListenerGetActivityJavaLangObjectNullBackListenerSetActivityActivity = ((backListener == null) ? (backListener = new SelectionListBinding2.SelectionBackClickListener()) : backListener).setActivity(activity);
            }

            if (activity != null) {
                selectAllListenerGetActivityJavaLangObjectNullSelectAllListenerSetActivityActivity = ((selectAllListener == null) ? (selectAllListener = new SelectionListBinding2.SelectAllClickListener()) : selectAllListener).setActivity(activity);
            }
        }
        // With a null activity every local stays null, so all four views lose their click
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backButton.setOnClickListener(backListenerGetActivityJavaLangObjectNullBackListenerSetActivityActivity);
            // cancelButton goes to onSelectButtonClick, confirmButton to onDoneButtonClick, and
            // bottomBar carries the select-all handler.
            this.cancelButton.setOnClickListener(selectListenerGetActivityJavaLangObjectNullSelectListenerSetActivityActivity);
            this.confirmButton.setOnClickListener(doneListenerGetActivityJavaLangObjectNullDoneListenerSetActivityActivity);
            this.bottomBar.setOnClickListener(selectAllListenerGetActivityJavaLangObjectNullSelectAllListenerSetActivityActivity);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards clicks to the activity's onBackButtonClick; the three listeners below follow the
     * same shape and differ only in the handler they call.
     */
    public static class SelectionBackClickListener implements android.view.View.OnClickListener {
        /**
         * Replaced on each rebind while the same object stays installed on the view.
         */
        private SelectionListActivity activity;

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onBackButtonClick(arg0);
        }

        public SelectionListBinding2.SelectionBackClickListener setActivity(SelectionListActivity activity) {
            this.activity = activity;
            // Null for a null activity, so the result can go straight to setOnClickListener to
            // clear the handler.
            return (activity == null) ? null : this;
        }
    }

    /**
     * Installed on cancelButton.
     */
    public static class SelectClickListener implements android.view.View.OnClickListener {
        private SelectionListActivity activity;

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onSelectButtonClick(arg0);
        }

        public SelectionListBinding2.SelectClickListener setActivity(SelectionListActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }
    }

    /**
     * Installed on confirmButton.
     */
    public static class DoneClickListener implements android.view.View.OnClickListener {
        private SelectionListActivity activity;

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onDoneButtonClick(arg0);
        }

        public SelectionListBinding2.DoneClickListener setActivity(SelectionListActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }
    }

    /**
     * Installed on bottomBar.
     */
    public static class SelectAllClickListener implements android.view.View.OnClickListener {
        private SelectionListActivity activity;

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onSelectAllButtonClick(arg0);
        }

        public SelectionListBinding2.SelectAllClickListener setActivity(SelectionListActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }
    }
}
