/*
 * Declares the view references for the company detail web screen: a header, a WebView, a plain
 * ProgressBar and a ContentLoadingProgressBar, plus a protected viewModel field that subclasses
 * fill. The static inflate helpers build the concrete binding from the
 * activity_companydetail_web_view1 layout through ViewDataBinding.inflateInternal.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.DefaultHeader;
import com.melrorio.nameq.v3.viewmodel.CompanyDetailWebViewModel;

public abstract class CompanyDetailWebBinding3 extends ViewDataBinding {
    public final DefaultHeader header;
    public final ProgressBar progressBar;
    public final ContentLoadingProgressBar refreshProgress;
    protected CompanyDetailWebViewModel viewModel;
    public final WebView webContent;

    /**
     * Each view is stored in the final field of the same name; the parameter order is the contract
     * that a concrete subclass must follow.
     */
    protected CompanyDetailWebBinding3(Object dataBindingComponent, View view, int localFieldCount, WebView webContent, DefaultHeader header, ProgressBar progressBar, ContentLoadingProgressBar refreshProgress) {
        super(dataBindingComponent, view, localFieldCount);
        this.webContent = webContent;
        this.header = header;
        this.progressBar = progressBar;
        this.refreshProgress = refreshProgress;
    }

    public static CompanyDetailWebBinding3 inflate(LayoutInflater layoutInflater) {
        // Uses the application's default DataBindingComponent, so callers need no component of
        // their own.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompanyDetailWebBinding3 inflateWithComponent(LayoutInflater layoutInflater, Object component) {
        // Passes a null parent with attachToParent false, so the returned root view is not added
        // to any view group and the caller must attach it.
        return (CompanyDetailWebBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_companydetail_web_view1, null, false, component);
    }
}
