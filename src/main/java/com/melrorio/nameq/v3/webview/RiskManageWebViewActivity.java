/*
 * Hosts one WebView page, taken from the "url" and "title" intent extras, and sends every
 * navigation through urlFiltering, which both WebViewClient overloads call. Non-http schemes (tel,
 * appcall, navi, fail) become dialer, app, map or login-reload actions. A search host and one
 * detail path are reopened in a new instance of this same activity. The chrome client shows
 * JavaScript alerts and confirms as ConfirmDialogs and puts popup windows inside a Dialog. It also
 * starts a content picker and keeps that picker's ValueCallback in a field until onActivityResult
 * answers it. Back presses walk the WebView history before the activity is left.
 */
package com.melrorio.nameq.v3.webview;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.SharedNameCardActivity;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.FileUtils;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.RiskManageWebViewBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class RiskManageWebViewActivity extends BaseActivity {

    private RiskManageWebViewBinding binding;

    /**
     * Read and reset by the onPageFinished hook that the fail scheme installs, so history is
     * cleared once, after the reloaded login page has finished loading.
     */
    boolean isClearHistory = true;

    /**
     * The scheme constants are compared with Uri.getScheme() in urlFiltering's switch, and the
     * strings must match exactly.
     */
    private final String SCHEME_TEL = "tel";
    private final String SCHEME_NAVI = "navi";
    private final String SCHEME_APPCALL = "appcall";
    private final String SCHEME_FAIL = "fail";
    /**
     * Request code used when redirectOnNewActivity starts another instance of this activity.
     */
    private static final int REQUEST_NEW_ACTIVITY = 777;
    private static final String TAG = RiskManageWebViewActivity.class.getSimpleName();
    private static final String[] REDIRECT_ON_NEW_ACTIVITY_URL_LIST = {
            "/app/business/1-3.php"
    };

    /**
     * Request code that onActivityResult checks to tell a file-picker result apart from other
     * results.
     */
    private final int REQUEST_FILE_CHOOSE = 200;
    /**
     * Set by onShowFileChooser and answered in onActivityResult, which passes the picked Uri or
     * null back to the page.
     */
    private ValueCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view2);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);

        final String url = getIntent().getStringExtra("url");
        Log.d(TAG, "onCreate: url->>>" + url);
        final String title = getIntent().getStringExtra("title");
        // On APIs below 21, the cookie sync manager is created before the WebView is configured or
        // loads anything.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        // Configuration, including the WebViewClient, has to be in place before loadUrl, or the
        // first navigations would skip urlFiltering.
        initWebView(binding.webView);
        binding.webView.loadUrl(url);

        binding.header.setTitle(title);
        // Sends the header's back button through onBackPressed, so it steps back through the web
        // history as the hardware back key does.
        binding.header.setOnBackButtonClickListener(v -> onBackPressed());
    }

    private void initWebView(WebView webView) {
        final int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        final WebSettings webSettings = webView.getSettings();
        // These settings are applied only up to API 26 (O).
        if (apiLevel <= Build.VERSION_CODES.O) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setEnableSmoothTransition(true);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setNetworkAvailable(true);
        // The client and chromeClient field initializers run during construction, so both are
        // already set when onCreate reaches this call.
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
    }

    WebViewClient client = new WebViewClient() {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String strUrl = request.getUrl().toString();
                Log.i(TAG, "strUrl : " + strUrl);
                return urlFiltering(view, Uri.parse(request.getUrl().toString()));
            }
            return false;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Log.d(TAG, "[shouldOverrideUrlLoading] url :" + url);
                return urlFiltering(view, Uri.parse(url));
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, final Message resultMsg) {
            WebView newWebView = new WebView(RiskManageWebViewActivity.this);
            newWebView.getSettings().setJavaScriptEnabled(true);
            final Dialog dialog = new Dialog(RiskManageWebViewActivity.this);
            dialog.setContentView(newWebView);
            dialog.show();
            newWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    dialog.dismiss();
                }
            });
            WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            ConfirmDialog alertDialog = new ConfirmDialog.ConfirmDialogBuilder(view.getContext()).setTitle("알림").setMessage(
                    message).setCancelable2(false).build();
            alertDialog.setOnButtonClickListener((dialogInterface, i) -> {
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    result.confirm();
                }
            });
            alertDialog.show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            ConfirmDialog alertDialog = new ConfirmDialog.ConfirmDialogBuilder(view.getContext()).setTitle("알림").setMessage(
                    message).setCancelable2(false).build();
            alertDialog.setOnButtonClickListener((dialogInterface, i) -> {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        result.confirm();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        result.cancel();
                        break;
                }
            });
            alertDialog.show();
            return true;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            callback = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(intent, REQUEST_FILE_CHOOSE);
            return true;
        }
    };

    /**
     * Opens the URL in a new instance of this activity. The title extra is added only when it is
     * non-null, so the new header otherwise gets a null title. overridePendingTransition(0, 0) is
     * called just before the start.
     */
    private void redirectOnNewActivity(String url, String titleOfCustomTabBar) {
        Intent i = new Intent(RiskManageWebViewActivity.this, RiskManageWebViewActivity.class);
        i.putExtra("url", url);
        if (titleOfCustomTabBar != null) {
            i.putExtra("title", titleOfCustomTabBar);
        }
        overridePendingTransition(0, 0);
        startActivityForResult(i, REQUEST_NEW_ACTIVITY);
    }

    // Handles "appcall:<type>:<arg>[:<arg>]" urls
    private boolean startApplicationIntent(WebView view, String url) {
        // Stops the current load before any intent is started.
        view.stopLoading();
        String[] appPrefix = url.split(":");
        for (int i = 0; i < appPrefix.length; i++) {
            AppLogger.logDebug(TAG, String.format("[startApplicationIntent] url[%d] : %s", i, appPrefix[i]));
        }
        if (appPrefix.length == 4) {
            if (!StringUtils.isEmpty(appPrefix[2]) && !StringUtils.isEmpty(appPrefix[3])) {
                switch (appPrefix[1]) {
                    case "google":
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appPrefix[2] + ":" + appPrefix[3]));
                        i.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and the selector leaves the intent to be resolved
                        // only by its action, category and data.
                        i.setComponent(null);
                        i.setSelector(null);
                        startActivity(i);
                        return true;
                }
            }
        } else if (appPrefix.length == 3) {
            if (!StringUtils.isEmpty(appPrefix[2])) {
                switch (appPrefix[1]) {
                    case "company":
                        try {
                            // The decoded name has its suffix stripped by AppUtils and is passed
                            // as the "q" extra to SharedNameCardActivity.
                            String companyName = AppUtils.stripCompanySuffix(URLDecoder.decode(appPrefix[2], "UTF-8"));
                            Intent folderIntent = new Intent(this, SharedNameCardActivity.class);
                            folderIntent.putExtra("q", companyName);
                            startActivity(folderIntent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        return true;
                    case "map":
                        // The map argument goes into the geo query as it stands, without being
                        // decoded.
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + appPrefix[2]));
                        startActivity(mapIntent);
                        return false;
                }
            }
        }
        return false;
    }

    // Strips the "navi:" prefix and opens the geocoded address in a map app
    private void startNavigationIntent(String url) {
        String address = url.substring(5);
        try {
            String decodedAddress = URLDecoder.decode(address, "utf-8");
            Geocoder gc = new Geocoder(this);
            List<Address> locationList = gc.getFromLocationName(decodedAddress, 1);
            // Both a null result and an empty result give the same not-found toast as an
            // IOException does.
            if (locationList == null || locationList.size() == 0) {
                showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
            } else {
                Uri naviUri = Uri.parse("geo:" + locationList.get(0).getLatitude() + "," + locationList.get(0).getLongitude() + "?q=" + decodedAddress);
                Intent intent = new Intent(Intent.ACTION_VIEW, naviUri);
                startActivity(intent);
            }
        } catch (IOException e) {
            showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
        }
    }

    /**
     * The order of checks matters. Any scheme containing "http" skips the switch. A non-http
     * scheme not in the switch falls through to the host and path checks. A false return lets the
     * WebView load the URL normally.
     */
    private boolean urlFiltering(WebView view, Uri uri) {
        String regex = "[urlFiltering] host : " + uri.getHost() + "\nport : " + uri.getPort() + "\nquery : " + uri.getQuery() + "\npath : " +
                uri.getPath() + "\nscheme : " + uri.getScheme() + "\nurl : " + uri.toString();
        Log.d(TAG, regex);
        String scheme = uri.getScheme();
        // If the URL has no scheme, getScheme() returns null, and this check would then throw.
        if (!scheme.contains("http")) {
            switch (scheme) {
                case SCHEME_TEL:
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                    return true;
                case SCHEME_APPCALL:
                    startApplicationIntent(view, uri.toString());
                    return true;
                case SCHEME_FAIL:
                    // Login failed: reload the login page and clear history once it has loaded
                    isClearHistory = true;
                    Log.e(TAG, "urlFiltering: SCHEME_FAIL");
                    Log.e(TAG, "urlFiltering: 아이디가 없거나 패스워드가 틀립니다.");
                    // Reloads the login page, then swaps in a client that forwards both
                    // shouldOverrideUrlLoading overloads to the original client and adds
                    // onPageFinished. After the reload, history is cleared once, so back cannot
                    // return to the failed pages.
                    binding.webView.loadUrl("http://risk.example/portal/login/login.do?cmd=nvsLogin&acc=ACCESS_KEY_PLACEHOLDER");
                    binding.webView.setWebViewClient(new WebViewClient() {
                        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            return client.shouldOverrideUrlLoading(view, request);
                        }

                        @SuppressWarnings("deprecation")
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return client.shouldOverrideUrlLoading(view, url);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            if (isClearHistory) {
                                isClearHistory = false;
                                binding.webView.clearHistory();
                            }
                            super.onPageFinished(view, url);
                        }
                    });
                    return true;
                case SCHEME_NAVI:
                    startNavigationIntent(uri.toString());
                    return true;
                default:
                    break;
            }
        }
        // URLs on this host are reopened in a new instance with no title.
        String host = uri.getHost();
        if (host != null) {
            Log.d(TAG, "urlFiltering: host=" + host);
            if (host.equals("m.search.naver.com")) {
                redirectOnNewActivity(uri.toString(), null);
                return true;
            }
        }
        // This detail path is matched exactly against the URI path and opened in a new instance
        // with a fixed header title.
        if (uri.getPath() != null && uri.getPath().equals("/app/business/1-3.php")) {
            redirectOnNewActivity(uri.toString(), "상세정보");
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                FileUtils fileUtils = new FileUtils();
                File file = fileUtils.getFileFromUri(this, uri);
                String name = file.getName();
                // The extension is the text after the last dot. For "report.pdf" this gives "pdf",
                // and a name with no dot yields the whole name, because lastIndexOf returns -1.
                String ext = name.substring(name.lastIndexOf(".") + 1);
                Log.d(TAG, String.format("name : %s, extension : %s", name, ext));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // From API 21, parseResult turns the result intent into the Uri array that
                    // WebView expects.
                    callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                } else {
                    callback.onReceiveValue(new Uri[]{data.getData()});
                }
                callback = null;
            } else {
                // Passing null tells the page that the picker was cancelled.
                callback.onReceiveValue(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView history first, and leaves the activity only when there is
        // nothing left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
