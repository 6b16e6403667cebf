/*
 * Binds the report detail screen, where a click on labelView calls the activity's
 * onWriteButtonClick. setActivity stores the activity, sets flag 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, binds the activity into a reused
 * ReportClickListener and installs that listener. The other thirty-one views are only found and
 * handed to the superclass, since the layout binds no expression to them.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.ReportActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public class ReportBindingImpl extends ReportActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 32 come from view ids. Slot 0 is the root, and slot 1, the only other tagged
     * view, is labelView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.scrollView2, 3);
        sViewsWithIds.put(R.id.tvTask, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tv_customers_num, 7);
        sViewsWithIds.put(R.id.tvCompany, 8);
        sViewsWithIds.put(R.id.btn_attendee, 9);
        sViewsWithIds.put(R.id.tv_attendee_num, 10);
        sViewsWithIds.put(R.id.img_select_attendee, 11);
        sViewsWithIds.put(R.id.layout_list_attendee, 12);
        sViewsWithIds.put(R.id.list_attendee, 13);
        sViewsWithIds.put(R.id.btn_share, 14);
        sViewsWithIds.put(R.id.tv_share_num, 15);
        sViewsWithIds.put(R.id.img_select_sharer, 16);
        sViewsWithIds.put(R.id.layout_list_shape, 17);
        sViewsWithIds.put(R.id.list_sharer, 18);
        sViewsWithIds.put(R.id.tvDescription, 19);
        sViewsWithIds.put(R.id.btn_file, 20);
        sViewsWithIds.put(R.id.tv_file_count, 21);
        sViewsWithIds.put(R.id.img_select_file, 22);
        sViewsWithIds.put(R.id.layout_list_file, 23);
        sViewsWithIds.put(R.id.rvAttached, 24);
        sViewsWithIds.put(R.id.btn_reply, 25);
        sViewsWithIds.put(R.id.tvReply, 26);
        sViewsWithIds.put(R.id.img_select_replies, 27);
        sViewsWithIds.put(R.id.layout_list_reply, 28);
        sViewsWithIds.put(R.id.rvReply, 29);
        sViewsWithIds.put(R.id.relativeLayout, 30);
        sViewsWithIds.put(R.id.etReply, 31);
        sViewsWithIds.put(R.id.btn_back_list, 32);
    }
    private final LinearLayout mboundView0;
    private ReportClickListener mClickListener;

    public ReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 33 slots, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The activity is a plain variable tracked only through the
        // dirty flags.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (TextView) bindings[32]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[1]
            , (EditText) bindings[31]
            , (DefaultHeader) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[22]
            , (ImageView) bindings[27]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[17]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[18]
            , (FrameLayout) bindings[30]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[29]
            , (ScrollView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[26]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            );
        // Clears the binding tag that mapBindings used to find the label.
        this.labelView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted; it is the same id that notifyPropertyChanged uses in
        // setActivity.
        if (12 == variableId) {
            setActivity((ReportActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 alone is enough to match mask 0x3 in executeBindings, so the next pass installs the
     * listener again.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Does not touch the view directly. The click listener changes on the next executeBindings
     * pass after the requested rebind.
     */
    public void setActivity(ReportActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportClickListener activityOnWriteButtonClickAndroidViewViewOnClickListener = null;
        ReportActivity activity = this.mActivity;
        // Mask 0x3 is the activity flag plus the invalidateAll flag. For example,
        // setActivity(null) sets 0x1, the activity check then fails, and labelView gets a null
        // listener, which removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
        if (activity != null) {
            // read activity::onWriteButtonClick
            activityOnWriteButtonClickAndroidViewViewOnClickListener = ((mClickListener == null) ? (mClickListener = new ReportClickListener()) : mClickListener).bindActivity(activity);
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.labelView.setOnClickListener(activityOnWriteButtonClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * A single instance is kept in mClickListener. bindActivity swaps the activity, and it returns
     * null for a null activity so that the view's listener is cleared.
     */
    public static class ReportClickListener implements View.OnClickListener{
        private ReportActivity activity;
        public ReportClickListener bindActivity(ReportActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.activity.onWriteButtonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): markAllDirty
    flag mapping end*/
}
