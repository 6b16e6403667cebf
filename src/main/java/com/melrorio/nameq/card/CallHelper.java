/*
 * Wraps Retrofit's asynchronous enqueue so that the caller's plain Callback receives only the
 * final response or failure reported by RetryCallback.
 */
package com.melrorio.nameq.card;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallHelper {
    public static <T> void enqueueWithRetries(Call<T> call, int numRetries, final Callback<T> callback) {
        call.enqueue(new RetryCallback<T>(call, numRetries) {
            @Override
            public void onFinalResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFinalFailure(Call<T> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    public static <T> void enqueue(Call<T> call, Callback<T> callback) {
        // Callers that don't pass a count always get 3.
        enqueueWithRetries(call, 3, callback);
    }

    public static boolean isSuccessful(Response response) {
        int code = response.code();
        // Counts both 2xx and 3xx codes as success, so a 304 passes but a 400 fails; Retrofit's
        // own isSuccessful accepts only 2xx.
        return code >= 200 && code < 400;
    }
}
