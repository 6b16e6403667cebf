/*
 * Concrete binding for activity_name_card_select that fills ReportListItemBinding with eight
 * id-mapped views. mapBindings builds the array, and the private constructor casts each slot and
 * passes them in order. It then sets the root tag and schedules a first rebind. Variable id 13
 * stores a ReportSearchViewModel in reportHandler. No view expression reads it, so executeBindings
 * only clears the dirty flag.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/**
 * Binding of activity_name_card_select: a search field, a favourite filter and the result list.
 */
public class ReportSearchBinding extends ReportListItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loRoot, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.cbFavorite, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.ivClear, 6);
        sViewsWithIds.put(R.id.loEmpty, 7);
        sViewsWithIds.put(R.id.rvList, 8);
    }

    /**
     * The FrameLayout root from slot 0; the shown code uses it only to clear its tag.
     */
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public ReportSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight mapped views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ReportSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 must be a CheckBox and slot 5 an EditText in the layout, or these casts throw at
        // construction.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's layout tag before setRootTag lets the root carry this binding
        // instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            // A value of another type throws ClassCastException. The field is set without a rebind
            // because no bound view depends on it.
            this.reportHandler = (com.melrorio.nameq.v2.view.main.report.ReportSearchViewModel) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
