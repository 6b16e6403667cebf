/*
 * Drives the visibility of two views in the card list layout from two LiveData<Boolean> values
 * read from a CustomerActivity view model. Setters and LiveData callbacks only OR bits into
 * dirtyFlags under the object lock and then ask for a rebind. executeBindings later takes those
 * bits, clears them, re-reads each value whose bit group is set, and applies View.VISIBLE for true
 * or View.GONE for false or null. Bit 0x1 marks the loading state, 0x2 the empty state, 0x4 a new
 * view model and 0x8 a full invalidation.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.viewmodel.CustomerActivity;

/**
 * Binds the card list screen to a SharedNameCardViewModel. It watches two LiveData<Boolean>
 * flags through local field slots 0 and 1.
 */
public class CustomerCardListBinding extends CustomerListBinding5 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the RecyclerView id to slot 3 of the four-slot bindings array; slot 0 is the root, and
     * slots 1 and 2 are the progress bar and the linear layout, found by their binding tags.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rvNameCards, 3);
    }

    // views
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x8 straight
     * away; every read and write happens under this object's lock.
     */
    private long dirtyFlags = -1;

    public CustomerCardListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CustomerCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observation slot for each LiveData watched in
        // executeBindings.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // Clears the tags mapBindings matched on, so these views carry no binding marker
        // afterwards.
        this.layout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // With no view model yet, the first pass reads both values as null, so both views start
        // GONE.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted; a value of another type throws ClassCastException at the cast,
        // and any other id returns false.
        if (13 == variableId) {
            setViewModel((CustomerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // loading state and 1 is the empty state; a true result makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEmptyState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<Boolean> LoadingState, int fieldId) {
        // LiveData changes arrive with fieldId 0, and only that id sets bit 0x1; any other id
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(androidx.lifecycle.MutableLiveData<Boolean> EmptyState, int fieldId) {
        // Same rule as onChangeLoadingState, for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone is enough: both masks tested in
            // executeBindings (0xd and 0xe) include it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    public void setViewModel(CustomerActivity ViewModel) {
        // The model is stored before the bit is set under the lock, so the pass that sees 0x4 also
        // reads this model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean dirtyViewModelEmptyState = false;
        boolean dirtyViewModelLoadingState = false;
        LiveData<java.lang.Boolean> viewModelEmptyState = null;
        int viewModelEmptyStateViewVISIBLEViewGONE = 0;
        int viewModelLoadingStateViewVISIBLEViewGONE = 0;
        CustomerActivity viewModel = this.viewModel;
        java.lang.Boolean viewModelEmptyStateBoolean = null;
        LiveData<java.lang.Boolean> viewModelLoadingState = null;
        java.lang.Boolean viewModelLoadingStateBoolean = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1 | 0x4 | 0x8. For example, dirtyFlags 0x2 (only the empty state
            // changed) gives 0x2 & 0xd = 0, so this block and the layout update below are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                    // Re-points observation slot 0 at the current LiveData, so the observer moves
                    // if the model returns a different instance; with no model, null is passed.
                    updateLiveDataRegistration(0, viewModelLoadingState);


                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.getValue()
                        viewModelLoadingStateBoolean = viewModelLoadingState.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so an unset value or a missing
                    // model yields View.GONE.
                    dirtyViewModelLoadingState = ViewDataBinding.safeUnbox(viewModelLoadingStateBoolean);
                if((dirtyFlags & 0xdL) != 0) {
                    if(dirtyViewModelLoadingState) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read ViewModel.loadingState.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingStateViewVISIBLEViewGONE = ((dirtyViewModelLoadingState) ? (View.VISIBLE) : (View.GONE));
            }

            // Mask 0xe is 0x2 | 0x4 | 0x8, the empty-state counterpart of 0xd.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    updateLiveDataRegistration(1, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        // read viewModel.emptyState.getValue()
                        viewModelEmptyStateBoolean = viewModelEmptyState.getValue();
                    }
                    dirtyViewModelEmptyState = ViewDataBinding.safeUnbox(viewModelEmptyStateBoolean);
                if((dirtyFlags & 0xeL) != 0) {
                    if(dirtyViewModelEmptyState) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read ViewModel.emptyState.getValue() ? View.VISIBLE : View.GONE
                    viewModelEmptyStateViewVISIBLEViewGONE = ((dirtyViewModelEmptyState) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The layout's visibility follows the loading state and the progress bar's visibility
        // follows the empty state; each view is touched only when its own mask matched.
        if ((dirtyFlags & 0xdL) != 0) {
            this.layout.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
        }
    }

}
