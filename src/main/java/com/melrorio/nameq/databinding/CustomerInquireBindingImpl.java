/*
 * Binds the customer inquiry layout, which holds five included sub-layouts, each bound by its own
 * binding class. Nothing in the layout is observed: setActivity only stores the activity,
 * onFieldChange handles no slot, and executeBindings only clears mDirtyFlags. The constructor maps
 * ten slots, binds the included layouts that are present and calls invalidateAll. As a result,
 * hasPendingBindings reports true until the first pass clears the flags.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.CustomerInquireActivity;

public class CustomerInquireBindingImpl extends CustomerInquireBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.btnBack, 8);
        sViewsWithIds.put(R.id.callLayout, 9);
    }
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearRootBinding3 mboundView2;
    private final LinearRootBinding mboundView3;
    private final SimpleLayoutBinding mboundView4;
    private final LinearRootBinding mboundView5;
    private final LinearRootBinding2 mboundView6;

    public CustomerInquireBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 and 1 are the root and an inner layout, 2 to 6 are the included layouts,
        // and 7 to 9 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomerInquireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing here is backed by LiveData or an observable.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each included layout is bound only when its view was found, and the field stays null
        // otherwise. The LinearRootBinding types and SimpleLayoutBinding each handle their own
        // views.
        this.mboundView2 = (bindings[2]!= null) ? LinearRootBinding3.bind((View) bindings[2]) : null;
        this.mboundView3 = (bindings[3]!= null) ? LinearRootBinding.bind((View) bindings[3]) : null;
        this.mboundView4 = (bindings[4]!= null) ? SimpleLayoutBinding.bind((View) bindings[4]) : null;
        this.mboundView5 = (bindings[5]!= null) ? LinearRootBinding.bind((View) bindings[5]) : null;
        this.mboundView6 = (bindings[6]!= null) ? LinearRootBinding2.bind((View) bindings[6]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the only one accepted, and any other id returns false.
        if (12 == variableId) {
            setActivity((CustomerInquireActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity without setting a dirty flag or requesting a rebind.
     */
    public void setActivity(CustomerInquireActivity Activity) {
        this.mActivity = Activity;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
