/*
 * Binds the memo list layout to a MemoListActivity, routing clicks on the back button and the
 * title text to the activity's handlers. The constructor maps the inflated views into six slots,
 * passes five of them to the MemoListBinding base, keeps the root here and calls invalidateAll to
 * schedule the first pass. setActivity stores the activity, sets a dirty bit and schedules a
 * rebind. executeBindings takes and clears the bits under the lock, then installs or removes the
 * two listeners. Each listener object is created on first use and afterwards only retargeted.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class MemoListBinding2 extends MemoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // header, tvTitle and rvList are matched by id into slots 3 to 5; slots 0 to 2 (root, back
        // button, title text) come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvList, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private com.melrorio.nameq.databinding.MemoListBinding2.MemoBackClickListener backListener;
    @Nullable
    private com.melrorio.nameq.databinding.MemoListBinding2.MemoWriteClickListener writeListener;

    public MemoListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MemoListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings read from the three tagged views.
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs last, after every final field is set; until an activity is given, the pass it
        // schedules sets both click listeners to null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; assigning rather than OR-ing replaces the all-ones
            // start value.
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
            setActivity((com.melrorio.nameq.activities.namecard.views.MemoListActivity) variable);
        } else {
            // Other ids return false and leave the activity unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melrorio.nameq.activities.namecard.views.MemoListActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // 0x1 marks the activity as changed; OR keeps a pending 0x2, so setActivity right
            // after construction leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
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
        // Snapshot and reset under the lock, so a setActivity arriving during the pass sets a
        // fresh bit instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrorio.nameq.activities.namecard.views.MemoListActivity activity = mActivity;
        com.melrorio.nameq.databinding.MemoListBinding2.MemoBackClickListener backListenerGetActivityJavaLangObjectNullBackListenerSetActivityActivity = null;
        com.melrorio.nameq.databinding.MemoListBinding2.MemoWriteClickListener writeListenerGetActivityJavaLangObjectNullWriteListenerSetActivityActivity = null;

        // 0x3 tests both the activity bit and the invalidate-all bit. Example: construction then
        // setActivity(a) gives 0x3, so both listeners are bound to a; flags of 0 skip both blocks
        // and leave the listeners as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {
                // Creates the listener once and reuses it; its setActivity returns the listener
                // itself for a non-null activity.
                writeListenerGetActivityJavaLangObjectNullWriteListenerSetActivityActivity = ((writeListener == null) ? (writeListener = new com.melrorio.nameq.databinding.MemoListBinding2.MemoWriteClickListener()) : writeListener).setActivity(activity);
            }

            if (activity != null) {
                backListenerGetActivityJavaLangObjectNullBackListenerSetActivityActivity = ((backListener == null) ? (backListener = new com.melrorio.nameq.databinding.MemoListBinding2.MemoBackClickListener()) : backListener).setActivity(activity);
            }
        }
        // With a null activity both locals stay null, so setOnClickListener(null) removes earlier
        // handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backButton.setOnClickListener(backListenerGetActivityJavaLangObjectNullBackListenerSetActivityActivity);
            this.titleText.setOnClickListener(writeListenerGetActivityJavaLangObjectNullWriteListenerSetActivityActivity);
        }
    }
    // Listener Stub Implementations
    public static class MemoBackClickListener implements android.view.View.OnClickListener {
        /**
         * Replaced on each rebind while the same listener object stays on the view.
         */
        private com.melrorio.nameq.activities.namecard.views.MemoListActivity activity;

        public MemoBackClickListener setActivity(com.melrorio.nameq.activities.namecard.views.MemoListActivity activity) {
            this.activity = activity;
            // Null for a null activity, so the result can go straight to setOnClickListener to
            // clear the handler.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onBackButtonClick(arg0);
        }
    }

    public static class MemoWriteClickListener implements android.view.View.OnClickListener {
        private com.melrorio.nameq.activities.namecard.views.MemoListActivity activity;

        public MemoWriteClickListener setActivity(com.melrorio.nameq.activities.namecard.views.MemoListActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onWriteButtonClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
