/*
 * Abstract base that keeps the header, the web view and two progress bars of a customer web page
 * screen in public final fields, set by the subclass constructor. It declares two protected fields
 * of the same NewCustomerWebView type. One is supplied through setActivity, which subclasses
 * implement. The other is set through setPresenter, which here only stores its argument in
 * mPresenter.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.enterprise.NewCustomerWebView;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class ActivityNewCustomerWebViewBinding extends ViewDataBinding {

    // views
    public final DefaultHeader header;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final ContentLoadingProgressBar loadingBar;
    // variables
    protected NewCustomerWebView mActivity;

    protected ActivityNewCustomerWebViewBinding(Object bindingComponent, View root, int localFieldCount
        , DefaultHeader header
        , WebView webView
        , ProgressBar progressBar
        , ContentLoadingProgressBar loadingBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.webView = webView;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
    }

    public abstract void setActivity(NewCustomerWebView activity);

    protected NewCustomerWebView mPresenter;

    /**
     * Sets no dirty bit and requests no rebind.
     */
    public void setPresenter(NewCustomerWebView presenter) {
        this.mPresenter = presenter;
    }
}
