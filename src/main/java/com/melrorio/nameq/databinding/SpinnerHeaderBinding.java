/*
 * Binds a dialog layout rooted at a LinearLayout with two buttons, a RelativeLayout, a title
 * TextView and a Spinner. Only the buttons get bindings: cancelButton forwards to onCancelClicked
 * and doneButton to onConfirmClicked of the bound ExpandableListDialog. setModel and invalidateAll
 * set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes and clears
 * those bits, fetches or creates the two cached listeners, points them at the model and installs
 * them, or installs null when the model is null.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.dialog.ExpandableListDialog;

public class SpinnerHeaderBinding extends DialogSpinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id fill slots 3 to 5. Slot 0 is the root, and slots 1 and 2 (the two
        // buttons) are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.spinner, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // listeners
    private SecondClickListener mSecondClickListener;
    private FirstClickListener mFirstClickListener;
    // runtime dirty flag
    private long mDirtyFlags = -1L;

    public SpinnerHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SpinnerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are read in the superclass's parameter order, not slot order, so each index must
        // stay paired with the type it is cast to.
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (Button) bindings[2],
                (RelativeLayout) bindings[3],
                (Spinner) bindings[5],
                (TextView) bindings[4]
        );
        // Clears the tags that mapBindings used to find the two buttons, leaving the tags free for
        // other use.
        this.cancelButton.setTag(null);
        this.doneButton.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Sets the flags to 0x2 so a first pass runs; without a model by then both buttons get a
        // null listener.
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
        // 12 is the only variable id handled. Any other id returns false and changes nothing.
        if (12 == variableId) {
            setModel((ExpandableListDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ExpandableListDialog model) {
        this.mModel = model;
        synchronized (this) {
            // OR rather than assignment, so a pending 0x2 bit from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers of property 12 before scheduling the rebind.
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
        // The superclass was given zero local fields, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setModel during this pass triggers another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpandableListDialog model = this.mModel;
        SecondClickListener modelOnConfirmClickedDoneButtonAndroidViewViewOnClickListener = null;
        FirstClickListener modelOnCancelClickedCancelButtonAndroidViewViewOnClickListener = null;

        // Example: with flags 0x2 and no model both listeners stay null and both buttons are
        // cleared. With flags 0x1 after setModel(d), both listeners are bound to d.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model::onConfirmClicked(model)
                    SecondClickListener modelOnConfirmClickedDoneButtonAndroidViewViewOnClickListenerTemp = mSecondClickListener;
                    // Created on first use and reused afterwards; bind only changes which dialog
                    // it calls.
                    modelOnConfirmClickedDoneButtonAndroidViewViewOnClickListener = (modelOnConfirmClickedDoneButtonAndroidViewViewOnClickListenerTemp == null) ? (mSecondClickListener = new SecondClickListener()) : modelOnConfirmClickedDoneButtonAndroidViewViewOnClickListenerTemp;
                    modelOnConfirmClickedDoneButtonAndroidViewViewOnClickListener = modelOnConfirmClickedDoneButtonAndroidViewViewOnClickListener.bind(model);
                    // read model::onCancelClicked(model)
                    FirstClickListener modelOnCancelClickedCancelButtonAndroidViewViewOnClickListenerTemp = mFirstClickListener;
                    modelOnCancelClickedCancelButtonAndroidViewViewOnClickListener = (modelOnCancelClickedCancelButtonAndroidViewViewOnClickListenerTemp == null) ? (mFirstClickListener = new FirstClickListener()) : modelOnCancelClickedCancelButtonAndroidViewViewOnClickListenerTemp;
                    modelOnCancelClickedCancelButtonAndroidViewViewOnClickListener = modelOnCancelClickedCancelButtonAndroidViewViewOnClickListener.bind(model);
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each button gets its own listener object, so changing one handler does not affect
            // the other.
            this.cancelButton.setOnClickListener(modelOnCancelClickedCancelButtonAndroidViewViewOnClickListener);
            this.doneButton.setOnClickListener(modelOnConfirmClickedDoneButtonAndroidViewViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public static class FirstClickListener implements View.OnClickListener{
        /**
         * The listener installed on cancelButton; it forwards clicks to onCancelClicked. value is
         * non-null whenever executeBindings has installed this listener.
         */
        private ExpandableListDialog value;
        public FirstClickListener bind(ExpandableListDialog value) {
            this.value = value;
            // A null target returns null, which setOnClickListener takes as removing the handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onCancelClicked(view);
        }
    }
    public static class SecondClickListener implements View.OnClickListener{
        /**
         * The listener installed on doneButton; it forwards clicks to onConfirmClicked on the
         * bound dialog.
         */
        private ExpandableListDialog value;
        public SecondClickListener bind(ExpandableListDialog value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onConfirmClicked(view);
        }
    }
}
