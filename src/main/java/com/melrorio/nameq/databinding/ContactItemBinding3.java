/*
 * Maps a summary name-card row into eight slots: two image buttons, the card's LinearLayout and
 * four text views. All seven go to ItemSummaryNameCardBinding, and the root is kept here. It binds
 * no variables and no observable fields, so nothing here writes the texts or click handlers; its
 * binding pass only clears the pending flag.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melrorio.nameq.R;

/**
 * Binds a summary name-card row; NameCardAdapter3 fills its views.
 */
public class ContactItemBinding3 extends ItemSummaryNameCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root (tagged layout/item_summary_name_card_0); each view takes the slot after it.
        sViewsWithIds = new SparseIntArray();
        // buttonEdit and buttonDelete take slots 1 and 2, matching the first two constructor
        // parameters. The constructor then reads slots 1 to 7 in order.
        sViewsWithIds.put(R.id.buttonEdit, 1);
        sViewsWithIds.put(R.id.buttonDelete, 2);
        sViewsWithIds.put(R.id.layoutCard, 3);
        sViewsWithIds.put(R.id.textName, 4);
        sViewsWithIds.put(R.id.textCompany, 5);
        sViewsWithIds.put(R.id.textPhone, 6);
        sViewsWithIds.put(R.id.textEmail, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ContactItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed; any nonzero value counts as pending.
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
        // Every id is refused with false, so a layout variable a generic caller sets on this row
        // is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock that invalidateAll also takes, so a concurrent invalidation
            // is either cleared here or survives for the next pass.
            mDirtyFlags = 0;
        }
    }
}
