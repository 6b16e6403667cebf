/*
 * Wires click listeners on two row layouts to an AlarmSettingFragment held as the binding's view
 * model. setViewModel stores the fragment, sets bit 0 and requests a rebind. executeBindings then
 * binds the fragment into two reusable handlers and attaches them, so a tap on firstItemLayout
 * calls onAlarmClick and a tap on secondItemLayout calls onAssociateClick. A null fragment leaves
 * both listeners null, which detaches them from the rows.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingRowBinding2 extends FragmentAlarmSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. The constructor reads the two rows from slots 1 and 2 of the
     * array mapBindings returns, which is sized 3 to include the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Each handler is created on the first pass that has a fragment and is reused afterwards;
     * later passes only rebind its fragment.
     */
    private SettingRowSecondClickHandler secondClickHandler;
    private SettingRowFirstClickHandler firstClickHandler;
    // bit 0: view model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    public SettingRowBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingRowBinding2(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields, so only setViewModel and invalidateAll mark
        // the binding dirty.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[2]
        );
        firstItemLayout.setTag(null);
        secondItemLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and its value must be an AlarmSettingFragment or the
        // cast throws. Any other id returns false.
        if (12 == variableId) {
            setViewModel((com.melrorio.nameq.activities.setting.views.AlarmSettingFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(@Nullable com.melrorio.nameq.activities.setting.views.AlarmSettingFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // For example, the flags are 0x2 after construction and this call makes them 0x3; the
            // 0x3 mask in executeBindings matches either way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setViewModel call during the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrorio.nameq.activities.setting.views.AlarmSettingFragment localSettingRow = this.viewModel;
        SettingRowFirstClickHandler firstListener = null;
        SettingRowSecondClickHandler secondListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null fragment, neither handler is touched and both listener locals stay
                // null.
                if (localSettingRow != null) {
                    if (( secondClickHandler == null)) {
                        secondClickHandler = new SettingRowSecondClickHandler () ;
                    }
                    secondListener =  secondClickHandler.bindViewModel(localSettingRow) ;

                    if (( firstClickHandler == null)) {
                        firstClickHandler = new SettingRowFirstClickHandler ( ) ;
                    }
                    firstListener =  firstClickHandler.bindViewModel(localSettingRow) ;
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass that had either bit set, so clearing the view model also clears
            // both rows' listeners.
            this.firstItemLayout.setOnClickListener(firstListener);
            this.secondItemLayout.setOnClickListener(secondListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class SettingRowFirstClickHandler implements android.view.View.OnClickListener {
        private com.melrorio.nameq.activities.setting.views.AlarmSettingFragment value;
        /**
         * Returns null for a null fragment, so a handler is attached only while it holds one,
         * which onClick relies on.
         */
        public SettingRowFirstClickHandler bindViewModel(com.melrorio.nameq.activities.setting.views.AlarmSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAlarmClick(arg0);
        }
    }
    public static class SettingRowSecondClickHandler implements android.view.View.OnClickListener {
        private com.melrorio.nameq.activities.setting.views.AlarmSettingFragment value;
        /**
         * Same null contract as the first handler.
         */
        public SettingRowSecondClickHandler bindViewModel(com.melrorio.nameq.activities.setting.views.AlarmSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAssociateClick(arg0);
        }
    }
}
