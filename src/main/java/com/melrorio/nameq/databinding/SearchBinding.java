/*
 * Switches which of three lists in a search screen is visible, according to an
 * AssociationViewModel's LiveData status. setViewModel and the status observer set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-registers the status LiveData in observer slot 0, reads its current value and sets each list
 * to VISIBLE or GONE. When that LiveData changes, the framework calls onFieldChange for slot 0,
 * which sets bit 1 so the next pass recomputes visibility.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.melrorio.nameq.BR;
import com.melrorio.nameq.R;
import com.melrorio.nameq.association.AssociationViewModel;
import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.tabs.TabLayout;

public class SearchBinding extends MainContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Id-mapped views occupy slots 4 to 13, while slots 0 to 3 (the root and three lists) are
        // found by binding tag, which is why exactly those four have their tags cleared in the
        // constructor.
        VIEWS_WITH_IDS.put(R.id.header, 4);
        VIEWS_WITH_IDS.put(R.id.layout_search, 5);
        VIEWS_WITH_IDS.put(R.id.et_input_search, 6);
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 7);
        VIEWS_WITH_IDS.put(R.id.btnSearchSend, 8);
        VIEWS_WITH_IDS.put(R.id.search_layout2, 9);
        VIEWS_WITH_IDS.put(R.id.tabs, 10);
        VIEWS_WITH_IDS.put(R.id.loFrame2, 11);
        VIEWS_WITH_IDS.put(R.id.search_layout, 12);
        VIEWS_WITH_IDS.put(R.id.search_asso_list, 13);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;


    public SearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }
    private SearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // The 1 passed to the parent reserves the single observer slot used for the status
        // LiveData.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) objects[3], (ImageView) objects[7], (ImageView) objects[8]
            , (EditText) objects[6], (DefaultHeader) objects[4], (LinearLayout) objects[5], (FrameLayout) objects[11], (androidx.recyclerview.widget.RecyclerView) objects[1]
            , (androidx.recyclerview.widget.RecyclerView) objects[2], (androidx.recyclerview.widget.RecyclerView) objects[13], (RelativeLayout) objects[12]
            , (LinearLayout) objects[9], (TabLayout) objects[10]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean _flag = true;
        // Only id 13 is accepted, and setViewModel notifies with the same id.
        if (13 == variableId) {
            this.setViewModel((AssociationViewModel) object);
        } else {
            _flag = false;
        }

        return _flag;
    }
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 means rebind everything, bit 2 means a new view model, and bit 1 means the
            // status changed. Mask 7 in executeBindings covers all three.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public void setViewModel(@Nullable AssociationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps any pending status bit, so a single pass handles both changes.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int recyclerViewVisible = 0;
        int firstListVisible = 0;
        int secondListVisible = 0;
        int viewModelStatusValue = 0;
        LiveData<Integer> viewModelStatus = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.melrorio.nameq.association.AssociationViewModel viewModel = this.viewModel;
        // For example, after setViewModel alone the flags are 2, and 2 & 7 = 2, so the block below
        // runs.
        long l = dirtyFlags & 7L;
        if (l != 0) {
            // With a null view model, viewModelStatus stays null. Registering null then
            // detaches whatever slot 0 was watching.
            if (viewModel != null) {

                viewModelStatus = viewModel.getStatus();
            }

            // Registering on every pass moves the observer to the current model's LiveData;
            // LiveData delivers changes only once a lifecycle owner has been set on the binding.
            this.updateLiveDataRegistration(0, viewModelStatus);

            // safeUnbox turns a missing LiveData or a null value into 0, so before any status
            // arrives the first list is shown and the other two are gone.
            viewModelStatusValue = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.getValue() : null);
            // exactly one list is shown: first for 0, second for 1, recyclerView for 2
            firstListVisible = (viewModelStatusValue == 0) ? View.VISIBLE : View.GONE;
            secondListVisible = (viewModelStatusValue == 1) ? View.VISIBLE : View.GONE;
            recyclerViewVisible = (viewModelStatusValue == 2) ? View.VISIBLE : View.GONE;
        }

        if (l != 0) {
            // When no bit in mask 7 was set, the views keep their current visibility.
            this.recyclerView.setVisibility(recyclerViewVisible);
            this.firstList.setVisibility(firstListVisible);
            this.secondList.setVisibility(secondListVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the status bit set by the observer, counts as pending
            // work.
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the status registered in executeBindings; no other slot exists.
                return onStatusChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelStatus, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; returning true makes the base class
        // request a rebind, while any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


}
