/*
 * Abstract binding that holds four views of a company detail screen: a WebView, a DefaultHeader, a
 * ProgressBar and a ContentLoadingProgressBar. It also has a slot for a CompanyDetailWebViewModel.
 * A subclass finds the views and hands them to the constructor, which only stores them.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.objects.DefaultHeader;
import com.melrorio.nameq.v3.viewmodel.CompanyDetailWebViewModel;

public abstract class CompanyDetailWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final DefaultHeader header;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ContentLoadingProgressBar loadingProgressBar;

    /**
     * Nothing declared here assigns it, so it stays null until a subclass or other code in this
     * package sets it.
     */
    protected CompanyDetailWebViewModel viewModel;

    protected CompanyDetailWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView, DefaultHeader header, ProgressBar progressBar, ContentLoadingProgressBar loadingProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.header = header;
        this.progressBar = progressBar;
        this.loadingProgressBar = loadingProgressBar;
    }
}
