/*
 * Binds the customer list layout to a CustomerSelectDialog. setViewModel, or setVariable with id
 * 12, stores the dialog and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each of these then
 * requests a rebind. executeBindings takes and clears the bits under the lock. When either bit is
 * set, it connects the first tagged text view and the two buttons to the dialog's close, clear and
 * confirm handlers through three reusable listener objects. The remaining views are found by id
 * and passed to the superclass, which exposes them as fields.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.dialog.CustomerSelectDialog;

public class CustomerListBinding extends SearchFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 4 to 13 are filled through
        // this table, while slots 0 to 3 hold the root and the three views that are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.loSearchBar, 6);
        sViewsWithIds.put(R.id.spnOrder, 7);
        sViewsWithIds.put(R.id.etSearch, 8);
        sViewsWithIds.put(R.id.loContent, 9);
        sViewsWithIds.put(R.id.rvList, 10);
        sViewsWithIds.put(R.id.tvNone, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.loButtons, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    // listeners
    private ItemClickListener mViewModelOnCloseClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created the first time a non-null dialog is bound. After that the
     * same object is reused, and only its target dialog is replaced.
     */
    private PrimaryClickListener mViewModelOnClearClickAndroidViewViewOnClickListener;
    private SecondaryClickListener mViewModelOnConfirmClickAndroidViewViewOnClickListener;

    /**
     * The field starts with every bit set. The constructor's invalidateAll then replaces that
     * value with 0x2, so the first executeBindings still performs the full bind.
     */
    private long mDirtyFlags = -1L;

    public CustomerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 passed to mapBindings sizes the array for slots 0 to 13. The private constructor
        // then casts each slot to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CustomerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no observable fields, and
        // onFieldChange correspondingly reports no change.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (ContentLoadingProgressBar) bindings[12]
            , (RecyclerView) bindings[10]
            , (Spinner) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view's lookup tag is cleared once its slot has been filled.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then marks bit 0x2 and
        // schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing into them. A pending 0x1 is therefore
                // dropped, but the bind still covers the dialog because executeBindings treats
                // both bits alike under the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a setter or from invalidateAll, means executeBindings
            // has not yet consumed the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is handled here. Any other id returns false so that the caller knows
        // this layout has no such variable.
        if (12 == variableId) {
            setViewModel((CustomerSelectDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CustomerSelectDialog ViewModel) {
        // The dialog is stored before the bit is set, so a bind that picks up bit 0x1 reads the
        // new value. notifyPropertyChanged(12) informs observers of this binding, and
        // requestRebind schedules executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one locked block means a setter call that arrives
        // during a bind sets a fresh bit and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
        PrimaryClickListener viewModelOnClearClickAndroidViewViewOnClickListener = null;
        CustomerSelectDialog viewModel = this.viewModel;
        SecondaryClickListener viewModelOnConfirmClickAndroidViewViewOnClickListener = null;

        // Both bit 0x1 (dialog set) and bit 0x2 (full invalidate) lead into this block. If the
        // dialog is null, the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener field is created lazily. setValue then points it at the dialog and
                // returns the listener itself.
                if (viewModel != null) {
                    // read viewModel::onCloseClick
                    viewModelOnCloseClickAndroidViewViewOnClickListener = (((mViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickAndroidViewViewOnClickListener = new ItemClickListener()) : mViewModelOnCloseClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClearClick
                    viewModelOnClearClickAndroidViewViewOnClickListener = (((mViewModelOnClearClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClearClickAndroidViewViewOnClickListener = new PrimaryClickListener()) : mViewModelOnClearClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onConfirmClick
                    viewModelOnConfirmClickAndroidViewViewOnClickListener = (((mViewModelOnConfirmClickAndroidViewViewOnClickListener == null) ? (mViewModelOnConfirmClickAndroidViewViewOnClickListener = new SecondaryClickListener()) : mViewModelOnConfirmClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Example: after setViewModel(d) the flags are 0x1, the mask matches, and the three views
        // each receive a listener aimed at d. If the dialog was null, each view is given a null
        // listener, which removes any handler set earlier.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnClearClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnConfirmClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements View.OnClickListener{
        private CustomerSelectDialog value;
        /**
         * Returning null for a null dialog lets the caller pass the result straight to
         * setOnClickListener. That clears the handler instead of installing one that has no
         * target.
         */
        public ItemClickListener setValue(CustomerSelectDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onCloseClick on the dialog most recently passed to
            // setValue.
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as ItemClickListener but forwards to onClearClick. It is attached
     * to the view in slot 2.
     */
    public static class PrimaryClickListener implements View.OnClickListener{
        private CustomerSelectDialog value;
        public PrimaryClickListener setValue(CustomerSelectDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClearClick(arg0); 
        }
    }
    /**
     * Follows the same pattern but forwards to onConfirmClick. It is attached to the view in slot
     * 3.
     */
    public static class SecondaryClickListener implements View.OnClickListener{
        private CustomerSelectDialog value;
        public SecondaryClickListener setValue(CustomerSelectDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClick(arg0); 
        }
    }

}
