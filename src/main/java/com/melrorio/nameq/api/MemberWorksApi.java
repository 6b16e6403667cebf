/*
 * Retrofit declarations for member login, member lookup, work lists and details, expenses, replies
 * and password recovery; each method yields a Call that does nothing until it is executed or
 * enqueued. Every request carries a fixed auth_token header from its annotation. The base URL
 * comes from whichever Retrofit instance builds the interface.
 */
package com.melrorio.nameq.api;

import com.melrorio.nameq.models.api.Expense;
import com.melrorio.nameq.objects.Account;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import retrofit2.Call;

public interface MemberWorksApi {

    /**
     * Sends the three fields form-encoded in the body and lets the converter map the JSON reply
     * into Account.Values.
     */
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    @FormUrlEncoded
    @POST("/api/v1/member/login")
    Call<Account.Values> login_member(
            @Field("email") String email,
            @Field("login_type") String login_type,
            @Field("passwd") String passwd

    );

    /**
     * Each map entry becomes a query parameter, and Retrofit rejects a null key or value in the
     * map with an exception.
     */
    @GET("/api/v1/member/id")
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    Call<ResponseBody> getMemberID(
            @QueryMap Map<String, Object> params
    );

    @GET("/api/v1/works/")
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    Call<ResponseBody> works(
            @Query("target_muid") int target_muid,
            @Query("page") int page,
            @Query("type") String type,
            @Query("keyword") String keyword,
            @Query("owner") String owner
    );

    @GET("/api/v1/card/ocrlogs")
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    Call<Map<String, Object>> ocrlogs(
            @Query("uid") int uid
    );

    @Headers("auth_token:YOUR_AUTH_TOKEN")
    @POST("/api/v1/creport/join")
    Call<ResponseBody> creport_join(
            @retrofit2.http.Body Map<String, Object> params
    );
    @GET("/api/v1/works/detail")
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    Call<ResponseBody> worksDetail(
            @Query("muid") int muid,
            @Query("uid") int uid
    );
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    @POST("/api/v1/works/expense")
    Call<Void> expense_add(
            @retrofit2.http.Body Expense expense
    );

    /**
     * A plain DELETE annotation forbids a body, so the generic HTTP form with hasBody=true is used
     * to send the map as the request body.
     */
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    @HTTP(method="DELETE", path="/api/v1/works/expense", hasBody=true)
    Call<Void> expense_del(
            @retrofit2.http.Body Map<String, Object> params
    );

    /**
     * The caller's string replaces the path entirely; a relative value is resolved against the
     * base URL and an absolute one is used as is.
     */
    @GET
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    Call<ResponseBody> url(
            @Url String url
    );
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    @POST("/api/v1/works/reply")
    Call<Void> replyAdd(
            @retrofit2.http.Body Map<String, Object> params
    );
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    @HTTP(method="DELETE", path="/api/v1/works/reply", hasBody=true)
    Call<Void> replyDel(
            @retrofit2.http.Body Map<String, Object> params
    );

    @GET("/api/v1/works/reply")
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    Call<ResponseBody> reply(
            @Query("uid") int uid
    );

    @Headers("auth_token:YOUR_AUTH_TOKEN")
    @GET("/api/v1/member/password")
    Call<ResponseBody> password(
            @QueryMap Map<String, Object> params
    );
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    @GET("/api/v1/member/password/sms")
    Call<ResponseBody> passwordSms(
            @QueryMap Map<String, Object> params
    );



}
