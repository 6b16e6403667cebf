/*
 * A web-view screen that loads the URL and title passed in its intent and bridges the page to
 * native features. JavaScript alerts, confirms, popups and file choosing are turned into native
 * dialogs and pickers. Navigation passes through urlFiltering, which sends the tel, navi, appcall
 * and fail schemes, one search host and one business path to native actions or to a new instance
 * of this screen. Navigating to one fixed company-info page first hides the web view and asks the
 * server for the usage count. CompanyCountCallback and its listeners then decide whether to reveal
 * it, which is why binding and apiClient are package-visible.
 */
package com.melrorio.nameq.activities.enterprise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.SharedNameCardActivity;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.FileUtils;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.JsonRepository;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ActivityNewCustomerWebViewBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCustomerWebView extends BaseActivity{

    private static final String TAG = NewCustomerWebView.class.getSimpleName();

    /** 상세화면 판별을 위한 경로값 */
    private static final String BUSINESS_PATHS[] = {
            "/app/business/1-3.php"
    };

    /** 스키마 */
    private final String SCHEME_TEL = "tel";            // 전화걸기
    /**
     * These are constant strings, so the switch in urlFiltering can use them as case labels. The
     * match against Uri.getScheme() is exact and case-sensitive.
     */
    private final String SCHEME_NAVI = "navi";          // 네비게이션
    private final String SCHEME_APPCALL = "appcall";    // 앱호출
    private final String SCHEME_FAIL = "fail";          // 오류

    /**
     * Package-visible so CompanyCountCallback and DetailConfirmListener can toggle the web view
     * and send requests.
     */
    ActivityNewCustomerWebViewBinding binding;
    JsonRepository apiClient;
    /**
     * Matched in onActivityResult to tell the file picker's result apart from the 777 result of a
     * child screen.
     */
    private final int REQUEST_FILE_CHOOSER=200;

    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until
     * onActivityResult delivers a result to it.
     */
    private ValueCallback filePathCallback;

    /**
     * Set true in onPageStarted and cleared when progress reaches 100.
     */
    private boolean isLoading =false;

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The same instance is bound as both activity and presenter in the layout.
        binding= DataBindingUtil.setContentView(NewCustomerWebView.this, R.layout.activity_web_view3);
        binding.setActivity(this);
        binding.setPresenter(this);

        apiClient = new JsonRepository();

        /// WebView 초기화 (진입시 URL에 받아온 URL을 로딩한다.)
        String url = getIntent().getStringExtra("url");
        Log.d(TAG, "onCreate: url->>>"+ url);
        String title = getIntent().getStringExtra("title");

        // Below API 21 a CookieSyncManager instance has to exist before the WebView uses cookies.
        if(Build.VERSION.SDK_INT < 21)
            CookieSyncManager.createInstance(this);
        // Settings and clients are installed before loadUrl so the first load already goes through
        // them.
        initWebView(binding.webView);
        binding.webView.loadUrl(url);

        // The title extra may be absent; redirectOnNewActivity leaves it out for the search-page
        // case.
        binding.header.setTitle(title);
        binding.header.setOnBackButtonClickListener((v)->{
            onBackPressed();
        });

    }

    /**
     * 안드로이드 UI Dialog 처리를 위한 ChromeClient
     */
    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Builds a child WebView inside a plain Dialog and hands it back through the
            // WebViewTransport, so the page's window.open target renders in that dialog.
            WebView newWebView = new WebView(NewCustomerWebView.this);

            newWebView.getSettings().setJavaScriptEnabled(true);

            final Dialog dialog = new Dialog(NewCustomerWebView.this);
            dialog.setContentView(newWebView);
            dialog.show();

            // The child window gets its own chrome client so that a window.close() from that page
            // dismisses the dialog.
            newWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    dialog.dismiss();
                }
            });

            ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
            // Sending the message completes the window creation; returning true tells the WebView
            // the new window was supplied.
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            // Returning true means the app owns the alert, so the page's script stays blocked
            // until the JsResult is confirmed or cancelled. The dialog is not cancelable so that
            // one of the buttons must answer it.
            final ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(view.getContext())
                    .setTitle("알림")
                    .setMessage(message)
                    .setCancelable2(false)
                    .build();

            // Only the positive and negative buttons answer the JsResult; any other button value
            // would leave it pending.
            confirmDialog.setOnButtonClickListener((dialogInterface, i) -> {
                if(i == DialogInterface.BUTTON_POSITIVE)
                    result.confirm();
                else if(i == DialogInterface.BUTTON_NEGATIVE)
                    result.cancel();

            });
            confirmDialog.show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            final ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(view.getContext())
                    .setTitle("알림")
                    .setMessage(message)
                    .setCancelable2(false)
                    .build();

            // Negative makes the page's confirm() return false and positive makes it return true.
            confirmDialog.setOnButtonClickListener((dialogInterface, i) -> {
                switch (i) {
                    case DialogInterface.BUTTON_NEGATIVE:       // 취소
                        result.cancel();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:       // 확인
                        result.confirm();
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
            // newProgress runs from 0 to 100 and drives the bar directly.
            binding.loadingBar.setProgress(newProgress);
            if (newProgress == 100)
                isLoading = false;

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // The callback is stored so onActivityResult can answer it after the picker returns.
            NewCustomerWebView.this.filePathCallback = filePathCallback;
            // The page's FileChooserParams are not consulted; the picker always allows any
            // openable type.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(i, REQUEST_FILE_CHOOSER);
            return true;
        }
    };

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent intent) {// 파일업로드 처리
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == REQUEST_FILE_CHOOSER) {
            if(resultCode == RESULT_OK) {
                FileUtils fileUtils = new FileUtils();
                // The extension is worked out only for logging. "report.pdf" gives "pdf", and a
                // name without a dot gives lastIndexOf -1, so the substring starts at 0 and keeps
                // the whole name.
                File file = FileUtils.getFileFromUri(this, intent.getData());
                String extension = file.getName();
                extension = extension.substring(extension.lastIndexOf(".") + 1);
                Log.d(TAG, String.format("name : %s, extension : %s", file.getName(), extension));
                // From API 21 parseResult converts the result intent into the Uri array; older
                // versions wrap the single data Uri instead.
                if (Build.VERSION.SDK_INT >= 21) {
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{intent.getData()});
                }
                // Cleared after delivery so a later chooser request starts from a fresh callback.
                filePathCallback = null;
            } else {
                // Answering null on cancel lets the WebView close its pending chooser so the page
                // can open it again.
                filePathCallback.onReceiveValue(null);
            }
        }
    }


     /**
     * 안드로이드 WebView가 제공하는 해당 Url 대응 후크(hook) 동작
     *  - Url에 대응하여 페이지 로딩 처리
     *  - Url Scheme에 따라 시나리오를 수행할때 처리
     *  - Native 감지 및 처리
      *  - 다른 Activity를 오픈해야 하는 경우
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.i(TAG, "onReceivedError1 errorCode : " + errorCode);

        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.i(TAG, "onReceivedError2 errorCode : " + error.getDescription());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // The value logged here is the response's encoding, not its status code.
            Log.i(TAG, "onReceivedError3 errorCode : " + errorResponse.getEncoding());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The base handler cancels the load, so a page with a certificate error does not
            // display.
            super.onReceivedSslError(view, handler, error);
            Log.i(TAG, "onReceivedError4 errorCode : " + error.getPrimaryError());
        }

        // From API 24 the WebView calls this overload. Every navigation first runs the
        // company-page count check, and then urlFiltering's true result stops the WebView from
        // loading the URL itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fetchServiceCount(Uri.parse(request.getUrl().toString()).toString());
                return urlFiltering(view, Uri.parse(request.getUrl().toString()));
            }
            // Returning false lets the WebView load the URL normally.
            return false;
        }

        // The WebView calls this older overload below API 24. It runs the same count check and
        // filtering as the request-based one.
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            fetchServiceCount(url);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Log.d(TAG, "[shouldOverrideUrlLoading] url :" + url);
                return urlFiltering(view, Uri.parse(url));
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loading bar is shown on each page start and hidden again in onPageFinished.
            binding.loadingBar.setVisibility(View.VISIBLE);
            isLoading = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // POST data is always resent without asking the user.
            resend.sendToTarget();
        }
    };

    /**
     * Uri(URL)를 파싱하여 지원되는 Scheme가 아닐 경우, 실제 처리된 경우를 구분하기 위해 사용
     *
     * @param view : Uri(URL) 처리된 WebView
     * @param uri : uri(url) 데이터
     * @return boolean : 처리 여부 (아래 항목은 모두 처리된(true) 경우)
     *           - 앱 호출
     *           - 전화걸기
     *           - 네비게이션
     *           - 로그인 실패
     *           - 새 화면 오픈
     */
    private boolean urlFiltering(WebView view, Uri uri) {
        String msg = "[urlFiltering] host : " + uri.getHost();
        msg += "\nport : " + uri.getPort();
        msg += "\nquery : " + uri.getQuery();
        msg += "\npath : " + uri.getPath();
        msg += "\nscheme : " + uri.getScheme();
        msg += "\nurl : " + uri.toString();
        Log.d(TAG, msg);

        // Any scheme containing "http" (http and https) skips the switch. An unrecognised custom
        // scheme also falls through to the host and path checks. For example, "tel:0212345678"
        // opens the dialer with the number filled in.
        if (!uri.getScheme().contains("http")) {
            switch (uri.getScheme()) {
                case SCHEME_TEL:
                    // 전화걸기 처리
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(dialIntent);
                    return true;
                case SCHEME_NAVI:
                    // 네비게이션 처리
                    startNavigationIntent(uri.toString());
                    return true;
                case SCHEME_APPCALL:
                    startApplicationIntent(view, uri.toString());
                    return true;
                // A fail URL reports a login error, returns RESULT_OK to the caller and closes
                // this screen.
                case SCHEME_FAIL:
                    showToast("아이디가 없거나 패스워드가 틀립니다.");
                    setResult(Activity.RESULT_OK);
                    finish();
                    return true;
            }
        }

        // 다른 Activity 오픈이 필요한 경우 처리
        String host = uri.getHost();
        if (host != null) {
            Log.d(TAG, "urlFiltering: host="+ host);
            // This search host opens in a new instance of this screen with no title.
            if (host.equals("m.search.naver.com")) {    // naver 검색 페이지인 경우
                redirectOnNewActivity(uri.toString(), null);
                return true;
            }
        }

        // Only the path is compared, so "/app/business/1-3.php?id=5" still matches and opens with
        // the detail title.
        for (int i = 0; i < BUSINESS_PATHS.length; i++) {
            if (uri.getPath() != null && uri.getPath().equals(BUSINESS_PATHS[i])) {
                redirectOnNewActivity(uri.toString(), "상세정보");
                return true;
            }
        }
        // False hands the URL back to the WebView to load in place.
        return false;
    }

    /**
     * 별도 Activity 오픈처리
     * @param url : WebView URL
     * @param title : Activity bar에 등록할 타이틀 문자열
     */
    private void redirectOnNewActivity (String url, String title) {
        // Opens another instance of this same screen; its result arrives with request code 777,
        // which onActivityResult does not act on.
        Intent i = new Intent(this, NewCustomerWebView.class);
        i.putExtra("url", url);
        if (title != null) {
            i.putExtra("title", title);
        }
        // Requests no transition animation for the new screen.
        overridePendingTransition(0, 0);
        startActivityForResult(i, 777);
    }

    /**
     * 지원 Scheme 중 하나인 Appcall 처리
     * @param webview : scheme 요청한 WebView
     * @param url : Appcall을 위한 url
     * @return boolean : 처리 여부
     */
    private boolean startApplicationIntent(WebView webview, String url) {
        // Native 화면 진행 중 Web 로딩 방지
        webview.stopLoading();

        // The URL is split on every colon. For example, "appcall:map:Seoul" gives three parts and
        // "appcall:google:geo:37.5,127.0" gives four. A value that itself holds more colons
        // changes the count and matches neither branch.
        String[] keys = url.split(":");
        for (int i = 0; i < keys.length; i++) {
            String msg = String.format("[startApplicationIntent] url[%d] : %s", i, keys[i]);
            AppLogger.logDebug(TAG, msg);
        }

        if (keys.length == 4) {
            if (StringUtils.isEmpty(keys[2]) || StringUtils.isEmpty(keys[3])) {
                return false;
            }
            if (keys[1].equals("google")) {        // 지도 앱 호출
                // The last two parts are joined back with a colon, so the four-part example above
                // opens "geo:37.5,127.0".
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(keys[2]+":"+keys[3]));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves the intent resolvable only by its
                // action, category and data.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
                return true;
            }
        } else if (keys.length == 3) {
            if (StringUtils.isEmpty(keys[2])) {
                return false;
            }
            if (keys[1].equals("company")) {      // 회사정보
                try {
                    // The third part is percent-decoded before AppUtils.stripCompanySuffix and is
                    // passed to SharedNameCardActivity as "q". UTF-8 is always supported, so the
                    // catch branch is not expected to run.
                    String query = URLDecoder.decode(keys[2], "UTF-8");
                    String landmark = AppUtils.stripCompanySuffix(query);

                    // Intent
                    Intent intent = new Intent(NewCustomerWebView.this, SharedNameCardActivity.class);
                    intent.putExtra("q", landmark);
                    startActivity(intent);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Reports handled even when decoding failed. urlFiltering returns true for every
                // appcall URL whatever this method returns.
                return true;
            } else if (keys[1].equals("map")) {      // 지도
                // The map query is passed as it arrived, still percent-encoded, after a 0,0
                // placeholder position.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="+keys[2]));
                startActivity(intent);
            }
        }

        return false;
    }


    /**
     * 지원 Scheme 중 하나인 navigation 처리
     * 주소를 좌표로 변환하여 geo 인텐트 호출
     * @param url : 네비게이션을 위한 url
     */
    private void startNavigationIntent(String url) {
        // Strips the prefix and decodes the rest, so "navi:Seoul%20Station" becomes "Seoul
        // Station".
        String name = url.substring("navi:".length());
        try {
            name = URLDecoder.decode(name, "utf-8");

            Geocoder geocoder = new Geocoder(this);
            // Asks for at most one match. An empty list and an IOException both end in the same
            // toast.
            List<Address> list = geocoder.getFromLocationName(name, 1);
            if(list != null && list.size() != 0) {
                // The geo URI carries the found coordinates plus the name as the query label.
                Uri location = Uri.parse("geo:" + list.get(0).getLatitude() + "," + list.get(0).getLongitude() + "?q=" + name);
                Intent navi_intent = new Intent(Intent.ACTION_VIEW, location);
                startActivity(navi_intent);
            }else {
                showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
            }
        }   catch (IOException e){
            showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("뒤로클릭", "뒤로가기눌림");
        try{
            // Loading stops before going back. The back action walks the web history first and
            // leaves the screen only when the history is empty. The dialog listeners' cancel
            // buttons also use this path.
            binding.webView.stopLoading();
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                super.onBackPressed();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * WebView 초기화 처리
     *  - WebView, WebSetting, Javascript등 설정
     *  - WebViewClient, WebChromeClient 지정
     * @param webview : webView binding
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webview) {
        // Hardware layer from KitKat on, software layer below.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        WebSettings webSettings = webview.getSettings();

        // These settings are applied only through API 26.
        if(Build.VERSION.SDK_INT <= 26) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setEnableSmoothTransition(true);
        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        // Scripts cannot open windows on their own and multiple windows are off.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);

        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); /// 스크롤 방식 설정
        // Marks the page's navigator.onLine as true.
        webview.setNetworkAvailable(true);
        webview.setWebViewClient(webViewClient);
        webview.setWebChromeClient(webChromeClient);
    }

    /**
     * 기업정보 조회 페이지 진입 시 조회 횟수를 확인한다.
     */
    private void fetchServiceCount(String url){
        // Only this exact company-info URL triggers the check. The web view is hidden first and
        // stays hidden until CompanyCountCallback.onSuccess or DetailConfirmListener makes it
        // visible.
        if(url.contains("https://newclip.nicednb.com/#w2xPath=/ui_mobile/clp/CM03/CLP_CM0302M002.xml")){
            binding.webView.setVisibility(View.GONE);
            Map<String,Object> headers = new HashMap<>();
            headers.put("auth_token", "YOUR_AUTH_TOKEN");

            Map<String,Object> data = new HashMap<>();
            // The body identifies the signed-in account from GlobalApplication. The same maps are
            // passed on so the later setcount call sends identical data.
            data.put("buid", GlobalApplication.account.values.getBuid());
            data.put("muid", GlobalApplication.account.values.getMuid());
            data.put("type", "A");

            // The request runs on the io scheduler and its reply is observed on the main thread,
            // because the callback changes views. singleOrError fails the stream unless exactly
            // one item arrives.
            apiClient.getJson("company/service/getcount", headers, data)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .singleOrError().subscribe(new CompanyCountCallback(this, headers, data));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // FLAG_SECURE is set on both pause and resume and is never cleared. This keeps the window
        // out of screenshots and the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
