/*
 * Binds a menu layout with a root RelativeLayout, nine views passed to MainMenuBinding and six
 * included layouts. Each included layout is bound through its own binding class when its slot is
 * filled. Variable id 12 stores a CustomerMenuFragment2 in the inherited mViewModel without
 * setting a dirty bit. invalidateAll sets bit 2 and requests a rebind, and executeBindings only
 * clears the flags and writes no view.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment2;

public class StateLayoutBinding extends MainMenuBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * topLayout, header and tvState take slots 13, 14 and 15. Slots 1 to 12 are filled by
     * mapBindings from the layout, with 0 as the root, for the 16 slots requested.
     */
    private static final  SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 13);
        sViewsWithIds.put(R.id.header, 14);
        sViewsWithIds.put(R.id.tvState, 15);
    }

    private final  RelativeLayout rootLayout;
    /**
     * Bindings of the six included layouts, each null when the inflated view lacks that include.
     */
    private final  BackgroundImageBinding includeNote;
    private final  ReportHistoryBinding includeTimer;
    private final  BackgroundTitleBinding includeAction;

    private final  CreportTitleBinding includeBadge;

    private final  NewCustomerReportBinding includeNewCustomer;

    private final  ReportCardBinding includeDetail;

    private long mDirtyFlags = -1L;

    public StateLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private StateLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots pass in the order MainMenuBinding's constructor takes them: 4, 1, 5, 14, 2, 6, 3,
        // 13, 15. Of these, 14, 13 and 15 are the header, topLayout and tvState views from
        // sViewsWithIds.
        super(bindingComponent, view, 0, (RelativeLayout) objArr[4], (RelativeLayout) objArr[1], (RelativeLayout) objArr[5], (LinearLayout) objArr[14], (RelativeLayout) objArr[2], (RelativeLayout) objArr[6], (RelativeLayout) objArr[3], (LinearLayout) objArr[13], (LinearLayout) objArr[15]);
        // Tags are cleared on the layouts this binding owns and on the root; the three views found
        // by id are not touched.
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.layoutFifth.setTag(null);
        this.layoutSixth.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        // Included layouts are bound only when present in the inflated view
        this.includeNote = objArr[7] != null ? BackgroundImageBinding.bind((View) objArr[7]) : null;
        this.includeTimer = objArr[8] != null ? ReportHistoryBinding.bind((View) objArr[8]) : null;
        this.includeAction = objArr[9] != null ? BackgroundTitleBinding.bind((View) objArr[9]) : null;
        this.includeBadge = objArr[10] != null ? CreportTitleBinding.bind((View) objArr[10]) : null;
        this.includeNewCustomer = objArr[11] != null ? NewCustomerReportBinding.bind((View) objArr[11]) : null;
        this.includeDetail = objArr[12] != null ? ReportCardBinding.bind((View) objArr[12]) : null;
        this.layoutSeventh.setTag(null);
        // setRootTag runs after every slot is mapped and included binding made, attaching this
        // binding to view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (12 == variableId) {
            // Only id 12 is handled; other ids return false, and a value of another type fails the
            // cast.
            setViewModel((CustomerMenuFragment2) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(CustomerMenuFragment2 customerMenuFragment2) {
        // Only stores the reference; no dirty bit or rebind follows.
        mViewModel = customerMenuFragment2;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone; no code here tests single bits, so any nonzero value makes
            // hasPendingBindings true.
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
