/*
 * Retrofit declarations for the card and customer service: groups, login type, locations,
 * categories, company and partner records, exchanges, closeness, associations, coupons, profiles,
 * uploads and push data, plus two calls to an outside URL shortening and profile service. Nearly
 * every request passes its arguments through a QueryMap, so the caller builds the parameter map
 * and the interface only fixes the path and the verb. Typed return values are parsed by the
 * converter into ApiResult or Account nested types. ResponseBody returns leave parsing to the
 * caller, who must close the body.
 */
package com.melrorio.nameq.api;

import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import java.util.Map;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.Call;

/**
 * 명함관리 API
 */
public interface NameCardApi {

    /**
     *  그룹 가져오기
     */
    @GET("/group")
    Call<ApiResult.ResultGroup> group(@QueryMap Map<String, Object> params);

    /**
     * Same endpoint and parameters as group, but returns the unparsed body instead of the
     * converted ApiResult.ResultGroup.
     */
    @GET("/group")
    Call<ResponseBody> getGroupRaw(@QueryMap Map<String, Object> params);

    /**
     * 로그인 유형 조회
     */
    @GET("/v3/login/login_type")
    Call<ResponseBody> login_type(@QueryMap Map<String, Object> params);

    @GET("/v3/grouping/check")
    Call<ResponseBody> grouping_check(@QueryMap Map<String, Object> params);

    @GET("/app/api/getCardListLocation.php")
    Call<ResponseBody> getCardListLocation(@QueryMap Map<String, Object> params);

    @GET("/app/api/getPotentialLocation.php")
    Call<ResponseBody> getPotentialLocation(@QueryMap Map<String, Object> params);

    /**
     * 업종 조회
     */
    @GET("/app/api/getTypebList.php")
    Call<ApiResult.ResultCategoryList> getTypebList(@QueryMap Map<String, Object> params);

    @GET("/app/api/blkr/getCompanyGroup.php")
    Call<ResponseBody> getCompanyGroup(@QueryMap Map<String, Object> params);

    @GET("/v3/company/info")
    Call<ApiResult.ResultServiceState> getServiceState(@QueryMap Map<String,Object>params);

    /**
     * With no leading slash, the path is resolved relative to the base URL's own path, while
     * slash-prefixed paths start at the host root; the two match only when the base URL has no
     * path segment.
     */
    @GET("v3/payment/company")
    Call<ResponseBody> v3_payment_company(@QueryMap Map<String, Object> params);

    /* 업로드 */
    @Multipart
    @POST("/biz_upload")
    Call<ApiResult.ResultImageUpload> biz_upload(@QueryMap Map<String,Object>params, @Part MultipartBody.Part userfile);

    /**
     * The mode string fills the path segment and is URL-encoded by Retrofit before substitution.
     */
    @GET("/v3/exchange/group/member/{mode}")
    Call<ResponseBody> getExchangeGroupMember(@Path("mode") String mode, @QueryMap Map<String,Object> params);

    @GET("/v3/exchange/one/{mode}")
    Call<ResponseBody> getExchangeOne(@Path("mode") String mode, @QueryMap Map<String,Object> params);

    @GET("/v3/exchange/group/get/title")
    Call<ResponseBody> getExchangeGroupTitle(@QueryMap Map<String,Object> params);

    @GET("/v3/exchange/group/{mode}")
    Call<ResponseBody> getExchangeGroup(@Path("mode") String mode, @QueryMap Map<String,Object> params);

    @GET("/v3/closeness/list")
    Call<ResponseBody> getClosenessList(@QueryMap Map<String,Object> params);

    @GET("/blkrjoin")
    Call<ResponseBody> blkrjoin(@QueryMap Map<String,Object> params);

    @GET("/biz_closeness")
    Call<ResponseBody> biz_closeness(@QueryMap Map<String,Object> params);

    @GET("/biz_estimate")
    Call<ResponseBody> biz_estimate(@QueryMap Map<String,Object> params);

    /**
     * The converter builds ApiResult.ResultUpdateNameCard from the reply, even though the request
     * is a GET that carries the update parameters in the query.
     */
    @GET("/biz_update")
    Call<ApiResult.ResultUpdateNameCard> biz_update(@QueryMap Map<String,Object> params);

    /**
     * Unlike the other calls in this interface, this one adds a fixed auth_token header.
     */
    @GET("/v3/smartwork/update/customers")
    @Headers("auth_token: YOUR_AUTH_TOKEN")
    Call<ResponseBody> updateSmartworkCustomers(@QueryMap Map<String, Object> params);

