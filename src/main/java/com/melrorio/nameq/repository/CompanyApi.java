/*
 * Looks up company records by certificate number and registers a company certificate, each through
 * an asynchronous Retrofit call whose outcome lands in caller-supplied LiveData. searchCompanyInfo
 * and searchCompany send the same search parameters. searchCompanyInfo goes through the default
 * service and delivers either the parsed body or an error instance built with getInstance(false,
 * message). searchCompany uses a service built for a separate base URL and reduces the answer to
 * the first Company found, or null. The singleton holds no per-request state.
 */
package com.melrorio.nameq.repository;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Company;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyApi {
    private static final String TAG = "c";

    private static CompanyApi instance;

    private CompanyApi(){}

    /**
     * Creates the object only when none is stored yet; later calls return the stored one.
     */
    public static CompanyApi getInstance(){
        if( instance == null ){
            synchronized ( CompanyApi.class ) {
                instance = new CompanyApi();
            }
        }
        return instance;
    }

    // 고객사 정보 가져오기 ( ResultCompanyInfo 반환 )
    public MutableLiveData<ApiResult.ResultCompanyInfo> searchCompanyInfo(MutableLiveData<ApiResult.ResultCompanyInfo> liveData, int cert_num ) {

        Map<String, Object> params = new HashMap<>();
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "curPage", 1 );
        // The certificate number goes in as searchWord with a fixed searchTitle, and only page 1
        // is requested.
        params.put( "searchTitle", "D" );
        params.put( "searchWord", cert_num );

        Call<ApiResult.ResultCompanyInfo> call = ApiService.getService().get_nice_info_list(params);
        call.enqueue(new Callback<ApiResult.ResultCompanyInfo>() {
            @Override
            public void onFailure(Call<ApiResult.ResultCompanyInfo> call, Throwable t) {
                // Retrofit delivers enqueue callbacks on the Android main thread, which is what
                // lets these branches call setValue rather than postValue.
                liveData.setValue(ApiResult.ResultCompanyInfo.getInstance( false, "연결에 실패하였습니다."));
            }

            @Override
            public void onResponse(Call<ApiResult.ResultCompanyInfo> call, Response<ApiResult.ResultCompanyInfo> response) {

                try {
                    if( response.isSuccessful() ){
                        liveData.setValue(response.body());
                    }else{
                        liveData.setValue(ApiResult.ResultCompanyInfo.getInstance( false, "네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요."));
                    }
                } catch( Exception e ) {
                    // Any exception while handing over the body is logged and turned into a
                    // failure result instead of escaping the callback.
                    AppLogger.logException(e);
                    liveData.setValue(ApiResult.ResultCompanyInfo.getInstance( false, "데이터 변환에 실패하였습니다."));
                }

            }
        });

        return liveData;
    }


    // 조회된 고객사 정보를 반환함.
    public MutableLiveData<Company> searchCompany(MutableLiveData<Company> liveData, int cert_num ) {

        Map<String, Object> params = new HashMap<>();
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "curPage", 1 );
        params.put( "searchTitle", "D" );
        params.put( "searchWord", cert_num );

        Call<ApiResult.ResultCompanyInfo> call = ApiService.createService("http://company-info.example:8888").get_nice_info_list(params);
        call.enqueue(new Callback<ApiResult.ResultCompanyInfo>() {
            @Override
            public void onFailure(Call<ApiResult.ResultCompanyInfo> call, Throwable t) {
                // Network failure and every unmatched case below end in null, so observers cannot
                // tell "not found" from an error.
                liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<ApiResult.ResultCompanyInfo> call, Response<ApiResult.ResultCompanyInfo> response) {

                String errString = null;
                if( response.isSuccessful() ) {
                    // A null body throws on result.result, is caught and logged, and still ends in
                    // null.
                    try {
                        ApiResult.ResultCompanyInfo result = response.body();
                        // Example: result true with two entries posts list.get(0) and returns
                        // before the null below; result true with an empty list falls through to
                        // null without logging anything.
                        if (result.result == true) {

                            if (result.list.size() > 0) {
                                liveData.setValue(result.list.get(0));
                                return;
                            }
                        } else {
                            // Only a false result records a message, which is logged under TAG
                            // before null is posted.
                            errString = result.msg;
                        }
                    } catch( Exception e ) {
                        AppLogger.logException(e);
                    }
                }

                if( errString != null ) {
                    AppLogger.logDebug( TAG, errString );
                }

                liveData.setValue(null);
            }
        });

        return liveData;
    }

    /**
     * The buid argument is sent as uid alongside the certificate fields; the default callback
     * fills liveData.
     */
    public MutableLiveData<ApiResult> registerCompanyCert(MutableLiveData<ApiResult> liveData, int buid, String cmpCd, String certNum, String date) {
        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "uid", buid );
        params.put( "cmp_cd", cmpCd );
        params.put( "cert_num", certNum );
        params.put( "founded_date", date );

        ApiService.getService().customerCompanies(params).enqueue(ApiService.getDefaultCallback( liveData ));

        return liveData;
    }
}
