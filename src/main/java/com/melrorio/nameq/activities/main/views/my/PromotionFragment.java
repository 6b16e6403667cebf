/*
 * Shows a promotion web page for the signed-in account inside a WebView and routes the page's
 * links, dialogs, downloads and file picks to Android. onCreateView inflates the layout,
 * configures the WebView with the two client fields, and starts MuidLoadTask, which loads the page
 * with the account's muid Base64- and URL-encoded into the query; onResume loads it again with the
 * Base64 form only. Each navigation passes through webViewClient into filterUrl, which hands tel,
 * sms, mailto, navi and appcall schemes and the youtu.be host to other apps, and otherwise lets
 * the WebView load while attaching a download listener. webChromeClient shows JavaScript alerts
 * and confirms in ConfirmDialog and opens a content picker, whose result comes back through
 * onActivityResult to the stored filePathCallback.
 */
package com.melrorio.nameq.activities.main.views.my;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.SharedNameCardActivity;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.FileUtils;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.WebContentBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

public class PromotionFragment extends BaseFragment {
    private static final String TAG = PromotionFragment.class.getSimpleName();
    private static PromotionFragment instance = null;
    /**
     * The %s receives the encoded muid; for muid 12345 the Base64 form is "MTIzNDU=", and after
     * URL encoding it is "MTIzNDU%3D".
     */
    private final String promotionUrl = "https://app.example/app/promotion/main.php?muid=%s";
    private final String registerUrl = "https://app.example/app/promotion/register.php?muid=%s";
    /**
     * These final String fields are initialised with literals, which makes them compile-time
     * constants, so filterUrl can use them as switch case labels.
     */
    private final String telScheme = "tel";
    private final String naviScheme = "navi";
    private final String appCallScheme = "appcall";
    private final String youtubeHost = "youtu.be";
    private final String smsScheme = "sms";
    private final String mailtoScheme = "mailto";
    /**
     * Lets onActivityResult tell a file-chooser result apart from other results delivered to this
     * fragment.
     */
    private final int fileChooserRequestCode = 200;
    private WebContentBinding binding;
    /**
     * Holds the WebView's pending file callback between onShowFileChooser and onActivityResult;
     * null means no pick is waiting.
     */
    private ValueCallback filePathCallback;

    public PromotionFragment() {

    }

    /**
     * webview 프로퍼티 설정
     *
     */
    private void configureWebView() {
        // Hardware layer on KitKat and later, software layer on older platforms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        WebSettings webSettings = binding.webView.getSettings();

        // These settings are applied only on API 26 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setEnableSmoothTransition(true);
        }

        // Cached content is used even when stale, the network otherwise; the cache is cleared
        // below and again in onResume, so a fresh copy is fetched on each of those loads.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);

