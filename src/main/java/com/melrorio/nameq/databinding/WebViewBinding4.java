/*
 * Holds final references to a WebView, a DefaultHeader and two progress bars, and offers static
 * factories that inflate the activity_companydetail_web_view2 layout into this binding.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class WebViewBinding4 extends ViewDataBinding {
  public final WebView webView;
  public final DefaultHeader header;
  public final ProgressBar progressBar;
  public final ContentLoadingProgressBar loadingBar;

  protected WebViewBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, DefaultHeader header, ProgressBar progressBar,
      ContentLoadingProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.header = header;
    this.progressBar = progressBar;
    this.loadingBar = loadingBar;
  }

  /**
   * Delegates with DataBindingUtil's default component, so both factories end in the same
   * inflateInternal call.
   */
  public static WebViewBinding4 inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding4 inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attach, so the new views are added to no container, and
    // the caller must attach the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_companydetail_web_view2, null, false, component);
  }

}
