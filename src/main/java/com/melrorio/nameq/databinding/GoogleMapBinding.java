/*
 * Fills MapBinding's zoom button and header fields from activity_google_map and accepts a
 * GoogleMapActivity variable. The constructors map four slots, cast them, and queue a first pass
 * with invalidateAll. executeBindings only clears mDirtyFlags, so nothing is written to the views
 * after construction.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/**
 * Binding of activity_google_map: the header and the two zoom buttons over the map fragment.
 */
public class GoogleMapBinding extends MapBinding {
    /**
     * Slot 0 is the root, and these three ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnZoomIn, 1);
        sViewsWithIds.put(R.id.btnZoomOut, 2);
        sViewsWithIds.put(R.id.header, 3);
    }

    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    public GoogleMapBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped, and null is passed because the layout declares no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GoogleMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                , (com.melrorio.nameq.objects.DefaultHeader) bindings[3]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One nonzero bit is enough to mark a pending pass, since the pass reads no bits.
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
        // Id 12 is cast to GoogleMapActivity, so a different type throws ClassCastException. Any
        // other id returns false.
        if (12 == variableId) {
            setActivity((com.melrorio.nameq.activities.namecard.views.GoogleMapActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(com.melrorio.nameq.activities.namecard.views.GoogleMapActivity activity) {
        // Only stores the activity. No dirty bit is set and no rebind is requested, and
        // executeBindings reads no field, so the activity reaches no view through this binding.
        this.activity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending mark, which is all a pass does here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
