/*
 * Binds the home screen layout: the constructor finds 36 child views by id and hands them to the
 * superclass, and a SummaryViewModel can be attached as the only variable. executeBindings writes
 * no view content, so this binding mainly gives typed access to views. Its dirty flags only record
 * whether invalidateAll has run since the last binding pass.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.association.SummaryViewModel;

public class HomeBinding2 extends MainPagerBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * No setter sets a bit here; invalidateAll stores 2 and executeBindings clears it.
     */
    private long dirtyFlags;

    private final RelativeLayout rootLayout;

    public HomeBinding2(DataBindingComponent bindingComponent, View root) {
        // 37 slots: slot 0 is the root RelativeLayout, and slots 1 to 36 are all found by id
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first argument is
        // bindings[28], which sViewsWithIds fills from R.id.associationMorelayout, and the third
        // is bindings[3], from R.id.btnAlarm. A new view needs both an id mapping and an argument
        // at the matching parameter position.
        super(bindingComponent, root, 0,
				(RelativeLayout) bindings[28],
				(ViewFlipper) bindings[35],
				(ImageButton) bindings[3],
				(ImageButton) bindings[29],
				(ImageButton) bindings[24],
				(ImageButton) bindings[18],
				(ImageButton) bindings[34],
				(ImageButton) bindings[20],
				(ImageButton) bindings[14],
				(ImageButton) bindings[2],
				(RelativeLayout) bindings[23],
				(TextView) bindings[13],
				(ImageView) bindings[32],
				(ImageView) bindings[12],
				(ImageView) bindings[19],
				(RelativeLayout) bindings[31],
				(LinearLayout) bindings[27],
				(LinearLayout) bindings[26],
				(LinearLayout) bindings[22],
				(RelativeLayout) bindings[17],
				(RelativeLayout) bindings[16],
				(LinearLayout) bindings[8],
				(ImageView) bindings[1],
				(RelativeLayout) bindings[4],
				(ContentLoadingProgressBar) bindings[36],
				(RecyclerView) bindings[30],
				(RecyclerView) bindings[15],
				(RecyclerView) bindings[21],
				(RecyclerView) bindings[25],
				(ViewFlipper) bindings[6],
				(TextView) bindings[5],
				(TextView) bindings[33],
				(TextView) bindings[7],
				(TextView) bindings[9],
				(TextView) bindings[10],
				(TextView) bindings[11]
        );
		// Overwritten by invalidateAll below.
		this.dirtyFlags = -1L;
		this.rootLayout = (RelativeLayout) bindings[0];
		// Only the root tag is cleared, since this binding writes to no child view; setRootTag
		// then links the binding to the root.
		this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
		// Only variable id 13 is accepted; any other id returns false. A value that is not a
		// SummaryViewModel throws ClassCastException.
		if (13 != variableId) {
            return false;
        }
        setViewModel((SummaryViewModel) variable);
        return true;
    }

    public void invalidateAll() {
        synchronized(this) {
			this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setViewModel(SummaryViewModel viewModel) {
		// Stores the model in the superclass field presenter without setting a dirty bit or
		// requesting a rebind, so attaching a model changes no view.
		this.presenter = viewModel;
    }

    @Override
	protected void executeBindings() {
        // Clears the pending flag; there are no expressions to evaluate, so no view is touched.
        synchronized(this) {
			this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll, until the next executeBindings.
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change does not request a rebind.
        return false;
    }

    static {
        // Maps each child id to its slot. Slots 1 to 36 each appear once here, and slot 0 is left
        // for the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mainlogo, 1);
        sparseIntArray.put(R.id.btnSetting, 2);
        sparseIntArray.put(R.id.btnAlarm, 3);
        sparseIntArray.put(R.id.profilelayout, 4);
        sparseIntArray.put(R.id.tvGreeting, 5);
        sparseIntArray.put(R.id.textflipper, 6);
        sparseIntArray.put(R.id.tvWelcome01, 7);
        sparseIntArray.put(R.id.loWelcome02, 8);
        sparseIntArray.put(R.id.tvWelcome02_1, 9);
        sparseIntArray.put(R.id.tvWelcome02_2, 10);
        sparseIntArray.put(R.id.tvWelcome03, 11);
        sparseIntArray.put(R.id.ivProfile, 12);
        sparseIntArray.put(R.id.etSearch, 13);
        sparseIntArray.put(R.id.btnSearch, 14);
        sparseIntArray.put(R.id.rvIcon, 15);
        sparseIntArray.put(R.id.loNameCardLayout, 16);
        sparseIntArray.put(R.id.loNameCardHeader, 17);
        sparseIntArray.put(R.id.btnNameCardMore, 18);
        sparseIntArray.put(R.id.ivRegister, 19);
        sparseIntArray.put(R.id.btnRegister, 20);
        sparseIntArray.put(R.id.rvNameCards, 21);
        sparseIntArray.put(R.id.loEfficiency, 22);
        sparseIntArray.put(R.id.efficiencymorelayout, 23);
        sparseIntArray.put(R.id.btnEfficiencyMore, 24);
        sparseIntArray.put(R.id.rvRecommend, 25);
        sparseIntArray.put(R.id.loAssociationouter, 26);
        sparseIntArray.put(R.id.loAssociation, 27);
        sparseIntArray.put(R.id.associationMorelayout, 28);
        sparseIntArray.put(R.id.btnAssociationMore, 29);
        sparseIntArray.put(R.id.rvAssociation, 30);
        sparseIntArray.put(R.id.layoutNotice, 31);
        sparseIntArray.put(R.id.ivNotice, 32);
        sparseIntArray.put(R.id.tvNotice, 33);
        sparseIntArray.put(R.id.btnNoticeMore, 34);
        sparseIntArray.put(R.id.bannerflipper, 35);
        sparseIntArray.put(R.id.progressBar, 36);
    }
}