        // setting webview
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 스크롤바 영역차지 않게 오버레이
        binding.webView.setNetworkAvailable(true);
        // Both clients are field initialisers, so they already exist when onCreateView calls this
        // method.
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);

        // webview cache clear
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
    }

    /**
     * Application Intent
     *
     */
    private boolean startApplicationIntent(final WebView webView, final String str) {
        // The current load is stopped first, so the appcall URL never renders in the WebView.
        webView.stopLoading();

        // The URL is cut at every colon; "appcall:google:geo:37,127" gives four parts, rejoined as
        // "geo:37,127", while a part that itself holds extra colons gives five or more parts and
        // ends in false.
        final String[] url = str.split(":");

        for (int i = 0; i < url.length; i++) {
            AppLogger.logDebug(TAG, String.format("[startApplicationIntent] url[%d] : %s", i, url[i]));
        }

        if (url.length == 4) {
            if (StringUtils.isEmpty(url[2])) {
                return false;
            }

            if (StringUtils.isEmpty(url[3])) {
                return false;
            }

            if (url[1].equals("google")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url[2] + ":" + url[3]));
                startActivity(intent);
                return true;
            }
        } else if (url.length == 3) {
            if (StringUtils.isEmpty(url[2])) {
                return false;
            }

            if (url[1].equals("company")) {
                try {
                    // 회사명 편집 후 검색
                    String company = URLDecoder.decode(url[2], "UTF-8");
                    company = AppUtils.stripCompanySuffix(company);

                    // 검색 (회사명으로)
                    Intent intent = new Intent(getContext(), SharedNameCardActivity.class);
                    intent.putExtra("q", company);
                    startActivity(intent);
                } catch (UnsupportedEncodingException exception) {
                    exception.printStackTrace();
                }
                return true;
            } else if (url[1].equals("map")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + url[2]));
                startActivity(intent);
            }
        }

        return false;
    }

    private void openNavigation(String navi) {
        // Drops the five characters of "navi:", so "navi:%EC..." leaves only the encoded address.
        String address = navi.substring(5);
        try {
            address = URLDecoder.decode(address, "utf-8");
            Geocoder geocoder = new Geocoder(getContext());
            // Only the first geocoder match is used; no match, or an IOException from the lookup,
            // shows the same toast instead of opening a map.
            List<Address> list = geocoder.getFromLocationName(address, 1);
            if (list == null || list.size() == 0) {
                showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
            } else {
                // The map intent carries the found coordinates plus the decoded address as the
                // query label.
                Uri gmmIntentUri = Uri.parse("geo:" + list.get(0).getLatitude() + "," + list.get(0).getLongitude() + "?q=" + address);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(mapIntent);
            }
        } catch (IOException e) {
            showToast("해당 주소로 정확한 위치를 찾을수 없습니다.");
        }
    }

    /**
     * URL 필터링: 앱에서 처리할 URL이면 true
     *
     */
    private boolean filterUrl(WebView webView, Uri url) {
        String buffer;

        buffer = "[urlFiltering] host : " + url.getHost();
        buffer += "\nport : " + url.getPort();
        buffer += "\nquery : " + url.getQuery();
        buffer += "\npath : " + url.getPath();
        buffer += "\nscheme : " + url.getScheme();
        buffer += "\nurl : " + url.toString();

        Log.d(TAG, buffer);

        String scheme = url.getScheme();

        // contains("http") lets both http and https skip this switch; a non-web scheme not listed
        // here falls through to the host check below.
        if (!scheme.contains("http")) {
            switch (scheme) {
                case mailtoScheme: {
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("plain/Text");
                    email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{url.getSchemeSpecificPart()});
                    email.putExtra(android.content.Intent.EXTRA_SUBJECT, "<마이페이지 소개>");
                    email.putExtra(android.content.Intent.EXTRA_TEXT, "내용을 입력해주세요.");

                    email.setType("message/rfc822");
                    startActivity(email);
                    return true;
                }

                case telScheme: {
                    Intent call = new Intent(Intent.ACTION_DIAL, url);
                    startActivity(call);
                    return true;
                }

                case smsScheme: {
                    Intent sms = new Intent(Intent.ACTION_SENDTO, url);
                    sms.putExtra("sms_body", "내용을 입력해주세요.");
                    startActivity(sms);
                    return true;
                }

                case naviScheme: {
                    openNavigation(url.toString());
                    return true;
                }

                case appCallScheme: {
                    startApplicationIntent(webView, url.toString());
                    return true;
                }
            }
        }

        // A null host is mapped to "" because switching on a null String throws
        // NullPointerException.
        switch (url.getHost() == null ? "" : url.getHost()) {
            // youtu.be links open in an external app instead of the WebView.
            case youtubeHost: {
                Intent youtube = new Intent(Intent.ACTION_VIEW, url);
                startActivity(youtube);
                return true;
            }

            // Any other URL returns false so the WebView loads it itself; the download listener is
            // set again on each such navigation, replacing the previous one.
            default: {
                binding.webView.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
                        try {
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                            // The file name is guessed from the URL alone and is used both as the
                            // notification title and as the name in the public Downloads folder.
                            String fileName = URLUtil.guessFileName(url, null, null);
                            request.setTitle(fileName);
                            request.setDescription("다운로드 파일");

                            // WebView cookies for the URL are forwarded so files behind the page's
                            // session can be fetched by DownloadManager.
                            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); // 알림 바에 다운로드 상황을 보여준다.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName); // 다운로드 파일 경로를 설정

                            DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                            // enqueue returns at once; the transfer continues in DownloadManager,
                            // which posts a notification when it finishes.
                            downloadManager.enqueue(request);

                            Toast.makeText(getActivity(), "다운로드가 완료되었습니다.", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // When enqueueing throws and storage permission is missing, the user
                            // is told and the permission is requested; the download is not retried
                            // here, so the link must be tapped again after granting.
                            int REQUEST_EXTERNAL_STORAGE = 1004;

                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Toast.makeText(getContext(), "다운로드를 위해\n권한이 필요합니다.", Toast.LENGTH_LONG).show();
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
                                } else {
                                    Toast.makeText(getActivity(), "다운로드를 위해\n권한이 필요합니다.", Toast.LENGTH_LONG).show();
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
                                }
                            }
                        }
                    }
                });
            }
        }

        return false;
    }

    /**
     * <p>WebViewClient</p>
     */
    WebViewClient webViewClient = new WebViewClient() {
        // Both overloads send the URL to filterUrl, so the routing rules live in one place.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return filterUrl(webView, request.getUrl());
            }

            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
            AppLogger.logDebug(TAG, "shouldOverrideUrlLoading url : %s", url);
            return filterUrl(webView, Uri.parse(url));
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        // Returning true tells the WebView the app shows the dialog; the page's script stays
        // blocked until result.confirm is called, and setCancelable2(false) keeps the user from
        // dismissing the dialog without a button.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            ConfirmDialog confirmDialog = new ConfirmDialog
                    .ConfirmDialogBuilder(view.getContext())
                    .setTitle("알림").setMessage(message).setCancelable2(false).build();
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
            ConfirmDialog confirmDialog = new ConfirmDialog
                    .ConfirmDialogBuilder(view.getContext())
                    .setTitle("알림").setMessage(message).setCancelable2(false).build();
            confirmDialog.setOnButtonClickListener((dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    result.confirm();
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    result.cancel();
                }
            });
            confirmDialog.show();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            PromotionFragment.this.filePathCallback = filePathCallback;
            Intent intent;
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(
                    intent,
                    fileChooserRequestCode
            );
            return true;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no pending callback there is nobody to answer, so the result is ignored.
        if (filePathCallback == null) return;
        Uri[] results = null;
        // A different request code or a cancelled pick sends null, which the WebView treats as no
        // file chosen.
        if (requestCode != fileChooserRequestCode || resultCode != Activity.RESULT_OK) {
            filePathCallback.onReceiveValue(results);
        } else {
            Uri result = data.getData();
            FileUtils fileUtils = new FileUtils();
            File file = fileUtils.getFileFromUri(getContext(), result);
            // Name and extension are only logged; for "photo.jpg" the extension is "jpg", and a
            // name without a dot yields the whole name because lastIndexOf returns -1.
            String fileName = file != null ? file.getName() : String.valueOf(result);
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
            Log.d(TAG, String.format("name : %s, extension : %s", fileName, extension));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // parseResult pulls the picked URIs out of the result intent.
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            } else {
                filePathCallback.onReceiveValue(new Uri[]{data.getData()});
            }
            // Cleared so a later result cannot answer a callback that was already used.
            filePathCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotion, container, false);
        // The fragment itself is bound as the layout's view model.
        binding.setViewModel(this);
        binding.setLifecycleOwner(this);

        configureWebView();

        // onCreateView runs before onResume, so both loads are issued; whichever loadUrl runs last
        // decides which query form the page receives.
        new MuidLoadTask(GlobalApplication.account.values.getMuid()).execute();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing here stops LOAD_CACHE_ELSE_NETWORK from serving the page cached on an earlier
        // visit.
        binding.webView.clearCache(true);
        // Here the Base64 text goes into the query without URL encoding, so "MTIzNDU=" is sent
        // with its "=" as is.
        String url = String.format(promotionUrl, Base64.encodeToString(String.valueOf(GlobalApplication.account.values.getMuid()).getBytes(), Base64.NO_WRAP));
        Log.d(TAG, "onResume: ->" + url);
        binding.webView.loadUrl(url);
    }

    /**
     * Encodes the muid on a worker thread and loads the page from onPostExecute on the main
     * thread, where touching the WebView is allowed.
     */
    private class MuidLoadTask extends AsyncTask<Void, Void, String> {
        private String muid;

        public MuidLoadTask(int muid) {
            // The int muid is turned into its decimal text, e.g. 12345 becomes "12345", before
            // Base64 is applied to those bytes.
            this.muid = String.valueOf(muid);
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                return URLEncoder.encode(Base64.encodeToString(muid.getBytes(), Base64.NO_WRAP), "UTF-8");
            } catch (Exception e) {
                AppLogger.logException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String encryptedMuid) {
            super.onPostExecute(encryptedMuid);

            // A null result means encoding threw; the WebView then keeps whatever onResume loaded.
            if (encryptedMuid == null) {
                return;
            }

            String url = String.format(promotionUrl, encryptedMuid);
            binding.webView.loadUrl(url);
        }
    }
}
