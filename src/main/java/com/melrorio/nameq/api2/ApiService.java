package com.melrorio.nameq.api2;

import com.google.gson.j_2;

import e.a.i_2;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.Map;

import l.b0.f_2;
import l.b0.o;
import l.b0.p;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {


    @f_2
    i_2<j_2> getQuery(@Url String url,
            @HeaderMap Map<String, Object> jsonHeader,
            @QueryMap Map<String, Object> queries);

    /**
     * The Authorization header is fixed here, and callers cannot add their own headers to this
     * call.
     */
    @f_2
    @Headers("Authorization: KakaoAK YOUR_KAKAO_REST_API_KEY")
    i_2<j_2> getKakaoQuery(@Url String url,
            @QueryMap Map<String, Object> queries);

    @f_2
    i_2<j_2> fetchQuery(@Url String url,
            @QueryMap Map<String, Object> queries);


    @o
    i_2<j_2> post(@Url String url,
            @HeaderMap Map<String, Object> jsonHeader,
            @Body Map<String, Object> jsonObject);

    @Multipart
    @o
    i_2<j_2> postMultipart(@Url String url,
            @HeaderMap Map<String, Object> jsonHeader,
            @Part MultipartBody.Part part);

    /**
     * Each list element is sent as its own part of one request.
     */
    @Multipart
    @o
    i_2<j_2> postMultipartList(@Url String url,
            @HeaderMap Map<String, Object> jsonHeader,
            @Part ArrayList<MultipartBody.Part> files);

    @p
    i_2<j_2> put(@Url String url,
            @HeaderMap Map<String, Object> jsonHeader,
            @Body Map<String, Object> jsonObject);

    @HTTP(method = "DELETE", path = "/api/v1/works/expense", hasBody = true)
    @Headers(value = "Content-Type: application/json")
    i_2<String> deleteExpense(@HeaderMap Map<String, Object> jsonHeader,
            @Body Map<String, Object> jsonObject);
}
