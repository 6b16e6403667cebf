/*
 * Binds a layout rooted at a LinearLayout that holds a submit button and three text inputs, and
 * routes the button's click to the bound ChangePasswordFragment's changePassword method. The
 * constructor maps the views, then calls invalidateAll, which marks a full pass as pending and
 * requests a rebind. setModel stores the model, sets bit 0x1 and also requests a rebind.
 * executeBindings later takes and clears mDirtyFlags under the lock, then installs the cached
 * listener or clears it. The dirty flags are guarded by synchronizing on this, and they alone
 * record whether a pass is pending.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.views.ChangePasswordFragment;
import com.google.android.material.textfield.TextInputEditText;

public class ChangePasswordBinding extends PasswordFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id fill bindings slots 2 to 4. Slot 0 is the root, and slot 1 (the submit
        // button) is filled from the layout's binding tag instead.
        sViewsWithIds.put(R.id.etOld, 2);
        sViewsWithIds.put(R.id.etNew, 3);
        sViewsWithIds.put(R.id.etConfirm, 4);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // listeners
    private SubmitClickListener mSubmitClickListener;
    // runtime dirty flag
    private long mDirtyFlags = -1L;

    public ChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, which matches the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero local observable fields are passed to the superclass, which is why onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[2]
        );
        // Clears the binding tag that mapBindings used to find the button, leaving the view's tag
        // free for other use.
        this.submitButton.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setModel or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the only variable id handled. Any other id leaves the binding untouched and
        // returns false, so the caller knows the variable was not set.
        if (12 == variableId) {
            setModel((ChangePasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ChangePasswordFragment model) {
        this.mModel = model;
        synchronized (this) {
            // OR rather than assignment, so a 0x2 bit still pending from invalidateAll survives.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting inside the lock means a setModel that arrives during this pass
            // sets fresh bits and schedules another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmitClickListener modelChangePasswordAndroidViewViewOnClickListener = null;
        ChangePasswordFragment model = this.mModel;

        // Example: right after construction the flags are 0x2, so this runs with a null model and
        // the button gets a null listener. After setModel(f) the flags are 0x1, and the next pass
        // binds the cached listener to f.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model::changePassword(model)
                    SubmitClickListener modelChangePasswordAndroidViewViewOnClickListenerTemp = mSubmitClickListener;
                    // The listener object is created on first use and reused on later passes; only
                    // the target that bind gives it changes.
                    modelChangePasswordAndroidViewViewOnClickListener = (modelChangePasswordAndroidViewViewOnClickListenerTemp == null) ? (mSubmitClickListener = new SubmitClickListener()) : modelChangePasswordAndroidViewViewOnClickListenerTemp;
                    modelChangePasswordAndroidViewViewOnClickListener = modelChangePasswordAndroidViewViewOnClickListener.bind(model);
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(modelChangePasswordAndroidViewViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public static class SubmitClickListener implements View.OnClickListener{
        /**
         * onClick dereferences this without a check. executeBindings only ever calls bind with a
         * non-null model, so an installed listener always has a target.
         */
        private ChangePasswordFragment value;
        public SubmitClickListener bind(ChangePasswordFragment value) {
            this.value = value;
            // A null target yields null, which setOnClickListener treats as removing the handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.changePassword(view);
        }
    }
}
