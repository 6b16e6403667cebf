/*
 * Declares a Retrofit interface whose calls mostly take the full request URL at run time and
 * return an RxJava Observable of the parsed JSON response. Callers pass headers, query parameters
 * and JSON bodies as maps, and Retrofit builds the request from them. The multipart calls send one
 * prepared part or a list of them.
 */
package com.melrorio.nameq.api2;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {


    @GET
    Observable<JsonElement> getQuery(@Url String url,
            @HeaderMap Map<String, Object> jsonHeader,
            @QueryMap Map<String, Object> queries);

    /**
     * Same as getQuery, but with a fixed Authorization header declared on the method instead of
     * caller-supplied headers.
     */
    @GET
    @Headers("Authorization: KakaoAK YOUR_KAKAO_REST_API_KEY")
    Observable<JsonElement> getKakaoQuery(@Url String url,
            @QueryMap Map<String, Object> queries);

    /**
     * Plain GET with only query parameters, so no extra headers are added here.
     */
    @GET
    Observable<JsonElement> fetchQuery(@Url String url,
            @QueryMap Map<String, Object> queries);


    /**
     * The body map is serialized by the converter the Retrofit instance was built with.
     */
    @POST
    Observable<JsonElement> post(@Url String url,
            @HeaderMap Map<String, Object> jsonHeader,
            @Body Map<String, Object> jsonObject);

    @Multipart
    @POST
    Observable<JsonElement> postMultipart(@Url String url,
            @HeaderMap Map<String, Object> jsonHeader,
            @Part MultipartBody.Part part);

    /**
     * Each element of the list becomes its own part of a single multipart request.
     */
    @Multipart
    @POST
    Observable<JsonElement> postMultipartList(@Url String url,
            @HeaderMap Map<String, Object> jsonHeader,
            @Part ArrayList<MultipartBody.Part> files);

    @PUT
    Observable<JsonElement> put(@Url String url,
            @HeaderMap Map<String, Object> jsonHeader,
            @Body Map<String, Object> jsonObject);

    /**
     * Unlike the other calls, the path is fixed and resolved against the base URL. hasBody = true
     * is needed because Retrofit's plain DELETE annotation allows no body. The response comes back
     * as a String, not a JsonElement.
     */
    @HTTP(method = "DELETE", path = "/api/v1/works/expense", hasBody = true)
    @Headers(value = "Content-Type: application/json")
    Observable<String> deleteExpense(@HeaderMap Map<String, Object> jsonHeader,
            @Body Map<String, Object> jsonObject);
}
