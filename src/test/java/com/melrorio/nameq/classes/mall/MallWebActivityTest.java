/*
 * Drives a full sign-in through the StandInServer rule before opening MallWebActivity. ask() sends
 * a GET to ServerSetting.url(base) plus a path with query pairs and returns the JSON answer. The
 * test registers a member to get its muid and adds a profile. It then copies the login and
 * biz_profile answers into GlobalApplication.account with Gson before building the screen. Finally
 * it finds the WebView, checks the page it loaded and reads the member through the bridge
 * registered as INDEND.
 */
package com.melrorio.nameq.classes.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.ServerSetting;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.stubs.server.StandInServer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mall: a signed-in member opens it (an AppCompat screen holding the page), the page asks the
 * INDEND bridge who is logged in and gets the member's id, mall id and name. The account is filled
 * from the stand-in's login and profile answers, read into the app's own classes.
 */
@RunWith(RobolectricTestRunner.class)
public class MallWebActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static final String MAIN = "http://server.example:8080";

    private static JSONObject ask(String base, String path, String... query) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(ServerSetting.url(base) + path).newBuilder();
        // query holds name, value pairs, with index i a name and i + 1 its value; an odd count
        // would throw ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < query.length; i += 2) url.addQueryParameter(query[i], query[i + 1]);
        // try-with-resources closes the response and its body once the answer is parsed.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            // An answer with no "result" field passes when the HTTP status is 2xx, and the whole
            // JSON becomes the failure message.
            assertTrue(answer.toString(), answer.optBoolean("result", response.isSuccessful()));
            return answer;
        }
    }

    @Test
    public void theMallPageGetsTheSignedInMembersIdAndName() throws Exception {
        // The muid from this registration is reused by the profile add, the profile load and the
        // final bridge check.
        String muid = ask(MAIN, "/blkrjoin", "auth_token", "YOUR_AUTH_TOKEN", "login_type", "0", "email", "kim@company.example", "passwd", "pw1234").getString("muid");
        ask(MAIN, "/v3/profile/add", "auth_token", "YOUR_AUTH_TOKEN", "muid", muid, "email", "kim@company.example", "name", "김민수");
        // the account as the login leaves it: the member's values and profile, read by the app's classes
        Gson gson = new Gson();
        GlobalApplication.account = new Account();
        // The login answer comes from a different base than the other calls.
        GlobalApplication.account.values = gson.fromJson(ask("http://api.example", "/api/v1/member/login",
                "email", "kim@company.example", "login_type", "0", "passwd", "pw1234").toString(), Account.Values.class);
        GlobalApplication.account.profile = gson.fromJson(ask(MAIN, "/biz_profile", "auth_token", "YOUR_AUTH_TOKEN",
                "muid", muid, "mode", "load").toString(), Account.Profile.class);
        GlobalApplication.account.isLogin = true;

        MallWebActivity activity = Robolectric.buildActivity(MallWebActivity.class).setup().get();

        // The WebView is taken as the first child of the content view's first child, so this
        // lookup depends on that layout nesting.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = (WebView) page.getChildAt(0);
        assertEquals("http://mall.example/m/member/auth_mobile.asp", shadowOf(webView).getLastLoadedUrl());
        MallWebBridge bridge = (MallWebBridge) shadowOf(webView).getJavascriptInterface("INDEND");
        JSONObject member = new JSONObject(bridge.requestLogin());
        assertEquals("kim@company.example", member.getString("USER_ID"));
        assertEquals(muid, member.getString("USER_UID"));
        assertEquals("김민수", member.getString("USER_NAME"));
    }
}
