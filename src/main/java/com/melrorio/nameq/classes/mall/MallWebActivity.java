/*
 * Shows the mall site in a full-screen WebView built in code, with a JavaScript bridge that
 * carries the signed-in account's id, uid and name into the page. onCreate must call setupWebView
 * first, since that creates both the WebView and the bridge the setters use; it then fills the
 * bridge and loads the mall login page. On the mall's root or main page, or before any URL has
 * loaded, back needs two presses to close the activity, while other pages receive the press
 * through their own script.
 */
package com.melrorio.nameq.classes.mall;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melrorio.nameq.common.GlobalApplication;

public class MallWebActivity extends AppCompatActivity {
    private final Handler handler = new Handler();
    private MallWebBridge jsBridge;
    private WebView webView;

    BackPressHandler backPressHandler = new BackPressHandler(MallWebActivity.this);

    public class BackPressHandler {
        private long lastBackPress = 0;
        private Activity activity = null;
        private Toast toast;

        public BackPressHandler(Activity context) {
            this.activity = context;
        }

        /**
         * A first press, or a press more than 2000 ms after the last recorded one, records the
         * time and shows the toast; a press inside that window finishes the activity. Example: a
         * press at 10,000 ms shows the toast, and a press at 11,500 ms (interval 1,500) exits,
         * while a press at 12,500 ms (interval 2,500) shows the toast again and restarts the
         * window. Because lastBackPress starts at 0, the first press always takes the toast path,
         * so toast is set before the else branch can cancel it.
         */
        public void handleBackPress() {
            long currentTime = System.currentTimeMillis();
            long intervalTime = currentTime - lastBackPress;
            long backButtonTime = 2000;
            currentTime = System.currentTimeMillis();

            if (intervalTime > backButtonTime) {
                lastBackPress = currentTime;
                showExitToast();

            } else {
                if (currentTime <= lastBackPress + backButtonTime) { // 2초
                    activity.finish();
                    toast.cancel();
                }
            }
        }

        public void showExitToast() {
            toast = Toast.makeText(activity, "뒤로 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    private void setupWebView() {
        // Window features have to be requested before setContentView adds content, so this runs at
        // the very top of setup.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        webView = new WebView(MallWebActivity.this);
        RelativeLayout.LayoutParams wvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        wvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        wvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        webView.setLayoutParams(wvParams);

        webView.setWebViewClient(new MallWebViewClient(this));

        //    webview 를 담을 수 있는 layout
        RelativeLayout rl= new RelativeLayout(MallWebActivity.this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.setLayoutParams(layoutParams);
        rl.addView(webView);
        setContentView(rl);

        jsBridge = new MallWebBridge(MallWebActivity.this, webView, handler);
        // Exposes the bridge to page scripts under the name INDEND, and it is registered before
        // onCreate loads any URL.
        webView.addJavascriptInterface(jsBridge, "INDEND");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        }

        final WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setEnableSmoothTransition(true);
        }


        // enable Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //웹뷰 텍스트 사이즈 조절 (브라우저 기본 설정 조작)
        webSettings.setTextZoom(95);

        // user-agent 설정
        String defaultUserAgent = webView.getSettings().getUserAgentString();
        String overrideUserAgent = defaultUserAgent + "/indend-application-android/";
        webView.getSettings().setUserAgentString(overrideUserAgent);
    }

    @Override
    public void onBackPressed() {
        if(webView.getOriginalUrl() == null || webView.getOriginalUrl().split("/m/").length == 1 || ("/m/" + webView.getOriginalUrl().split("/m/")[1]).equalsIgnoreCase("/m/main/main.asp") || ("/m/" + webView.getOriginalUrl().split("/m/")[1]).equals("/m/")) {
            // 뒤로가기
            backPressHandler.handleBackPress();
        } else {
            // Every other mall page gets the hardware back press through its requestHwBack script
            // function.
            webView.loadUrl("javascript:requestHwBack()");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //웹뷰 생성 및 기본 셋팅
        setupWebView();

        //회원기본정보
        jsBridge.setUserId(GlobalApplication.account.values.getId()); // 사용자아이디
        jsBridge.setUserUid(String.valueOf(GlobalApplication.account.values.getMuid())); // 몰아이디
        jsBridge.setUserName(GlobalApplication.account.profile.name); //사용자 이름
        jsBridge.setUserMobile(""); // 사용자 휴대폰번호
        jsBridge.setUserEmail(""); // 사용자 이메일
        jsBridge.setUserPost(""); // 우편번호
        jsBridge.setUserAddr1(""); // 주소1
        jsBridge.setUserAddr2(""); // 주소2
        jsBridge.setRedirection(""); // 리다이렉션 설정
        jsBridge.setUserType(""); // 사용자 타입
        jsBridge.setBirthDate(""); // 사용자생년월일
        jsBridge.setGender(""); // 성별

        webView.loadUrl(MallWebBridge.getMallUrl() + MallWebBridge.getMallLoginPath());
    }
}
