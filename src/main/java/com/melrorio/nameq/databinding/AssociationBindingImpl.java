/*
 * Binds the association tab screen to an AssociationViewModel and shows one of three lists, chosen
 * by the model's status LiveData. Calling setViewModel, or a new value from the status LiveData,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock. It then moves the observer to the current status LiveData and sets the
 * visibility of recyclerView, listNotice and listView2. The constructor finds the views through
 * mapBindings and calls invalidateAll so that the first pass always runs, and every read or write
 * of mDirtyFlags happens inside synchronized(this).
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.association.AssociationViewModel;
import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.tabs.TabLayout;

public class AssociationBindingImpl extends TabbedHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 4 to 12 come from ids,
     * slot 0 is the root, and slots 1 to 3 hold the tagged views whose visibility is bound.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.assoImageView, 6);
        sViewsWithIds.put(R.id.assoNameTxt, 7);
        sViewsWithIds.put(R.id.assoMemberCountTxt, 8);
        sViewsWithIds.put(R.id.joinTxt, 9);
        sViewsWithIds.put(R.id.divider11, 10);
        sViewsWithIds.put(R.id.shopTxt, 11);
        sViewsWithIds.put(R.id.tabs, 12);
    }
    private final ConstraintLayout mboundView0;

    public AssociationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots is one more than the highest index in sViewsWithIds. The filled array
        // goes to the private constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AssociationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which the single status LiveData
        // registered at slot 0 needs.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[10]
            , (DefaultHeader) bindings[4]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[11]
            , (TabLayout) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags are free
        // for other use.
        this.recyclerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.listNotice.setTag(null);
        this.listView2.setTag(null);
        setRootTag(root);
        // Sets the invalidateAll flag so that the first executeBindings pass applies the current
        // status.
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
        // Only variable id 13 is accepted. A false return tells the caller that this binding has
        // no such variable.
        if (13 == variableId) {
            setViewModel((AssociationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x2 and requests a rebind. The visibilities change on the next executeBindings
     * pass, not here.
     */
    public void setViewModel(AssociationViewModel ViewModel) {
        this.presenter = ViewModel;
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
     * Called when the observed status LiveData emits. A fieldId of 0 counts as a change of the
     * whole value and sets flag 0x1, so the next pass reads the status again.
     */
    private boolean onChangeStatus(MutableLiveData<Integer> Status, int fieldId) {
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
                return onChangeStatus((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means that a change arriving during
            // this pass sets fresh flags and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssociationViewModel presenter = this.presenter;
        int recyclerViewVisibility = 0;
        int recyclerViewTopVisibility = 0;
        int recyclerViewBottomVisibility = 0;
        // Mask 0x7 covers the status, model and invalidateAll flags, so any one of them reruns the
        // whole computation.
        if ((dirtyFlags & 0x7L) != 0) {

            // read presenter.getStatus()
            LiveData<Integer> presenterStatus = presenter != null ? presenter.getStatus() : null;
            // Moves the slot-0 observer to the current status LiveData, or drops it when there is
            // no model. Updates reach onFieldChange only while a lifecycle owner is set on this
            // binding.
            updateLiveDataRegistration(0, presenterStatus);

            // read presenter.getStatus().getValue()
            int presenterStatusValue = ViewDataBinding.safeUnbox(presenterStatus != null ? presenterStatus.getValue() : null);
            boolean presenterStatusIsZero = presenterStatusValue == 0;
            boolean presenterStatusIsTwo = presenterStatusValue == 2;
            boolean presenterStatusIsOne = presenterStatusValue == 1;

            if ((dirtyFlags & 0x7L) != 0) {
                if (presenterStatusIsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (presenterStatusIsTwo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (presenterStatusIsOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // only the list matching the current status is shown
            recyclerViewVisibility = presenterStatusIsZero ? View.VISIBLE : View.GONE;
            recyclerViewBottomVisibility = presenterStatusIsTwo ? View.VISIBLE : View.GONE;
            recyclerViewTopVisibility = presenterStatusIsOne ? View.VISIBLE : View.GONE;
        }
        // Example: status 2 gives GONE, GONE, VISIBLE to recyclerView, listNotice and
        // listView2. A status outside 0 to 2 hides all three.
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.listNotice.setVisibility(recyclerViewTopVisibility);
            this.listView2.setVisibility(recyclerViewBottomVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): presenter.getStatus()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
