/*
 * Hosts one WebView that loads the URL from the launching intent's "url" extra, under a header
 * titled by its "title" extra. Each navigation passes through urlFiltering, which turns tel, navi,
 * appcall and fail schemes into dialer, geocoded map, app launch or finish actions, and sends one
 * fixed host and one fixed path to a separate web view screen. The chrome client shows JavaScript
 * alerts and confirms as ConfirmDialogs and opens popup windows in a Dialog. It also starts a
 * content picker for file uploads, whose answer returns through onActivityResult and the shared
 * callback field. For one fixed URL prefix the page stays hidden until the user accepts a
 * usage-count dialog.
 */
package com.melrorio.nameq.v3.webview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.melrorio.nameq.activities.customer.SharedNameCardActivity;
import com.melrorio.nameq.activities.enterprise.WebViewActivity;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.FileUtils;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.CompanyDetailWebBinding3;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.v3.api.CompanyServiceCount;
import com.melrorio.nameq.v3.viewmodel.CompanyDetailWebViewModel;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class CompanyDetailWebViewActivity1 extends BaseActivity {
    private static final String TAG = CompanyDetailWebViewActivity1.class.getSimpleName();

    /**
     * Request code for screens opened by redirectOnNewActivity; onActivityResult takes no action
     * for it.
     */
    private static final int REQUEST_NEW_ACTIVITY = 777;

    /**
     * urlFiltering compares only the first entry, by exact path, so a link carrying a query string
     * still matches because getPath leaves the query out.
     */
    private static final String[] REDIRECT_ON_NEW_ACTIVITY_URL_LIST = {
            "/app/business/1-3.php",
    };

    private CompanyDetailWebBinding3 binding;
    CompanyDetailWebViewModel viewModel;

    /**
     * Scheme names are matched exactly and case-sensitively by urlFiltering's switch; being final
     * fields set from literals lets them serve as case labels.
     */
    private final String SCHEME_TEL = "tel";
    private final String SCHEME_NAVI = "navi";
    private final String SCHEME_APPCALL = "appcall";
    private final String SCHEME_FAIL = "fail";

    /**
     * Links the picker started in onShowFileChooser to its branch in onActivityResult.
     */
    private final int REQUEST_FILE_CHOOSE = 200;

    /**
     * Holds the WebView's pending upload callback from onShowFileChooser until onActivityResult
     * answers it; it is cleared only after a successful pick.
     */
    private ValueCallback callback;

    /**
     * Must run before loadUrl in onCreate so that the first load already goes through client and
     * chromeClient.
     */
    private void initWebView(WebView webView){
        WebSettings settings = webView.getSettings();

        // These three settings are applied only on API 26 and below.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O){
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setEnableSmoothTransition(true);
        }

        settings.setSaveFormData(true);
        settings.setAllowFileAccess(true);

        // Uses a cached copy whenever one exists, even a stale one, and the network otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);

        settings.setJavaScriptEnabled(true);
        // Together with multiple-window support, this lets window.open reach onCreateWindow
        // instead of replacing the current page.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);

        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setNetworkAvailable(true);

        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);

    }

    CompanyServiceCount count = new CompanyServiceCount();
    /**
     * Shows the progress bar for each load and hands navigation decisions to urlFiltering, where
     * true means the URL was handled here and is not loaded.
     */
    WebViewClient client = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.refreshProgress.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            binding.refreshProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Below API 21 this overload lets the WebView load the request itself.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return urlFiltering(view, request.getUrl());
            }else{
                return false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Filters only below API 24; on newer versions it defers to the default, leaving
            // filtering to the request-based overload.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Log.d(TAG, "[shouldOverrideUrlLoading] url :" + url);

                return urlFiltering(view, Uri.parse(url));
            }else{
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
            // The popup view gets JavaScript but none of initWebView's other settings or clients,
            // and it is shown inside a plain Dialog.
            WebView newWebView = new WebView(CompanyDetailWebViewActivity1.this);
            WebSettings settings = newWebView.getSettings();
            settings.setJavaScriptEnabled(true);

            Dialog dialog = new Dialog(CompanyDetailWebViewActivity1.this);

            dialog.setContentView(newWebView);
            dialog.show();

            // A page calling window.close dismisses the dialog that holds the popup.
            newWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    dialog.dismiss();
                }
            });

            // Handing the new view to the transport and sending the message makes the WebView load
            // the popup into it; returning true reports that a window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport)message.obj;
            transport.setWebView(newWebView);
            message.sendToTarget();

            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(view.getContext())
                    .setTitle("알림")
                    .setMessage(message)
                    .setCancelable2(false)
                    .build();

            // Only the positive button confirms, and the dialog cannot be cancelled, so the page's
            // alert call waits until it is pressed.
            dialog.setOnButtonClickListener((di,which) -> {
                if(which == DialogInterface.BUTTON_POSITIVE){
                    result.confirm();
                }
            });

            dialog.show();

            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(view.getContext())
                    .setTitle("알림")
                    .setMessage(message)
                    .setCancelable2(false)
                    .build();

            // Positive makes the page's confirm() return true, negative makes it return false.
            dialog.setOnButtonClickListener((dialogInterface, which) -> {
                if(which == DialogInterface.BUTTON_POSITIVE){
                    result.confirm();
                }else if(which == DialogInterface.BUTTON_NEGATIVE){
                    result.cancel();
                }
            });

            dialog.show();

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.d(TAG, "onProgressChanged: "+newProgress);
            // Progress runs from 0 to 100; onPageFinished hides the bar afterwards.
            binding.refreshProgress.setProgress(newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Kept in the field because the pick result arrives later, in onActivityResult.
            callback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Any MIME type is offered, limited to content that can be opened as a stream.
            intent.setType("*/*");
            startActivityForResult(intent, REQUEST_FILE_CHOOSE);

            // Returning true tells the WebView that the callback will be answered later.
            return true;
        }
    };

    /**
     * Opens WebViewActivity with the URL and, when given, a title; the transition override is
     * applied before the new screen starts.
     */
    private void redirectOnNewActivity(String url, String userTitle){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        if(userTitle != null) intent.putExtra("title", userTitle);

        this.overridePendingTransition(0, 0);

        startActivityForResult(intent, REQUEST_NEW_ACTIVITY);
    }

    // Handles "appcall:<type>:<value>[:<value>]" urls
    private boolean startApplicationIntent(WebView view, String url){

        // Loading stops before dispatch, since urlFiltering returns true regardless of this
        // method's result.
        view.stopLoading();

        String[] tempArr = url.split(":");

        for(int i=0; i<tempArr.length; i++)
            AppLogger.logDebug(TAG, String.format("[startApplicationIntent] url[%d] : %s", i, tempArr[i]));

        if(tempArr.length == 4){
            if(StringUtils.isEmpty(tempArr[2]) || StringUtils.isEmpty(tempArr[3]))
                return false;

            if(tempArr[1].equals("google")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tempArr[2] + ":" + tempArr[3]));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing component and selector leaves the intent to resolve by its data and
                // browsable category alone.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
                return true;
            }
        }else if(tempArr.length == 3){
            if(StringUtils.isEmpty(tempArr[2]))
                return false;
            if(tempArr[1].equals("company")) {
                String companyName = null;
                try {
                    // The name is URL-decoded and passed through AppUtils.stripCompanySuffix
                    // before being sent as "q"; a decoding exception still returns true without
                    // starting anything.
                    companyName = AppUtils.stripCompanySuffix(URLDecoder.decode(tempArr[2],"UTF-8"));
                    Intent intent = new Intent(this, SharedNameCardActivity.class);

                    intent.putExtra("q", companyName);
                    startActivity(intent);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            }else if(tempArr[1].equals("map")){
                // The map branch uses the raw, undecoded value and still ends in return false.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="+tempArr[2]));
                startActivity(intent);
            }
        }
        return false;
    }

    private void startNavigationIntent(String url){
        // Drops the five characters of "navi:", so "navi:Seoul%20Station" becomes
        // "Seoul%20Station" and decodes to "Seoul Station".
        String temp = url.substring(5);
        // The geocoder waits on the network, so the lookup runs off the UI thread and its
        // answer is shown on it.
        new Thread(() -> {
            String searchText = null;
            try {
                searchText = URLDecoder.decode(temp, "utf-8");
                Geocoder coder = new Geocoder(this);

                // Asks for at most one match; its latitude and longitude go into the geo URI, with
                // the decoded text as the query.
                List<Address> addressList2 = coder.getFromLocationName(searchText, 1);
                // A fresh local is needed because searchText is assigned twice and so cannot be
                // captured by the lambda.
                String query = searchText;
                runOnUiThread(() -> {
                    if(addressList2 == null || addressList2.size() == 0){
                        showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
                    }else{
                        Uri gmmIntentUri = Uri.parse("geo:"+addressList2.get(0).getLatitude()+","+addressList2.get(0).getLongitude()+"?q="+query);
                        Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                        startActivity(intent);
                    }
                });
            } catch (IOException e) {
                // A network or service failure shows the same message as an address with no match.
                runOnUiThread(() -> showToast("해당 주소로 정확한 위치를 찾을수 없습니다."));
            }
        }).start();
    }

    /**
     * Returns true when the URL was handled here and false to let the WebView load it.
     */
    private boolean urlFiltering(WebView view, Uri uri){
        String tempString = "[urlFiltering] host : " + uri.getHost()
                + "\nport : " + uri.getPort()
                + "\nquery : " + uri.getQuery()
                + "\npath : " + uri.getPath()
                + "\nscheme : " + uri.getScheme()
                + "\nurl : " + uri.toString();
        Log.d(TAG, tempString);

        String scheme = uri.getScheme();

        // Any scheme containing "http" skips the switch; an unlisted non-http scheme falls through
        // to the host and path checks.
        if(!scheme.contains("http")) {
            switch (scheme) {
                case SCHEME_TEL:
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                    return true;

                case SCHEME_NAVI:
                    startNavigationIntent(uri.toString());
                    return true;

                case SCHEME_APPCALL:
                    startApplicationIntent(view, uri.toString());
                    return true;

                case SCHEME_FAIL:
                    showToast("아이디가 없거나 패스워드가 틀립니다.");
                    // The result is set before finish so that the caller receives RESULT_OK.
                    setResult(RESULT_OK);

                    finish();
                    return true;
            }
        }

        String host = uri.getHost();
        if(host != null){
            Log.d(TAG, "urlFiltering: host="+host);
            // Links to this one host open in a separate screen with no title.
            if(host.equals("m.search.naver.com")){
                redirectOnNewActivity(uri.toString(), null);
                return true;
            }
        }

        // The listed path opens in a separate screen with a fixed title.
        if(uri.getPath() != null && uri.getPath().equals(REDIRECT_ON_NEW_ACTIVITY_URL_LIST[0])){
            redirectOnNewActivity(uri.toString(), "상세정보");
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only file-picker results are handled here.
        if(requestCode == REQUEST_FILE_CHOOSE) {
            if(resultCode == RESULT_OK) {
                Uri uri = data.getData();
                FileUtils fileUtils = new FileUtils();
                String name = fileUtils.getFileFromUri(this, uri).getName();

                // For "photo.jpg", lastIndexOf gives 5, so the extension is "jpg"; a name with no
                // dot gives -1 and yields the whole name. Name and extension are only logged.
                String extension = name.substring(name.lastIndexOf(".") + 1);

                Log.d(TAG, String.format("name : %s, extension : %s", name, extension));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // From API 21 the result intent is parsed into Uris; below that, the single
                    // data Uri is wrapped in an array.
                    callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                } else {
                    callback.onReceiveValue(new Uri[]{data.getData()});
                }
                callback = null;
            }else{
                // Answering null tells the WebView the pick was cancelled.
                callback.onReceiveValue(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the header's back button is routed here too.
        if(binding.webContent.canGoBack()) {
            binding.webContent.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CompanyDetailWebBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);

        String url = getIntent().getStringExtra("url");
        Log.d(TAG, "onCreate: url->>>"+url);
        String title = getIntent().getStringExtra("title");

        // Cookie syncing is set up only below API 21.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieSyncManager.createInstance(this);

        initWebView(binding.webContent);

        binding.webContent.loadUrl(url);
        binding.header.setTitle(title);
        binding.header.setOnBackButtonClickListener(view -> {
            onBackPressed();
        });

        // For pages under this prefix the page loads hidden. Negative goes back, which may pop
        // history or close the screen, and positive reveals the page; the dialog can be cancelled,
        // which leaves the page hidden.
        if(url.contains("https://newclip.nicednb.com/#w2xPath=/ui_mobile/clp/CM03/")){
            binding.webContent.setVisibility(View.GONE);

            String message = String.format("정보조회 횟수는 %d / %d 입니다. \n 기업정보를 조회 하시겠습니까?", count.getUse_count(), count.getMax_count());

            ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                    .setTitle("기업 상세 정보 확인하기")
                    .setMessage(message)
                    .setPositiveText("조회")
                    .setNegativeText("취소")
                    .setCancelable2(true)
                    .build();

            dialog.setOnButtonClickListener((di, which) -> {
                if(which == DialogInterface.BUTTON_NEGATIVE){
                    onBackPressed();
                }else if(which == DialogInterface.BUTTON_POSITIVE){
                    binding.webContent.setVisibility(View.VISIBLE);
                }
            });

            dialog.show();
        }
    }
}
