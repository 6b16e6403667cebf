/*
 * Reads and changes the signed-in business's customer data: registering a company as a customer,
 * checking customers by company, loading the customer list and toggling favorites. Most methods
 * enqueue a Retrofit call and return the caller's LiveData at once, to be filled later by
 * ApiService's default callback. fetchCustomers instead runs a blocking call inside an AsyncTask
 * and delivers a List<Customer> when it finishes. Account ids (muid, buid) come from
 * GlobalApplication.account at the moment each request is built.
 */
package com.melrorio.nameq.repository;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.api.NameCardApi;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.objects.api.Customer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerApi {

    private final static String TAG = "d";
    private final String mgradeKey = "mgrade";

    private CustomerApi(){

    }

    private static CustomerApi instance;

    /**
     * Creates the object only when none is stored yet; later calls return the stored one.
     */
    public static CustomerApi getInstance(){
        if( instance == null ){
            synchronized ( CustomerApi.class ){
                instance = new CustomerApi();
            }
        }
        return instance;
    }

    public MutableLiveData<ApiResult> registerCompany(MutableLiveData<ApiResult> liveData, Company company ) {
        HashMap<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "buid", GlobalApplication.account.values.getBuid() );
        params.put( "cert_num", company.bz_ins_no );
        params.put( "cmp_cd", company.cmp_cd );
        params.put( "type", 0 );
        params.put( "company", company.cmp_nm );
        // An absent or empty establishment date is sent as an empty string rather than being left
        // out.
        params.put( "founded_date", (company.estab_ymd != null && !company.estab_ymd.isEmpty()) ? company.estab_ymd : "" );

        // 담당자 이름이 여러 개면 마지막 이름을 사용
        String nameKey = "";
        // Slash wins over comma: "A,B/C" splits on "/" and yields "C", "A,B" yields "B", a plain
        // "A" is kept, and a null mgr_nm leaves the name empty.
        if( company.mgr_nm != null ) {
            if( company.mgr_nm.contains("/") ) {
                String key[] = company.mgr_nm.split("/");
                nameKey = key[ key.length-1 ];
            } else if( company.mgr_nm.contains(",") ) {
                String key[] = company.mgr_nm.split(",");
                nameKey = key[ key.length-1 ];
            } else {
                nameKey = company.mgr_nm;
            }
        }
        params.put( "name", nameKey );
        // Every company registered this way gets the fixed grade "A" and type 0.
        params.put( mgradeKey, "A" );

        ApiService.getService().add_address( params ).enqueue(ApiService.getDefaultCallback(liveData));

        return liveData;
    }

    public MutableLiveData<ApiResult> getCustomersByCompany(MutableLiveData<ApiResult> liveData, String cmCode ) {

        HashMap<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put("buid", GlobalApplication.account.values.getBuid());
        params.put("company", cmCode );

        ApiService.getService().check_customer( params ).enqueue(ApiService.getDefaultCallback(liveData));

        return liveData;
    }

    // 고객 리스트를 비동기로 가져옴
    public void fetchCustomers(MutableLiveData<List<Customer>> liveData ) {

        HashMap<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put("buid", GlobalApplication.account.values.getBuid());
        params.put( "muid", GlobalApplication.account.values.getMuid() );

        // Returns nothing; callers must observe liveData, which receives the list once the task's
        // onPostExecute runs.
        new CustomerListTask(liveData).execute(params);
    }


    // 고객 즐겨찾기 추가 ( isMain = true ) 또는 삭제
    public MutableLiveData<ApiResult> setCustomerGrade(MutableLiveData<ApiResult> liveDataResult, Customer customer, boolean isMain ) {

        Map<String, Object> params = new HashMap<>();
        params.put( "auth_token", "YOUR_AUTH_TOKEN" );
        params.put( "muid", GlobalApplication.account.values.getMuid() );
        params.put( "buid", GlobalApplication.account.values.getBuid() );
        params.put( "cuid", customer.uid );

        // Both branches send identical parameters; only the endpoint differs, add_favorite when
        // isMain is true and delete_favorite otherwise.
        NameCardApi api = ApiService.getService();
        (isMain? api.add_favorite( params ) : api.delete_favorite( params )).enqueue(ApiService.getDefaultCallback( liveDataResult ));

        return liveDataResult;
    }

    /**
     * Runs the customer-list request synchronously on the AsyncTask worker thread and hands the
     * resulting list to the LiveData on the main thread.
     */
    class CustomerListTask extends AsyncTask<HashMap<String, Object>, Void, List<Customer>> {

        MutableLiveData<List<Customer>> listener;

        public CustomerListTask(MutableLiveData<List<Customer>> listener ) {
            super();
            this.listener = listener;
        }

        @Override
        protected List<Customer> doInBackground(HashMap<String, Object>... params) {

            // Starts empty, so missing params, an I/O error, a non-success HTTP code or result
            // false each deliver an empty list rather than null.
            List<Customer> customers = new ArrayList<>();
            if( params.length > 0 ) {
                Call<ApiResult.ResultCustomerList> call = ApiService.getService().customerlist( params[0] );
                try {

                    // execute() blocks, which works here only because doInBackground runs off the
                    // main thread.
                    Response<ApiResult.ResultCustomerList> response = call.execute();
                    if( response.isSuccessful() ) {
                        // 네트워크 통신 성공
                        if ( response.body().result ) {
                            customers = response.body().data;
                        }
                    } else {
                        ApiResult.ResultCustomerList body = response.body();
                        if( body != null ) {
                            AppLogger.logDebug( TAG, body.msg );
                        }
                    }
                } catch (IOException e) {
                    AppLogger.logException(e);
                }
            }

            return customers;
        }

        @Override
        protected void onPostExecute(List<Customer> result) {
            super.onPostExecute(result);

            // onPostExecute runs on the main thread, so setValue is permitted here.
            listener.setValue(result);
        }
    }
}
