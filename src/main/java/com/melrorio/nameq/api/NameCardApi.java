package com.melrorio.nameq.api;

import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;

import i.d0;
import i.x;

import java.util.Map;

import l.b0.e_2;
import l.b0.f_2;
import l.b0.i_2;
import l.b0.k_2;
import l.b0.l_2;
import l.b0.o;
import l.b0.q;
import l.b0.s;
import l.b0.u;
import l.d_2;

/**
 * 명함관리 API
 */
public interface NameCardApi {

    /**
     *  그룹 가져오기
     */
    @f_2("/group")
    d_2<ApiResult.ResultGroup> group(@u Map<String, Object> params);

    /**
     * Uses the same /group path as group() and differs only in return type, so a server change to
     * /group affects both.
     */
    @f_2("/group")
    d_2<d0> getGroupRaw(@u Map<String, Object> params);

    /**
     * 로그인 유형 조회
     */
    @f_2("/v3/login/login_type")
    d_2<d0> login_type(@u Map<String, Object> params);

    @f_2("/v3/grouping/check")
    d_2<d0> grouping_check(@u Map<String, Object> params);

    @f_2("/app/api/getCardListLocation.php")
    d_2<d0> getCardListLocation(@u Map<String, Object> params);

    @f_2("/app/api/getPotentialLocation.php")
    d_2<d0> getPotentialLocation(@u Map<String, Object> params);

    /**
     * 업종 조회
     */
    @f_2("/app/api/getTypebList.php")
    d_2<ApiResult.ResultCategoryList> getTypebList(@u Map<String, Object> params);

    @f_2("/app/api/blkr/getCompanyGroup.php")
    d_2<d0> getCompanyGroup(@u Map<String, Object> params);

    @f_2("/v3/company/info")
    d_2<ApiResult.ResultServiceState> getServiceState(@u Map<String,Object>params);

    @f_2("v3/payment/company")
    d_2<d0> v3_payment_company(@u Map<String, Object> params);

    /* 업로드 */
    @l_2
    @o("/biz_upload")
    d_2<ApiResult.ResultImageUpload> biz_upload(@u Map<String,Object>params, @q x.c_2 userfile);

    /**
     * The mode argument becomes part of the path, so each mode value reaches a different endpoint
     * through one method. The same applies to the other {mode} and {type} methods.
     */
    @f_2("/v3/exchange/group/member/{mode}")
    d_2<d0> getExchangeGroupMember(@s("mode") String mode, @u Map<String,Object> params);

    @f_2("/v3/exchange/one/{mode}")
    d_2<d0> getExchangeOne(@s("mode") String mode, @u Map<String,Object> params);

    @f_2("/v3/exchange/group/get/title")
    d_2<d0> getExchangeGroupTitle(@u Map<String,Object> params);

    @f_2("/v3/exchange/group/{mode}")
    d_2<d0> getExchangeGroup(@s("mode") String mode, @u Map<String,Object> params);

    @f_2("/v3/closeness/list")
    d_2<d0> getClosenessList(@u Map<String,Object> params);

    @f_2("/blkrjoin")
    d_2<d0> blkrjoin(@u Map<String,Object> params);

    @f_2("/biz_closeness")
    d_2<d0> biz_closeness(@u Map<String,Object> params);

    @f_2("/biz_estimate")
    d_2<d0> biz_estimate(@u Map<String,Object> params);

    @f_2("/biz_update")
    d_2<ApiResult.ResultUpdateNameCard> biz_update(@u Map<String,Object> params);

    @f_2("/v3/smartwork/update/customers")
    @k_2("auth_token: YOUR_AUTH_TOKEN")
    d_2<d0> updateSmartworkCustomers(@u Map<String, Object> params);

    @f_2("/biz_clistp2")
    d_2<ApiResult.ResultSharedNameCard> biz_clistp2(@u Map<String, Object> params);

    @f_2("v3/alarm/add")
    d_2<d0> alarm_read(@u Map<String,Object>params);

    @f_2("/v2/nice/info/list")
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    d_2<ApiResult.ResultCompanyInfo> get_nice_info_list(@u Map<String,Object>params);

    /**
     * This takes only the path type and sends no parameter map.
     */
    @f_2("/v2/notification/{type}")
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    d_2<ApiResult.ResultNotice> getNotification(@s("type") String type);

    @f_2("/biz_profile")
    d_2<d0> getBizProfile(@u Map<String,Object>params);

    @f_2("/v3/mgrade/list")
    d_2<d0> mgrade_list(@u Map<String,Object>params);

    @f_2("/v3/customer/favorite/delete")
    d_2<d0> delete_favorite(@u Map<String,Object>params);

    @f_2("/v3/customer/favorite/add")
    d_2<d0> add_favorite(@u Map<String,Object>params);

    @f_2("/v3/customer/add1")
    d_2<d0> add_address(@u Map<String,Object>params);

    @f_2("/ocrlogs")
    d_2<d0> ocrlogs(@u Map<String,Object>params);

    @f_2("/biz_ocrlogs")
    d_2<d0> getBizOcrlogs(@u Map<String,Object>params);

    @f_2("/idinfo")
    d_2<d0> getIdInfo(@u Map<String,Object>params);

    @f_2("/v3/customer/cmp_cd")
    d_2<d0> customerCompanies(@u Map<String, Object> params);

    @f_2("/v3/cardbooks/cmp_cd")
    d_2<d0> cardbookCompanies(@u Map<String, Object> params);

    @f_2("/v3/cardbooks/company/response")
    d_2<d0> cardbookCompanyResponse(@u Map<String, Object> params);

