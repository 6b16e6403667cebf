/*
 * Decides, for every navigation in the mall WebView, whether it stays in the view or is handed to
 * another app. Both shouldOverrideUrlLoading overloads feed the URL string into handleUrl.
 * handleUrl keeps http and https pages in the view, leaves mailto and tel to the WebView by
 * returning false, and passes store links, .apk downloads and other schemes to handleExternalUrl.
 * handleExternalUrl starts intents, opens store pages when the target app is absent and shows a
 * toast when nothing can open the link. lastUrl is the only state kept between calls.
 */
package com.melrorio.nameq.classes.mall;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.net.URISyntaxException;
import java.util.List;

public class MallWebViewClient extends WebViewClient {
    private String lastUrl;
    /**
     * Used to start external activities, query the package manager and show toasts.
     */
    private Activity activity;

    public MallWebViewClient(Activity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#shouldOverrideKeyEvent(android.webkit.WebView, android.view.KeyEvent)
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }
    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#doUpdateVisitedHistory(android.webkit.WebView, java.lang.String, boolean)
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
    }
    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#onLoadResource(android.webkit.WebView, java.lang.String)
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }
    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String, android.graphics.Bitmap)
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#onReceivedError(android.webkit.WebView, int, java.lang.String, java.lang.String)
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#onReceivedHttpAuthRequest(android.webkit.WebView, android.webkit.HttpAuthHandler, java.lang.String, java.lang.String)
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }
    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#onScaleChanged(android.webkit.WebView, float, float)
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
    }


    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This is the older API path; the newer overload below converts its request to the same
        // string form, so both share one routine.
        return handleUrl(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final Uri uri = request.getUrl();
        return handleUrl(view, uri.toString());
    }

    /**
     * The return value follows the WebView contract: true means this client handled the
     * navigation, and false lets the WebView load it.
     */
    private boolean handleUrl(WebView view, String url) {
        if (url == null || url.equals("about:blank")) {
            if (url != null && url.startsWith("intent:")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (activity.getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                        view.getContext().startActivity(intent);
                    } else {
                        // No app installed to handle the intent - let go to market
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                        view.getContext().startActivity(marketIntent);
                    }
                    return true;
                } catch (Exception e) {
                }
            } else if (url != null && url.startsWith("market://")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        view.getContext().startActivity(intent);
                    }
                    return true;
                } catch (URISyntaxException e) {
                }
            }
            // For a null or about:blank URL, a navigation equal to the last one recorded here
            // makes the view go back instead of loading again; otherwise the URL is loaded and
            // remembered.
            if (lastUrl != null && url != null && url.equals(lastUrl)) {
                // 뒤로가기를 실행한다.
                view.goBack();
            } else {
                view.loadUrl(url);
                lastUrl = url;
            }

            return true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // Store pages, a fixed download page and any URL ending in .apk leave the WebView
            // through handleExternalUrl, and every other web link is loaded into this view.
            if (url.contains("http://market.android.com") || url.contains("http://m.ahnlab.com/kr/site/download") || url.endsWith(".apk")) {
                return handleExternalUrl(view, url);
            } else {
                view.loadUrl(url);
            }
            return false;
        } else {
            // mailto and tel return false, so the WebView handles them itself.
            if (url.startsWith("mailto:")) { // mail
                return false;
            } else if (url.startsWith("tel:")) { // Tel
                return false;
            } else {
                return handleExternalUrl(view, url);
            }
        }
    }

    private boolean handleExternalUrl(WebView view, String url) {//확장된 URL 시작하는 경우
        // intent URIs are parsed first, and a malformed one returns false. When no activity
        // resolves the intent and it names a package, the store search for that package opens
        // instead. Otherwise only the intent's data string is opened with ACTION_VIEW. An intent
        // without data returns false, and one that no app handles returns false after
        // ActivityNotFoundException is caught.
        if (url.startsWith("intent")) {// 인텐트로 시작하는 경우
            Intent intent = null;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                return false;
            }
            if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
                String packagename = intent.getPackage();
                if (packagename != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + packagename)));
                    return true;
                }
            }

            String dataString = intent.getDataString();
            if (dataString == null) {
                return false;
            }
            Intent mailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataString));
            try {
                activity.startActivity(mailIntent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        } else if (url.startsWith("mpocket.online.ansimclick")) { // 카드관련 URI 호출 경우
            // Card links need the card app. When the checker finds no matching package, the user
            // is told to install it and is sent to its store page, and the method returns true.
            if (!(new InstalledAppChecker(activity)).isInstalled("kr.co.samsungcard.mpocket")) {
                Toast.makeText(activity, "어플을 설치 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "kr.co.samsungcard.mpocket")));
                return true;
            }
        }

        // Any remaining scheme, including a card link whose app is present, is opened with
        // ACTION_VIEW on the raw URL. On failure a toast asks for the app; tstore links then
        // return false, and all others still return true.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Toast.makeText(activity, "해당 어플을 설치해 주세요.", Toast.LENGTH_LONG).show();
            if (url.contains("tstore://")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes a snapshot of the installed application list when it is constructed, so a checker
     * reflects only the packages present at that moment.
     */
    public class InstalledAppChecker {
        List<ApplicationInfo> installedApps = null;

        public InstalledAppChecker(Activity activity) {
            installedApps = activity.getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        }

        /**
         * Only non-system apps count, and the match is a substring test: asking for a.b finds a.b
         * and also a.b.beta. An empty list gives false.
         */
        public boolean isInstalled(String packageName) {
            for (ApplicationInfo app : installedApps) {
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    if (app.packageName.indexOf(packageName) > -1) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
