/*
 * Connects a name-card entry layout to an AddNameCardActivity through the androidx data binding
 * runtime. The public constructor walks the inflated view tree once with mapBindings, passes the
 * field, icon and header views to the superclass, and keeps the root and two buttons itself.
 * setActivity and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later drains those bits and attaches click listeners that forward clicks to the activity. The
 * three nested listener classes are cached in fields, so a later rebind reuses them instead of
 * allocating new ones.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/**
 * Fills in the view fields declared by AddNameCardBinding and runs the rebind cycle for its single
 * variable, the activity.
 */
public class AddNameCardBinding2 extends com.melrorio.nameq.databinding.AddNameCardBinding {

    /**
     * No included sub-layouts exist, so mapBindings gets null here and resolves only views that
     * belong to this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0-3 are absent because those
        // views are found by their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.loNameCard, 5);
        sViewsWithIds.put(R.id.ivNameCard, 6);
        sViewsWithIds.put(R.id.iconName, 7);
        sViewsWithIds.put(R.id.etName, 8);
        sViewsWithIds.put(R.id.iconPhone, 9);
        sViewsWithIds.put(R.id.etPhone, 10);
        sViewsWithIds.put(R.id.iconMail, 11);
        sViewsWithIds.put(R.id.etMail, 12);
        sViewsWithIds.put(R.id.iconCompany, 13);
        sViewsWithIds.put(R.id.etCompany, 14);
        sViewsWithIds.put(R.id.iconPart, 15);
        sViewsWithIds.put(R.id.etPart, 16);
        sViewsWithIds.put(R.id.iconLevel, 17);
        sViewsWithIds.put(R.id.etLevel, 18);
        sViewsWithIds.put(R.id.iconAddress, 19);
        sViewsWithIds.put(R.id.etAddress, 20);
        sViewsWithIds.put(R.id.iconTel, 21);
        sViewsWithIds.put(R.id.etTel, 22);
        sViewsWithIds.put(R.id.iconFax, 23);
        sViewsWithIds.put(R.id.etFax, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button shareButton;
    @NonNull
    private final android.widget.Button saveButton2;
    // cached click listeners
    @Nullable
    private SearchClickListener mSearchListener;
    /**
     * The three listener caches are created lazily on the first pass that has a non-null activity.
     * Each later pass points the cached instance at the current activity through setValue.
     */
    @Nullable
    private ShareClickListener mShareListener;
    @Nullable
    private SaveClickListener mSaveListener;

    /**
     * The size 26 is one more than the highest slot used, 25 for the progress bar, so every id
     * slot and the tag slots 0-3 fit in the array.
     */
    public AddNameCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array, and each cast index must agree with sViewsWithIds. An index
     * pointing at a view of another type would throw ClassCastException here.
     */
    private AddNameCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[22]
            , (com.melrorio.nameq.objects.DefaultHeader) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[25]
            );
        // The binding tags are only needed while mapBindings locates these views, so each one is
        // reset to null once the view is captured.
        this.saveButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareButton = (android.widget.Button) bindings[2];
        this.shareButton.setTag(null);
        this.saveButton2 = (android.widget.Button) bindings[3];
        this.saveButton2.setTag(null);
        // Stores this binding on the root view so the library can look the binding up again from
        // that root.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first executeBindings.
        // This means the listeners are attached, or cleared, even if setActivity is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with every bit set and the constructor narrows it to 0x2, so this
        // reports true until the first executeBindings clears it. The read uses the same lock as
        // every writer.
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone already passes the 0x3 test in executeBindings,
            // so any bit it overwrites would have caused the same full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is tracked and
        // no field change ever needs a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted. For any other id nothing is stored and false is
        // returned, so the caller knows the value was not applied.
        if (12 == variableId) {
            setActivity((com.melrorio.nameq.activities.namecard.views.AddNameCardActivity) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melrorio.nameq.activities.namecard.views.AddNameCardActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Sets bit 0. For example, flags of 0 become 0x1, which passes the 0x3 mask on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are told that id 12 changed before the rebind is
        // requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setActivity that arrives during the
        // work below then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrorio.nameq.activities.namecard.views.AddNameCardActivity activity = this.activity;
        AddNameCardBinding2.ShareClickListener activityOnShareButtonClickAndroidViewViewOnClickListener = null;
        AddNameCardBinding2.SaveClickListener activityOnSaveNameCardButtonClickAndroidViewViewOnClickListener = null;
        AddNameCardBinding2.SearchClickListener activityOnSearchButtonClickAndroidViewViewOnClickListener = null;

        // Either bit rebuilds the listeners: 0x1 when the activity changed, or 0x2 after
        // invalidateAll. With flags of 0, nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the three locals stay null, so the setOnClickListener calls
            // below remove any listeners left from an earlier pass.
            if (activity != null) {
                // read activity::onSearchButtonClick
                activityOnSearchButtonClickAndroidViewViewOnClickListener = ((mSearchListener == null) ? (mSearchListener = new SearchClickListener()) : mSearchListener).setValue(activity);
                // read activity::onShareButtonClick
                activityOnShareButtonClickAndroidViewViewOnClickListener = ((mShareListener == null) ? (mShareListener = new ShareClickListener()) : mShareListener).setValue(activity);
                // read activity::onSaveNameCardButtonClick
                activityOnSaveNameCardButtonClickAndroidViewViewOnClickListener = ((mSaveListener == null) ? (mSaveListener = new SaveClickListener()) : mSaveListener).setValue(activity);
            }
        }
        // Listeners are applied only when a bit asked for it, so a pass with no bits set leaves
        // the buttons unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.saveButton.setOnClickListener(activityOnSearchButtonClickAndroidViewViewOnClickListener);
            this.saveButton2.setOnClickListener(activityOnSaveNameCardButtonClickAndroidViewViewOnClickListener);
            this.shareButton.setOnClickListener(activityOnShareButtonClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ShareClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the activity that onClick forwards to. setValue returns this listener only for a
         * non-null activity, and returns null otherwise, so a listener that would dereference null
         * is never handed out.
         */
        private com.melrorio.nameq.activities.namecard.views.AddNameCardActivity value;
        public ShareClickListener setValue(com.melrorio.nameq.activities.namecard.views.AddNameCardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onShareButtonClick(view); 
        }
    }
    /**
     * A single instance lives in mSaveListener, and repeated rebinds only swap its activity
     * reference.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.AddNameCardActivity value;
        public SaveClickListener setValue(com.melrorio.nameq.activities.namecard.views.AddNameCardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSaveNameCardButtonClick(view); 
        }
    }
    /**
     * Same forwarding pattern, cached in mSearchListener and forwarding to onSearchButtonClick.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.AddNameCardActivity value;
        public SearchClickListener setValue(com.melrorio.nameq.activities.namecard.views.AddNameCardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSearchButtonClick(view); 
        }
    }
}
