/*
 * Hosts one WebView that loads the URL and header title passed as intent extras and turns chosen
 * links into native actions. Each link the page follows reaches urlFiltering through the
 * WebViewClient. That method dials numbers, geocodes addresses, hands appcall links to
 * startApplicationIntent, swaps in a login page on failure, or reopens some pages in a new copy of
 * this activity. The WebChromeClient shows JavaScript alerts and confirms as app dialogs, puts
 * popup windows in a dialog and opens a system picker for file inputs, whose result returns
 * through onActivityResult via the stored callback.
 */
package com.melrorio.nameq.v3.webview;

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

import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.SharedNameCardActivity;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.FileUtils;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.WebHeaderBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class NormalWebViewActivity extends BaseActivity {

    private WebHeaderBinding binding;

    private static final String TAG = NormalWebViewActivity.class.getSimpleName();

    /**
     * Request code for the stacked copies opened by redirectOnNewActivity; onActivityResult has no
     * branch for it, so their results are ignored.
     */
    private static final int REQUEST_NEW_ACTIVITY = 777;
    /**
     * Only element 0 is compared in urlFiltering, and only against the URL path, so the query
     * string does not affect the match.
     */
    private static final String[] REDIRECT_ON_NEW_ACTIVITY_URL_LIST = new String[]{
            "/app/business/1-3.php"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_web_view_normal);
        binding.setActivity(this);
        String url = getIntent().getStringExtra("url");
        Log.d(TAG, "onCreate: url->>>"+url);
        String title = getIntent().getStringExtra("title");

        // Below API 21 the sync manager must exist before cookies are used; later versions keep
        // cookies in sync without it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }

        // Settings and both clients are installed before the first load, so the page runs with
        // JavaScript and its later link clicks are filtered.
        initWebView(binding.webView);
        binding.webView.loadUrl(url);

        binding.header.setTitle(title);
        binding.header.setOnBackButtonClickListener(v -> onBackPressed());
    }

    private void initWebView(WebView v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Use a software layer for android 4.3.1 and earlier.
            v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            // Use GPU hw acceleration for android 4.4.0 and later.
            v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        WebSettings s = v.getSettings();
        // These three deprecated setters are applied only up to API 26.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            s.setRenderPriority(WebSettings.RenderPriority.HIGH);
            s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            s.setEnableSmoothTransition(true);
        }
        // A cached copy is served even if it is stale; the network is used only when nothing is
        // cached.
        s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        s.setDomStorageEnabled(true);

        // JavaScript 사용 여부
        s.setJavaScriptEnabled(true);
        // With multiple-window support off, links that ask for a new window load in this same
        // view.
        s.setJavaScriptCanOpenWindowsAutomatically(false);
        s.setSupportMultipleWindows(false);

        // 화면확대 축소기능 사용여부 설정
        s.setUseWideViewPort(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        s.setBuiltInZoomControls(true);
        s.setSupportZoom(true);
        s.setDisplayZoomControls(false);

        v.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        v.setNetworkAvailable(true);
        v.setWebViewClient(client);
        v.setWebChromeClient(chromeClient);
    }

    /**
     * Stacks another instance of this activity for the given URL; with a null title no extra is
     * added, so the new header gets a null title.
     */
    private void redirectOnNewActivity(String url, String title) {
        Intent intent = new Intent(this, NormalWebViewActivity.class);
        intent.putExtra("url", url);
        if (title != null) {
            intent.putExtra("title", title);
        }
        overridePendingTransition(0, 0);
        startActivityForResult(intent, REQUEST_NEW_ACTIVITY);
    }


    private boolean startApplicationIntent(WebView view, String url) {
        // Halts any load still in progress before another screen is started.
        view.stopLoading();
        String[] urlarr = url.split(":");
        for (int i=0; i<urlarr.length; i++) {
            AppLogger.logDebug(TAG, String.format("[startApplicationIntent] url[%d] : %s", i, urlarr[i]));
        }

        if (urlarr.length == 4) {
            if (!StringUtils.isEmpty(urlarr[2]) && !StringUtils.isEmpty(urlarr[3])) {
                if (urlarr[1].equals("google")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlarr[2] + ":" + urlarr[3]));
                    startActivity(intent);
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else if (urlarr.length == 3) {
            if (!StringUtils.isEmpty(urlarr[2])) {
                if (urlarr[1].equals("company")) {
                    try {
                        // The company text is percent-decoded, so "A%20B" or "A+B" becomes "A B".
                        String data = URLDecoder.decode(urlarr[2], "UTF-8");
                        data = AppUtils.stripCompanySuffix(data);
                        Intent intent = new Intent(this, SharedNameCardActivity.class);
                        intent.putExtra("q", data);
                        startActivity(intent);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (urlarr[1].equals("map")) {
                    // A 0,0 position with a q parameter asks the map app to search the text; the
                    // value is passed as it arrived, not decoded.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + urlarr[2]));
                    startActivity(intent);
                }

                return false;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * substring(5) drops the five characters of "navi:", so "navi:Main%20St" becomes "Main%20St"
     * and then "Main St". Only the first geocoder match is requested.
     */
    private void startNavigationIntent(String url) {
        String address = url.substring(5);
        try {
            String receive = URLDecoder.decode(address, "utf-8");
            Geocoder geocoder = new Geocoder(this);
            List<Address> address1 = geocoder.getFromLocationName(receive, 1);

            // No match and a failed lookup below show the same toast.
            if (address1 == null  || address1.size() == 0) {
                showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
            }
            else {
                // geo URI는 위도,경도 순서
                Uri gmmIntentUri = Uri.parse("geo:" + address1.get(0).getLatitude() + "," + address1.get(0).getLongitude() + "?q=" + receive);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(mapIntent);
            }
        } catch (IOException e) {
            showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
        }
    }

    /**
     * Returns true when the link is handled here and the WebView must not load it, and false to
     * let the WebView load it. Because the check is contains("http"), both http and https skip the
     * scheme switch.
     */
    private boolean urlFiltering(WebView view, Uri url) {
        String urlLog = "[urlFiltering] host : " + url.getHost();
        urlLog += "\nport : " + url.getPort();
        urlLog += "\nquery : " + url.getQuery();
        urlLog += "\npath : " + url.getPath();
        urlLog += "\nscheme : " + url.getScheme();
        urlLog += "\nurl : " + url.toString();
        Log.d(TAG, urlLog);

        String scheme = url.getScheme();
        if (!scheme.contains("http")) {
            // Switching on these String fields compiles only because they are final with literal
            // values; they must stay that way.
            switch (scheme) {
                case SCHEME_TEL:
                    Intent intent = new Intent(Intent.ACTION_DIAL, url);
                    startActivity(intent);
                    return true;

                case SCHEME_NAVI:
                    startNavigationIntent(url.toString());
                    return true;

                case SCHEME_FAIL:
                    // The login page is loaded and a new client replaces this one. That client
                    // clears the history after the next page finishes, so Back cannot return to
                    // the failed page. It hands links to the main client, so they stay filtered.
                    isClearHistory = true;
                    Log.e(TAG, "urlFiltering: SCHEME_FAIL");
                    Log.e(TAG, "urlFiltering: 아이디가 없거나 패스워드가 틀립니다.");
                    binding.webView.loadUrl("http://login.partner.example/partner/login/login.do?cmd=nvsLogin&acc=ACCESS_KEY_PLACEHOLDER");
                    binding.webView.setWebViewClient(new WebViewClient(){
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            return client.shouldOverrideUrlLoading(view, request);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return client.shouldOverrideUrlLoading(view, url);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            if(isClearHistory){
                                isClearHistory=false;
                                binding.webView.clearHistory();
                            }
                            super.onPageFinished(view, url);
                        }
                    });

                    return true;

                // The return value is ignored; true is returned regardless, so the appcall link
                // itself never loads.
                case SCHEME_APPCALL:
                    startApplicationIntent(view, url.toString());
                    return true;

                // Any other scheme goes on to the host and path checks, and if neither matches the
                // WebView loads it.
                default:
                    break;
            }
        }

        // m.search.naver.com 은 새 웹뷰 화면으로 연다
        String host = url.getHost();
        if (host != null) {
            Log.d(TAG, "urlFiltering: host=" + host);

            // Only an exact host match counts; other subdomains load in place.
            if (host.equals("m.search.naver.com")) {
                redirectOnNewActivity(url.toString(), null);
                return true;
            }
        }


        // 상세정보 페이지는 새 웹뷰 화면으로 연다
        if (url.getPath() != null && url.getPath().equals(REDIRECT_ON_NEW_ACTIVITY_URL_LIST[0])) {
            redirectOnNewActivity(url.toString(), "상세정보");
            return true;
        }

        return false;
    }

    /**
     * Filtering is split by API level so each navigation is filtered once: the framework calls the
     * String overload below API 24 and the request overload from API 24 on.
     */
    WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return urlFiltering(view, request.getUrl());

            } else {
                return false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Log.d(TAG, "[shouldOverrideUrlLoading] url :" + url);
                return urlFiltering(view, Uri.parse(url));

            } else {
                // From API 24 the default handling returns false, so the request overload alone
                // does the filtering.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

    };

    private final String SCHEME_TEL = "tel";
    private final String SCHEME_NAVI = "navi";
    private final String SCHEME_APPCALL = "appcall";
    private final String SCHEME_FAIL = "fail";
    private final int REQUEST_FILE_CHOOSE = 200;
    /**
     * Holds the pending file-chooser callback between onShowFileChooser and onActivityResult; it
     * is cleared after a successful pick.
     */
    private ValueCallback callback;
    /**
     * Read only by the client installed in the failed-login case, which sets it again before that
     * client runs.
     */
    boolean isClearHistory = true;
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {

            // The popup view gets JavaScript and no WebViewClient of its own, so its links are not
            // filtered.
            WebView newWebView = new WebView(NormalWebViewActivity.this);
            WebSettings webSettings = newWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            final Dialog dialog = new Dialog(NormalWebViewActivity.this);
            dialog.setContentView(newWebView);

            dialog.show();
            newWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    dialog.dismiss();
                }
            });
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog cannot be cancelled, so the page's script waits until the positive button
            // calls confirm.
            ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(view.getContext())
                    .setTitle("알림")
                    .setMessage(message)
                    .setCancelable(false)
                    .build();

            confirmDialog.setOnButtonClickListener((dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    result.confirm();
                }
            });
            confirmDialog.show();

            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(view.getContext())
                    .setTitle("알림")
                    .setMessage(message)
                    .setCancelable(false)
                    .build();

            // Positive gives the page true and negative gives false; any other button code leaves
            // the result pending.
            confirmDialog.setOnButtonClickListener(((dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        result.confirm();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        result.cancel();
                        break;
                }
            }));
            confirmDialog.show();

            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            // Returning true claims the request, and the WebView then expects one onReceiveValue
            // call on this callback.
            callback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Any MIME type is offered, whatever types the page's input accepts.
            intent.setType("*/*");
            startActivityForResult(intent, REQUEST_FILE_CHOOSE);

            return true;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                // The name and extension are only logged: "photo.jpg" gives "jpg", and a name with
                // no dot gives the whole name, since lastIndexOf returns -1 and the substring
                // starts at 0.
                Uri fileUri = data.getData();
                FileUtils fileUtils = new FileUtils();
                File file = fileUtils.getFileFromUri(this, fileUri);
                String name = file.getName();
                String extension = name.substring(name.lastIndexOf(".")+1);
                Log.d(TAG, String.format("name : %s, extension : %s", name, extension));

                // parseResult reads the picked URIs out of the result intent; below API 21 the
                // single data URI is wrapped in an array.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    callback.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                } else {
                    callback.onReceiveValue(new Uri[]{data.getData()});
                }
                callback = null;
            } else {
                // Passing null tells the WebView the chooser was cancelled, so the input can be
                // used again.
                callback.onReceiveValue(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only when none remains; after a
        // failed login the history is cleared, so Back leaves from the login page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
