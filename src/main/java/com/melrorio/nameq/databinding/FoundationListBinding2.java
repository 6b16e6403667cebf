/*
 * Fills FoundationListBinding's view fields from activity_foundation_list and keeps three click
 * listeners in step with the bound activity. The public constructor maps the root into nine slots,
 * the private one casts them into the parent's fields, and invalidateAll queues a first pass.
 * setActivity and invalidateAll set bits in mDirtyFlags under the instance lock. executeBindings
 * takes and clears those bits, then installs or removes the back, previous and next listeners
 * together.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.FoundationListActivity;

/**
 * Binds activity_foundation_list to its FoundationListActivity: back, and the previous and next month beside the month text.
 */
public class FoundationListBinding2 extends FoundationListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root (tagged layout/activity_foundation_list_0); each view takes the slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonBack, 1);
        sViewsWithIds.put(R.id.layoutToolbar, 2);
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.listFoundations, 4);
        sViewsWithIds.put(R.id.textOne, 5);
        sViewsWithIds.put(R.id.textTwo, 6);
        sViewsWithIds.put(R.id.textThree, 7);
        sViewsWithIds.put(R.id.textFour, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means the activity changed and bit 0x2 means a full rebind. The value -1 holds until
     * the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public FoundationListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: slot 0 is the root, and slots 1 to 8 are the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FoundationListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers. textTwo and textThree come from slots 6 and 7, so
        // renumbering an id without changing its cast would hang the month listeners on the wrong
        // text.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed, so a pending activity change is covered by the
            // full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 12 is handled, cast to FoundationListActivity. Other ids return false and change
        // nothing.
        if (12 == variableId) {
            setActivity((FoundationListActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable FoundationListActivity activity) {
        this.activity = activity;
        // The activity field is written before the bit is set, so the pass that sees the bit also
        // sees the new activity.
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under one lock keeps a concurrent setActivity's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FoundationListActivity activity = this.activity;
        // For example, after construction the flags are 0x2, so all three listeners are set, to
        // null if no activity is bound yet. A later setActivity leaves 0x1, and the three are
        // replaced at once.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no activity the listeners are removed.
            this.buttonBack.setOnClickListener(activity == null ? null : activity::onBackButtonClick);
            this.textTwo.setOnClickListener(activity == null ? null : activity::onPrevButtonClick);
            this.textThree.setOnClickListener(activity == null ? null : activity::onNextButtonClick);
        }
    }
}
