/*
 * Binds a layout with an EditListViewModel variable. The constructor maps nine slots: five
 * id-matched views go to the RecyclerEditBinding base, the root and a LinearLayout are kept here,
 * and two tagged include roots are wrapped in ShareCardBinding and HeaderBinding. setViewModel
 * only stores the model and executeBindings only clears the flags, so no view is written from the
 * model in this class.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.features.namecard.edit.viewmodel.EditListViewModel;

public class RecyclerEditBinding2 extends RecyclerEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // et_name, btn_send, card_list, text_layout and background take slots 4 to 8; slots 0 to 3
        // are the root, two include roots and a LinearLayout found through binding tags.
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.btn_send, 5);
        sViewsWithIds.put(R.id.card_list, 6);
        sViewsWithIds.put(R.id.text_layout, 7);
        sViewsWithIds.put(R.id.background, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @Nullable
    private final com.melrorio.nameq.databinding.HeaderBinding mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.melrorio.nameq.databinding.ShareCardBinding mboundView1;

    public RecyclerEditBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecyclerEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        // The share-card include is read from slot 1 and the LinearLayout from slot 3. If either
        // include slot is empty, its field stays null.
        this.mboundView1 = (bindings[1] != null) ? com.melrorio.nameq.databinding.ShareCardBinding.bind((View) bindings[1]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView2 = (bindings[2] != null) ? com.melrorio.nameq.databinding.HeaderBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // Schedules a pass with flags 0x2; that pass only resets them to 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings; included bindings are not
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the generated id of the view model variable
        if (13 == variableId) {
            // A non-null object of another type under id 13 makes this cast throw
            // ClassCastException.
            setViewModel((EditListViewModel) variable);
        }
        else {
            // Other ids return false and leave the model untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EditListViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so hasPendingBindings is unaffected by this
        // call.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every bit without reading it; no view is written during the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
