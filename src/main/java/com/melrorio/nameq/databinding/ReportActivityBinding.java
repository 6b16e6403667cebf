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

/**
 * View references for the report activity layout. Each one is final and assigned exactly once, in
 * the constructor.
 */
public abstract class ReportActivityBinding extends ViewDataBinding {
	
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

	/**
	 * Holds the bound activity for subclasses. It is not final and stays null until something
	 * assigns it.
	 */
	protected ReportActivity mActivity;

	/**
	 * Arguments are matched by position, not by name. Swapping two parameters of the same type
	 * still compiles but wires the wrong view to a field.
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
		// The superclass must be set up first. _localFieldCount is passed through unchanged and is
		// the number of observable fields the base class tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutHeaderContainer = layoutHeaderContainer;
		this.titleView = titleView;
		this.layoutContent = layoutContent;
		this.layoutFooter = layoutFooter;
		this.layoutAttachments = layoutAttachments;
		this.labelView = labelView;
		this.inputEditText = inputEditText;
		this.headerView = headerView;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.iconThree = iconThree;
		this.iconFour = iconFour;
		this.sectionOne = sectionOne;
		this.sectionTwo = sectionTwo;
		this.sectionThree = sectionThree;
		this.sectionFour = sectionFour;
		this.recyclerOne = recyclerOne;
		this.recyclerTwo = recyclerTwo;
		this.frameContainer = frameContainer;
		this.recyclerThree = recyclerThree;
		this.recyclerFour = recyclerFour;
		this.scrollView = scrollView;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.textFour = textFour;
		this.textFive = textFive;
		this.textSix = textSix;
		this.textSeven = textSeven;
		this.textEight = textEight;
		this.textNine = textNine;
		this.textTen = textTen;
	}
}
