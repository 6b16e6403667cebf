/*
 * Holds a second lazily created NameCardApi singleton for the default server, built like
 * ApiService's but with its own Retrofit instance, so the two never share a client.
 */
package com.melrorio.nameq.common;

import android.util.Log;

import com.melrorio.nameq.api.NameCardApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceProvider {

    private Retrofit retrofit;
    private NameCardApi service;

    private ApiServiceProvider() {
        String TAG = "TAG";

        Log.d(TAG, "ApiServiceHelper: BuildConfig.DEBUG: false");
        this.retrofit = new Retrofit.Builder()
                .baseUrl(ServerSetting.url("http://server.example:8080"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        this.service = this.retrofit.create(NameCardApi.class);
    }

    /**
     * Created on the first getService call; class initialization makes that happen only once.
     */
    private static class ServiceHolder {
        public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();
    }

    public static NameCardApi getService() {
        return ApiServiceProvider.ServiceHolder.INSTANCE.service;
    }

}
