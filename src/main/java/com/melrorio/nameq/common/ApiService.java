/*
 * Builds Retrofit clients for NameCardApi and turns raw ResponseBody replies into ApiResult values
 * set on a caller's MutableLiveData. A lazily created singleton holds one shared service for the
 * default server, while createService builds a new client for any other base URL. Every callback
 * factory follows one pattern: a 2xx reply has its body parsed, a non-2xx status becomes a fixed
 * network-error result, any read or parse exception becomes a fixed conversion-failure result, and
 * a transport failure becomes a fixed connection-failure result. They differ only in how the JSON
 * maps onto the ApiResult.
 */
package com.melrorio.nameq.common;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.api.NameCardApi;
import com.melrorio.nameq.objects.ApiResult;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONObject;

public class ApiService {

    private Retrofit retrofit;
    private NameCardApi service;

    private ApiService() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        // built but not attached to the Retrofit instance below
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        this.retrofit = new Retrofit.Builder()
                .baseUrl(ServerSetting.url("http://server.example:8080"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        this.service = this.retrofit.create(NameCardApi.class);
    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds the ApiService, only on first
     * access from getInstance or getService, and class initialization makes that creation happen
     * once even with concurrent callers.
     */
    private static class InstanceHolder {
        public static final ApiService INSTANCE = new ApiService();
    }

    /**
     * Get Retrofit helper instance
     * @return
     */
    public static ApiService getInstance() {
        return ApiService.InstanceHolder.INSTANCE;
    }

    /**
     * Get API Interface
     * @return
     */
    public static NameCardApi getService() {
        return ApiService.InstanceHolder.INSTANCE.service;
    }


    /**
     * Unlike the singleton, this builds a new OkHttp client with body-level logging and a new
     * Retrofit on every call, so no two returned services share a client.
     */
    public static NameCardApi createService(String url) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(ServerSetting.url(url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NameCardApi.class);
    }

    /**
     * Callback for endpoints that reply with a JSON object holding a boolean 'result' and a string
     * 'msg', which become the ApiResult's flag and message.
     */
    public static Callback<ResponseBody> getDefaultCallback(MutableLiveData<ApiResult> liveData) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // String.valueOf only logs the body object's toString and does not read its
                // stream, so the content is still unread when it is parsed below.
                Log.i("networkHelper", "getDefaultCallback, response : " + response.toString());
                Log.i("networkHelper", "getDefaultCallback, response.header : " + response.headers().toString());
                Log.i("networkHelper", "getDefaultCallback, response.body : " + String.valueOf(response.body()));

                ApiResult apiResult;
                try {
                    if (response.isSuccessful()) {
                        // string() consumes the body, so it can be read only once; a null body or
                        // non-JSON text throws and lands in the catch block.
                        JSONObject object = new JSONObject(response.body().string());
                        // getBoolean and getString throw if 'result' or 'msg' is missing or of the
                        // wrong type, which also gives the conversion-failure result; e.g.
                        // {"result":false,"msg":"x"} gives a failed ApiResult with message x.
                        apiResult = ApiResult.getInstance(object.getBoolean("result"), object.getString("msg"));
                    } else {
                        apiResult = ApiResult.getInstance(false, "네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요.");
                    }
                    // setValue rather than postValue needs the main thread, which holds because
                    // Retrofit on Android delivers enqueue callbacks there by default.
                    liveData.setValue(apiResult);
                } catch (Exception e) {
                    AppLogger.logException(e);
                    liveData.setValue(ApiResult.getInstance(false, "데이터 변환에 실패하였습니다."));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                liveData.setValue(ApiResult.getInstance(false, "연결에 실패하였습니다."));
            }
        };
    }

    /**
     * getGsonCallback
     * @param liveData
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T extends ApiResult> Callback<ResponseBody> getGsonCallback(MutableLiveData<ApiResult> liveData, Class<T> clazz) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        Gson gson = new Gson();
                        // Gson fills the subclass given by clazz, extra fields included, and since
                        // T extends ApiResult it is set directly; an empty body makes Gson return
                        // null, which is set as is, while malformed JSON throws into the catch.
                        T restResult = gson.fromJson(body, clazz);
                        liveData.setValue(restResult);
                    } else {
                        liveData.setValue(ApiResult.getInstance(false, "네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요."));
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                    liveData.setValue(ApiResult.getInstance(false, "데이터 변환에 실패하였습니다."));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                liveData.setValue(ApiResult.getInstance(false, "연결에 실패하였습니다."));
            }
        };
    }

    /**
     * getJsonCallback
     * @param liveData
     * @return
     */
    public static Callback<ResponseBody> getJsonCallback(MutableLiveData<ApiResult> liveData) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResult apiResult;
                try {
                    if (response.isSuccessful()) {
                        JSONObject object = new JSONObject(response.body().string());
                        // The message is the object's whole JSON text rather than 'msg', so
                        // {"result":true,"name":"a"} yields true plus that JSON string; only
                        // 'result' is required, and its absence throws into the catch.
                        apiResult = ApiResult.getInstance(object.getBoolean("result"), object.toString());
                    } else {
                        apiResult = ApiResult.getInstance(false, "네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요.");
                    }
                    liveData.setValue(apiResult);
                } catch (Exception e) {
                    AppLogger.logException(e);
                    liveData.setValue(ApiResult.getInstance(false, "데이터 변환에 실패하였습니다."));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                liveData.setValue(ApiResult.getInstance(false, "연결에 실패하였습니다."));
            }
        };
    }

    /**
     * getMessageCallback
     * @param liveData
     * @param key
     * @return
     */
    public static Callback<ResponseBody> getMessageCallback(MutableLiveData<ApiResult> liveData, String key) {
        // Picks the message by outcome: on success the value under the caller's key, on a false
        // 'result' the server's 'msg'.
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResult apiResult;
                try {
                    if (response.isSuccessful()) {
                        JSONObject object = new JSONObject(response.body().string());
                        if(object.getBoolean("result")) {
                            // With key "url" and a body {"result":true,"url":"u"} this gives true
                            // and u; a missing key throws and becomes the conversion-failure
                            // result.
                            apiResult = ApiResult.getInstance(true, object.getString(key));
                        } else {
                            apiResult = ApiResult.getInstance(false, object.getString("msg"));
                        }
                    } else {
                        apiResult = ApiResult.getInstance(false, "네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요.");
                    }

                    liveData.setValue(apiResult);
                } catch (Exception e) {
                    AppLogger.logException(e);
                    liveData.setValue(ApiResult.getInstance(false, "데이터 변환에 실패하였습니다."));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                liveData.setValue(ApiResult.getInstance(false, "연결에 실패하였습니다."));
            }
        };
    }
}
