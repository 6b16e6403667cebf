/*
 * Concrete data binding for an efficiency screen that routes clicks on a back button and four
 * image views to an EfficiencyActivity. The constructor maps the inflated tree into a seven-slot
 * array, passes the typed views to the parent binding and schedules a first rebind. Setting the
 * activity or invalidating sets bits in mDirtyFlags; executeBindings later reads and clears them
 * under the object lock and, if a relevant bit was set, points two lazily created, reused listener
 * objects at the activity and installs them.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.EfficiencyActivity;

public class EfficiencyBinding extends ActivityEfficiencyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the header is located by resource id, in slot 6; slots 1 to 5 are filled from
        // binding tags in the layout, and slot 0 is the root.
        sViewsWithIds.put(R.id.header, 6);
    }
    // views
    private final LinearLayout mRootLayout;
    // listeners
    private BackClickListener mBackListener;
    private MenuClickListener mMenuListener;

    public EfficiencyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns 7 entries, one per slot index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EfficiencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // These views were found by binding tag; clearing the tag removes that marker once mapping
        // is done.
        this.btnBack.setTag(null);
        this.imgFirst.setTag(null);
        this.imgSecond.setTag(null);
        this.imgThird.setTag(null);
        this.imgFourth.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass runs even before an activity is
        // set, leaving the views without listeners until one is.
        invalidateAll();
    }
    @Override
    public  boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell this binding did not take the
        // variable.
        if (12 == variableId) {
            setActivity((EfficiencyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(EfficiencyActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks a new activity; the lock keeps this update atomic with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; nothing is lost
                // because executeBindings tests 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the first
            // pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying then zeroing under the lock means a change made while bindings run sets a
            // fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.melrorio.nameq.activities.enterprise.EfficiencyActivity activity = this.mActivity;
        android.view.View.OnClickListener activityOnMenuButtonClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnBackButtonClickAndroidViewViewOnClickListener = null;

        // 0x3 covers bit 0x1 from setActivity and bit 0x2 from invalidateAll; e.g. after
        // invalidateAll alone the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null activity both locals stay null, and the setOnClickListener calls
                    // below remove the views' listeners.
                    if (activity != null) {
                        // read activity::onMenuButtonClick
                        activityOnMenuButtonClickAndroidViewViewOnClickListener = (((mMenuListener == null) ? (mMenuListener = new MenuClickListener()) : mMenuListener).setValue(activity));
                        // read activity::onBackButtonClick
                        activityOnBackButtonClickAndroidViewViewOnClickListener = (((mBackListener == null) ? (mBackListener = new BackClickListener()) : mBackListener).setValue(activity));
                    }
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // The back button gets the back listener; all four image views share the single menu
            // listener instance.
            this.btnBack.setOnClickListener(activityOnBackButtonClickAndroidViewViewOnClickListener);
            this.imgFirst.setOnClickListener(activityOnMenuButtonClickAndroidViewViewOnClickListener);
            this.imgSecond.setOnClickListener(activityOnMenuButtonClickAndroidViewViewOnClickListener);
            this.imgThird.setOnClickListener(activityOnMenuButtonClickAndroidViewViewOnClickListener);
            this.imgFourth.setOnClickListener(activityOnMenuButtonClickAndroidViewViewOnClickListener);
        }
    }

    public static class MenuClickListener implements android.view.View.OnClickListener{
        private EfficiencyActivity value;
        public MenuClickListener setValue(EfficiencyActivity value) {
            this.value = value;
            // Repoints the reused instance and returns null for a null activity, so the view
            // receives no listener rather than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the activity from the last setValue; executeBindings installs this instance
            // only after a non-null value.
            this.value.onMenuButtonClick(arg0); 
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private EfficiencyActivity value;
        public BackClickListener setValue(EfficiencyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
