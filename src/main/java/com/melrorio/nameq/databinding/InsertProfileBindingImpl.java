/*
 * Binds the profile entry screen so that its submit button calls the activity's
 * onInsertProfileButtonClick. setActivity stores the activity, sets flag 0x1 and requests a
 * rebind. executeBindings then wraps the activity in a reused InsertProfileClickListener and
 * installs that listener on buttonSubmit. The SignUpViewModel passed to setViewModel is stored but
 * sets no flag, so it does not trigger a rebind.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.intro.views.InsertProfileActivity;
import com.melrorio.nameq.base.viewmodel.SignUpViewModel;
import com.melrorio.nameq.objects.DefaultHeader;

public class InsertProfileBindingImpl extends InsertProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
    }
    private final LinearLayout mboundView0;
    /**
     * Created on the first bind that has an activity and reused afterwards, so a rebind only swaps
     * the activity it forwards to.
     */
    private InsertProfileClickListener mClickListener;

    public InsertProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InsertProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Only the submit button is tagged for binding; the header and both
        // text fields come from the id table.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (DefaultHeader) bindings[2]
            );
        this.buttonSubmit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Id 12 goes to setActivity and id 13 to setViewModel. Any other id returns false.
        if (12 == variableId) {
            setActivity((InsertProfileActivity) variable);
        }
        else if (13 == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(InsertProfileActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setViewModel(SignUpViewModel ViewModel) {
        this.mPresenter = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InsertProfileActivity activity = this.mActivity;
        // Stays null when the activity is null, which removes the button's listener in the step
        // below.
        InsertProfileClickListener activityOnInsertProfileButtonClickAndroidViewViewOnClickListener = null;
        // Mask 0x5 is the activity flag (0x1) plus invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
        if (activity != null) {
            // read activity::onInsertProfileButtonClick
            activityOnInsertProfileButtonClickAndroidViewViewOnClickListener = ((mClickListener == null) ? (mClickListener = new InsertProfileClickListener()) : mClickListener).bindActivity(activity);
        }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.buttonSubmit.setOnClickListener(activityOnInsertProfileButtonClickAndroidViewViewOnClickListener);
        }
    }
    public static class InsertProfileClickListener implements View.OnClickListener{
        private InsertProfileActivity activity;
        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and clear the listener.
         */
        public InsertProfileClickListener bindActivity(InsertProfileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.activity.onInsertProfileButtonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
