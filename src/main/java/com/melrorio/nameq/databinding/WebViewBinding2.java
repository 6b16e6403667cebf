/*
 * Base type for a web page layout with a header, a web view and two progress indicators, one a
 * plain ProgressBar and one a ContentLoadingProgressBar. It also holds a WebViewActivity that
 * subclasses store through setActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.enterprise.WebViewActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class WebViewBinding2 extends ViewDataBinding {

    public final ContentLoadingProgressBar loadingBar;
    public final ProgressBar progressBar;
    public final DefaultHeader header;
    public final WebView webView;
    /**
     * The constructor does not set this field; it is null until setActivity assigns it.
     */
    protected WebViewActivity mActivity;
    protected WebViewBinding2(java.lang.Object _bindingComponent, View _root, int _localFieldCount, DefaultHeader header, ProgressBar progressBar, ContentLoadingProgressBar loadingBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.webView = webView;
    }

    public abstract void setActivity(WebViewActivity activity);
}
