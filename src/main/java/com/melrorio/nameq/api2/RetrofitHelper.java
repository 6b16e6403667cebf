/*
 * Builds one Retrofit per server, with an OkHttp client that logs full bodies, a base URL from
 * ServerSetting, converters and an RxJava2 call adapter, and exposes it as ApiService.
 */
package com.melrorio.nameq.api2;

import com.melrorio.nameq.common.ServerSetting;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit of one server, chosen by ApiVersion, for ApiService.
 */
public class RetrofitHelper {

    /**
     * The servers the app talks to. V1 and V1file are the same host, V1 under /api/v1/; V3 is the
     * /v3/ part of MAIN. SUB, NAVER and KAKAO are asked for only by view models that are not in
     * this build.
     */
    public enum ApiVersion {
        MAIN("http://server.example:8080/"),
        V1("http://api.example/api/v1/"),
        V1file("http://api.example/"),
        V3("http://server.example:8080/v3/"),
        SUB("http://company-info.example:8888/"),
        NAVER("https://openapi.naver.com/"),
        KAKAO("https://dapi.kakao.com/");

        final String url;

        ApiVersion(String url) {
            this.url = url;
        }
    }

    private final Retrofit retrofit;

    public RetrofitHelper(ApiVersion version) {
        // Each helper builds its own OkHttpClient, so helpers share no client.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl(version))
                .client(client)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The one place a server's base URL is read.
     */
    static String baseUrl(ApiVersion version) {
        // The enum's URL passes through ServerSetting.url, and its result becomes the base URL.
        return ServerSetting.url(version.url);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public ApiService getService() {
        // Creates a new service proxy on each call; ApiRepository calls this once, in its
        // constructor.
        return retrofit.create(ApiService.class);
    }
}
