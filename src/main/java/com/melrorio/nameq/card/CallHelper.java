package com.melrorio.nameq.card;

import l.d_2;
import l.f_2;
import l.t;

public class CallHelper {
    public static <T> void enqueueWithRetries(d_2<T> call, int numRetries, final f_2<T> callback) {
        call.O(new RetryCallback<T>(call, numRetries) {
            @Override
            public void onFinalResponse(d_2<T> call, t<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFinalFailure(d_2<T> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    public static <T> void enqueue(d_2<T> call, f_2<T> callback) {
        enqueueWithRetries(call, 3, callback);
    }

    public static boolean isSuccessful(t response) {
        int code = response.b();
        return code >= 200 && code < 400;
    }
}
