/*
 * Sends alarm-related requests to the server through the shared Retrofit service from ApiService
 * and reports results through LiveData supplied by the caller. Each method builds a fresh
 * parameter map that includes the signed-in user's muid, read from GlobalApplication.account at
 * call time. It then enqueues the call asynchronously and returns the same LiveData at once, so
 * observers see the outcome only after the callback fills it. The class is a singleton reached
 * through getInstance and holds no state besides its fixed key strings.
 */
package com.melrorio.nameq.repository;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Alarm;

import java.util.HashMap;
import java.util.Map;

public class AlarmApi {
    private static AlarmApi instance;

    private final String statusKey = "status";
    private final String alertTypeKey = "alert_type"; // 알람 메시지의 타입
    private final String actNameKey = "actname";
    private final String messageKey = "message"; // 알람 메시지  내용
    private final String inquiryResKey = "inquiry_res";

    private AlarmApi(){}

    /**
     * Creates the object only when no instance is stored yet; later calls return the stored one.
     */
    public static AlarmApi getInstance() {
        if( instance == null ) {
            synchronized (AlarmApi.class) {
                instance = new AlarmApi();
            }
        }
        return instance;
    }

    // 푸시 알람 메시지를 요청 처리하는 API : ResultAlarm 반환
    public MutableLiveData<ApiResult> loadAlarms ( MutableLiveData<ApiResult> liveData, int idx ) {

        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("mode", "load");
        params.put("apptype", 0);
        params.put("alert_type", 1);
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("idx", idx);
        params.put("page", 0);

        // The Gson callback is handed ResultAlarm.class as the type for the reply, so observers
        // receive that subtype of ApiResult.
        ApiService.getService().pushList( params ).enqueue(ApiService.getGsonCallback( liveData, ApiResult.ResultAlarm.class ));

        return liveData;
    }
    // 알람에 대한 응답(status)을 전송하는 API
    public MutableLiveData<ApiResult> respondToAlarm(MutableLiveData<ApiResult> liveData, Alarm alarm, String status ) {

        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "f_muid", alarm.fmuid );
        params.put( statusKey, status );
        params.put("mode", "response");

        // The reply goes to the getBizLive endpoint with mode "response" and needs no result type,
        // so the default callback is used.
        ApiService.getService().getBizLive(params).enqueue(ApiService.getDefaultCallback( liveData ));

        return liveData;
    }
    // inquiry_res 알람 메시지를 전송하는 API
    public MutableLiveData<ApiResult> sendInquiry(MutableLiveData<ApiResult> liveData, Alarm alarm, String inquiry_res ) {

        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "f_muid", alarm.fmuid );
        // alert_type is fixed at 6 and actname is the literal "inquiry_res", while the caller's
        // text goes under "message" addressed to alarm.fmuid.
        params.put( alertTypeKey, 6) ;
        params.put( actNameKey, inquiryResKey );
        params.put( messageKey, inquiry_res );

        ApiService.getService().alarm_read( params ).enqueue(ApiService.getGsonCallback(liveData, ApiResult.ResultAlarm.class));

        return liveData;
    }


}
