/*
 * ViewModel that fetches a company service's usage limit and count and publishes them through
 * LiveData, and separately sends a usage report. getCompanyServiceCount posts buid, muid and a
 * caller-given type to company/service/getcount, parses the JSON reply into a CompanyServiceCount,
 * and posts it, or posts null on any failure. setCompanyServiceCount posts buid and type to
 * company/service/setcount and only logs the reply. Both read the account from GlobalApplication,
 * run the request on the io scheduler, handle the reply on the main thread, and pass the
 * subscription to addDisposable.
 */
package com.melrorio.nameq.v3.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.base3.BaseViewModel;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.util.debug.log.AppLog;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.v3.api.CompanyServiceCount;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public final class CompanyDetailWebViewModel extends BaseViewModel {

    private final ApiRepository v1repository;
    private final ApiRepository v1fileRepository;
    /**
     * Exposed read-only through getCompanyService and writable through get_companyService; a null
     * value means the last fetch failed.
     */
    private MutableLiveData<CompanyServiceCount> _companyService;

    public CompanyDetailWebViewModel(ApiRepository v1repository1, ApiRepository v1fileRepository1) {
        this.v1repository = v1repository1;
        this.v1fileRepository = v1fileRepository1;
        this._companyService = new MutableLiveData<>();
    }

    public final LiveData<CompanyServiceCount> getCompanyService() {
        return this._companyService;
    }

    public final MutableLiveData<CompanyServiceCount> get_companyService() {
        return this._companyService;
    }

    public final void getCompanyServiceCount(final String type) {
        HashMap<String, Object> header = new HashMap<>();
        header.put("auth_token","YOUR_AUTH_TOKEN"); //api 인증키
        Map<String, Object> params = new HashMap<>();
        params.put("buid", GlobalApplication.account.values.getBuid()); // 비유아이디
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("type", type);

        Log.d("비유아이디", String.valueOf(GlobalApplication.account.values.getBuid()));
        Log.d("타입", type);

        // The reply arrives as a raw JsonElement and is parsed by hand below.
        Disposable disposable = v1repository.getTojson("company/service/getcount", header, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(companyService -> {
                    if( companyService != null) {
                        Log.d(getTAG(), "#######getCompanyServiceCount2#########\n getCompanyServiceCount2: " + companyService) ;

                        // Expects {"result": bool, "msg": str, "exception": bool, "value":
                        // {"max_count": int, "use_count": int}}. If a field is missing, its getter
                        // returns null and a later call throws; RxJava 2 then sends that to the
                        // error handler below, which posts null.
                        JsonObject valueData = companyService.getAsJsonObject();
                        JsonPrimitive resultJson = valueData.getAsJsonPrimitive("result");
                        // msg is later passed through getAsString(), which drops JSON quoting: a
                        // message ok arrives as ok without the quotes.
                        JsonElement msgJson = valueData.getAsJsonPrimitive("msg");
                        JsonPrimitive exceptionJson = valueData.getAsJsonPrimitive("exception");
                        JsonObject value = valueData.getAsJsonObject("value");
                        JsonPrimitive maxCountJson = value.getAsJsonPrimitive("max_count");
                        JsonPrimitive useCountJson = value.getAsJsonPrimitive("use_count");
                        Log.d("맥스카운트",msgJson.toString());
                        Log.d("유즈카운트",resultJson.toString());

                        Log.d("맥스카운트",maxCountJson.toString());
                        Log.d("유즈카운트",useCountJson.toString());
                        // For max_count 10 and use_count 3, the posted object carries 10 and 3.
                        CompanyServiceCount companyServiceCount = new CompanyServiceCount(resultJson.getAsBoolean(), msgJson.getAsString(), exceptionJson.getAsBoolean(), maxCountJson.getAsInt(), useCountJson.getAsInt());
                        get_companyService().postValue(companyServiceCount);
                    }
                }, throwable -> {
                    // Observers must handle null, which stands for a network or parse failure.
                    get_companyService().postValue(null);
                    AppLog.error("error="+throwable.getLocalizedMessage());
                });
        addDisposable(disposable);
    }


    /**
     * Only buid is sent as the account, with no muid, and nothing is posted to LiveData, so the
     * screen learns of the change only through a new getCompanyServiceCount call.
     */
    public final void setCompanyServiceCount(String type) {
        HashMap<String, Object> header = new HashMap<>();
        header.put("auth_token","YOUR_AUTH_TOKEN"); //api 인증키

        Map<String, Object> params = new HashMap<>();
        params.put("buid", GlobalApplication.account.values.getBuid()); // 비유아이디
        params.put("type", type);

        // getTojson2 maps the reply into an ApiResult and not raw JSON.
        Disposable disposable = v1repository.getTojson2("company/service/setcount", header, params, ApiResult.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(setcount -> {
                    if( setcount != null) {
                        Log.d(getTAG(), "#######setcount#########\n setcount: " + setcount) ;
                        boolean result = setcount.result;
                    }
                }, throwable -> {
                    // A failure is only logged and reaches no observer.
                    AppLog.error("error="+throwable.getLocalizedMessage());
                });
        addDisposable(disposable);

    }


    /**
     * Observers attached to the previous LiveData stop getting updates, because later fetches post
     * to the new instance.
     */
    public final void set_companyService(MutableLiveData<CompanyServiceCount> companyService) {
        this._companyService = companyService;
    }
}
