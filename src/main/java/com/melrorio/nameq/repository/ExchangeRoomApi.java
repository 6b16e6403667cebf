/*
 * Wraps the exchange-room endpoints: creating, extending, listing, joining, leaving and deleting
 * rooms, listing members and sending exchange requests inside a room. Most calls go through
 * getExchangeGroup, whose first argument is one of the action strings held in the fields, together
 * with a parameter map that carries the signed-in muid where needed. Requests are enqueued
 * asynchronously. Most methods return the LiveData they were given, while getAllRooms,
 * sendRoomRequest and requestAllMembers create a new one per call. The callback helper chosen in
 * each method decides how the reply is parsed, from a plain ApiResult to typed results such as
 * ResultGroupExchange.
 */
package com.melrorio.nameq.repository;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.ExchangeRoom;

import java.util.HashMap;
import java.util.Map;

public class ExchangeRoomApi {
    private static ExchangeRoomApi instance;

    /**
     * These are action names passed as the first argument of the group endpoints; deleteKey is
     * shared by room deletion, leaving a room and removing expired rooms.
     */
    private final String createKey = "create";
    private final String listKey = "list";
    private final String requestKey = "request";
    private final String responseKey = "response";
    private final String deleteKey = "delete";
    private final String joinKey = "join";
    private final String extensionKey = "extension";
    private final String membersKey = "members";
    private final String requestAllKey = "request_all";
    /**
     * These are parameter names for the other member in a request and for room expiry.
     */
    private final String fmuidKey = "fmuid";
    private final String fmuidNameKey = "fmuid_name";
    private final String fmuidCompanyKey = "fmuid_company";
    private final String expireDateKey = "expire_date";
    private final String daysKey = "days";

    private ExchangeRoomApi(){}

    /**
     * Creates the object only when none is stored yet; later calls return the stored one.
     */
    public static ExchangeRoomApi getInstance() {
        if( instance == null ) {
            synchronized ( ExchangeRoomApi.class ) {
                instance = new ExchangeRoomApi();
            }
        }
        return instance;
    }


    // 방 생성
    public MutableLiveData<ApiResult> createRoom(MutableLiveData<ApiResult> liveData, String room_title, String pw, String message, int days )
    {
        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "room_title", room_title );
        // The room password travels under the room_num parameter, as it does in joinRoom.
        params.put( "room_num", pw );
        params.put( "description", message );
        params.put( daysKey, days );

        // days is sent as given; no range check happens here.
        ApiService.getService().getExchangeGroup(createKey, params).enqueue(ApiService.getDefaultCallback(liveData));

        return liveData;
    }

    // 방 연장 (만료일 연장 요청)
    public MutableLiveData<ApiResult> extendRoom(MutableLiveData<ApiResult> liveData, ExchangeRoom room, int days )
    {
        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "uid", room.room_title );
        // The room's current expire_date is sent together with the requested number of days.
        params.put( expireDateKey, room.expire_date );
        params.put( daysKey, days );

        ApiService.getService().getExchangeGroup(extensionKey, params).enqueue(ApiService.getDefaultCallback( liveData ));

        return liveData;
    }

    // 전체방 조회
    public MutableLiveData<ApiResult> getAllRooms() {
        // A new LiveData per call means each caller observes only its own request; the JSON
        // callback fills it.
        final MutableLiveData<ApiResult> liveData = new MutableLiveData<>();

        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );

        ApiService.getService().getExchangeGroupTitle(params).enqueue(ApiService.getJsonCallback(liveData));

        return liveData;
    }

    // 방 삭제
    public MutableLiveData<ApiResult> deleteRoom( MutableLiveData<ApiResult> liveData, String room_title )
    {

        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "room_title", room_title );
        // The reply is parsed as a plain ApiResult, unlike the typed results used for the room
        // list and members.
        ApiService.getService().getExchangeGroup(deleteKey, params).enqueue(ApiService.getGsonCallback(liveData, ApiResult.class));

        return liveData;
    }

    // 참석한 방 삭제
    public MutableLiveData<ApiResult> cancelRoom( MutableLiveData<ApiResult> liveData, String roomTitle )
    {
        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "room_title", roomTitle );

        // Uses the same parameters as deleteRoom but is sent to the member endpoint rather than
        // the group endpoint.
        ApiService.getService().getExchangeGroupMember(deleteKey, params).enqueue(ApiService.getGsonCallback(liveData, ApiResult.class));

        return liveData;
    }

    // 방 목록 가져오기
    public MutableLiveData<ApiResult> getRoomList( MutableLiveData<ApiResult> liveData )
    {
        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        // Observers receive ResultGroupExchange as the parse type for the room list.
        ApiService.getService().getExchangeGroup(listKey, params).enqueue(ApiService.getGsonCallback(liveData, ApiResult.ResultGroupExchange.class));

        return liveData;
    }

    // 방 참석 회원 가져오기
    public MutableLiveData<ApiResult> getRoomMembers(MutableLiveData<ApiResult> liveData, String roomTitle )
    {
        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "room_title", roomTitle );

        ApiService.getService().getExchangeGroup(membersKey, params).enqueue(ApiService.getGsonCallback(liveData, ApiResult.ResultExchangeRoomMembers.class));

        return liveData;
    }

    // 방 입장요청
    public MutableLiveData<ApiResult> joinRoom( MutableLiveData<ApiResult> liveData, String title, String pw )
    {
        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "room_title", title );
        params.put( "room_num", pw );

        ApiService.getService().getExchangeGroup(joinKey, params).enqueue(ApiService.getJsonCallback(liveData));

        return liveData;
    }

    // 교환 요청 ( 상대 상태가 0 이면 request, 아니면 response )
    public MutableLiveData<ApiResult> sendRoomRequest( String roomTitle, ExchangeRoom.Member member) {
        final MutableLiveData<ApiResult> liveData = new MutableLiveData<>();

        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "room_title", roomTitle );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        // Both sides are described: the sender's name and company come from the account profile,
        // and the target member's muid, name and company follow.
        params.put( "name", GlobalApplication.account.profile.name );
        params.put( "company", GlobalApplication.account.profile.company );
        params.put( fmuidKey, member.muid );
        params.put( fmuidNameKey, member.name );
        params.put( fmuidCompanyKey, member.company );
        // Example: a member whose status is 0 gets a "request"; any other status, such as 1, sends
        // "response" instead.
        String action = ( member.status == 0 ) ? requestKey : responseKey;

        ApiService.getService().getExchangeGroup( action, params ).enqueue(ApiService.getDefaultCallback(liveData));

        return liveData;
    }

    // 모든 회원 교환 요청
    public MutableLiveData<ApiResult> requestAllMembers( String roomTitle, String userList ) {
        final MutableLiveData<ApiResult> liveData = new MutableLiveData<>();

        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "room_title", roomTitle );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "name", GlobalApplication.account.profile.name );
        params.put( "company", GlobalApplication.account.profile.company );

        // userList is passed through as a single string; this method neither splits nor checks it.
        params.put( "muids", userList );

        ApiService.getService().getExchangeGroup(requestAllKey, params).enqueue(ApiService.getDefaultCallback(liveData));

        return liveData;
    }

    // 만료된 교환 방 삭제
    public MutableLiveData<ApiResult> deleteAllRooms( MutableLiveData<ApiResult> liveData )
    {
        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );

        // Expired-room cleanup uses getExchangeOne with the delete action and only the user's
        // muid, so no room is named.
        ApiService.getService().getExchangeOne(deleteKey, params).enqueue(ApiService.getDefaultCallback(liveData));

        return liveData;
    }
}
