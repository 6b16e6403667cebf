/*
 * Binds the member selection screen: a header, a clickable container and a list go to the parent,
 * and the root linear layout is kept here. Setting the activity marks bit 0 dirty, notifies
 * property 12 and requests a rebind. executeBindings then wires a click listener on the container
 * that forwards clicks to the activity's onRequestButtonClick. One listener object is created
 * lazily and reused, and it points at whichever activity was set last.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.SelectMemberActivity;

public class SelectMemberBinding extends ActivitySelectMemberBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.rvList, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private RequestClickListener mListener;

    // state: bit 0 = activity changed, bit 1 = full rebind requested
    private long mDirtyFlags = -1L;
    public SelectMemberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the container at 1, the header at 2 and the list at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectMemberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrorio.nameq.objects.DefaultHeader) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass runs the listener wiring even before an activity is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setActivity((SelectMemberActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(SelectMemberActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // The dirty bit is set before the rebind request, so the scheduled pass sees the change.
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SelectMemberActivity activity = mActivity;
        // The mask 0x3 covers both bits, so either a new activity or invalidateAll rewires the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {

            RequestClickListener activityOnRequestButtonClickAndroidViewViewOnClickListener = null;
            // With a null activity the local stays null, and passing null to setOnClickListener
            // clears any earlier listener on the container.
            if ((activity) != null) {
                activityOnRequestButtonClickAndroidViewViewOnClickListener = (mListener == null) ? (mListener = new RequestClickListener()) : mListener;
                // The return value is ignored here because the null check above already decides
                // whether a listener is passed.
                activityOnRequestButtonClickAndroidViewViewOnClickListener.setActivity(activity);

            }

            this.container.setOnClickListener(activityOnRequestButtonClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class RequestClickListener implements android.view.View.OnClickListener{
        private SelectMemberActivity activity;

        public RequestClickListener setActivity(SelectMemberActivity activity) {
            this.activity = activity;
            // Returns null when given null, so a caller can install the result directly as the
            // listener.
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Delegates to the activity most recently set.
            this.activity.onRequestButtonClick(view);
        }
    }
}
