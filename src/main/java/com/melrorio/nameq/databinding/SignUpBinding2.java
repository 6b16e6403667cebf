/*
 * Connects the sign-up layout's views to SignUpBinding and wires the submit button to the
 * activity. mapBindings fills six slots from the id table, and the private constructor casts them
 * in the order SignUpBinding expects. setVariable routes the activity id and the view model id to
 * their fields. The click listener is set at once in setActivity, so executeBindings has nothing
 * to evaluate and only clears the flag.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/**
 * Binding of activity_sign_up: the header, the three inputs and the submit button.
 */
public class SignUpBinding2 extends SignUpBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnSubmit, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.header, 5);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public SignUpBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 is the root LinearLayout in slot 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SignUpBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (com.melrorio.nameq.objects.DefaultHeader) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        // 12 and 13 are the activity id and the view model id, and a value of any other type makes
        // the cast throw ClassCastException. The view model is only stored, and no rebind follows.
        if (12 == variableId) {
            setActivity((com.melrorio.nameq.activities.intro.views.SignUpActivity) variable);
        } else if (13 == variableId) {
            this.viewModel = (com.melrorio.nameq.base.viewmodel.SignUpViewModel) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(com.melrorio.nameq.activities.intro.views.SignUpActivity activity) {
        this.activity = activity;
        // A null activity removes the listener, so clicks after clearing do nothing.
        submitButton.setOnClickListener(activity == null ? null : activity::tryToSignUp);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
