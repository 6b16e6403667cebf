/*
 * Binds the add-task screen's views and holds a view-model for it. The public constructor walks
 * the root once with mapBindings into a 27-slot array. The private constructor then hands the
 * typed views to the superclass, keeps the coordinator root, the container and two optional
 * included layouts, tags the root and forces a first rebind. Pending work is a single long guarded
 * by the instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it. The view-model arrives through setVariable with id 13, or
 * through setViewModel directly, and is only stored.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.v3.task.AddTaskActivityViewModel;

public class ActivityAddTaskBinding extends AddTaskBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CalendarDialogBinding mIncludedBinding;
    private final CoordinatorLayout mCoordinator;
    private final LinearLayout mContainer;
    private final HeaderBinding mIncludedSection;

    static {
        sIncludes = null;
        // View ids and their index in the mapped bindings array
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a layout id with the array slot its view lands in. Slots 0 to 3 are
        // absent from this table, yet they are read below as the coordinator, the container and
        // the two included layouts, so new ids must take numbers above 26.
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.img_date, 5);
        sViewsWithIds.put(R.id.btn_company, 6);
        sViewsWithIds.put(R.id.list_customers, 7);
        sViewsWithIds.put(R.id.rg_task, 8);
        sViewsWithIds.put(R.id.rb_task_card, 9);
        sViewsWithIds.put(R.id.rb_task_group, 10);
        sViewsWithIds.put(R.id.list_attendee, 11);
        sViewsWithIds.put(R.id.rg_share, 12);
        sViewsWithIds.put(R.id.rb_share_card, 13);
        sViewsWithIds.put(R.id.rb_share_group, 14);
        sViewsWithIds.put(R.id.list_share, 15);
        sViewsWithIds.put(R.id.et_title, 16);
        sViewsWithIds.put(R.id.cont_title, 17);
        sViewsWithIds.put(R.id.etDescription, 18);
        sViewsWithIds.put(R.id.add_file, 19);
        sViewsWithIds.put(R.id.list_file, 20);
        sViewsWithIds.put(R.id.ll_upload_image, 21);
        sViewsWithIds.put(R.id.ibtn_upload_image3, 22);
        sViewsWithIds.put(R.id.ibtn_upload_image2, 23);
        sViewsWithIds.put(R.id.ibtn_upload_image1, 24);
        sViewsWithIds.put(R.id.btn_send, 25);
        sViewsWithIds.put(R.id.background, 26);
    }

    public ActivityAddTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the array size and must exceed the highest slot index, 26, which is used for
        // R.id.background.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityAddTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot numbers: slot 19
        // (add_file) is the first view argument and slot 4 (tv_date) the last. Pairing a slot with
        // the wrong type throws ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (TextView) bindings[19]
            , (FrameLayout) bindings[26]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[25]
            , (TextView) bindings[17]
            , (EditText) bindings[18]
            , (EditText) bindings[16]
            , (ImageView) bindings[24]
            , (ImageView) bindings[23]
            , (ImageView) bindings[22]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[21]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioGroup) bindings[12]
            , (RadioGroup) bindings[8]
            , (TextView) bindings[4]
            );
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        // Each included layout is bound only when its slot was filled; a missing slot leaves the
        // field null.
        this.mIncludedBinding = bindings[3] != null ? CalendarDialogBinding.bind((View) bindings[3]) : null;
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mIncludedSection = bindings[2] != null ? HeaderBinding.bind((View) bindings[2]) : null;
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, replacing -1 with 2 and scheduling the first
        // executeBindings.
        invalidateAll();
    }
    /**
     * -1 marks every bit pending until invalidateAll in the constructor narrows it.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only variable this binding accepts. The cast throws ClassCastException for
        // any other type, while a null value passes through.
        if (13 == variableId) {
            setViewModel((AddTaskActivityViewModel) variable);
        }
        else  {
            // Returning false tells the caller that this binding does not own the id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every pending bit without updating any view, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any bits already pending are replaced by 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(AddTaskActivityViewModel value) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.viewModel = value;
    }

}
