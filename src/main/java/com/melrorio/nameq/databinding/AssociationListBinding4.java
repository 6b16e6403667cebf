/*
 * Binds the association list layout. mapBindings finds the RelativeLayout root and the
 * RecyclerView with id rvList; the list goes to AssociationListBinding2 and the root is kept here.
 * The one variable, id 12, stores the fragment in mAssociation. That sets no dirty bit, so storing
 * it starts no pass. invalidateAll marks the binding pending, and executeBindings just clears the
 * mark.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.association.AssociationListFragment;

/**
 * Binding for the association list layout. It keeps the fragment but writes nothing to its views.
 */
public class AssociationListBinding4 extends AssociationListBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is the list found by id; slot 0 is the root.
        sparseIntArray.put(R.id.rvList, 1);
    }

    public AssociationListBinding4(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers slot 0 (root) and slot 1 (rvList). A higher slot in sViewsWithIds would
        // need a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AssociationListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
				(RecyclerView) bindings[1]
        );
        // All-ones marks the binding pending from the start; invalidateAll below then replaces it
        // with 2.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 12 belongs here; any other id returns false.
        if (12 == variableId) {
			// A non-fragment value for id 12 throws ClassCastException here instead of being
			// ignored. A null passes the cast and clears the stored fragment.
			setAssociation((AssociationListFragment)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAssociation(AssociationListFragment Association) {
        // Stored only: no dirty bit is set and no rebind is requested.
        this.mAssociation = Association;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Leaves one pending bit so hasPendingBindings reports true until the first
            // executeBindings runs.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Only clears the flags; no view is written.
			this.dirtyFlags = 0L;
		}
	}

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read takes the same lock as the writes in invalidateAll and executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
