/*
 * Serves the head-office/branch association features: listing and editing association members,
 * reading notices, marking attendance and managing replies to notices. Each method fills a
 * parameter map, enqueues an asynchronous Retrofit call through ApiService and returns the
 * caller's LiveData, which the chosen callback fills later. Action strings such as members, list,
 * add, update and delete go as the first argument of the association, association_add_attendants
 * and association_reply endpoints. Unlike the other repository singletons here, getInstance checks
 * for null again inside the lock.
 */
package com.melrorio.nameq.repository;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.ApiResult;

import java.util.HashMap;
import java.util.Map;

public class MemberApi {
    /**
     * These are action and parameter names for the association endpoints; addKey and deleteKey are
     * reused for both member and reply operations.
     */
    final private String membersKey = "members";
    final private String listKey = "list";
    final private String updateKey = "update";
    final private String addKey = "add";
    final private String updateKey2 = "update";
    final private String deleteKey = "delete";
    final private String noticeTypeKey = "notice_type";
    final private String showDateKey = "show_date";
    final private String isAttendKey = "is_attend";
    final private String attendantsKey = "attendants";
    final private String replyContentsKey = "reply_contents";

    private static MemberApi instance;

    private MemberApi(){

    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from replacing
     * an instance another thread has just created.
     */
    public static MemberApi getInstance() {
        if( instance == null ) {
            synchronized ( MemberApi.class ) {
                if( instance == null ) {
                    instance = new MemberApi();
                }
            }
        }
        return instance;
    }

    // 본사/지사 관련 유저 리스트 가져오기
    public MutableLiveData<ApiResult> getMembers ( MutableLiveData<ApiResult> liveData ) {

        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN" );
        params.put("muid", GlobalApplication.account.values.getMuid() );

        // Replies to the members action are parsed as ResultAssociationList.
        ApiService.getService().association( membersKey, params ).enqueue(ApiService.getGsonCallback(liveData, ApiResult.ResultAssociationList.class));

        return liveData;

    }

    // 본사/지사 회원 삭제
    public MutableLiveData<ApiResult> deleteMember ( MutableLiveData<ApiResult> liveData, int uid, int puid ) {

        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN" );
        params.put("puid", puid );
        params.put("uid", uid );
        // Deletion and addition share the association_add_attendants endpoint and differ only in
        // the action string.
        ApiService.getService().association_add_attendants(deleteKey, params ).enqueue(ApiService.getDefaultCallback(liveData) );

        return liveData;
    }

    // 본사/지사 회원 추가
    public MutableLiveData<ApiResult> addMember ( MutableLiveData<ApiResult> liveData, int uid, int puid,  String company, String name, String level, String email ) {

        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN" );
        params.put("puid", puid );
        params.put("uid", uid);
        params.put("company", company);
        params.put("name", name);
        params.put("level", level);
        params.put("email", email);

        ApiService.getService().association_add_attendants(addKey, params ).enqueue(ApiService.getDefaultCallback(liveData));

        return liveData;
    }

    // 본사/지사 공지사항 상세 가져오기
    public MutableLiveData<ApiResult> getNotice ( MutableLiveData<ApiResult> liveData, int buid, int idx ) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN" );
        params.put("buid", buid);
        params.put("idx", idx );

        ApiService.getInstance();
        // The reply is parsed as ResultAssociationNotice1 for the single notice detail.
        ApiService.getService().association_detail( params ).enqueue(ApiService.getGsonCallback(liveData, ApiResult.ResultAssociationNotice1.class));

        return liveData;
    }


    // 본사/지사 공지사항 목록 가져오기
    public MutableLiveData<ApiResult> getNoticeList ( MutableLiveData<ApiResult> liveData, int id, char noticeTap, int page, String showDate, String title ) {

        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN" );
        params.put("buid", id);
        // noticeTap is a char, so it is boxed as a Character in the map.
        params.put(noticeTypeKey, noticeTap );
        params.put("page", page );
        // showDate and title are optional: null leaves the parameter out entirely, and a non-null
        // title is sent as the query parameter q.
        if( showDate != null ) {
            params.put(showDateKey, showDate );
        }
        if( title != null ) {
            params.put("q", title );
        }

        ApiService.getService().association( listKey, params ).enqueue(ApiService.getGsonCallback(liveData, ApiResult.ResultAssociationNotice.class));

        return liveData;

    }

    /**
     * action comes from the caller and becomes the first argument of association_attendants; the
     * attendants parameter is always sent empty.
     */
    public MutableLiveData<ApiResult> updateAttendance (MutableLiveData<ApiResult> liveData, String action, int idx, String attendYorN, int other_muid ) {

        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put("uid", idx );
        params.put( isAttendKey, attendYorN);
        params.put( attendantsKey, "");

        // -1 means no other member: puid is added for any other value, so 42 sends puid=42 while
        // -1 omits it.
        if ( other_muid != -1 ) {
            params.put( "puid", other_muid );
        }

        ApiService.getInstance();
        ApiService.getService().association_attendants(action , params).enqueue(ApiService.getJsonCallback( liveData ) );

        return liveData;
    }


    /**
     * The caller's idx goes as uid and reply_uid as cuid, together with the new contents and the
     * update action.
     */
    public MutableLiveData<ApiResult> updateReply ( MutableLiveData<ApiResult> liveData, int idx, int reply_uid, String replyContents )
    {
        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put("uid", idx );
        params.put("cuid", reply_uid );
        params.put( replyContentsKey, replyContents );

        ApiService.getInstance();
        ApiService.getService().association_reply(updateKey, params).enqueue(ApiService.getJsonCallback( liveData ));

        return liveData;
    }
    /**
     * Takes the same parameters as updateReply minus the contents and is sent with the delete
     * action.
     */
    public MutableLiveData<ApiResult> deleteReply ( MutableLiveData<ApiResult> liveData, int idx, int reply_uid )
    {
        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put("uid", idx );
        params.put("cuid", reply_uid );

        ApiService.getInstance();
        ApiService.getService().association_reply(deleteKey, params).enqueue(ApiService.getJsonCallback( liveData ));

        return liveData;
    }
    /**
     * Sends no cuid, only idx as uid and the reply text, with the add action.
     */
    public MutableLiveData<ApiResult> addReply ( MutableLiveData<ApiResult> liveData, int idx, String replyContents )
    {
        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put("uid", idx );
        params.put( replyContentsKey, replyContents );

        ApiService.getInstance();
        ApiService.getService().association_reply(addKey, params).enqueue(ApiService.getJsonCallback( liveData ));

        return liveData;
    }
}
