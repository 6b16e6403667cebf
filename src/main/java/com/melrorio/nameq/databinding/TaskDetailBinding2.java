/*
 * Binds a task detail screen to two variables, a ReportDetail2 report and a TaskDetailViewModel2.
 * Four Boolean LiveData values from the view model (filedetail, attendeedetail, sharedetail,
 * replydetail) each switch one icon between two drawables and one layout between VISIBLE and GONE,
 * while the report fills three text views. Setters, LiveData observers and invalidateAll only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes the accumulated bits,
 * recomputes just the values whose masks match, re-registers the four observers and writes the
 * results to the views.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.objects.DefaultHeader;
import com.melrorio.nameq.v3.task.TaskDetailViewModel2;

import java.util.List;

public class TaskDetailBinding2 extends TaskDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout from slot 0 of the mapped array, kept so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x40; afterwards
     * bits 0 to 6 follow the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slots 12 to 32 are views found by id; slots 0 to 11 are the root and the views bound to
        // expressions, for the 33 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.scrollView2, 13);
        sViewsWithIds.put(R.id.tvTask, 14);
        sViewsWithIds.put(R.id.tvName, 15);
        sViewsWithIds.put(R.id.tvCompany, 16);
        sViewsWithIds.put(R.id.btn_attendee, 17);
        sViewsWithIds.put(R.id.tv_attendee_num, 18);
        sViewsWithIds.put(R.id.list_attendee, 19);
        sViewsWithIds.put(R.id.btn_share, 20);
        sViewsWithIds.put(R.id.tv_share_num, 21);
        sViewsWithIds.put(R.id.list_sharer, 22);
        sViewsWithIds.put(R.id.tvDescription, 23);
        sViewsWithIds.put(R.id.btn_file, 24);
        sViewsWithIds.put(R.id.tv_file_count, 25);
        sViewsWithIds.put(R.id.rvAttached, 26);
        sViewsWithIds.put(R.id.btn_reply, 27);
        sViewsWithIds.put(R.id.rvReply, 28);
        sViewsWithIds.put(R.id.relativeLayout, 29);
        sViewsWithIds.put(R.id.etReply, 30);
        sViewsWithIds.put(R.id.btnWrite, 31);
        sViewsWithIds.put(R.id.btn_back_list, 32);
    }

    public TaskDetailBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree once and returns the found views by slot; the
        // private constructor then casts each slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, sIncludes, sViewsWithIds));
    }

    private TaskDetailBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 reserves observer slots 0 to 3 for the filedetail, attendeedetail, sharedetail and
        // replydetail LiveData, matching the ids used in updateLiveDataRegistration and
        // onFieldChange. The array entries are cast in the parent constructor's parameter order,
        // so that order and the slot index for each view must stay in step with TaskDetailBinding.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[17]
                , (TextView) bindings[32]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[31]
                , (EditText) bindings[30]
                , (DefaultHeader) bindings[12]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[19]
                , (RecyclerView) bindings[22]
                , (FrameLayout) bindings[29]
                , (RecyclerView) bindings[26]
                , (RecyclerView) bindings[28]
                , (NestedScrollView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[23]
                , (TextView) bindings[25]
                , (TextView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[14]
        );
        // Clears the tags that mapBindings used to locate each expression-bound view, here and for
        // the root and report text views below, leaving View tags free for other use.
        this.iconEdit.setTag(null);
        this.iconShare.setTag(null);
        this.iconDelete.setTag(null);
        this.iconMore.setTag(null);
        this.layoutStatus.setTag(null);
        this.layoutDate.setTag(null);
        this.layoutTime.setTag(null);
        this.layoutCustomer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textBadge.setTag(null);
        this.textCount.setTag(null);
        this.labelCustomer.setTag(null);
        setRootTag(root);
        // Starts with every value marked stale, so the first pass fills all bound views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is included in every mask tested in executeBindings, so the next pass
            // recomputes and writes every bound view; replacing rather than OR-ing loses nothing,
            // since this bit already triggers every block.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True after any setter, observer callback or invalidateAll, until executeBindings has taken
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 and 13 are the ids the setters below announce through notifyPropertyChanged; any other
        // id returns false so the caller can tell this layout has no such variable.
        if (6 == variableId) {
            setReport((ReportDetail2) variable);
        }
        else if (13 == variableId) {
            setViewModel((TaskDetailViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks only bit 0x10, so the next pass refreshes the three report text views and leaves icons
     * and layouts alone; for example mDirtyFlags 0x10 matches mask 0x50 but not 0x6f.
     */
    @Override
    public void setReport(@Nullable ReportDetail2 Report) {
        this.report = Report;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own property, then schedules the pass rather than
        // running it, so a report and a view model set back to back are applied in one pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every LiveData mask (0x61, 0x62, 0x64, 0x68) but not in 0x50, so a new view
     * model re-reads all four Booleans and moves all four observers to its LiveData objects, while
     * the report text stays as it was.
     */
    @Override
    public void setViewModel(@Nullable TaskDetailViewModel2 ViewModel) {
        this.taskDetailViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateLiveDataRegistration, 0 to 3; any other
        // id is not registered here and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFiledetail((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelAttendeedetail((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSharedetail((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelReplydetail((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the LiveData value changed. The bit set here (0x1, and 0x2, 0x4 and 0x8 in
     * the three methods below) selects which icon and layout the next pass recomputes, and
     * returning true makes ViewDataBinding schedule that pass.
     */
    private boolean onChangeViewModelFiledetail(LiveData<Boolean> ViewModelFiledetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttendeedetail(LiveData<Boolean> ViewModelAttendeedetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedetail(LiveData<Boolean> ViewModelSharedetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelReplydetail(LiveData<Boolean> ViewModelReplydetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a flag raised while this pass runs
            // stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A block that does not run leaves its value unused, because each apply step below tests
        // the same mask as the block that computes its value.
        List<?> reportReplies = null;
        java.lang.String reportReportExpenseDate = null;
        com.melrorio.nameq.models.api.ReportDetail2.Work reportReport = null;
        android.graphics.drawable.Drawable viewModelFiledetailGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect = null;
        // Both variables are read once into locals, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        com.melrorio.nameq.models.api.ReportDetail2 report = this.report;
        int replyViewVisibility = 0;
        int shareViewVisibility = 0;
        java.lang.Boolean taskDetailViewModel2ReplydetailGetValue = null;
        android.graphics.drawable.Drawable viewModelAttendeedetailGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect = null;
        com.melrorio.nameq.v3.task.TaskDetailViewModel2 taskDetailViewModel = this.taskDetailViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> taskDetailViewModel2Replydetail = null;
        android.graphics.drawable.Drawable viewModelReplydetailGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect = null;
        java.lang.String reportRepliesSize = null;
        int attendeeViewVisibility = 0;
        java.lang.String reportReportCustomers = null;
        java.lang.Boolean taskDetailViewModel2FiledetailGetValue = null;
        android.graphics.drawable.Drawable viewModelShareGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect = null;
        int fileViewVisibility = 0;
        java.lang.Boolean taskDetailViewModel2AttendeedetailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> taskDetailViewModel2Sharedetail = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> taskDetailViewModel2Filedetail = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> taskDetailViewModel2Attendeedetail = null;
        java.lang.Boolean taskDetailViewModel2SharedetailGetValue = null;
        // convert is reused by the four blocks; each block assigns it before reading it, so one
        // Boolean's value never reaches another's drawable or visibility.
        boolean convert = false;

        // 0x50 is report (0x10) or invalidateAll (0x40). A null report, or one whose report field
        // is null, leaves the customers and expenseDate strings null, which clears those text
        // views.
        if ((dirtyFlags & 0x50L) != 0) {

                if (report != null) {
                    // read report.report
                    reportReport = report.report;
                    // read report.replies
                    reportReplies = report.replies;
                }


            // The reply count text is built even without a report: null replies give "0", a list
            // of 3 replies gives "3".
            if (reportReport != null) {
                // read report.report.expenseDate
                reportReportExpenseDate = reportReport.expenseDate;
                // read report.report.customers
                reportReportCustomers = reportReport.customers;
            }
            // read report.replies.size()
            reportRepliesSize = (reportReplies != null ? reportReplies.size(): 0) + "";
        }
        // 0x6f gathers every bit except report's 0x10, so a report-only change skips all four
        // LiveData blocks.
        if ((dirtyFlags & 0x6fL) != 0) {

            // 0x61 is filedetail (0x1), viewModel (0x20) or invalidateAll (0x40). For example the
            // filedetail observer alone gives 0x1, so only this block and the iconShare and
            // layoutDate apply step run.
            if ((dirtyFlags & 0x61L) != 0) {

                if (taskDetailViewModel != null) {
                    // read viewModel.filedetail
                    taskDetailViewModel2Filedetail = taskDetailViewModel.getFiledetail();
                }
                // Registers this binding on the current filedetail LiveData in slot 0, or drops
                // the slot's observer when it is null; LiveData updates reach onFieldChange only
                // while a LifecycleOwner is set on the binding.
                updateLiveDataRegistration(0, taskDetailViewModel2Filedetail);


                // A missing view model, missing LiveData or unset value all end as null here, and
                // safeUnbox turns null into false, giving the ic_select2 drawable and GONE.
                if (taskDetailViewModel2Filedetail != null) {
                    // read viewModel.filedetail.getValue()
                    taskDetailViewModel2FiledetailGetValue = taskDetailViewModel2Filedetail.getValue();
                }


                // read (ViewModel.filedetail.getValue())
                convert = androidx.databinding.ViewDataBinding.safeUnbox(taskDetailViewModel2FiledetailGetValue);
            if((dirtyFlags & 0x61L) != 0) {
                if(convert) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (ViewModel.filedetail.getValue()) ? @drawable/ic_select : @drawable/ic_select2
                viewModelFiledetailGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect = convert
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconShare.getContext(), R.drawable.ic_select)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconShare.getContext(), R.drawable.ic_select2);
                // read ((ViewModel.filedetail.getValue())) ? View.VISIBLE : View.GONE
                fileViewVisibility = ((convert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for attendeedetail: bits 0x2, 0x20 or 0x40, observer slot 1, results go
            // to iconEdit and layoutStatus.
            if ((dirtyFlags & 0x62L) != 0) {

                if (taskDetailViewModel != null) {
                    // read viewModel.attendeedetail
                    taskDetailViewModel2Attendeedetail = taskDetailViewModel.getAttendeedetail();
                }
                updateLiveDataRegistration(1, taskDetailViewModel2Attendeedetail);


                if (taskDetailViewModel2Attendeedetail != null) {
                    // read viewModel.attendeedetail.getValue()
                    taskDetailViewModel2AttendeedetailGetValue = taskDetailViewModel2Attendeedetail.getValue();
                }


                // read (ViewModel.attendeedetail.getValue())
                convert = androidx.databinding.ViewDataBinding.safeUnbox(taskDetailViewModel2AttendeedetailGetValue);
            if((dirtyFlags & 0x62L) != 0) {
                if(convert) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }


                // read (ViewModel.attendeedetail.getValue()) ? @drawable/ic_select : @drawable/ic_select2
                viewModelAttendeedetailGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect = convert
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconEdit.getContext(), R.drawable.ic_select)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconEdit.getContext(), R.drawable.ic_select2);
                // read ((ViewModel.attendeedetail.getValue())) ? View.VISIBLE : View.GONE
                attendeeViewVisibility = ((convert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for sharedetail: bits 0x4, 0x20 or 0x40, observer slot 2, results go to
            // iconMore and layoutCustomer.
            if ((dirtyFlags & 0x64L) != 0) {

                if (taskDetailViewModel != null) {
                    // read viewModel.sharedetail
                    taskDetailViewModel2Sharedetail = taskDetailViewModel.getSharedetail();
                }
                updateLiveDataRegistration(2, taskDetailViewModel2Sharedetail);


                if (taskDetailViewModel2Sharedetail != null) {
                    // read viewModel.sharedetail.getValue()
                    taskDetailViewModel2SharedetailGetValue = taskDetailViewModel2Sharedetail.getValue();
                }


                // read (ViewModel.sharedetail.getValue())
                convert = androidx.databinding.ViewDataBinding.safeUnbox(taskDetailViewModel2SharedetailGetValue);
            if((dirtyFlags & 0x64L) != 0) {
                if(convert) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read ((ViewModel.sharedetail.getValue())) ? View.VISIBLE : View.GONE
                shareViewVisibility = ((convert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (ViewModel.sharedetail.getValue()) ? @drawable/ic_select : @drawable/ic_select2
                viewModelShareGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect = (convert) ?
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(iconMore.getContext(), R.drawable.ic_select)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconMore.getContext(), R.drawable.ic_select2);
            }
            // Same steps for replydetail: bits 0x8, 0x20 or 0x40, observer slot 3, results go to
            // iconDelete and layoutTime.
            if ((dirtyFlags & 0x68L) != 0) {

                if (taskDetailViewModel != null) {
                    // read viewModel.replydetail
                    taskDetailViewModel2Replydetail = taskDetailViewModel.getReplydetail();
                }
                updateLiveDataRegistration(3, taskDetailViewModel2Replydetail);


                if (taskDetailViewModel2Replydetail != null) {
                    // read viewModel.replydetail.getValue()
                    taskDetailViewModel2ReplydetailGetValue = taskDetailViewModel2Replydetail.getValue();
                }


                // read (ViewModel.replydetail.getValue())
                convert = androidx.databinding.ViewDataBinding.safeUnbox(taskDetailViewModel2ReplydetailGetValue);
            if((dirtyFlags & 0x68L) != 0) {
                if(convert) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
            }


                // read ((ViewModel.replydetail.getValue())) ? View.VISIBLE : View.GONE
                replyViewVisibility = ((convert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (ViewModel.replydetail.getValue()) ? @drawable/ic_select : @drawable/ic_select2
                viewModelReplydetailGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect = (convert) ?
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(iconDelete.getContext(), R.drawable.ic_select)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconDelete.getContext(), R.drawable.ic_select2);
            }
        }
        // Each apply step writes its icon and layout only when its source may have changed; the
        // drawables were loaded through AppCompatResources with each icon's own context.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconEdit, viewModelAttendeedetailGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect);
            this.layoutStatus.setVisibility(attendeeViewVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconShare, viewModelFiledetailGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect);
            this.layoutDate.setVisibility(fileViewVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconDelete, viewModelReplydetailGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect);
            this.layoutTime.setVisibility(replyViewVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconMore, viewModelShareGetValueReportOnJavaLangBooleanFalseAndroidIcSelect2AndroidIcSelect);
            this.layoutCustomer.setVisibility(shareViewVisibility);
        }
        // textBadge receives the customers string, textCount the expenseDate and labelCustomer the
        // reply count.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBadge, reportReportCustomers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, reportReportExpenseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCustomer, reportRepliesSize);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.filedetail
        flag 1 (0x2L): viewModel.attendeedetail
        flag 2 (0x4L): viewModel.sharedetail
        flag 3 (0x8L): viewModel.replydetail
        flag 4 (0x10L): report
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): ViewModel.filedetail.getValue()
        flag 8 (0x100L): ViewModel.filedetail.getValue()
        flag 9 (0x200L): ViewModel.sharedetail.getValue()
        flag 10 (0x400L): ViewModel.sharedetail.getValue()
        flag 11 (0x800L): ViewModel.sharedetail.getValue()
        flag 12 (0x1000L): ViewModel.sharedetail.getValue()
        flag 13 (0x2000L): ViewModel.replydetail.getValue()
        flag 14 (0x4000L): ViewModel.replydetail.getValue()
        flag 15 (0x8000L): ViewModel.filedetail.getValue()
        flag 16 (0x10000L): ViewModel.filedetail.getValue()
        flag 17 (0x20000L): ViewModel.attendeedetail.getValue()
        flag 18 (0x40000L): ViewModel.attendeedetail.getValue()
        flag 19 (0x80000L): ViewModel.attendeedetail.getValue()
        flag 20 (0x100000L): ViewModel.attendeedetail.getValue()
        flag 21 (0x200000L): ViewModel.replydetail.getValue()
        flag 22 (0x400000L): ViewModel.replydetail.getValue()
    flag mapping end*/
}
