/*
 * Holds final references to a header and a WebView for a NormalWebViewActivity screen. It also has
 * a protected activity slot that subclasses fill through the abstract setActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.objects.DefaultHeader;
import com.melrorio.nameq.v3.webview.NormalWebViewActivity;

public abstract class WebHeaderBinding extends ViewDataBinding {
    @NonNull
    public final DefaultHeader header;
    @NonNull
    public final WebView webView;
    /**
     * Stays null until a subclass's setActivity stores a value.
     */
    protected NormalWebViewActivity mActivity;

    protected WebHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, DefaultHeader header, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.webView = webView;
    }

    public abstract void setActivity(NormalWebViewActivity activity);

}
