/*
 * Connects this form layout to a ForgotActivity by setting click listeners on its two buttons. The
 * listeners call the activity's handlers. The other eight views with ids are only located and
 * passed to the superclass. setActivity sets dirty bit 0x1 and invalidateAll sets bit 0x4.
 * executeBindings later takes and clears those bits. When either bit is set, it refreshes both
 * listeners from the current activity, or removes them when the activity is null. Each listener
 * holder is created once and reused, with only its stored activity replaced, and every read or
 * write of the flags happens under the binding's own lock.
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

/**
 * Binds this layout to a ForgotActivity so that btnNext and btnRequest clicks reach its handlers.
 * Only the activity variable changes any view.
 */
public class ForgotBinding2 extends ForgotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the 11-entry array from mapBindings. Slots 3 to 10 come
     * from this table, slot 0 is the root layout, and slots 1 and 2 are the two buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.etInput1, 4);
        sViewsWithIds.put(R.id.etMail, 5);
        sViewsWithIds.put(R.id.etInput2, 6);
        sViewsWithIds.put(R.id.etInput12, 7);
        sViewsWithIds.put(R.id.etInput21, 8);
        sViewsWithIds.put(R.id.etDigit, 9);
        sViewsWithIds.put(R.id.etDigit1, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private DoneClickListener doneListener;
    /**
     * Like doneListener, this holder stays null until the first pass with a non-null activity and
     * is reused on every later pass.
     */
    private RequestClickListener requestListener;

    public ForgotBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 11-slot array, placing the views
        // listed in sViewsWithIds at their mapped slots. The private constructor then unpacks that
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ForgotBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 observable local fields, which is why onFieldChange never reacts. The views
        // are then passed in the superclass's parameter order, and a view of another type at any
        // slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.melrorio.nameq.objects.DefaultHeader) bindings[3]
            );
        // Clears the tags of both buttons and the root once mapBindings has located them.
        this.btnNext.setTag(null);
        this.btnRequest.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass so both listeners are set, or cleared, even if no activity is ever
        // given.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4 instead of ORing, and 0x4 is one of the bits in
     * executeBindings' 0x5 mask. A pending 0x1 is dropped, but 0x4 alone still refreshes both
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by setActivity or invalidateAll has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes id 12 to setActivity and id 13 to setItem. Each cast throws ClassCastException for
     * the wrong type, and any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setActivity((com.melrorio.nameq.activities.intro.views.ForgotActivity) variable);
        }
        else if (13 == variableId) {
            setItem((com.melrorio.nameq.base.viewmodel.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference first and then sets bit 0x1 under the lock, so the next executeBindings
     * reads the new activity. notifyPropertyChanged(12) informs observers, and requestRebind
     * schedules the pass.
     */
    @Override
    public void setActivity(@Nullable com.melrorio.nameq.activities.intro.views.ForgotActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and requests no rebind, so assigning the view model leaves
     * hasPendingBindings and every view unchanged.
     */
    @Override
    public void setItem(@Nullable com.melrorio.nameq.base.viewmodel.AccountViewModel Item) {
        this.item = Item;
    }

    /**
     * No observable fields are registered, so this returns false for every id and no field change
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a set arriving during this pass marks a
     * fresh bit and gets its own pass. Example: after invalidateAll the copy is 0x4, and 0x4 & 0x5
     * is non-zero, so both listeners are refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrorio.nameq.activities.intro.views.ForgotActivity activity = this.activity;
        DoneClickListener ActivityOnDoneButtonClickAndroidViewViewOnClickListener = null;
        RequestClickListener ActivityOnRequestButtonClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null activity both locals stay null, and the setOnClickListener calls
                // below detach whatever listeners were attached before.
                if (activity != null) {
                    // read Activity::onDoneButtonClick
                    ActivityOnDoneButtonClickAndroidViewViewOnClickListener = (((doneListener == null) ? (doneListener = new DoneClickListener()) : doneListener).setValue(activity));
                    // read Activity::onRequestButtonClick
                    ActivityOnRequestButtonClickAndroidViewViewOnClickListener = (((requestListener == null) ? (requestListener = new RequestClickListener()) : requestListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs under the same 0x5 mask as the block above. Passing a reused holder again
            // simply re-registers the same object.
            this.btnNext.setOnClickListener(ActivityOnDoneButtonClickAndroidViewViewOnClickListener);
            this.btnRequest.setOnClickListener(ActivityOnRequestButtonClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class DoneClickListener implements android.view.View.OnClickListener{
        /**
         * The activity this holder forwards to, replaced on each rebind through setValue.
         */
        private com.melrorio.nameq.activities.intro.views.ForgotActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so a null activity produces no
         * listener at all rather than a holder with nothing to call.
         */
        public DoneClickListener setValue(com.melrorio.nameq.activities.intro.views.ForgotActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to the stored activity's onDoneButtonClick, and is attached to
         * btnNext by executeBindings.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDoneButtonClick(arg0);
        }
    }
    /**
     * Attached to btnRequest. It follows the same null rule as DoneClickListener.
     */
    public static class RequestClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.intro.views.ForgotActivity value;
        public RequestClickListener setValue(com.melrorio.nameq.activities.intro.views.ForgotActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to onRequestButtonClick of the activity given in the last
         * setValue call.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRequestButtonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
    flag mapping end*/
}
