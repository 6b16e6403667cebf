/*
 * Binds the splash screen's version text to the app version LiveData of a SplashViewModel. Calling
 * setViewModel, or a new value from that LiveData, sets a flag and requests a rebind.
 * executeBindings takes and clears the flags, moves the slot-0 observer to the model's current
 * LiveData and writes its value into versionText. Every access to mDirtyFlags is guarded by
 * synchronized(this).
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.v3.intro.SplashViewModel;

public class SplashBindingImpl extends SplashBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.inspect_text, 3);
    }
    private final ConstraintLayout mboundView0;

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, versionText at 1 as the tagged bound view, and the image and
        // the inspect text from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, for the version LiveData at slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.versionText.setTag(null);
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
        if (13 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SplashViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * A fieldId of 0 counts as a change of the whole value. Any other id is ignored and reported
     * as no change.
     */
    private boolean onChangeAppVersion(MutableLiveData<String> AppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppVersion((MutableLiveData<String>) object, fieldId);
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
        com.melrorio.nameq.v3.intro.SplashViewModel viewModel = this.viewModel;
        java.lang.String viewModelAppVersionValue = null;
        // Mask 0x7 joins the LiveData, model and invalidateAll flags, so any one of them makes the
        // pass read the version again.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> viewModelAppVersion = null;
            if (viewModel != null) {
                // read viewModel.getAppVersion()
                viewModelAppVersion = viewModel.getAppVersion();
            }
            // Registers on the current LiveData and drops any earlier one. With a null model the
            // slot is cleared and no updates arrive.
            updateLiveDataRegistration(0, viewModelAppVersion);
            if (viewModelAppVersion != null) {
                // read viewModel.getAppVersion().getValue()
                viewModelAppVersionValue = viewModelAppVersion.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or a null value writes null, which leaves the text empty. The adapter
            // skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.versionText, viewModelAppVersionValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAppVersion()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): markAllDirty
    flag mapping end*/
}
