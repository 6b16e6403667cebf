/*
 * Binds a layout with four clickable RelativeLayout rows, a TextView and an ImageView, and sends
 * each row's click to a different method of the bound AccountSettingFragment. setModel and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits, creates or reuses one listener object per handler, points each at
 * the model and installs them on the rows. With a null model all four rows get a null listener.
 * Each of the four nested listener classes holds the model and forwards onClick to one fragment
 * method.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.views.AccountSettingFragment;

public class PartnerItemBinding extends FragmentAccountSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvPartner and ivPartner fill slots 5 and 6. Slot 0 is the root, and slots 1 to 4 are
        // filled from the binding tags on the four rows.
        sViewsWithIds.put(R.id.tvPartner, 5);
        sViewsWithIds.put(R.id.ivPartner, 6);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // listeners
    private OnDeleteClickListener mDeleteClickListener;
    /**
     * Like the other three listener fields, this stays null until the first pass that has a model,
     * and is then kept for reuse.
     */
    private OnProfileClickListener mProfileClickListener;
    private OnAvatarClickListener mAvatarClickListener;
    private OnEditClickListener mEditClickListener;
    // runtime dirty flag
    private long mDirtyFlags = -1L;

    public PartnerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PartnerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are read in the superclass's parameter order, not slot order, so each index must
        // stay paired with the type it is cast to.
        super(bindingComponent, root, 0,
                (ImageView) bindings[6],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[4],
                (TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to find the four rows, leaving them free for other
        // use.
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthRow.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Sets the flags to 0x2 so one pass runs even if setModel is never called; that pass
        // installs null on every row.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, from setModel or invalidateAll until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the only variable id handled. Other ids return false and change nothing.
        if (12 == variableId) {
            setModel((AccountSettingFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AccountSettingFragment model) {
        this.mModel = model;
        synchronized (this) {
            // OR rather than assignment, so a pending 0x2 bit from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers of property 12 before the rebind is scheduled.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no field change here can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock: a setModel during this pass sets new bits and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnDeleteClickListener modelOnPartnerClickFourthRowAndroidViewViewOnClickListener = null;
        OnProfileClickListener modelOnChangePasswordClickFirstRowAndroidViewViewOnClickListener = null;
        OnAvatarClickListener modelOnLogoutClickSecondRowAndroidViewViewOnClickListener = null;
        OnEditClickListener modelOnWithdrawalClickThirdRowAndroidViewViewOnClickListener = null;
        AccountSettingFragment model = this.mModel;

        // Both bits lead to the same work, because every binding here depends only on the model.
        // Example: 0x2 after construction and 0x1 after setModel both take this path, and 0x3
        // (both set) does it once.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model::onPartnerClick(model)
                    OnDeleteClickListener modelOnPartnerClickFourthRowAndroidViewViewOnClickListenerTemp = mDeleteClickListener;
                    // Each listener field is created on first use and reused afterwards; bind only
                    // swaps the fragment it targets.
                    modelOnPartnerClickFourthRowAndroidViewViewOnClickListener = (modelOnPartnerClickFourthRowAndroidViewViewOnClickListenerTemp == null) ? (mDeleteClickListener = new OnDeleteClickListener()) : modelOnPartnerClickFourthRowAndroidViewViewOnClickListenerTemp;
                    modelOnPartnerClickFourthRowAndroidViewViewOnClickListener = modelOnPartnerClickFourthRowAndroidViewViewOnClickListener.bind(model);
                    // read model::onChangePasswordClick(model)
                    OnProfileClickListener modelOnChangePasswordClickFirstRowAndroidViewViewOnClickListenerTemp = mProfileClickListener;
                    modelOnChangePasswordClickFirstRowAndroidViewViewOnClickListener = (modelOnChangePasswordClickFirstRowAndroidViewViewOnClickListenerTemp == null) ? (mProfileClickListener = new OnProfileClickListener()) : modelOnChangePasswordClickFirstRowAndroidViewViewOnClickListenerTemp;
                    modelOnChangePasswordClickFirstRowAndroidViewViewOnClickListener = modelOnChangePasswordClickFirstRowAndroidViewViewOnClickListener.bind(model);
                    // read model::onLogoutClick(model)
                    OnAvatarClickListener modelOnLogoutClickSecondRowAndroidViewViewOnClickListenerTemp = mAvatarClickListener;
                    modelOnLogoutClickSecondRowAndroidViewViewOnClickListener = (modelOnLogoutClickSecondRowAndroidViewViewOnClickListenerTemp == null) ? (mAvatarClickListener = new OnAvatarClickListener()) : modelOnLogoutClickSecondRowAndroidViewViewOnClickListenerTemp;
                    modelOnLogoutClickSecondRowAndroidViewViewOnClickListener = modelOnLogoutClickSecondRowAndroidViewViewOnClickListener.bind(model);
                    // read model::onWithdrawalClick(model)
                    OnEditClickListener modelOnWithdrawalClickThirdRowAndroidViewViewOnClickListenerTemp = mEditClickListener;
                    modelOnWithdrawalClickThirdRowAndroidViewViewOnClickListener = (modelOnWithdrawalClickThirdRowAndroidViewViewOnClickListenerTemp == null) ? (mEditClickListener = new OnEditClickListener()) : modelOnWithdrawalClickThirdRowAndroidViewViewOnClickListenerTemp;
                    modelOnWithdrawalClickThirdRowAndroidViewViewOnClickListener = modelOnWithdrawalClickThirdRowAndroidViewViewOnClickListener.bind(model);
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Rows are matched to handlers here: firstRow calls onChangePasswordClick, secondRow
            // onLogoutClick, thirdRow onPartnerClick and fourthRow onWithdrawalClick. Trace a row
            // by the variable passed to it when changing this.
            this.firstRow.setOnClickListener(modelOnChangePasswordClickFirstRowAndroidViewViewOnClickListener);
            this.secondRow.setOnClickListener(modelOnLogoutClickSecondRowAndroidViewViewOnClickListener);
            this.thirdRow.setOnClickListener(modelOnPartnerClickFourthRowAndroidViewViewOnClickListener);
            this.fourthRow.setOnClickListener(modelOnWithdrawalClickThirdRowAndroidViewViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnDeleteClickListener implements View.OnClickListener{
        /**
         * The listener installed on thirdRow; it forwards to onPartnerClick. value is set by bind,
         * and onClick dereferences it, which holds because executeBindings binds only a non-null
         * model.
         */
        private AccountSettingFragment value;
        public OnDeleteClickListener bind(AccountSettingFragment value) {
            this.value = value;
            // A null target returns null, which setOnClickListener takes as removing the handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onPartnerClick(view);
        }
    }
    /**
     * The listener installed on fourthRow; it forwards clicks to onWithdrawalClick on the bound
     * fragment.
     */
    public static class OnEditClickListener implements View.OnClickListener{
        private AccountSettingFragment value;
        public OnEditClickListener bind(AccountSettingFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onWithdrawalClick(view);
        }
    }
    /**
     * The listener installed on secondRow; it forwards clicks to onLogoutClick on the bound
     * fragment.
     */
    public static class OnAvatarClickListener implements View.OnClickListener{
        private AccountSettingFragment value;
        public OnAvatarClickListener bind(AccountSettingFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onLogoutClick(view);
        }
    }
    /**
     * The listener installed on firstRow; it forwards clicks to onChangePasswordClick on the bound
     * fragment.
     */
    public static class OnProfileClickListener implements View.OnClickListener{
        private AccountSettingFragment value;
        public OnProfileClickListener bind(AccountSettingFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            // The clicked row is passed through unchanged, so the fragment receives the exact view
            // that was tapped.
            this.value.onChangePasswordClick(view);
        }
    }
}