    @GET("/biz_clistp2")
    Call<ApiResult.ResultSharedNameCard> biz_clistp2(@QueryMap Map<String, Object> params);

    /**
     * The path lacks a leading slash, so it resolves under the base URL's path in the same way as
     * v3_payment_company.
     */
    @GET("v3/alarm/add")
    Call<ResponseBody> alarm_read(@QueryMap Map<String,Object>params);

    @GET("/v2/nice/info/list")
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    Call<ApiResult.ResultCompanyInfo> get_nice_info_list(@QueryMap Map<String,Object>params);

    /**
     * The type string is substituted into the path, and no query parameters are sent.
     */
    @GET("/v2/notification/{type}")
    @Headers("auth_token:YOUR_AUTH_TOKEN")
    Call<ApiResult.ResultNotice> getNotification(@Path("type") String type);

    /**
     * getBizProfile, shared_biz_profile and biz_profile all GET this same path and differ only in
     * how the reply is parsed; postBizProfile sends its map to the same path as POST query
     * parameters, with no body parameter.
     */
    @GET("/biz_profile")
    Call<ResponseBody> getBizProfile(@QueryMap Map<String,Object>params);

    @GET("/v3/mgrade/list")
    Call<ResponseBody> mgrade_list(@QueryMap Map<String,Object>params);

    @GET("/v3/customer/favorite/delete")
    Call<ResponseBody> delete_favorite(@QueryMap Map<String,Object>params);

    @GET("/v3/customer/favorite/add")
    Call<ResponseBody> add_favorite(@QueryMap Map<String,Object>params);

    @GET("/v3/customer/add1")
    Call<ResponseBody> add_address(@QueryMap Map<String,Object>params);

    /**
     * This /ocrlogs is resolved against this interface's base URL and takes a free-form map,
     * unlike the single uid query in MemberWorksApi.ocrlogs.
     */
    @GET("/ocrlogs")
    Call<ResponseBody> ocrlogs(@QueryMap Map<String,Object>params);

    @GET("/biz_ocrlogs")
    Call<ResponseBody> getBizOcrlogs(@QueryMap Map<String,Object>params);

    @GET("/idinfo")
    Call<ResponseBody> getIdInfo(@QueryMap Map<String,Object>params);

    @GET("/v3/customer/cmp_cd")
    Call<ResponseBody> customerCompanies(@QueryMap Map<String, Object> params);

    @GET("/v3/cardbooks/cmp_cd")
    Call<ResponseBody> cardbookCompanies(@QueryMap Map<String, Object> params);

    @GET("/v3/cardbooks/company/response")
    Call<ResponseBody> cardbookCompanyResponse(@QueryMap Map<String, Object> params);

    @GET("/biz_profile")
    Call<ResponseBody> shared_biz_profile(@QueryMap Map<String, Object> params);

    @GET("/v3/partner/list")
    Call<ApiResult.ResultPartnerList> partner_list(@QueryMap Map<String, Object> params);

    @GET("/v3/company/info/add")
    Call<ApiResult.ResultRegister> company_add(@QueryMap Map<String, Object> params);

    @GET("/v3/customer/qna")
    Call<ApiResult> contact_us(@QueryMap Map<String, Object> params);

    @GET("/quit")
    Call<ApiResult> quit(@QueryMap Map<String,Object> params);

    @GET("/v3/company/private/check")
    Call<ApiResult.ResultRegisterPrivate> private_check(@QueryMap Map<String, Object> params);

    /**
     * The association calls share one pattern: mode picks the path variant and the map supplies
     * its parameters, and detail is the only one without a mode segment.
     */
    @GET("/v3/association/{mode}")
    Call<ResponseBody> association(@Path("mode")String mode, @QueryMap Map<String,Object> params);

    @GET("/v3/association/detail")
    Call<ResponseBody> association_detail(@QueryMap Map<String,Object> params);

    @GET("/v3/association/add_attendants/{mode}")
    Call<ResponseBody> association_add_attendants(@Path("mode")String mode,@QueryMap Map<String,Object> params);


    @GET("/v3/association/attendants/{mode}")
    Call<ResponseBody> association_attendants(@Path("mode")String mode, @QueryMap Map<String,Object> params);


    @GET("/v3/association/reply/{mode}")
    Call<ResponseBody> association_reply(@Path("mode")String mode, @QueryMap Map<String,Object> params);

    @GET("/v3/association/list/{mode}")
    Call<ResponseBody> association_list(@Path("mode")String mode, @QueryMap Map<String,Object> params);

    @GET("/biz_live")
    Call<ResponseBody> getBizLive(@QueryMap Map<String, Object> params);

