package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.customer.CompanyPresenter;

/**
 * Abstract holder for a form bound to a CompanyPresenter. It has one action button, a
 * ConstraintLayout, two linear layouts and eleven text views.
 */
public abstract class CustomerFormBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final TextView eleventhText;
    public final TextView eighthText;
    public final LinearLayout firstLayout;
    public final TextView fifthText;
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView ninthText;
    public final TextView seventhText;
    public final TextView sixthText;
    public final LinearLayout secondLayout;
    public final TextView secondText;
    public final TextView tenthText;
    public final TextView thirdText;
    protected CompanyPresenter viewModel;

    /**
     * After the button and the three layouts, the eleven TextViews map first to eleventh in
     * argument order. The fields are declared in a different order.
     */
    protected CustomerFormBinding(Object obj, View view, int i, Button button, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        super(obj, view, i);
        this.actionButton = button;
        this.contentLayout = constraintLayout;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
        this.seventhText = textView7;
        this.eighthText = textView8;
        this.ninthText = textView9;
        this.tenthText = textView10;
        this.eleventhText = textView11;
    }

    public abstract void setViewModel(CompanyPresenter companyPresenter);
}
