package com.melrorio.nameq.classes.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.ServerSetting;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;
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
 * INDEND bridge who is logged in and gets the member's id, mall id and name.
 */
@RunWith(RobolectricTestRunner.class)
public class MallWebActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static JSONObject ask(String path, String... query) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(ServerSetting.url("http://server.example:8080") + path).newBuilder();
        for (int i = 0; i < query.length; i += 2) url.addQueryParameter(query[i], query[i + 1]);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            assertTrue(answer.toString(), answer.getBoolean("result"));
            return answer;
        }
    }

    @Test
    public void theMallPageGetsTheSignedInMembersIdAndName() throws Exception {
        String muid = ask("/blkrjoin", "auth_token", "YOUR_AUTH_TOKEN", "login_type", "0", "email", "kim@company.example", "passwd", "pw1234").getString("muid");
        ask("/v3/profile/add", "auth_token", "YOUR_AUTH_TOKEN", "muid", muid, "email", "kim@company.example", "name", "김민수");
        GlobalApplication.account = new Account();
        UserRepository.getSharedInstance().login(new MutableLiveData<ApiResult>(), 0, "kim@company.example", "pw1234");
        for (int i = 0; i < 500 && GlobalApplication.account.profile.name == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        MallWebActivity activity = Robolectric.buildActivity(MallWebActivity.class).setup().get();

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