    @GET("/biz_favorcard")
    Call<ResponseBody>getBizFavorCard(@QueryMap Map<String,Object>params);

    /**
     * The reply is parsed straight into Account.Setting rather than into an ApiResult type.
     */
    @GET("/settings")
    Call<Account.Setting> getSettings(@QueryMap Map<String,Object>params);

    @GET("/terms")
    Call<ResponseBody> getTerms(@QueryMap Map<String,Object>params);

    @GET("/nameqlist")
    Call<ResponseBody>getNameqList(@QueryMap Map<String,Object>params);

    @GET("/cgrouping")
    Call<ResponseBody> cgrouping(@QueryMap Map<String, Object> params);

    @GET("/share_cont")
    Call<ResponseBody>getShareContent(@QueryMap Map<String,Object>params);

    @GET("/v3/payment/coupon/list")
    Call<ApiResult.ResultCouponList> getCouponList(@QueryMap Map<String,Object>params);

    /**
     * This is another relative path, so it is resolved under the base URL's path.
     */
    @GET("v3/payment/coupon/add")
    Call<ResponseBody> addCouponPayment(@QueryMap Map<String, Object> params);

    @GET("/biz_expense")
    Call<ResponseBody> getBizExpense(@QueryMap Map<String,Object>params);

    @GET("/v3/partner/name")
    Call<ResponseBody> getPartnerName(@QueryMap Map<String,Object>params);

    @GET("/v3/partner/recom/list")
    Call<ApiResult.ResultRecommenderList> getRecommenderList(@QueryMap Map<String,Object>params);

    @GET("/v3/partner/recommender/name")
    Call<ResponseBody> getRecommenderName(@QueryMap Map<String,Object>params);

    @GET("/v3/partner/recom/add")
    Call<ApiResult> addPartnerRecommender(@QueryMap Map<String, Object> params);

    @GET("/v3/company/favorite/add")
    Call<ResponseBody> addCompanyFavorite(@QueryMap Map<String, Object> params);

    @GET("/v3/company/favorite/delete")
    Call<ResponseBody> deleteCompanyFavorite(@QueryMap Map<String, Object> params);

    @GET("/v3/profile/add")
    Call<ResponseBody> addProfile(@QueryMap Map<String, Object> params);

    @GET("/biz_cardmemo")
    Call<ResponseBody> getBizCardmemo(@QueryMap Map<String,Object>params);

    @GET("v3/customer/check")
    Call<ResponseBody> check_customer(@QueryMap Map<String, Object> params);

    @GET("/v3/customer/list1")
    Call<ApiResult.ResultCustomerList> customerlist(@QueryMap Map<String, Object> params);

    @GET("/v3/company/cmp_regi/info")
    Call<ApiResult.ResultCorpInfo>getCompanyProfile(@QueryMap Map<String, Object> params);

    /**
     * Two images go as separate multipart parts in one request; upload below uses the same path
     * with a single part.
     */
    @Multipart
    @POST("/upload")
    Call<ResponseBody> upload_scan(@QueryMap Map<String,Object>params, @Part MultipartBody.Part imgfile1, @Part MultipartBody.Part imgfile2);

    @Multipart
    @POST("/upload")
    Call<ResponseBody> upload(@QueryMap Map<String, Object> params, @Part MultipartBody.Part userfile);

    @GET("/pushlist")
    Call<ResponseBody> pushList(@QueryMap Map<String, Object> params);
    @GET("/biz_profile")
    Call<Account.Profile> biz_profile(@QueryMap Map<String, Object> params);
    @GET("/settoken")
    Call<ResponseBody> settoken(@QueryMap Map<String, Object> params);

    @POST("/biz_profile")
    Call<ResponseBody> postBizProfile(@QueryMap Map<String, Object> params);

    /**
     * The shortening service takes its client credentials as per-call headers and the target URL
     * as a form field, so callers must pass them on every call.
     */
    @FormUrlEncoded
    @POST("/v1/util/shorturl.json")
    Call<ResponseBody> shortenUrl(@Header("X-Naver-Client-Id") String clientId, @Header("X-Naver-Client-Secret") String clientSecret, @retrofit2.http.Field("url") String ctf);

    /**
     * The token string is sent verbatim as the authorization header, so any scheme prefix must
     * already be part of it.
     */
    @GET("/v1/nid/me")
    Call<ApiResult.ResultNaverProfile> getNaverProfile(@Header("authorization") String token);

    @GET("/v3/company/check")
    Call<ApiResult.ResultRegisterCorp> company_check(@QueryMap Map<String, Object> params);

}
