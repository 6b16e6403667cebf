/*
 * Hosts a WebView that loads the URL and header title passed in the launching intent, and routes
 * the page's navigations either to native screens or back to the WebView. Every navigation passes
 * through the WebViewClient into urlFiltering. There, the tel, navi, appcall and fail schemes
 * become dial, map, app or close actions, and one search host and one detail path open in a
 * separate WebViewActivity. The WebChromeClient shows pop-up windows in a dialog, shows script
 * alerts and confirms as ConfirmDialogs, and drives the loading bar. It also starts a file picker
 * whose callback is kept in a field until onActivityResult hands the picked file back to the page.
 */
package com.melrorio.nameq.v3.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import com.melrorio.nameq.databinding.WebViewBinding4;
import com.melrorio.nameq.dialog.ConfirmDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class CompanyDetailWebViewActivity2 extends BaseActivity {
    /**
     * Tag used by every Log and AppLogger call in this activity.
     */
    private static final String TAG = CompanyDetailWebViewActivity1.class.getSimpleName();

    private WebViewBinding4 binding;

    /**
     * These are final fields with literal initialisers, so they count as constants and can serve
     * as case labels in the switch in urlFiltering.
     */
    private final String SCHEME_TEL = "tel";
    private final String SCHEME_NAVI = "navi";
    private final String SCHEME_APPCALL = "appcall";
    private final String SCHEME_FAIL = "fail";
    /**
     * Ties the picker started in onShowFileChooser to the matching branch in onActivityResult.
     */
    private final int REQUEST_FILE_CHOOSE = 200;
    private final static int REQUEST_NEW_ACTIVITY = 777;
    private final static String[] REDIRECT_ON_NEW_ACTIVITY_URL_LIST = {"/app/business/1-3.php"};


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView view) {
        WebSettings settings = view.getSettings();

        // Only applied up to API 26; on newer releases these settings are left at their defaults.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 웹뷰 렌더링 우선순위 설정
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setEnableSmoothTransition(true); // 스무스 트랜지션 사용
        }

        settings.setSaveFormData(true);
        settings.setAllowFileAccess(true); // 파일 접근 허용
        // A cached copy is used whenever one exists, even a stale one, and the network is used
        // only on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Together with multiple-window support, this sends window.open calls to
        // chromeClient.onCreateWindow instead of loading them in the same view.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);

        view.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        view.setNetworkAvailable(true);
        // Both client fields are set when the activity object is built, so they already exist when
        // onCreate calls this.
        view.setWebViewClient(client);
        view.setWebChromeClient(chromeClient);
    }

    private void redirectOnNewActivity(String url, String title) {
        // Opens the URL in a separate WebViewActivity, adding the title extra only when a title is
        // given.
        Intent intent = new Intent(CompanyDetailWebViewActivity2.this, WebViewActivity.class);
        intent.putExtra("url", url);

        if (title != null) {
            intent.putExtra("title", title);
        }

        /* 화면 전환 효과 없애기*/
        overridePendingTransition(0, 0);
        startActivityForResult(intent, REQUEST_NEW_ACTIVITY);

    }

    private boolean startApplicationIntent(WebView view, String url) {
        // Stops the custom-scheme load so the WebView does not try to open it as a page.
        view.stopLoading();

        String[] temp = url.split(":");

        for (int i = 0; i < temp.length; i++) {
            AppLogger.logDebug(TAG, String.format("[startApplicationIntent] url[%d] : %s", i, temp[i]));
        }

        if(temp.length == 4){
            if(StringUtils.isEmpty(temp[2]) || StringUtils.isEmpty(temp[3])){
                return false;
            }

            if(temp[1].equals("google")){
                // Rejoins parts 2 and 3 to rebuild the target URL, for example "https" + ":" +
                // "//x.com".
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(temp[2] + ":" + temp[3]));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves only action, category and data to
                // choose the handler.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
                return true;
            }
        } else if(temp.length == 3){
            if(StringUtils.isEmpty(temp[2])){
                return false;
            }


            if(temp[1].equals("company")){
                try {
                    // Decodes percent escapes first, so "Foo%20Co" reaches stripCompanySuffix as
                    // "Foo Co".
                    String q = AppUtils.stripCompanySuffix(URLDecoder.decode(temp[2], "UTF-8"));

                    Intent intent = new Intent(CompanyDetailWebViewActivity2.this, SharedNameCardActivity.class);
                    intent.putExtra("q", q);
                    startActivity(intent);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Returns true even when decoding threw, in which case no screen is opened.
                return true;
            }else if(temp[1].equals("map")){
                // "geo:0,0?q=" asks the map app to search for the text instead of centring on a
                // coordinate.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + temp[2]));
                startActivity(intent);
            }
        }

        return false;
    }

    private void startNavigationIntent(String url) {
        // The geocoder waits on the network, so the lookup runs off the UI thread and its
        // answer is shown on it.
        new Thread(() -> {
            // Drops the five characters of "navi:", so "navi:Seoul%20Station" becomes
            // "Seoul%20Station" before decoding.
            String address = url.substring(5); //scheme=navi:

            try{
                address = URLDecoder.decode(address,"utf-8");

                // Asks for at most one match, and only its coordinates are used.
                List<Address> list_Address = new Geocoder(this).getFromLocationName(address, 1); // 지정된 장소 이름과 일치하는 위도와 경도를 반환
                // Copies the address into a new local because address is reassigned above and so
                // cannot be captured by the lambda.
                String query = address;
                runOnUiThread(() -> {
                    if (list_Address == null || list_Address.size() == 0) {
                        showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
                    } else {
                        // Builds a URI such as "geo:37.55,126.97?q=Seoul Station", which pins the
                        // geocoded point and keeps the address as the label.
                        Uri uri = Uri.parse("geo:" + list_Address.get(0).getLatitude() + "," + list_Address.get(0).getLongitude() + "?q=" + query);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                });
            } catch (IOException e){
                runOnUiThread(() -> showToast("해당 주소로 정확한 위치를 찾을수 없습니다."));
            }
        }).start();
    }

    private boolean urlFiltering(WebView view, Uri uri) {
        // Collects the URI parts into one debug log entry.
        String TEST = "[urlFiltering] host : " + uri.getHost();
        TEST += "\nport : " + uri.getPort();
        TEST += "\nquery : " + uri.getQuery();
        TEST += "\npath : " + uri.getPath();
        TEST += "\nscheme : " + uri.getScheme();
        TEST += "\nurl : " + uri.toString();
        Log.d(TAG, TEST);

        switch (uri.getScheme()) {
            case SCHEME_TEL : {
                // 전화 다이얼 표시
                Intent dial = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(dial);
                return true;
            }


            case SCHEME_NAVI : {
                /* 네비게이션 실행 (navi:주소) */
                startNavigationIntent(uri.toString());
                return true;
            }

            case SCHEME_APPCALL : {
                // The returned flag is ignored, so any appcall URL is treated as handled.
                startApplicationIntent(view, uri.toString());
                return true;
            }
            case SCHEME_FAIL : {
                showToast("아이디가 없거나 패스워드가 틀립니다.");
                // Reports RESULT_OK to the caller and closes the screen.
                setResult(RESULT_OK);
                finish();
                return true;
            }

            default :
                break;
        }

        // Reached only for schemes not listed above, such as http or https.
        String host = uri.getHost();

        if (host != null) {
            Log.d(TAG, "urlFiltering: host=" + host);
            if(host.equals("m.search.naver.com")) {
                redirectOnNewActivity(uri.toString(), null);
                return true;
            }
        }

        if (uri.getPath() != null) {
            if (uri.getPath().equals("/app/business/1-3.php")) {
                redirectOnNewActivity(uri.toString(), "상세정보");

                return true;
            }
        }

        // False lets the WebView load the URL itself.
        return false;
    }

    WebViewClient client = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Hides the bar once loading ends; onPageStarted shows it again for the next load.
            binding.loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            binding.loadingBar.setVisibility(View.VISIBLE);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The platform calls this overload from API 24 on, where the check always passes and
            // every request goes to urlFiltering.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? urlFiltering(view, request.getUrl()) : false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Below API 24 the platform calls only this overload, so filtering happens here. On
            // newer releases the request-based overload has already handled it, so this defers to
            // super.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Log.d(TAG, "[shouldOverrideUrlLoading] url :" + url);

                return urlFiltering(view, Uri.parse(url));
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // create dynamic WebView instance
            WebView newWebView = new WebView(CompanyDetailWebViewActivity2.this);
            newWebView.getSettings().setJavaScriptEnabled(true);
            final Dialog dialog = new Dialog(CompanyDetailWebViewActivity2.this);
            dialog.setContentView(newWebView);
            dialog.show();
            newWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    // Closing the window from script also dismisses the dialog that holds it.
                    dialog.dismiss();
                }
            });

            /* WebView.WebViewTransport :  WebView 간 데이터 공유를 위해 연관있는 WebView 끼리 해당 객체가 전달됩니다. */
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;

            /* WebView를 transport에 전달.  새로 생성한 WebView를 transport 객체에 전달 후 resultMsg에도 객체를 전달*/
            transport.setWebView(newWebView);
            // Hands the new view back to the opener; without this the pop-up would stay blank.
            resultMsg.sendToTarget();

            return true;
        }



        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog cannot be cancelled, so the script stays blocked until the positive
            // button confirms.
            final ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(view.getContext()).setTitle("알림").setMessage(message).setCancelable(false).build();
            confirmDialog.setOnButtonClickListener((dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    result.confirm();
                }
            });
            confirmDialog.show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            final ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(view.getContext()).setTitle("알림").setMessage(message).setCancelable(false).build();
            confirmDialog.setOnButtonClickListener((dialog, which) -> {
                // Maps the two buttons to confirm and cancel, so the page's confirm() call gets
                // true or false.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        result.confirm();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        result.cancel();
                        break;
                }
            });
            confirmDialog.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.d(TAG, "onProgressChanged: " + newProgress);
            // Progress runs from 0 to 100 and is copied straight onto the bar.
            binding.loadingBar.setProgress(newProgress);
        }

        @Override
        public boolean onShowFileChooser (WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){
            // Stores the page's callback until onActivityResult delivers the chosen file.
            callback = filePathCallback;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Any MIME type may be picked, and CATEGORY_OPENABLE limits the choice to items that
            // can be opened as streams.
            i.setType("*/*");
            startActivityForResult(i, REQUEST_FILE_CHOOSE);
            return true;
        }
    };

    /**
     * Raw-typed callback shared between onShowFileChooser and onActivityResult.
     */
    private ValueCallback callback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_FILE_CHOOSE){
            if (resultCode == RESULT_OK) { // 파일 업로드 결과 전달
                Uri uri = data.getData();
                String name = new FileUtils().getFileFromUri(this, uri).getName();
                // Takes the text after the last dot, so "photo.jpg" gives "jpg". A name without a
                // dot gives index -1 + 1 = 0, which is the whole name. The name and extension are
                // only logged.
                String extension = name.substring(name.lastIndexOf(".") + 1);
                Log.d(TAG, String.format("name : %s, extension : %s", name, extension));

                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                    callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                else
                    callback.onReceiveValue(new Uri[]{data.getData()});
                // Cleared after delivery so the same callback is not answered twice.
                callback = null;

            } else {
                // Answering null on cancel lets the page open the chooser again.
                callback.onReceiveValue(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The Back key steps back through the page history first and leaves the screen only when
        // there is none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewBinding4.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Reads the page to load and, below, the header title from the launching intent.
        String url = getIntent().getStringExtra("url");
        Log.d(TAG, "onCreate: url->>>" + url);
        String title = getIntent().getStringExtra("title");


        // Before API 21 the cookie manager needs this instance created before any cookies are
        // synced.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }


        // Configures the view and attaches the clients before loading, so the first navigation is
        // already filtered.
        initWebView(binding.webView);
        binding.webView.loadUrl(url);


        binding.header.setTitle(title);
        // The header's back button follows the same history-first path as the system Back key.
        binding.header.setOnBackButtonClickListener(view -> {
            onBackPressed();
        });
    }
}
