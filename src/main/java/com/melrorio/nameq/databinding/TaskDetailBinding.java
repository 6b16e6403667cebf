/*
 * Abstract binding for a task detail screen, built from the activity_taskdetail layout. The
 * constructor stores its 32 views in fields, then stores the same objects again under a second and
 * third set of names. One view can thus be reached as, for example, layoutHeader, btnAttendee or
 * attendeeButton, and a change through any name shows through all. inflate uses the default data
 * binding component, and setReport and setViewModel are left to a subclass.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.objects.DefaultHeader;
import com.melrorio.nameq.v3.task.TaskDetailViewModel2;

public abstract class TaskDetailBinding extends ViewDataBinding {
    public final LinearLayout layoutHeader;
    public final TextView titleText;
    public final LinearLayout layoutContent; public final LinearLayout layoutDetail; public final LinearLayout layoutFooter; public final TextView noteText;
    public final EditText inputNote;
    public final DefaultHeader header; public final ImageView iconEdit; public final ImageView iconShare; public final ImageView iconDelete;
    public final ImageView iconMore; public final LinearLayout layoutStatus; public final LinearLayout layoutDate; public final LinearLayout layoutTime; public final LinearLayout layoutCustomer;
    public final RecyclerView listAttachments; public final RecyclerView listComments; public final FrameLayout frameMap; public final RecyclerView listParticipants;
    public final RecyclerView listHistory;
    public final NestedScrollView scrollContent; public final TextView textTitle; public final TextView textSubtitle; public final TextView textCount; public final TextView textBadge; public final TextView labelStatus;
    public final TextView labelDate; public final TextView labelTime; public final TextView labelCustomer; public final TextView labelService; public final TextView labelNote;
    // The same views under the names TaskDetailActivity (their ids) and TaskDetailActivity3 read.
    public final LinearLayout btnAttendee, attendeeButton, btnFile, fileButton, btnReply, replyButton, btnShare, sharerButton;
    public final TextView btnClose, backButton, btnSend, sendButton, labelAttendee, attendeeSummary, labelCompany, creatorCompany, replyCountLabel;
    public final EditText editReply, replyInput;
    public final DefaultHeader toolbar;
    public final RecyclerView listAttendee, attendeeList, listSharer, sharerList, listFile, fileList, listReply, replyList;
    public final NestedScrollView scrollView;
    /**
     * Variables for the subclass setters; this class never reads them.
     */
    protected TaskDetailViewModel2 taskDetailViewModel; protected ReportDetail2 report;
    protected TaskDetailBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView2, EditText editText, DefaultHeader defaultHeader, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, RecyclerView recyclerView, RecyclerView recyclerView2, FrameLayout frameLayout, RecyclerView recyclerView3, RecyclerView recyclerView4, NestedScrollView nestedScrollView, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        // Each argument is first stored once, in parameter order, under one field.
        super(obj, view, localFieldCount); this.layoutHeader = linearLayout; this.titleText = textView; this.layoutContent = linearLayout2; this.layoutDetail = linearLayout3; this.layoutFooter = linearLayout4;
        this.noteText = textView2; this.inputNote = editText; this.header = defaultHeader; this.iconEdit = imageView; this.iconShare = imageView2;
        this.iconDelete = imageView3; this.iconMore = imageView4; this.layoutStatus = linearLayout5; this.layoutDate = linearLayout6; this.layoutTime = linearLayout7;
        this.layoutCustomer = linearLayout8; this.listAttachments = recyclerView; this.listComments = recyclerView2; this.frameMap = frameLayout; this.listParticipants = recyclerView3;
        this.listHistory = recyclerView4; this.scrollContent = nestedScrollView; this.textTitle = textView3; this.textSubtitle = textView4; this.textCount = textView5;
        this.textBadge = textView6; this.labelStatus = textView7; this.labelDate = textView8; this.labelTime = textView9; this.labelCustomer = textView10; this.labelService = textView11; this.labelNote = textView12;
        // Aliases pair by type and position. layoutHeader is also btnAttendee and attendeeButton,
        // titleText is btnClose and backButton, layoutContent is btnFile and fileButton,
        // layoutDetail is btnReply and replyButton, layoutFooter is btnShare and sharerButton, and
        // noteText is btnSend and sendButton.
        this.btnAttendee = linearLayout; this.attendeeButton = linearLayout; this.btnClose = textView; this.backButton = textView;
        this.btnFile = linearLayout2; this.fileButton = linearLayout2; this.btnReply = linearLayout3; this.replyButton = linearLayout3;
        this.btnShare = linearLayout4; this.sharerButton = linearLayout4; this.btnSend = textView2; this.sendButton = textView2;
        // More pairs: editReply and replyInput are inputNote, and toolbar is header. listAttendee
        // and attendeeList are listAttachments, listSharer and sharerList are listComments,
        // listFile and fileList are listParticipants, listReply and replyList are listHistory, and
        // scrollView is scrollContent.
        this.editReply = editText; this.replyInput = editText; this.toolbar = defaultHeader; this.listAttendee = recyclerView;
        this.attendeeList = recyclerView; this.listSharer = recyclerView2; this.sharerList = recyclerView2; this.listFile = recyclerView3;
        this.fileList = recyclerView3; this.listReply = recyclerView4; this.replyList = recyclerView4; this.scrollView = nestedScrollView;
        // labelAttendee and attendeeSummary are textTitle, and labelCompany and creatorCompany are
        // textSubtitle. replyCountLabel is the tenth TextView, the same object as labelCustomer,
        // so text set through one name replaces what the other shows.
        this.labelAttendee = textView3; this.attendeeSummary = textView3; this.labelCompany = textView4; this.creatorCompany = textView4;
        this.replyCountLabel = textView10;
    }

    public static TaskDetailBinding inflate(LayoutInflater layoutInflater) {
        // Uses whatever DataBindingComponent has been set as the default in DataBindingUtil.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskDetailBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // Inflates R.layout.activity_taskdetail with no parent and attachToRoot false, so the
        // caller places the root view itself. The cast throws if that layout yields another
        // binding type.
        return (TaskDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_taskdetail, null, false, obj);
    }

    public abstract void setReport(ReportDetail2 reportDetail2);

    public abstract void setViewModel(TaskDetailViewModel2 taskDetailViewModel2);
}
