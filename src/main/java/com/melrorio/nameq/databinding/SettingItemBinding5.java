/*
 * Concrete binding for fragment_product. mapBindings finds the root and the one id-mapped row
 * layout, and the private constructor passes that row to SettingItemBaseBinding, sets the root tag
 * and schedules a first pass. setVariable routes id 12 to setSetting, which only stores the
 * ProductFragment. There are no expressions to evaluate, so executeBindings just resets the dirty
 * flag.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/**
 * Binding of fragment_product: one row layout; the variable is the ProductFragment.
 */
public class SettingItemBinding5 extends SettingItemBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loProduct, 1);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public SettingItemBinding5(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and loProduct at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SettingItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]);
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
        if (12 == variableId) {
            // Other ids return false so the caller can tell the variable does not belong to this
            // layout; a wrong type for id 12 throws ClassCastException.
            setSetting((com.melrorio.nameq.activities.setting.views.ProductFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSetting(com.melrorio.nameq.activities.setting.views.ProductFragment setting) {
        // The fragment is stored without flagging dirty or requesting a rebind, since
        // executeBindings reads nothing from it.
        this.setting = setting;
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
