/*
 * Declares typed access to the report screen's views for an abstract binding whose subclass
 * supplies the views and the ReportActivity. The constructor stores each view twice, once under a
 * generic field and once under the name the screen uses, so both fields of a pair refer to the
 * same object. setActivity is left to the subclass.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.enterprise.ReportActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class ReportActivityBinding extends ViewDataBinding {
	
	/**
	 * Generic names, listed in constructor parameter order; their numbering does not match the
	 * section numbers of the second names below.
	 */
	public final LinearLayout layoutHeaderContainer;
	public final TextView titleView;
	public final LinearLayout layoutContent;
	public final LinearLayout layoutFooter;
	public final LinearLayout layoutAttachments;
	public final TextView labelView;
	public final EditText inputEditText;
	public final DefaultHeader headerView;
	public final ImageView iconOne;
	public final ImageView iconTwo;
	public final ImageView iconThree;
	public final ImageView iconFour;
	public final LinearLayout sectionOne;
	public final LinearLayout sectionTwo;
	public final LinearLayout sectionThree;
	public final LinearLayout sectionFour;
	public final RecyclerView recyclerOne;
	public final RecyclerView recyclerTwo;
	public final FrameLayout frameContainer;
	public final RecyclerView recyclerThree;
	public final RecyclerView recyclerFour;
	public final ScrollView scrollView;
	public final TextView textOne;
	public final TextView textTwo;
	public final TextView textThree;
	public final TextView textFour;
	public final TextView textFive;
	public final TextView textSix;
	public final TextView textSeven;
	public final TextView textEight;
	public final TextView textNine;
	public final TextView textTen;
	// The same views as ReportActivity reads them: sections 0 to 3 are attendees, sharers, files and replies.
	public final LinearLayout btnSection0;
	public final LinearLayout btnSection1;
	public final LinearLayout btnSection2;
	public final LinearLayout btnSection3;
	public final ImageView ivSection0;
	public final ImageView ivSection1;
	public final ImageView ivSection2;
	public final ImageView ivSection3;
	public final LinearLayout loSection0;
	public final LinearLayout loSection1;
	public final LinearLayout loSection2;
	public final LinearLayout loSection3;
	public final RecyclerView listAttendees;
	public final RecyclerView listSharers;
	public final RecyclerView rvImages;
	public final RecyclerView rvReplies;
	/**
	 * btnClose, etReply and header are second names for titleView, inputEditText and headerView.
	 */
	public final TextView btnClose;
	public final EditText etReply;
	public final DefaultHeader header;
	public final TextView tvAttendees;
	public final TextView tvSharers;
	public final TextView tvFileCount;
	public final TextView tvReplyCount;
	public final TextView tvCustomers;
	public final TextView tvDescription;
	public final TextView tvCreatorCompany;
	public final TextView tvExpenseDate;
	public final TextView tvCreator;
	public final TextView tvTitle;

	/**
	 * The ReportActivity for setActivity; this class only declares the field and the abstract
	 * setter.
	 */
	protected ReportActivity mActivity;

	/**
	 * Three parameters, labelView, frameContainer and scrollView, get no second name; every other
	 * parameter is stored under two fields.
	 */
	protected ReportActivityBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			LinearLayout layoutHeaderContainer,
			TextView titleView,
			LinearLayout layoutContent,
			LinearLayout layoutFooter,
			LinearLayout layoutAttachments,
			TextView labelView,
			EditText inputEditText,
			DefaultHeader headerView,
			ImageView iconOne,
			ImageView iconTwo,
			ImageView iconThree,
			ImageView iconFour,
			LinearLayout sectionOne,
			LinearLayout sectionTwo,
			LinearLayout sectionThree,
			LinearLayout sectionFour,
			RecyclerView recyclerOne,
			RecyclerView recyclerTwo,
			FrameLayout frameContainer,
			RecyclerView recyclerThree,
			RecyclerView recyclerFour,
			ScrollView scrollView,
			TextView textOne,
			TextView textTwo,
			TextView textThree,
			TextView textFour,
			TextView textFive,
			TextView textSix,
			TextView textSeven,
			TextView textEight,
			TextView textNine,
			TextView textTen
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutHeaderContainer = layoutHeaderContainer;
		// The section 0 button is the first LinearLayout parameter, layoutHeaderContainer.
		this.btnSection0 = layoutHeaderContainer;
		this.titleView = titleView;
		this.btnClose = titleView;
		this.layoutContent = layoutContent;
		this.btnSection2 = layoutContent;
		this.layoutFooter = layoutFooter;
		this.btnSection3 = layoutFooter;
		this.layoutAttachments = layoutAttachments;
		// layoutAttachments, the fifth parameter, is btnSection1, while layoutContent is
		// btnSection2 and layoutFooter is btnSection3. Swapping these arguments in a subclass
		// would move a section's button.
		this.btnSection1 = layoutAttachments;
		this.labelView = labelView;
		this.inputEditText = inputEditText;
		this.etReply = inputEditText;
		this.headerView = headerView;
		this.header = headerView;
		this.iconOne = iconOne;
		// Icons map as iconOne to ivSection0, iconFour to ivSection1, iconTwo to ivSection2 and
		// iconThree to ivSection3.
		this.ivSection0 = iconOne;
		this.iconTwo = iconTwo;
		this.ivSection2 = iconTwo;
		this.iconThree = iconThree;
		this.ivSection3 = iconThree;
		this.iconFour = iconFour;
		this.ivSection1 = iconFour;
		this.sectionOne = sectionOne;
		// Section bodies follow the same crossed pattern: sectionOne is loSection0, sectionFour is
		// loSection1, sectionTwo is loSection2 and sectionThree is loSection3.
		this.loSection0 = sectionOne;
		this.sectionTwo = sectionTwo;
		this.loSection2 = sectionTwo;
		this.sectionThree = sectionThree;
		this.loSection3 = sectionThree;
		this.sectionFour = sectionFour;
		this.loSection1 = sectionFour;
		this.recyclerOne = recyclerOne;
		// The four RecyclerViews map in order to attendees, sharers, images and replies;
		// frameContainer sits between the second and the third in the parameter list.
		this.listAttendees = recyclerOne;
		this.recyclerTwo = recyclerTwo;
		this.listSharers = recyclerTwo;
		this.frameContainer = frameContainer;
		this.recyclerThree = recyclerThree;
		this.rvImages = recyclerThree;
		this.recyclerFour = recyclerFour;
		this.rvReplies = recyclerFour;
		this.scrollView = scrollView;
		this.textOne = textOne;
		// The ten text parameters pair with screen names in a fixed order that does not follow the
		// numbers; for example textTwo is tvCreatorCompany and textNine is tvSharers. Change a
		// pairing only together with the subclass that passes these views.
		this.tvAttendees = textOne;
		this.textTwo = textTwo;
		this.tvCreatorCompany = textTwo;
		this.textThree = textThree;
		this.tvCustomers = textThree;
		this.textFour = textFour;
		this.tvExpenseDate = textFour;
		this.textFive = textFive;
		this.tvDescription = textFive;
		this.textSix = textSix;
		this.tvFileCount = textSix;
		this.textSeven = textSeven;
		this.tvCreator = textSeven;
		this.textEight = textEight;
		this.tvReplyCount = textEight;
		this.textNine = textNine;
		this.tvSharers = textNine;
		this.textTen = textTen;
		this.tvTitle = textTen;
	}

	/**
	 * Left to the subclass to implement; nothing in this class calls it or assigns mActivity.
	 */
	public abstract void setActivity(ReportActivity activity);
}
