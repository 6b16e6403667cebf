/*
 * Shows the promotion site's register page for the logged-in member in a web view. The member id
 * goes into the page's muid query parameter, Base64-encoded. The back button and the header's back
 * arrow both step back through the pages opened inside the web view first, and close the screen
 * only when no page is left to return to.
 */
package com.melrorio.nameq.v2.view.menu;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.WebHeaderBinding;

/**
 * Edits the member's promotion page: the promotion site's register page in a web view. Leaving it
 * returns RESULT_OK, so My page shows the promotion tab again with what was saved.
 */
public class PromotionEditActivity extends BaseActivity {

    private final String registerUrl = "https://app.example/app/promotion/register.php?muid=%s";

    private WebHeaderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view_normal);

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps links the page follows inside this web view instead of
        // handing them to another app.
        binding.webView.setWebViewClient(new WebViewClient());

        // NO_WRAP keeps the encoded id on one line, so no line break lands inside the URL's query
        // string.
        String muid = Base64.encodeToString(String.valueOf(GlobalApplication.account.values.getMuid()).getBytes(), Base64.NO_WRAP);
        binding.webView.loadUrl(String.format(registerUrl, muid));

        binding.header.setTitle("My 홍보 편집");
        // The header arrow goes through onBackPressed, so it also walks the web history before
        // leaving.
        binding.header.setOnBackButtonClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
