/*
 * Maps the association sign-up form into a slot array and hands the views, cast to their widget
 * types, to ProfileFormBinding's constructor, keeping only the LinearLayout root here. The static
 * table sViewsWithIds fixes which slot each view id lands in. mapBindings fills a 37-slot array
 * from it, and the private constructor reads those slots back by index. No variables or observable
 * fields are bound, so the dirty-flag cycle only settles the pending state: invalidateAll sets one
 * bit and requests a rebind, and executeBindings clears it without writing any view.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/**
 * Binding with no variables that maps 37 views. Its passes only clear flags.
 */
public class AssociationEnrollBinding extends ProfileFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the bindings array. It must be unique, within 1 to 36, and
        // match the casts in the private constructor.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.divider5, 2);
        sViewsWithIds.put(R.id.layout_name, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.divider6, 6);
        sViewsWithIds.put(R.id.layout_type, 7);
        sViewsWithIds.put(R.id.textView12, 8);
        sViewsWithIds.put(R.id.radioGroup, 9);
        // Slots 10 to 12 are the three association type choices; the constructor casts all three
        // to RadioButton.
        sViewsWithIds.put(R.id.IndustryTypeImg, 10);
        sViewsWithIds.put(R.id.ClubTypeImg, 11);
        sViewsWithIds.put(R.id.AssoTypeImg, 12);
        sViewsWithIds.put(R.id.divider7, 13);
        sViewsWithIds.put(R.id.layout_open, 14);
        sViewsWithIds.put(R.id.textView13, 15);
        sViewsWithIds.put(R.id.radioGroup2, 16);
        sViewsWithIds.put(R.id.openTypeImg, 17);
        sViewsWithIds.put(R.id.closedTypeImg, 18);
        sViewsWithIds.put(R.id.divider8, 19);
        sViewsWithIds.put(R.id.layout_autoapproval, 20);
        sViewsWithIds.put(R.id.textView14, 21);
        sViewsWithIds.put(R.id.radioGroup3, 22);
        // AutoTypeImg and AdminTypeImg sit at 23 and 25 with text views at 24 and 26 between them.
        // The constructor casts 23 and 25 to RadioButton and 24 and 26 to TextView.
        sViewsWithIds.put(R.id.AutoTypeImg, 23);
        sViewsWithIds.put(R.id.textView18, 24);
        sViewsWithIds.put(R.id.AdminTypeImg, 25);
        sViewsWithIds.put(R.id.textView19, 26);
        sViewsWithIds.put(R.id.divider9, 27);
        sViewsWithIds.put(R.id.layout_description, 28);
        sViewsWithIds.put(R.id.tv_description, 29);
        sViewsWithIds.put(R.id.et_description, 30);
        sViewsWithIds.put(R.id.divider10, 31);
        sViewsWithIds.put(R.id.layout_image, 32);
        sViewsWithIds.put(R.id.textView16, 33);
        sViewsWithIds.put(R.id.tv_AddImg_uri, 34);
        sViewsWithIds.put(R.id.AddImgBtn, 35);
        // 36 is the highest slot, so the size passed to mapBindings must stay at least 37.
        sViewsWithIds.put(R.id.MakeAssoBtn, 36);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AssociationEnrollBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots: slot 0 is the LinearLayout root and slots 1 to 36 all come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private AssociationEnrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first is slot 35 (AddImgBtn) and the last is slot 4 (tv_name). Changing a slot in
        // sViewsWithIds means changing its index here too.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[35]
                , (android.widget.RadioButton) bindings[25]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[23]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.Button) bindings[36]
                , (android.widget.RadioButton) bindings[18]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[27]
                , (android.widget.EditText) bindings[30]
                , (android.widget.EditText) bindings[5]
                , (com.melrorio.nameq.objects.DefaultHeader) bindings[1]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RadioButton) bindings[17]
                , (android.widget.RadioGroup) bindings[9]
                , (android.widget.RadioGroup) bindings[16]
                , (android.widget.RadioGroup) bindings[22]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[4]
        );
        // Slot 0 is always the root view itself. The cast must match the layout's top-level
        // LinearLayout, or construction throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it is mapped.
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view so it can later be found from that
        // view.
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind sees a complete binding. It
        // also replaces the all-ones start value of mDirtyFlags with 1.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single nonzero bit marks a pending pass; the pass itself only clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that sets and clears it, so a pass on another thread
        // is seen either before or after its clear.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, yet nothing is stored.
        boolean variableSet = true;
        // Nothing is kept, so a variable passed here never reaches executeBindings.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed to super is 0), so no field change can
        // call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing without reading the old value is enough because no view depends on which
            // bits were set. hasPendingBindings then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
