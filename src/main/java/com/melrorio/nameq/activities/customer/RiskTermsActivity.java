/*
 * Displays four terms documents in separate WebViews and returns RESULT_OK to the caller only when
 * the agree button is pressed. Each WebView gets its own client, which hides the matching progress
 * bar once the page finishes or fails and keeps link navigation inside the WebView.
 * CustomerRiskJoinActivity starts this screen for a result and ticks its agreement checkbox only
 * on that RESULT_OK. Backing out through the header or the back key finishes without setting a
 * result.
 */
package com.melrorio.nameq.activities.customer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public class RiskTermsActivity extends BaseActivity {
  
  private static final String TAG = RiskTermsActivity.class.getSimpleName();
  
  /**
   * Loaded into termsWebView, while termsUrl4 goes to privacyWebView, termsUrl2 to
   * privacyAgreeWebView and termsUrl3 to creditWebView, so the numbering does not follow the view
   * order.
   */
  public final String termsUrl1 = "http://terms.example/bbs/creport_term1.html";
  public final String termsUrl2 = "http://terms.example/bbs/creport_term2.html";
  public final String termsUrl3 = "http://terms.example/bbs/creport_term3.html";
  public final String termsUrl4 = "http://terms.example/bbs/creport_term4.html";
  
  private WebView creditWebView;
  private WebView privacyAgreeWebView;
  private WebView privacyWebView;
  private WebView termsWebView;
  private Button agreeButton;
  
  /**
   * One progress bar per WebView, each hidden only by its own WebView's client.
   */
  private ProgressBar creditProgress;
  private ProgressBar privacyAgreeProgress;
  private ProgressBar privacyProgress;
  private ProgressBar termsProgress;
  private DefaultHeader header;
  
  /**
   * Back finishes without setResult, so the caller receives RESULT_CANCELED and unticks its
   * agreement.
   */
  @Override
  public void onBackPressed() {
    finish();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_risk_terms);
    
    AppLogger.logInfo(TAG, "onCreate() -> Start !!!");
    
    termsProgress = findViewById(R.id.terms_pb_terms);
    privacyProgress = findViewById(R.id.terms_pb_privacy);
    privacyAgreeProgress = findViewById(R.id.terms_pb_privacy_agree);
    creditProgress = findViewById(R.id.terms_pb_credit);
    agreeButton = findViewById(R.id.terms_btn_yes);
    
    // With the no button and all the terms_ll_*, terms_iv_* and terms_tv_* views hidden,
    // agreeButton is the only control here that returns a result.
    findViewById(R.id.terms_btn_no).setVisibility(View.GONE);
    
    header = findViewById(R.id.header);
    
    findViewById(R.id.terms_ll_agree_all).setVisibility(View.GONE);
    findViewById(R.id.terms_ll_terms).setVisibility(View.GONE);
    findViewById(R.id.terms_ll_privacy).setVisibility(View.GONE);
    findViewById(R.id.terms_ll_privacy_agree).setVisibility(View.GONE);
    findViewById(R.id.terms_ll_credit).setVisibility(View.GONE);
    findViewById(R.id.terms_iv_agree_all).setVisibility(View.GONE);
    findViewById(R.id.terms_iv_terms).setVisibility(View.GONE);
    findViewById(R.id.terms_iv_privacy).setVisibility(View.GONE);
    findViewById(R.id.terms_iv_privacy_agree).setVisibility(View.GONE);
    findViewById(R.id.terms_iv_credit).setVisibility(View.GONE);
    findViewById(R.id.terms_tv_agree_all).setVisibility(View.GONE);
    findViewById(R.id.terms_tv_terms).setVisibility(View.GONE);
    findViewById(R.id.terms_tv_privacy).setVisibility(View.GONE);
    findViewById(R.id.terms_tv_privacy_agree).setVisibility(View.GONE);
    findViewById(R.id.terms_tv_credit).setVisibility(View.GONE);
    
    termsWebView = findViewById(R.id.terms_wv_terms);
    // The four clients are identical apart from which progress bar they hide, so a new WebView
    // needs its own client paired with its own bar.
    termsWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) { }
  
      @Override
      public void onPageFinished(WebView view, String url) {
        // The bar is hidden on finish and on error alike, so a failed load shows the WebView's
        // error state instead of a spinner.
        termsProgress.setVisibility(View.GONE);
      }
  
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        termsProgress.setVisibility(View.GONE);
      }
  
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false makes the WebView load a tapped link itself instead of handing it to
        // another app.
        return false;
      }
    });
    // Each load starts as soon as its view is set up; none waits for an earlier page to finish.
    termsWebView.loadUrl(termsUrl1);
    
    privacyWebView = findViewById(R.id.terms_wv_privacy);
    privacyWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) { }
  
      @Override
      public void onPageFinished(WebView view, String url) {
        privacyProgress.setVisibility(View.GONE);
      }
  
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        privacyProgress.setVisibility(View.GONE);
      }
  
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });
    privacyWebView.loadUrl(termsUrl4);
    
    privacyAgreeWebView = findViewById(R.id.terms_wv_privacy_agree);
    privacyAgreeWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) { }
  
      @Override
      public void onPageFinished(WebView view, String url) {
        privacyAgreeProgress.setVisibility(View.GONE);
      }
  
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        privacyAgreeProgress.setVisibility(View.GONE);
      }
  
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });
    privacyAgreeWebView.loadUrl(termsUrl2);
    
    creditWebView = findViewById(R.id.terms_wv_credit);
    creditWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) { }
  
      @Override
      public void onPageFinished(WebView view, String url) {
        creditProgress.setVisibility(View.GONE);
      }
  
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        creditProgress.setVisibility(View.GONE);
      }
  
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });
    creditWebView.loadUrl(termsUrl3);
    
    agreeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // RESULT_OK is the value CustomerRiskJoinActivity.onActivityResult checks before ticking
        // agreeCheck.
        RiskTermsActivity.this.setResult(RESULT_OK);
        RiskTermsActivity.this.finish();
      }
    });
    
    // Header back also finishes without a result, the same as the back key.
    header.setOnBackButtonClickListener(view -> finish());
  }
}
