/*
 * Concrete data binding for a settings row whose action button forwards clicks to a
 * WithdrawalFragment's onClick. The constructor maps three slots (root, a tagged button, an icon
 * found by id), passes the button and icon to SettingBinding and requests the first rebind.
 * setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings reads and clears the
 * flags and, when either bit is set, repoints one reused ItemClickListener at the fragment, or
 * installs null when no fragment is set.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.views.WithdrawalFragment;

public class SettingItemBinding2 extends SettingBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is located by id, in slot 2; the button in slot 1 comes from its binding
        // tag.
        sViewsWithIds.put(R.id.icon, 2);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private SettingItemBinding2.ItemClickListener mItemClickListener;

    public SettingItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root, 1 the tagged action button, 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The button was found by binding tag; clearing it removes that marker once mapping is
        // done.
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public  boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            // Any id other than 12 returns false so the caller knows the variable was not taken.
            setViewModel((WithdrawalFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WithdrawalFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a new fragment; the lock keeps the update atomic with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1 bit without loss, because executeBindings tests 0x3,
                // which covers both bits.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero under the lock, so a change made during binding sets a fresh bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrorio.nameq.activities.setting.views.WithdrawalFragment viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // E.g. after setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // rebuilt; with flags 0 the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null fragment the local stays null and the button's click listener is
                    // removed below.
                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mItemClickListener == null) ? (mItemClickListener = new ItemClickListener()) : mItemClickListener).setValue(viewModel));
                    }
            }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class ItemClickListener implements android.view.View.OnClickListener{
        private WithdrawalFragment value;
        public ItemClickListener setValue(WithdrawalFragment value) {
            this.value = value;
            // Returns null for a null fragment so the button gets no listener rather than one with
            // no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the fragment from the last setValue; executeBindings installs this instance
            // only after a non-null value.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
