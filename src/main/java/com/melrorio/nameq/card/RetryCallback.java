/*
 * Retrofit callback that re-sends a call until it succeeds or retries run out, then hands the
 * outcome to onFinalResponse or onFinalFailure for subclasses to override. Failures and
 * unsuccessful responses share one retryCount, so one instance serves one call.
 */
package com.melrorio.nameq.card;

import android.util.Log;

import retrofit2.Response;

public class RetryCallback<T> implements retrofit2.Callback<T> {

    private static final String TAG = "g";

    private final retrofit2.Call<T> call;
    private int maxRetries = 3;
    private int retryCount = 0;

    public RetryCallback(retrofit2.Call<T> call, int maxRetries) {
        this.call = call;
        this.maxRetries = maxRetries;
    }

    /**
     * A Retrofit call cannot run twice, so each retry enqueues a clone with this same callback.
     */
    private void retry() {
        call.clone().enqueue(this);
    }

    @Override
    public void onFailure(retrofit2.Call<T> call, Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
        // The old count is compared: with maxRetries 3, the fourth failure gives up after three
        // retries.
        if (retryCount++ < maxRetries) {
            Log.v(TAG, "Retrying API Call -  (" + retryCount + " / " + maxRetries + ")");
            retry();
        }
        else {
            onFinalFailure(call, t);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<T> call, Response<T> response) {
        if (!CallHelper.isSuccessful(response)) {
            if (retryCount++ < maxRetries) {
                Log.v(TAG, "Retrying API Call -  (" + retryCount + " / " + maxRetries + ")");
                retry();
            }
            else {
                onFinalResponse(call, response);
            }
        }
        else {
            onFinalResponse(call, response);
        }
    }

    public void onFinalResponse(retrofit2.Call<T> call, Response<T> response) {

    }

    public void onFinalFailure(retrofit2.Call<T> call, Throwable t) {

    }
}
