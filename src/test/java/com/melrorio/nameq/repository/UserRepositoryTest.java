/*
 * Tests UserRepository's login and push-token calls against a MockWebServer wrapped by
 * ProxiedServer, whose url helper recovers the host and path each request was aimed at. serve
 * installs a dispatcher that answers the login, profile and settings requests. Each test then
 * awaits the result LiveData on the main looper and checks both the ApiResult and the global
 * account. The account is replaced before every test, so an earlier login can't carry over.
 */
package com.melrorio.nameq.repository;

import static com.melrorio.nameq.api2.ProxiedServer.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.api2.ProxiedServer;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.host.MainLooper;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    @Rule
    public final ProxiedServer proxied = new ProxiedServer();

    @Before
    public void loggedOut() {
        // A fresh Account is logged out; the refused-login test counts on it still reporting muid
        // -1.
        GlobalApplication.account = new Account();
    }

    /** Answers the login, profile and settings calls the way the member server does. */
    private void serve(final int loginCode, final String loginBody) {
        proxied.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = url(request);
                // Keys on host plus encoded path and ignores the query, so profile requests match
                // whatever muid they carry.
                switch (url.host() + url.encodedPath()) {
                    case "api.example/api/v1/member/login":
                        return new MockResponse().setResponseCode(loginCode).setBody(loginBody);
                    case "server.example/biz_profile":
                        // Echoes the request's muid into the body unquoted, so it must be numeric
                        // for the JSON to parse.
                        return new MockResponse().setBody("{\"result\":true,\"msg\":\"\",\"name\":\"Kim\",\"company\":\"Melrorio\",\"muid\":"
                                + url.queryParameter("muid") + "}");
                    case "server.example/settings":
                        return new MockResponse().setBody("{\"result\":true,\"msg\":\"\",\"push\":1}");
                    default:
                        // Any other request, such as the push-token call, gets a 404.
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
    }

    private ApiResult login(String id, String password) throws InterruptedException {
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        // The 0 goes out as login_type, as the body check in the first test shows.
        UserRepository.getSharedInstance().login(result, 0, id, password);
        // Waits, idling the main looper, until the LiveData receives a value.
        return MainLooper.await(result);
    }

    @Test
    public void loginFillsTheAccountWithValuesProfileAndSettings() throws Exception {
        // A 200 with muid 12 lets the repository go on to the profile and settings requests.
        serve(200, "{\"muid\":12,\"buid\":1000,\"states\":1}");

        ApiResult result = login("kim@example.com", "secret");

        assertTrue(result.result);
        assertTrue(GlobalApplication.account.isLogin);
        assertEquals(12, GlobalApplication.account.values.getMuid());
        assertEquals("Kim", GlobalApplication.account.profile.name);
        assertTrue(GlobalApplication.account.setting.result);
        // takeRequest returns requests in the order received, so this is the login.
        RecordedRequest sent = proxied.server.takeRequest();
        assertEquals("POST", sent.getMethod()); // the password goes in the body, not the logged URL
        assertNull(url(sent).query());
        // Form-encoded, with '@' escaped as %40 and the fields in the order shown.
        assertEquals("email=kim%40example.com&login_type=0&passwd=secret", sent.getBody().readUtf8());
    }

    @Test
    public void refusedLoginCarriesTheServersMessageAndLeavesTheAccountEmpty() throws Exception {
        serve(400, "{\"result\":false}");

        ApiResult result = login("kim@example.com", "wrong");

        assertFalse(result.result);
        // The 400 body has no msg field, so this expected text does not come from the response.
        assertEquals("잘못 입력하였습니다.", result.msg);
        assertFalse(GlobalApplication.account.isLogin);
        assertEquals(-1, GlobalApplication.account.values.getMuid());
        // Exactly one request went out: a refused login is followed by no profile or settings
        // request.
        assertEquals(1, proxied.server.getRequestCount());
    }

    @Test
    public void aPushTokenTheServerAnswersWith404ReportsTheNetworkError() throws Exception {
        // Only the dispatcher matters here; the login answer is never used.
        serve(200, "{}"); // the token call falls to the dispatcher's 404

        ApiResult result = MainLooper.await(UserRepository.getSharedInstance().registerPushToken(new MutableLiveData<>(), "token-1"));

        assertFalse(result.result);
        assertEquals("네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요.", result.msg);
    }

    @Test
    public void loginWithoutPasswordAsksNothingOfTheServer() throws Exception {
        // No dispatcher is installed; the request count of 0 shows an empty password is refused
        // before anything is sent.
        ApiResult result = login("kim@example.com", "");

        assertFalse(result.result);
        assertEquals(0, proxied.server.getRequestCount());
    }
}
