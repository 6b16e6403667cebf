/*
 * Concrete binding for a form with name, phone and number inputs, a spinner, a timer text and
 * several button texts, plus an included header. The constructor gathers twelve slots through
 * mapBindings, passes ten of them to FormBinding, wraps slot 1 as a HeaderBinding and clears the
 * tag on the LinearLayout root. It accepts only the FormPresenter under id 13. executeBindings
 * binds nothing, so mDirtyFlags serves only hasPendingBindings.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.presenter.form.FormPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PhoneFormBinding extends FormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids map to slots 2 to 11; slot 0 is the root and slot 1 has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final HeaderBinding mboundView01;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.name_layout, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.phoneSp, 4);
        sViewsWithIds.put(R.id.etPhone, 5);
        sViewsWithIds.put(R.id.photnBtn, 6);
        sViewsWithIds.put(R.id.etNum, 7);
        sViewsWithIds.put(R.id.timerStr, 8);
        sViewsWithIds.put(R.id.checkBtn, 9);
        sViewsWithIds.put(R.id.checkBtnError, 10);
        sViewsWithIds.put(R.id.send, 11);
    }

    public PhoneFormBinding(DataBindingComponent bindingComponent, View view) {
        // 12 covers slots 0 to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private PhoneFormBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order follows FormBinding's constructor, not slot order: checkBtn (9),
        // checkBtnError (10), etName (3), etNum (7), etPhone (5), name_layout (2), phoneSp (4),
        // photnBtn (6), send (11), timerStr (8).
        super(bindingComponent, view, 0, (TextView) objArr[9], (TextView) objArr[10], (TextInputEditText) objArr[3],
                (TextInputEditText) objArr[7], (TextInputEditText) objArr[5], (TextInputLayout) objArr[2],
                (Spinner) objArr[4], (TextView) objArr[6], (TextView) objArr[11], (TextView) objArr[8]);
        HeaderBinding headerBinding;
        this.mDirtyFlags = -1;
        // If mapBindings filled slot 1, its view is bound as a HeaderBinding; otherwise
        // mboundView01 stays null.
        if (objArr[1] != null) {
            headerBinding = HeaderBinding.bind((View) objArr[1]);
        } else {
            headerBinding = null;
        }
        this.mboundView01 = headerBinding;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any other id returns false, telling the caller this binding has no such variable; for id
        // 13 the object is cast, so a non-FormPresenter throws ClassCastException.
        if (13 != i) {
            return false;
        }
        setPresenter((FormPresenter) obj);
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 marks pending work; executeBindings clears it without reading the presenter.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setPresenter(FormPresenter formPresenter) {
        // Only stores the presenter; no dirty bit is set and no rebind is requested.
        this.presenter = formPresenter;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
