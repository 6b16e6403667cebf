/*
 * Concrete data binding for a name card view that exposes sixteen child views, including a
 * background image, an add image, four contact rows and their text fields, and accepts a
 * NameCardFragment variable. Every child is located by resource id into slots 1 to 16 of a
 * 17-entry array, with the root FrameLayout in slot 0. The fragment is only stored and
 * executeBindings binds no expressions, so each rebind just clears the dirty flags.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import com.melrorio.nameq.activities.namecard.views.NameCardFragment;

public class NameCardInfoBinding extends NameCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrorio.nameq.R.id.loNameCard, 1);
        sViewsWithIds.put(com.melrorio.nameq.R.id.ivBackground, 2);
        sViewsWithIds.put(com.melrorio.nameq.R.id.loNameCardInfo, 3);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvName, 4);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvLevel, 5);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvCompany, 6);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvAddress, 7);
        sViewsWithIds.put(com.melrorio.nameq.R.id.loTel, 8);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvTel, 9);
        sViewsWithIds.put(com.melrorio.nameq.R.id.loHp, 10);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvHp, 11);
        sViewsWithIds.put(com.melrorio.nameq.R.id.loEmail, 12);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvEmail, 13);
        sViewsWithIds.put(com.melrorio.nameq.R.id.loFax, 14);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvFax, 15);
        sViewsWithIds.put(com.melrorio.nameq.R.id.imgAdd, 16);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public NameCardInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is one more than the highest slot, 16, which holds the add image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NameCardInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order; e.g. the add image in slot 16 is passed
        // first and the tvName view in slot 4 is second to last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slot 0 is the root view; clearing its tag removes the marker mapBindings used before
        // setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public  boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            // Any id other than 12 returns false, telling the caller this binding did not take the
            // variable.
            setViewModel((NameCardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NameCardFragment ViewModel) {
        // Stores the fragment only; no dirty bit is set because no view here reads it.
        this.viewModel = ViewModel;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only marks pending work for hasPendingBindings; the rebind it requests
                // changes no view.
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
        synchronized(this) {
            // The pass does nothing but clear the flags, so hasPendingBindings is false right
            // after it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
