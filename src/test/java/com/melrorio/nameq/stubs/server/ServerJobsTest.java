package com.melrorio.nameq.stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrorio.nameq.common.ServerSetting;
import com.melrorio.nameq.models.api.ApiResponse;
import com.melrorio.nameq.models.api.Expense;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.NameCardResult;

import org.junit.Rule;
import org.junit.Test;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's jobs against the stand-in server, reached through the app's own base URLs
 * (ServerSetting) and read into the app's response classes.
 */
public class ServerJobsTest {
    private static final String MAIN = "http://server.example:8080";
    private static final String WORKS = "http://api.example";

    @Rule
    public final StandInServer server = new StandInServer();

    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();

    private Response call(String base, String path, Map<String, Object> query, String method, RequestBody body) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(ServerSetting.url(base) + path).newBuilder();
        for (Map.Entry<String, Object> e : query.entrySet()) url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        return http.newCall(new Request.Builder().url(url.build()).method(method, body).build()).execute();
    }

    private <T> T get(String base, String path, Map<String, Object> query, Class<T> type) throws IOException {
        try (Response r = call(base, path, query, "GET", null)) {
            assertTrue(path + " " + r.code(), r.isSuccessful());
            return gson.fromJson(r.body().string(), type);
        }
    }

    private <T> T send(String method, String path, Object json, Class<T> type) throws IOException {
        RequestBody body = RequestBody.create(gson.toJson(json), MediaType.get("application/json"));
        try (Response r = call(WORKS, path, new HashMap<>(), method, body)) {
            assertTrue(path + " " + r.code(), r.isSuccessful());
            return gson.fromJson(r.body().string(), type);
        }
    }

    private static Map<String, Object> q(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        m.put("auth_token", "YOUR_AUTH_TOKEN");
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Sign-up (blkrjoin) then login (api/v1/member/login), as the app's splash and sign-up do. */
    private Account.Values signUpAndLogIn(String email) throws IOException {
        JsonObject joined = get(MAIN, "/blkrjoin", q("app_type", 0, "login_type", 0, "email", email, "passwd", "pw1234"), JsonObject.class);
        assertTrue(joined.toString(), joined.get("result").getAsBoolean());
        Account.Values values = get(WORKS, "/api/v1/member/login", q("email", email, "login_type", "0", "passwd", "pw1234"), Account.Values.class);
        assertEquals(joined.get("muid").getAsInt(), values.getMuid());
        return values;
    }

    private ApiResult.ResultUpdateNameCard sync(int muid, long mark) throws IOException {
        return get(MAIN, "/biz_update", q("muid", muid, "update_nameqlist", mark, "update_ocrlogs", mark, "update_cardbooks", 0,
                "update_deletelist", 0, "update_delete_group", 0), ApiResult.ResultUpdateNameCard.class);
    }

    @Test
    public void aScannedCardSavedIsListedInTheNextSyncOnce() throws IOException {
        int muid = signUpAndLogIn("kim@example.com").getMuid();
        RequestBody image = RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("multipart/form-data"));
        RequestBody parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fileData", "card.jpg", image).addFormDataPart("upfilename", "card.jpg", image).build();
        ApiResult.ResultImageUpload saved;
        try (Response r = call(MAIN, "/upload", q("muid", muid, "type", "ocrlogs", "name", "Lee", "company", "ACME", "city", 1, "typeb", 0), "POST", parts)) {
            saved = gson.fromJson(r.body().string(), ApiResult.ResultImageUpload.class);
        }
        assertTrue(saved.result);

        ApiResult.ResultUpdateNameCard first = sync(muid, 0);
        assertEquals(1, first.updatedCardList.size());
        NameCardResult.TempNameCard card = first.updatedCardList.get(0);
        assertEquals("Lee", card.name);
        assertEquals(11, card.type);
        assertEquals(saved.getUid(), Integer.toString(card.uid));
        assertTrue(sync(muid, card.signDate).updatedCardList.isEmpty());
    }

    @Test
    public void aReplyWrittenOnAReportShowsInItsDetail() throws IOException {
        int muid = signUpAndLogIn("park@example.com").getMuid();
        Expense expense = new Expense();
        expense.muid = muid;
        expense.title = "Visit ACME";
        expense.description = "Met the buyer";
        JsonObject added = send("POST", "/api/v1/works/expense", expense, JsonObject.class);
        int uid = added.get("uid").getAsInt();

        send("POST", "/api/v1/works/reply", q("muid", muid, "uid", uid, "comment", "Good work"), JsonObject.class);

        ReportDetail2 detail = get(WORKS, "/api/v1/works/detail", q("muid", muid, "uid", uid), ReportDetail2.class);
        assertEquals("Visit ACME", detail.report.contTitle);
        assertEquals(1, detail.replies.size());
        assertEquals("Good work", detail.replies.get(0).comment);
        assertEquals(Integer.valueOf(muid), detail.replies.get(0).muid);
    }

    @Test
    public void aWrongPasswordOrUnknownEmailFailsTheLogin() throws IOException {
        signUpAndLogIn("choi@example.com");
        try (Response r = call(WORKS, "/api/v1/member/login", q("email", "choi@example.com", "login_type", "0", "passwd", "wrong"), "GET", null)) {
            assertFalse(r.isSuccessful());
            ApiResponse<Object> shown = new ApiResponse<>(r.code());
            assertFalse(shown.result);
            assertEquals("잘못 입력하였습니다.", shown.message);
        }
        try (Response r = call(WORKS, "/api/v1/member/login", q("email", "nobody@example.com", "login_type", "0", "passwd", "pw1234"), "GET", null)) {
            assertFalse(r.isSuccessful());
        }
    }
}
