/*
 * Abstract binding for a company details form: an action button, a company-info ConstraintLayout,
 * a no-result layout, a map layout and eleven TextViews. A subclass passes the views in and
 * implements setViewModel to attach the CompanyPresenter kept in viewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.customer.CompanyPresenter;

public abstract class CustomerFormBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout loCompanyInfo;
    public final TextView tvTel;
    public final TextView eighthText;
    public final LinearLayout loNoResult;
    public final TextView tvCertNum;
    public final TextView tvAddress;
    public final TextView tvCeo;
    public final TextView ninthText;
    public final TextView tvEmployee;
    public final TextView tvCompany;
    public final LinearLayout maplayout;
    public final TextView tvBDate;
    public final TextView tenthText;
    public final TextView tvBType;
    protected CompanyPresenter viewModel;

    /**
     * TextViews arrive as tvAddress, tvBDate, tvBType, tvCeo, tvCertNum, tvCompany, tvEmployee,
     * then eighthText to tenthText, with tvTel last. Passing same-typed arguments in another order
     * still compiles but binds the wrong view.
     */
    protected CustomerFormBinding(Object obj, View view, int i, Button button, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        super(obj, view, i);
        this.actionButton = button;
        this.loCompanyInfo = constraintLayout;
        this.loNoResult = linearLayout;
        this.maplayout = linearLayout2;
        this.tvAddress = textView;
        this.tvBDate = textView2;
        this.tvBType = textView3;
        this.tvCeo = textView4;
        this.tvCertNum = textView5;
        this.tvCompany = textView6;
        this.tvEmployee = textView7;
        this.eighthText = textView8;
        this.ninthText = textView9;
        this.tenthText = textView10;
        this.tvTel = textView11;
    }

    /**
     * Each subclass decides how setting the presenter leads to a rebind.
     */
    public abstract void setViewModel(CompanyPresenter companyPresenter);
}
