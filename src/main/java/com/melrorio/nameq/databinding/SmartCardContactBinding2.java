/*
 * Maps a smart-card contact screen into SmartCardContactBinding: its LinearLayout root, a
 * DefaultHeader and a RelativeLayout card container. It accepts the activity under variable id 13.
 * The activity is stored without a rebind, and executeBindings only clears the dirty flags.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.namecard.views.SmartCardContactActivity;

public class SmartCardContactBinding2 extends SmartCardContactBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Two id slots plus slot 0 for the root give the count of 3 passed to mapBindings.
        viewsWithIds.put(com.melrorio.nameq.R.id.topLayout, 1);
        viewsWithIds.put(com.melrorio.nameq.R.id.cardContainerLayout, 2);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    public SmartCardContactBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                includes, viewsWithIds));
    }
    private SmartCardContactBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (com.melrorio.nameq.objects.DefaultHeader) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This binding accepts id 13 rather than 12, so setVariable with 12 returns false here.
        if (13 == variableId) {
            setActivity((SmartCardContactActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones start value with 0x2. Any non-zero value keeps
            // hasPendingBindings true until the next executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setActivity(SmartCardContactActivity Activity) {
        // Only stores the activity: observers are not told and no rebind is scheduled.
        this.mActivity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
