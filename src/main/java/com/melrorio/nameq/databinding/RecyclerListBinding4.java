/*
 * Binds a layout whose root RelativeLayout holds a RecyclerView with id rvList, handing the list
 * to AssociationListBinding3 and keeping the root. Variable id 12 goes through setVariable to
 * setViewModel, which stores an AssociationNoticeFragment in the inherited mViewModel without
 * marking anything dirty or requesting a rebind. executeBindings only clears the flags, so storing
 * the fragment changes no view.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.association.AssociationNoticeFragment;

public class RecyclerListBinding4 extends AssociationListBinding3 {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final  SparseIntArray sViewsWithIds;
    private final  RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // rvList takes slot 1 and slot 0 is the root, for the 2 slots mapBindings fills.
        sViewsWithIds.put(R.id.rvList, 1);
    }

    /**
     * -1 keeps every bit pending until the first executeBindings; the constructor's invalidateAll
     * then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerListBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding4(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[1]);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only id 12 is accepted, and any other id returns false. A value of another type throws
        // ClassCastException at the cast.
        if (12 == variableId) {
            setViewModel((AssociationNoticeFragment) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(AssociationNoticeFragment associationNoticeFragment) {
        mViewModel = associationNoticeFragment;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit set here; executeBindings clears the whole word, whatever bits
            // were set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