    /**
     * This shares /biz_profile with getBizProfile, biz_profile and postBizProfile; the four differ
     * only in annotation or return type, so all of them follow any change to that path.
     */
    @f_2("/biz_profile")
    d_2<d0> shared_biz_profile(@u Map<String, Object> params);

    @f_2("/v3/partner/list")
    d_2<ApiResult.ResultPartnerList> partner_list(@u Map<String, Object> params);

    @f_2("/v3/company/info/add")
    d_2<ApiResult.ResultRegister> company_add(@u Map<String, Object> params);

    @f_2("/v3/customer/qna")
    d_2<ApiResult> contact_us(@u Map<String, Object> params);

    @f_2("/quit")
    d_2<ApiResult> quit(@u Map<String,Object> params);

    @f_2("/v3/company/private/check")
    d_2<ApiResult.ResultRegisterPrivate> private_check(@u Map<String, Object> params);

    @f_2("/v3/association/{mode}")
    d_2<d0> association(@s("mode")String mode, @u Map<String,Object> params);

    @f_2("/v3/association/detail")
    d_2<d0> association_detail(@u Map<String,Object> params);

    @f_2("/v3/association/add_attendants/{mode}")
    d_2<d0> association_add_attendants(@s("mode")String mode,@u Map<String,Object> params);


    @f_2("/v3/association/attendants/{mode}")
    d_2<d0> association_attendants(@s("mode")String mode, @u Map<String,Object> params);


    @f_2("/v3/association/reply/{mode}")
    d_2<d0> association_reply(@s("mode")String mode, @u Map<String,Object> params);

    @f_2("/v3/association/list/{mode}")
    d_2<d0> association_list(@s("mode")String mode, @u Map<String,Object> params);

    @f_2("/biz_live")
    d_2<d0> getBizLive(@u Map<String, Object> params);

    @f_2("/biz_favorcard")
    d_2<d0>getBizFavorCard(@u Map<String,Object>params);

    @f_2("/settings")
    d_2<Account.Setting> getSettings(@u Map<String,Object>params);

    @f_2("/terms")
    d_2<d0> getTerms(@u Map<String,Object>params);

    @f_2("/nameqlist")
    d_2<d0>getNameqList(@u Map<String,Object>params);

    @f_2("/cgrouping")
    d_2<d0> cgrouping(@u Map<String, Object> params);

    @f_2("/share_cont")
    d_2<d0>getShareContent(@u Map<String,Object>params);

    @f_2("/v3/payment/coupon/list")
    d_2<ApiResult.ResultCouponList> getCouponList(@u Map<String,Object>params);

    @f_2("v3/payment/coupon/add")
    d_2<d0> addCouponPayment(@u Map<String, Object> params);

    @f_2("/biz_expense")
    d_2<d0> getBizExpense(@u Map<String,Object>params);

    @f_2("/v3/partner/name")
    d_2<d0> getPartnerName(@u Map<String,Object>params);

    @f_2("/v3/partner/recom/list")
    d_2<ApiResult.ResultRecommenderList> getRecommenderList(@u Map<String,Object>params);

    @f_2("/v3/partner/recommender/name")
    d_2<d0> getRecommenderName(@u Map<String,Object>params);

    @f_2("/v3/partner/recom/add")
    d_2<ApiResult> addPartnerRecommender(@u Map<String, Object> params);

    @f_2("/v3/company/favorite/add")
    d_2<d0> addCompanyFavorite(@u Map<String, Object> params);

    @f_2("/v3/company/favorite/delete")
    d_2<d0> deleteCompanyFavorite(@u Map<String, Object> params);

    @f_2("/v3/profile/add")
    d_2<d0> addProfile(@u Map<String, Object> params);

    @f_2("/biz_cardmemo")
    d_2<d0> getBizCardmemo(@u Map<String,Object>params);

    @f_2("v3/customer/check")
    d_2<d0> check_customer(@u Map<String, Object> params);

    @f_2("/v3/customer/list1")
    d_2<ApiResult.ResultCustomerList> customerlist(@u Map<String, Object> params);

    @f_2("/v3/company/cmp_regi/info")
    d_2<ApiResult.ResultCorpInfo>getCompanyProfile(@u Map<String, Object> params);

    /**
     * upload_scan and upload share /upload; this one sends two files and upload sends one.
     */
    @l_2
    @o("/upload")
    d_2<d0> upload_scan(@u Map<String,Object>params, @q x.c_2 imgfile1, @q x.c_2 imgfile2);

    @l_2
    @o("/upload")
    d_2<d0> upload(@u Map<String, Object> params, @q x.c_2 userfile);

    @f_2("/pushlist")
    d_2<d0> pushList(@u Map<String, Object> params);
    @f_2("/biz_profile")
    d_2<Account.Profile> biz_profile(@u Map<String, Object> params);
    @f_2("/settoken")
    d_2<d0> settoken(@u Map<String, Object> params);

    @o("/biz_profile")
    d_2<d0> postBizProfile(@u Map<String, Object> params);

    /**
     * The client id and secret are passed in by the caller on each call as headers, not set on the
     * method, and the url goes as a single named field.
     */
    @e_2
    @o("/v1/util/shorturl.json")
    d_2<d0> shortenUrl(@i_2("X-Naver-Client-Id") String clientId, @i_2("X-Naver-Client-Secret") String clientSecret, @l.b0.c_2("url") String ctf);

    /**
     * The caller supplies the whole authorization header value.
     */
    @f_2("/v1/nid/me")
    d_2<ApiResult.ResultNaverProfile> getNaverProfile(@i_2("authorization") String token);

    @f_2("/v3/company/check")
    d_2<ApiResult.ResultRegisterCorp> company_check(@u Map<String, Object> params);

}
