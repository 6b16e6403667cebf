/*
 * Checks how ApiRepository, built over a RetrofitHelper for one ApiVersion, turns a relative path
 * and its header, query and body maps into an HTTP request, and how it maps the answer. Each test
 * enqueues a canned answer on the mock server that ProxiedServer holds and makes one blocking
 * call. It then takes the recorded request and checks its Host header, path, method or body. The
 * Host header shows which base host the version chose, while the request itself lands on the mock
 * server.
 */
package com.melrorio.nameq.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.melrorio.nameq.api2.ProxiedServer.url;

import com.melrorio.nameq.api2.RetrofitHelper.ApiVersion;
import com.melrorio.nameq.models.api.Summary;
import com.melrorio.nameq.objects.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {

    @Rule
    public final ProxiedServer proxied = new ProxiedServer();

    /**
     * A fresh repository per call, bound to the given API version.
     */
    private ApiRepository repository(ApiVersion version) {
        return new ApiRepository(new RetrofitHelper(version));
    }

    /**
     * The JSON content type lets the answer be parsed into the requested class.
     */
    private void answer(String json) {
        proxied.server.enqueue(new MockResponse().setBody(json).addHeader("Content-Type", "application/json"));
    }

    /**
     * Keys and values alternate. An odd argument count throws ArrayIndexOutOfBoundsException, and
     * a non-String key throws ClassCastException.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void mainCallReachesTheV3MemoPathWithItsQuery() throws Exception {
        answer("{\"result\":true,\"msg\":\"ok\"}");
        // MAIN adds no prefix, so "v3/smartwork/memo" arrives as /v3/smartwork/memo on host
        // server.example:8080, with muid as a query parameter.
        ApiResult result = repository(ApiVersion.MAIN)
                .getTojsonObservable("v3/smartwork/memo", map("muid", 7), ApiResult.class).blockingFirst();

        RecordedRequest request = proxied.server.takeRequest();
        assertEquals("server.example:8080", request.getHeader("Host"));
        assertEquals("/v3/smartwork/memo", url(request).encodedPath());
        assertEquals("7", url(request).queryParameter("muid"));
        assertTrue(result.result);
    }

    @Test
    public void v1SummaryIsReadIntoTheCallersClass() throws Exception {
        answer("{\"recent_cards\":[],\"associations\":[]}");
        // V1 prefixes /api/v1/. The first map becomes request headers and the second the query.
        Summary summary = repository(ApiVersion.V1)
                .getJsonObservable("main/summary", map("auth_token", "t"), map("muid", 7), Summary.class).blockingFirst();

        RecordedRequest request = proxied.server.takeRequest();
        assertEquals("api.example", request.getHeader("Host"));
        assertEquals("/api/v1/main/summary", url(request).encodedPath());
        assertEquals("t", request.getHeader("auth_token"));
        // The empty recent_cards array reads back as an empty list, not null.
        assertEquals(0, summary.getRecentcardarr().size());
    }

    @Test
    public void v1ListAnswerIsTakenFromItsListMember() throws Exception {
        answer("{\"pagination\":{\"page\":1},\"list\":[{\"muid\":3},{\"muid\":4}]}");
        // The answer's items come from its list member, and pagination is not part of the result.
        ArrayList<ApiResult> items = repository(ApiVersion.V1)
                .getTojsonToList("works/", map(), map("page", 1), ApiResult.class).blockingFirst();

        assertEquals("/api/v1/works/", url(proxied.server.takeRequest()).encodedPath());
        assertEquals(2, items.size());
    }

    @Test
    public void v1filePutSendsTheBodyAsJsonToTheExpensePath() throws Exception {
        answer("{\"result\":true}");
        // V1file uses the path as given, which already starts with api/v1, so the prefix is not
        // doubled; the body map is sent as JSON.
        repository(ApiVersion.V1file)
                .putTojsonObservable("api/v1/works/expense", map(), map("uid", 5), ApiResult.class).blockingFirst();

        RecordedRequest request = proxied.server.takeRequest();
        assertEquals("PUT", request.getMethod());
        assertEquals("/api/v1/works/expense", url(request).encodedPath());
        assertEquals("{\"uid\":5}", request.getBody().readUtf8());
    }

    @Test
    public void v3CallApiReachesTheCustomerUpdateUnderV3() throws Exception {
        answer("{\"result\":false,\"msg\":\"no\"}");
        // V3 prefixes v3/ to the path.
        ApiResult result = repository(ApiVersion.V3)
                .callApi("smartwork/update/customers", map("customers", "1,2"), ApiResult.class).blockingFirst();

        assertEquals("/v3/smartwork/update/customers", url(proxied.server.takeRequest()).encodedPath());
        // A false result still comes back as a parsed ApiResult carrying its msg.
        assertEquals("no", result.msg);
    }

    @Test
    public void deleteOfAnExpenseHandsBackThePlainBody() throws Exception {
        // With no content type set, the body is handed back as a plain string.
        proxied.server.enqueue(new MockResponse().setBody("deleted"));
        String answer = repository(ApiVersion.V1)
                .delJosn("works/expense", map(), map("uid", 5)).blockingFirst();

        RecordedRequest request = proxied.server.takeRequest();
        assertEquals("DELETE", request.getMethod());
        assertEquals("/api/v1/works/expense", url(request).encodedPath());
        assertEquals("deleted", answer);
    }
}
