package com.melrorio.nameq.api;

import com.melrorio.nameq.models.api.Expense;
import com.melrorio.nameq.objects.Account;

import i.d0;

import java.util.Map;

import l.b0.f_2;
import l.b0.h_2;
import l.b0.k_2;
import l.b0.o;
import l.b0.t;
import l.b0.u;
import l.b0.y;
import l.d_2;

public interface MemberWorksApi {

    @k_2("auth_token:YOUR_AUTH_TOKEN")
    @f_2("/api/v1/member/login")
    d_2<Account.Values> login_member(
            @t("email") String email,
            @t("login_type") String login_type,
            @t("passwd") String passwd

    );

    @f_2("/api/v1/member/id")
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    d_2<d0> getMemberID(
            @u Map<String, Object> params
    );

    /**
     * Paging and filters (page, type, keyword, owner) are sent with each call, so the caller
     * tracks the current page.
     */
    @f_2("/api/v1/works/")
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    d_2<d0> works(
            @t("target_muid") int target_muid,
            @t("page") int page,
            @t("type") String type,
            @t("keyword") String keyword,
            @t("owner") String owner
    );

    @f_2("/api/v1/card/ocrlogs")
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    d_2<Map<String, Object>> ocrlogs(
            @t("uid") int uid
    );

    @k_2("auth_token:YOUR_AUTH_TOKEN")
    @o("/api/v1/creport/join")
    d_2<d0> creport_join(
            @l.b0.a Map<String, Object> params
    );
    @f_2("/api/v1/works/detail")
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    d_2<d0> worksDetail(
            @t("muid") int muid,
            @t("uid") int uid
    );
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    @o("/api/v1/works/expense")
    d_2<Void> expense_add(
            @l.b0.a Expense expense
    );

    /**
     * hasBody must stay true here: the params map travels as the body of this DELETE request, and
     * without it the request would carry no parameters.
     */
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    @h_2(method="DELETE", path="/api/v1/works/expense", hasBody=true)
    d_2<Void> expense_del(
            @l.b0.a Map<String, Object> params
    );

    /**
     * This is the only method without a fixed path; the caller's url argument supplies the whole
     * target.
     */
    @f_2
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    d_2<d0> url(
            @y String url
    );
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    @o("/api/v1/works/reply")
    d_2<Void> replyAdd(
            @l.b0.a Map<String, Object> params
    );
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    @h_2(method="DELETE", path="/api/v1/works/reply", hasBody=true)
    d_2<Void> replyDel(
            @l.b0.a Map<String, Object> params
    );

    @f_2("/api/v1/works/reply")
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    d_2<d0> reply(
            @t("uid") int uid
    );

    @k_2("auth_token:YOUR_AUTH_TOKEN")
    @f_2("/api/v1/member/password")
    d_2<d0> password(
            @u Map<String, Object> params
    );
    @k_2("auth_token:YOUR_AUTH_TOKEN")
    @f_2("/api/v1/member/password/sms")
    d_2<d0> passwordSms(
            @u Map<String, Object> params
    );



}
