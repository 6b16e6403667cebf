/*
 * Fills CustomerTabsBinding's view fields from the search layout and keeps the search icon's click
 * listener in step with the bound activity. The public constructor maps the root into eight slots,
 * the private one casts them into the parent's fields, and invalidateAll schedules a first pass.
 * setCustomer and invalidateAll set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings takes and clears those bits, and when either bit was set it installs or
 * removes the listener.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.SharedNameCardActivity;
import com.melrorio.nameq.objects.DefaultHeader;

/**
 * Binds activity_shared_name_card to its SharedNameCardActivity, whose onSearchButtonClick the search icon calls.
 */
public class CustomerListBinding2 extends CustomerTabsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root (tagged layout/activity_shared_name_card_0); each view takes the slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageSearch, 1);
        sViewsWithIds.put(R.id.inputQuery, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.frameContent, 4);
        sViewsWithIds.put(R.id.layoutTabs, 5);
        sViewsWithIds.put(R.id.spinnerSort, 6);
        sViewsWithIds.put(R.id.tabs, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means the customer changed and bit 0x2 means a full rebind. The value -1 has every
     * bit set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CustomerListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8: slot 0 is the root, and slots 1 to 7
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CustomerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in sViewsWithIds. Moving an id to another slot without
        // changing its cast here throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            , (DefaultHeader) bindings[3]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (Spinner) bindings[6]
            , (TabLayout) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag marks the root with this binding after the mapping tag on the root is
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, so a pending 0x1 is folded into the full
            // rebind.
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
        // Only id 12 is handled, and a variable of another type fails the cast. Any other id
        // returns false and changes nothing.
        if (12 == variableId) {
            setCustomer((SharedNameCardActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCustomer(@Nullable SharedNameCardActivity customer) {
        this.customer = customer;
        // The field is written outside the lock, and the bit set under it is what executeBindings
        // reads to decide whether to rebind.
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
            // Reading and zeroing under one lock means a setCustomer that races this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SharedNameCardActivity customer = this.customer;
        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the branch runs even with no customer yet. After a later setCustomer the flags are 0x1
        // and the branch runs again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no customer the listeners are removed.
            this.imageSearch.setOnClickListener(customer == null ? null : customer::onSearchButtonClick);
        }
    }
}
