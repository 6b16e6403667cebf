/*
 * Holds the header and WebView of a risk-management web screen, plus a nullable
 * RiskManageWebViewActivity variable that a subclass sets through setActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.objects.DefaultHeader;
import com.melrorio.nameq.v3.webview.RiskManageWebViewActivity;

public abstract class RiskManageWebViewBinding extends ViewDataBinding {
  @NonNull
  public final DefaultHeader header;

  @NonNull
  public final WebView riskManageWeb;
  // The web view as RiskManageWebViewActivity reads it.
  public final WebView webView;

  @Nullable
  protected RiskManageWebViewActivity activity;

  protected RiskManageWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultHeader header, WebView riskManageWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.riskManageWeb = riskManageWeb;
    // riskManageWeb and webView refer to the same WebView instance, so a change made through
    // either one is seen through both.
    this.webView = riskManageWeb;
  }

  public abstract void setActivity(@Nullable RiskManageWebViewActivity activity);
}
