/*
 * Hosts a WebView that loads the url and title from the starting intent and intercepts navigation
 * to drive native features. Each link first goes through loadServiceCount, which hides the view
 * for one watched page and asks the server for a lookup count. It then goes through urlFiltering,
 * which turns the tel, navi, appcall and fail schemes into intents or a finish, and reopens some
 * pages in a new copy of this activity. The chrome client turns JavaScript alerts, confirms, new
 * windows and file pickers into dialogs and activity results. The picked file is handed back
 * through the stored filePathCallback.
 */
package com.melrorio.nameq.activities.enterprise;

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
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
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
import com.melrorio.nameq.databinding.WebViewBinding2;
import com.melrorio.nameq.dialog.ConfirmDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    private static final String logTag = WebViewActivity.class.getSimpleName();

    private final String telScheme = "tel";
    private final String naviScheme = "navi";
    private final String appCallScheme = "appcall";
    private final String failScheme = "fail";
    /**
     * urlFiltering checks a URI path for exact equality with the first entry only.
     */
    private static final String[] detailPagePaths = {
            "/app/business/1-3.php"
    };

    /**
     * Package-visible so ConfirmClickListener can reuse it for the follow-up setcount call.
     */
    JsonRepository apiService;

    /**
     * Links the request made in onShowFileChooser to the branch in onActivityResult that answers
     * the page.
     */
    private final int fileChooserRequestCode = 200;

    /**
     * Package-visible so the dialog callbacks can hide and reveal webView.
     */
    WebViewBinding2 binding;
    /**
     * Holds the page's pending file-chooser callback between onShowFileChooser and
     * onActivityResult. The WebView expects one answer per request.
     */
    private ValueCallback filePathCallback;

    /**
     * Runs for every intercepted URL. Only when the URL contains the watched address does it hide
     * the web view and start the getcount request on the io scheduler, with ServiceCountCallback
     * receiving the reply on the main thread. The caller still lets urlFiltering decide, so the
     * page keeps loading underneath.
     */
    private void loadServiceCount(String url) {
        String cntUrl = "https://newclip.nicednb.com/#w2xPath=/ui_mobile/clp/CM03/CLP_CM0302M002.xml";
        if(url.contains(cntUrl)) {
            // The view stays hidden until ServiceCountCallback or ConfirmClickListener shows it
            // again.
            binding.webView.setVisibility(View.GONE);
            Map<String, Object> header = new HashMap<>();
            Map<String, Object> params = new HashMap<>();
            String token = "YOUR_AUTH_TOKEN";
            header.put("auth_token", token);
            params.put("buid", GlobalApplication.account.values.getBuid());
            params.put("muid", GlobalApplication.account.values.getMuid());
            params.put("type", "A");
            apiService
                    .getJson("company/service/getcount", header, params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .singleOrError().subscribe(new ServiceCountCallback(this, header, params));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the file-chooser request is handled here; any other request code goes only to the
        // base class.
        if (requestCode == fileChooserRequestCode) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the picker is expected to return data carrying a URI, and
                // filePathCallback must already have been set by onShowFileChooser.
                Uri photoUri = data.getData();

                new FileUtils();
                String fileName = FileUtils.getFileFromUri(WebViewActivity.this, photoUri).getName();
                // The extension is the text after the last dot, so photo.jpg gives jpg. A name
                // without a dot gives -1 plus 1, which is 0, so the whole name is used. The value
                // is only logged.
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                Log.d(logTag, String.format("name : %s, extension : %s", fileName, fileType));
                // From API 21 the platform helper turns the result intent into the Uri array the
                // page expects; older versions wrap the single picked URI.
                if (Build.VERSION.SDK_INT >= 21) {
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{data.getData()});
                }
                filePathCallback = null;
            } else {
                filePathCallback.onReceiveValue(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through web history first, so the header back button and the dialogs'
        // negative buttons close the screen only when no earlier page is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // Legacy rendering options are applied only up to API 26.
        if (Build.VERSION.SDK_INT <= 26) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setEnableSmoothTransition(true);
        }
        webSettings.setSaveFormData(true);
        webSettings.setAllowFileAccess(true);
        // A cached copy is used whenever one exists, even if it has expired; the network is used
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Together with allowing scripts to open windows, this sends window.open calls and target
        // links to onCreateWindow instead of the current view.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setNetworkAvailable(true);
        // Both clients are installed here, before onCreate loads the first URL, so the first load
        // already drives the loading bar.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);

        apiService = new JsonRepository();

        // redirectOnNewActivity may leave out the title, in which case it is null here.
        String url = getIntent().getStringExtra ("url");
        Log.d(logTag, "onCreate: url->>>" + url);
        String title = getIntent().getStringExtra ("title");

        // Below API 21 the cookie sync manager has to be created before the WebView uses cookies.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        initWebView(binding.webView);

        binding.webView.loadUrl(url);
        binding.header.setTitle(title);
        binding.header.setOnBackButtonClickListener(v -> onBackPressed());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview. It is set
        // on both pause and resume so it stays in place each time the screen is left and shown
        // again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Splits an appcall URL on colons and chooses what to launch by the number of parts. Any other
     * shape returns false without launching anything.
     */
    private boolean startApplicationIntent(WebView view, String url) {
        view.stopLoading();
        String[] tempUrl = url.split(":");
        for (int tempI = 0; tempI < tempUrl.length; tempI++) {
            AppLogger.logDebug(logTag,
                               String.format("[startApplicationIntent] url[%d] : %s", tempI, tempUrl[tempI]));
        }
        // Four parts, as in appcall:google:scheme:rest, rejoin the last two with a colon and open
        // the result as a VIEW URI.
        if (tempUrl.length == 4) {
            if (StringUtils.isEmpty(tempUrl[2]) || StringUtils.isEmpty(tempUrl[3])) {
                return false;
            }
            if (tempUrl[1].equals("google")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                                           Uri.parse(tempUrl[2] + ":" + tempUrl[3]));
                startActivity(intent);
                return true;
            }
        } else if (tempUrl.length == 3) {
            // Three parts take the form appcall:company:name or appcall:map:query; an empty third
            // part stops here.
            if (StringUtils.isEmpty(tempUrl[2])) {
                return false;
            }
            if (tempUrl[1].equals("company")) {
                try {
                    // The company name arrives URL-encoded, so it is decoded and passed through
                    // AppUtils.stripCompanySuffix before SharedNameCardActivity receives it as q.
                    String encodeUri = URLDecoder.decode(tempUrl[2], "UTF-8");
                    String companyName = AppUtils.stripCompanySuffix(encodeUri);
                    Intent intent = new Intent(WebViewActivity.this, SharedNameCardActivity.class);
                    intent.putExtra("q", companyName);
                    startActivity(intent);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (tempUrl[1].equals("map")) {
                // geo:0,0?q= leaves locating the query to the map app's own search; this branch
                // still ends by returning false.
                Uri param = Uri.parse("geo:0,0?q=" + tempUrl[2]);
                Intent intent = new Intent(Intent.ACTION_VIEW, param);
                startActivity(intent);
            }
        }
        return false;
    }

    private void startNavigationIntent(String query) {
        // The first five characters are the navi: prefix, so navi:Some%20Street gives
        // Some%20Street, which is decoded to Some Street before geocoding.
        String naviQuery = query.substring(5);
        try {
            String queryAddr = URLDecoder.decode(naviQuery, "utf-8");
            Geocoder coder = new Geocoder(this);
            // Only the best match is requested. No result and a geocoder I/O failure both show the
            // same not-found toast.
            List<Address> addresses = coder.getFromLocationName(queryAddr,
                                                                1);
            if (addresses == null || addresses.size() == 0) {
                showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
            } else {
                // geo URI takes latitude first, then longitude
                String query2 = "geo:" + addresses.get(0)
                                                  .getLatitude()
                              + "," + addresses.get(0)
                                               .getLongitude()
                              + "?q=" + queryAddr;
                Uri param = Uri.parse(query2);
                Intent intent = new Intent(Intent.ACTION_VIEW, param);
                startActivity(intent);
            }
        } catch (IOException e) {
            showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
        }
    }

    /**
     * Returns true when the app has handled the URI itself and the WebView must not load it, and
     * false to let the WebView load it normally. The checks run in order: non-http schemes first,
     * then the host, then the path.
     */
    private boolean urlFiltering(WebView view, Uri uri) {
        // 처리 할 URL 확인 로그 보기
        {
            String debugString = "[urlFiltering] host : " + uri.getHost();
            debugString += "\nport : " + uri.getPort();
            debugString += "\nquery : " + uri.getQuery();
            debugString += "\npath : " + uri.getPath();
            debugString += "\nscheme : " + uri.getScheme();
            debugString += "\nurl : " + uri.toString();
            Log.d(logTag, debugString);
        }

        String scheme = uri.getScheme();
        // Any scheme containing http, which covers both http and https, skips the switch. The URI
        // must have a scheme here.
        if (!scheme.contains("http")) {
            switch (scheme) {
                case telScheme:
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(phoneIntent);
                    return true;
                case naviScheme:
                    startNavigationIntent(uri.toString());
                    return true;
                case appCallScheme:
                    // The result of startApplicationIntent is ignored, so an appcall URL is always
                    // consumed even if nothing was launched.
                    startApplicationIntent(view, uri.toString());
                    return true;
                case failScheme:
                    showToast("아이디가 없거나 패스워드가 틀립니다.");
                    // A caller that opened this screen for a result receives RESULT_OK even for
                    // this failure signal.
                    setResult(RESULT_OK);
                    finish();
                    return true;
                default:
                    break;
            }
        }

        String host = uri.getHost();
        if (host != null) {
            Log.d(logTag, "urlFiltering: host=" + host);
            if (host.equals("m.search.naver.com")) {
                redirectOnNewActivity(uri.toString(), null);
                return true;
            }
        }

        if (uri.getPath() != null) {
            // The path must match exactly, so a trailing slash does not count. Query parameters
            // play no part, because getPath leaves them out.
            boolean isDetailPage =
                uri.getPath()
                   .equals(detailPagePaths[0]);
            if (isDetailPage) {
                redirectOnNewActivity(uri.toString(), "상세정보");
                return true;
            }
        }

        return false;
    }

    private void redirectOnNewActivity(String url, String title) {
        // Each redirect stacks a new WebViewActivity with its own web history, so its back button
        // returns to the page that opened it.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        if (title != null) {
            intent.putExtra("title", title);
        }
        overridePendingTransition(0, 0);
        startActivityForResult(intent, 777);
    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The platform calls this overload from API 24 on. The count check runs on the same
            // URL before filtering.
            if (Build.VERSION.SDK_INT >= 21) {
                loadServiceCount(Uri.parse(request.getUrl().toString()).toString());
                return urlFiltering(view, Uri.parse(request.getUrl().toString()));
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older platforms call this overload. It always runs the count check, but filters only
            // below API 24 and otherwise defers to the base class.
            loadServiceCount(url);
            if (Build.VERSION.SDK_INT < 24) {
                Log.d(logTag, "[shouldOverrideUrlLoading] url :" + url);
                return urlFiltering(view, Uri.parse(url));
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The loading bar is shown from page start to page finish, and onProgressChanged fills
            // it in between.
            binding.loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            binding.loadingBar.setVisibility(View.VISIBLE);
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                      Message resultMsg
        ) {
            // The child view gets only JavaScript and none of this activity's clients, so links
            // inside it skip urlFiltering and loadServiceCount.
            WebView newView = new WebView(WebViewActivity.this);
            newView.getSettings()
                   .setJavaScriptEnabled(true);

            // 새로 만든 webview를 내용으로 하는 Dialog를 띄웁니다.
            Dialog dialog = new Dialog(WebViewActivity.this);
            dialog.setContentView(newView);

            dialog.show();
            // When the page closes the child window, the dialog that holds it is dismissed.
            newView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    dialog.dismiss();
                }
            });

            // webview를 전달하엿으므로 웹뷰를 통한 새창 처리는 자바에서 해줍니다.
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(newView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning true makes the page wait until result is settled, and only the positive
            // button confirms it.
            ConfirmDialog dialog = new ConfirmDialog.Builder(view.getContext()).setTitle("알림")
                                                                              .setMessage(message)
                                                                              .setCancelable2(false)
                                                                              .build();
            dialog.setOnButtonClickListener((dialog1, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    result.confirm();
                }
            });
            dialog.show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result
        ) {
            ConfirmDialog dialog = new ConfirmDialog.Builder(view.getContext()).setTitle("알림")
                                                                              .setMessage(message)
                                                                              .setCancelable2(false)
                                                                              .build();
            // Positive makes the script's confirm return true, and negative makes it return false.
            dialog.setOnButtonClickListener((dialog1, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        result.confirm();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        result.cancel();
                        break;
                }
            });
            dialog.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            Log.d(logTag, "onProgressChanged: " + progress);
            // Progress runs from 0 to 100 and goes straight to the loading bar.
            binding.loadingBar.setProgress(progress);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams
        ) {
            // Stored so onActivityResult can answer it when the picker returns. Returning true
            // tells the WebView that the answer will come later.
            WebViewActivity.this.filePathCallback = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(i, fileChooserRequestCode);
            return true;
        }
    };
}
