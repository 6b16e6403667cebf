/*
 * Builds a Retrofit service against the rule's MockWebServer, hands its call to
 * CallHelper.enqueue, and waits for whichever callback arrives by draining the main looper. The
 * server's request count then shows how many times the call was sent. Answers of 500, 503 and 200
 * take three requests. Five 500s take four requests, the first try plus three retries, and the
 * fifth response is never asked for.
 */
package com.melrorio.nameq.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;

/**
 * CallHelper.enqueue (the account look-ups and the start-pack registration use it): a failed or
 * unsuccessful call is sent again up to three times before its outcome is handed on.
 */
@RunWith(RobolectricTestRunner.class)
public class CallHelperTest {

    interface Service {
        @GET("/member/password")
        Call<ResponseBody> ask();
    }

    /**
     * As a JUnit rule the server starts before each test and shuts down after it, so every test
     * starts with an empty response queue.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    private Response<ResponseBody> call() throws InterruptedException {
        Service service = new Retrofit.Builder().baseUrl(server.url("/")).build().create(Service.class);
        // A one-element array lets the anonymous callback store its outcome, which is either a
        // Response or a Throwable.
        Object[] outcome = new Object[1];
        CallHelper.enqueue(service.ask(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                outcome[0] = response;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                outcome[0] = t;
            }
        });
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds in
        // all, so callbacks posted to the main thread get a chance to run.
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(outcome[0]);
        // If onFailure fired, the stored Throwable makes this cast throw ClassCastException and
        // the test fails.
        @SuppressWarnings("unchecked")
        Response<ResponseBody> response = (Response<ResponseBody>) outcome[0];
        return response;
    }

    @Test
    public void anUnsuccessfulAnswerIsAskedAgainUntilOneSucceeds() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().setBody("{\"result\":true}"));

        assertEquals(200, call().code());
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void afterThreeRetriesTheLastUnsuccessfulAnswerIsHandedOn() throws Exception {
        for (int i = 0; i < 5; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }

        assertEquals(500, call().code());
        assertEquals(4, server.getRequestCount());
    }
}
