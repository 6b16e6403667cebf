/*
 * Binds a layout to an AssociationNoticeListActivity so the back button calls its
 * onBackButtonClick and the title view calls its onSearchButtonClick. The constructor locates the
 * views through mapBindings and calls invalidateAll. setActivity and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings consumes those bits and attaches or clears
 * both listeners. The listener objects are created once, cached and re-targeted on each rebind.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.AssociationNoticeListActivity;

public class AssociationNoticeListBinding2 extends AssociationNoticeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Id-mapped views take slots 3 to 5 of the bindings array. Slots 0 to 2 hold the root, back
     * button and title view, which mapBindings finds by their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    
    static {
        viewIdsMap.put(R.id.header, 3);
        viewIdsMap.put(R.id.tvTitle, 4);
        viewIdsMap.put(R.id.loFrame, 5);
    }
    
    @NonNull
    private final LinearLayout rootLayout;
    
    
    public AssociationNoticeListBinding2(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }
    private AssociationNoticeListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton)bindings[1]
                , (TextView)bindings[2]
                , (RelativeLayout)bindings[3]
                , (FrameLayout)bindings[5]
                , (TextView)bindings[4]
        );
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with 0x2, so the first rebind wires the listeners even
        // if setActivity is never called.
        invalidateAll();
    }

    /**
     * Only id 12 is accepted, and it is routed to setActivity. Any other id changes nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setActivity((AssociationNoticeListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable AssociationNoticeListActivity Activity) {
        this.mActivity = Activity;
        // Bit 0x1 on its own falls inside the 0x3 mask in executeBindings, so changing the
        // activity re-wires both listeners.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost, because
            // 0x2 triggers the same 0x3 branch.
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
        // The local field count passed to super is 0, so there is no observed field whose change
        // could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setter that runs during this pass
        // sets a fresh bit and schedules its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssociationNoticeListActivity activity = mActivity;
        com.melrorio.nameq.databinding.AssociationNoticeListBinding2.SearchClickListener ooSearchClickListener = null;
        com.melrorio.nameq.databinding.AssociationNoticeListBinding2.BackClickListener ooBackClickListener = null;

        // When dirtyFlags is 0x1 or 0x2 the mask is nonzero. With a null activity both locals stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read activity::onSearchButtonClick
                    ooSearchClickListener = (mOOSearchClickListener == null) ? (mOOSearchClickListener = new com.melrorio.nameq.databinding.AssociationNoticeListBinding2.SearchClickListener()) : mOOSearchClickListener;
                    ooSearchClickListener = ooSearchClickListener.bind(activity);
                    // read activity::onBackButtonClick
                    ooBackClickListener = (mOOBackClickListener == null) ? (mOOBackClickListener = new com.melrorio.nameq.databinding.AssociationNoticeListBinding2.BackClickListener()) : mOOBackClickListener;
                    ooBackClickListener = ooBackClickListener.bind(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null activity this passes null, which removes both click handlers.
            this.backButton.setOnClickListener(ooBackClickListener);
            this.titleView.setOnClickListener(ooSearchClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements View.OnClickListener {
        private AssociationNoticeListActivity target;

        @Override
        public void onClick(View arg0) {
            target.onSearchButtonClick(arg0);
        }

        public SearchClickListener bind(AssociationNoticeListActivity value) {
            this.target = value;
            // Returning null for a null target lets the caller clear the view's listener instead
            // of attaching one whose onClick would dereference null.
            return value == null ? null : this;
        }
    }

    public static class BackClickListener implements View.OnClickListener {
        private AssociationNoticeListActivity target;

        @Override
        public void onClick(View arg0) {
            target.onBackButtonClick(arg0);
        }

        public BackClickListener bind(AssociationNoticeListActivity value) {
            this.target = value;
            return value == null ? null : this;
        }
    }

    private long mDirtyFlags = -1L;

    private com.melrorio.nameq.databinding.AssociationNoticeListBinding2.SearchClickListener mOOSearchClickListener;
    private com.melrorio.nameq.databinding.AssociationNoticeListBinding2.BackClickListener mOOBackClickListener;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
