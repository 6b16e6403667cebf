/*
 * Wires a terms agreement layout to a TermsActivity through the androidx data binding runtime.
 * mapBindings locates thirteen views: seven by id, and six by their tags, namely the LinearLayout
 * root, three checkboxes and two buttons. The superclass receives twelve of them and the root is
 * kept here. setActivity and invalidateAll set dirty bits and request a rebind. executeBindings
 * then gives four cached click listeners the current activity and attaches them to the buttons and
 * checkboxes, and each listener forwards a click to one TermsActivity method.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class TermsBinding2 extends com.melrorio.nameq.databinding.TermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 12 are mapped from ids, and slots 0 to 5 are left to tag lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.tvAgreeAll, 7);
        sViewsWithIds.put(R.id.loAgree1, 8);
        sViewsWithIds.put(R.id.webView11, 9);
        sViewsWithIds.put(R.id.loAgree2, 10);
        sViewsWithIds.put(R.id.webView22, 11);
        sViewsWithIds.put(R.id.loButtons, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // cached click listeners
    @Nullable
    private AgreeAllClickListener mAgreeAllListener;
    /**
     * The four listener caches are built lazily on the first pass that has a non-null activity,
     * then reused with only their activity reference replaced.
     */
    @Nullable
    private DoneClickListener mDoneListener;
    @Nullable
    private AgreeClickListener mAgreeListener;
    @Nullable
    private CancelClickListener mCancelListener;

    public TermsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the highest slot, 12, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TermsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (com.melrorio.nameq.objects.DefaultHeader) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.webkit.WebView) bindings[9]
            , (android.webkit.WebView) bindings[11]
            );
        // The binding tags of the two buttons and three checkboxes were only needed for mapping,
        // so they are cleared now that the views are held.
        this.cancelButton.setTag(null);
        this.doneButton.setTag(null);
        this.agreeCheck.setTag(null);
        this.privacyCheck.setTag(null);
        this.marketingCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2. The first scheduled pass therefore
        // installs or clears the listeners even if no activity is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Reports true from construction until executeBindings zeroes the flags, and the
                // read holds the same lock as the writers.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already passes the 0x3 mask and forces
            // the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is stored. Any other id leaves the binding untouched and returns
        // false.
        if (12 == variableId) {
            setActivity((com.melrorio.nameq.activities.intro.views.TermsActivity) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melrorio.nameq.activities.intro.views.TermsActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Sets bit 0. For example, flags of 0 become 0x1, which passes the 0x3 mask on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that id 12 changed before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setActivity that arrives
        // mid-pass sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrorio.nameq.activities.intro.views.TermsActivity activity = this.activity;
        TermsBinding2.DoneClickListener activityOnDoneButtonClickAndroidViewViewOnClickListener = null;
        TermsBinding2.AgreeClickListener activityOnAgreeButtonClickAndroidViewViewOnClickListener = null;
        TermsBinding2.AgreeAllClickListener activityOnAgreeAllButtonClickAndroidViewViewOnClickListener = null;
        TermsBinding2.CancelClickListener activityOnCancelButtonClickAndroidViewViewOnClickListener = null;

        // Bit 0x1 (activity changed) or 0x2 (full invalidate) rebuilds the listeners. With flags
        // of 0 the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity all four locals stay null, so the calls below detach any
            // listeners from an earlier pass.
            if (activity != null) {
                // read activity::onDoneButtonClick
                activityOnDoneButtonClickAndroidViewViewOnClickListener = ((mDoneListener == null) ? (mDoneListener = new DoneClickListener()) : mDoneListener).setValue(activity);
                // read activity::onAgreeButtonClick
                activityOnAgreeButtonClickAndroidViewViewOnClickListener = ((mAgreeListener == null) ? (mAgreeListener = new AgreeClickListener()) : mAgreeListener).setValue(activity);
                // read activity::onAgreeAllButtonClick
                activityOnAgreeAllButtonClickAndroidViewViewOnClickListener = ((mAgreeAllListener == null) ? (mAgreeAllListener = new AgreeAllClickListener()) : mAgreeAllListener).setValue(activity);
                // read activity::onCancelButtonClick
                activityOnCancelButtonClickAndroidViewViewOnClickListener = ((mCancelListener == null) ? (mCancelListener = new CancelClickListener()) : mCancelListener).setValue(activity);
            }
        }
        // agreeCheck and privacyCheck receive the same AgreeClickListener instance, so both route
        // to onAgreeButtonClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButton.setOnClickListener(activityOnCancelButtonClickAndroidViewViewOnClickListener);
            this.agreeCheck.setOnClickListener(activityOnAgreeButtonClickAndroidViewViewOnClickListener);
            this.doneButton.setOnClickListener(activityOnDoneButtonClickAndroidViewViewOnClickListener);
            this.marketingCheck.setOnClickListener(activityOnAgreeAllButtonClickAndroidViewViewOnClickListener);
            this.privacyCheck.setOnClickListener(activityOnAgreeButtonClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class AgreeAllClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that onClick forwards to. setValue hands back this listener only when the
         * activity is non-null and null otherwise, so a listener holding null is never attached.
         */
        private com.melrorio.nameq.activities.intro.views.TermsActivity value;
        public AgreeAllClickListener setValue(com.melrorio.nameq.activities.intro.views.TermsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAgreeAllButtonClick(view); 
        }
    }
    /**
     * Cached in mDoneListener and forwards clicks to onDoneButtonClick.
     */
    public static class DoneClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.intro.views.TermsActivity value;
        public DoneClickListener setValue(com.melrorio.nameq.activities.intro.views.TermsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDoneButtonClick(view); 
        }
    }
    /**
     * One instance, cached in mAgreeListener, serves both agreeCheck and privacyCheck.
     */
    public static class AgreeClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.intro.views.TermsActivity value;
        public AgreeClickListener setValue(com.melrorio.nameq.activities.intro.views.TermsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAgreeButtonClick(view); 
        }
    }
    /**
     * Cached in mCancelListener and forwards clicks to onCancelButtonClick.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.intro.views.TermsActivity value;
        public CancelClickListener setValue(com.melrorio.nameq.activities.intro.views.TermsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCancelButtonClick(view); 
        }
    }
}
