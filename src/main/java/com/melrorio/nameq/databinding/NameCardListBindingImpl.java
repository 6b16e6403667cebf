/*
 * Finds the 28 id-bearing views of a card-list layout plus the FrameLayout root, passes them to
 * NameCardListBinding, and tracks pending rebinds in one dirty-flag field. The public constructor
 * has mapBindings fill a 29-slot array and delegates to the private constructor, which casts each
 * slot, keeps slot 0 as rootLayout, clears its tag and calls invalidateAll. setVariable routes one
 * variable id to setViewModel, which only stores the reference. executeBindings just clears the
 * flags, so no view is updated from the view model, and the local observable count stays 0.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class NameCardListBindingImpl extends NameCardListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps layout view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers here set the slot layout of the bindings array, and the constructor below
        // must read the same numbers: R.id.fbMain maps to 27, so bindings[27] is cast to the main
        // FloatingActionButton.
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.search_btn, 3);
        sViewsWithIds.put(R.id.loSearchBar, 4);
        sViewsWithIds.put(R.id.groupBtn, 5);
        sViewsWithIds.put(R.id.groupText, 6);
        sViewsWithIds.put(R.id.groupImg, 7);
        sViewsWithIds.put(R.id.spnOrder, 8);
        sViewsWithIds.put(R.id.etBtn, 9);
        sViewsWithIds.put(R.id.etSearch, 10);
        sViewsWithIds.put(R.id.layout_list, 11);
        sViewsWithIds.put(R.id.rvNameCards, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.btn_sms, 14);
        sViewsWithIds.put(R.id.btn_card_edit, 15);
        sViewsWithIds.put(R.id.btn_card_del, 16);
        sViewsWithIds.put(R.id.background, 17);
        sViewsWithIds.put(R.id.fablayout, 18);
        sViewsWithIds.put(R.id.tvSub4, 19);
        sViewsWithIds.put(R.id.fbSub4, 20);
        sViewsWithIds.put(R.id.tvSub3, 21);
        sViewsWithIds.put(R.id.fbSub3, 22);
        sViewsWithIds.put(R.id.tvSub2, 23);
        sViewsWithIds.put(R.id.fbSub2, 24);
        sViewsWithIds.put(R.id.tvSub1, 25);
        sViewsWithIds.put(R.id.fbSub1, 26);
        sViewsWithIds.put(R.id.fbMain, 27);
        sViewsWithIds.put(R.id.progressBar, 28);
    }
    private final android.widget.FrameLayout rootLayout;

    public NameCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 29 is one more than the largest index (28, progressBar), so every mapped slot
        // fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private NameCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in NameCardListBinding's parameter order, not slot order: background
        // comes first though it sits in slot 17.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[27]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 has no id entry in sViewsWithIds and is typed here as the FrameLayout root.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This uses bit 0x2 rather than 0x1. The assignment replaces any pending bits, and
                // hasPendingBindings treats any non-zero value as pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
        }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted, and its value is cast to NameCardViewModel, so passing another
        // type throws ClassCastException. Any other id returns false and leaves viewModel
        // unchanged.
        if (13 == variableId) {
            setViewModel((com.melrorio.nameq.viewmodel.NameCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(com.melrorio.nameq.viewmodel.NameCardViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind: no view is written, and hasPendingBindings
            // reports false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable change ever marks this binding dirty, which matches
        // the zero local fields passed to the superclass.
        return false;
    }
    // Pending-rebind flags; all bits set until the first invalidation
    private  long dirtyFlags = 0xffffffffffffffffL;
}
