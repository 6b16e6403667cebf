/*
 * Builds one Retrofit client and its MemberWorksApi lazily, and offers static factories for
 * Retrofit callbacks that turn a response into a value posted to a MutableLiveData. Callers get
 * the service from getApiService, enqueue a call, and pass one of these callbacks. The callbacks
 * use setValue, which LiveData only allows on the main thread, so they depend on Retrofit
 * delivering enqueue callbacks there, as it does on Android by default. Each factory expects a
 * different response body shape.
 */
package com.melrorio.nameq.common;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.api.MemberWorksApi;
import com.melrorio.nameq.models.api.ApiResponse;
import com.melrorio.nameq.objects.ApiResult;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared state is only the singleton's Retrofit and API instances, and the callback factories are
 * stateless.
 */
public class ApiServiceHelper
{
    private MemberWorksApi apiService;
    private Retrofit retrofit;

    /**
     * Private so that only SingletonHolder can build the instance, and the log line prints fixed
     * text rather than reading any build flag.
     */
    private ApiServiceHelper()
    {
        Log.d("TAG", "ApiServiceHelper: BuildConfig.DEBUG: false");
        retrofit = (new Retrofit.Builder()).baseUrl(ServerSetting.url("http://api.example")).addConverterFactory(GsonConverterFactory.create()).build();
        // Created once for the lifetime of the singleton, and every caller of getApiService shares
        // this proxy.
        apiService = retrofit.create(MemberWorksApi.class);
    }

    public static <T> Callback<Void> voidResponseCallback(final MutableLiveData<ApiResponse> liveData) {
        return new Callback<Void>() {
            public void onFailure(Call<Void> call, Throwable t) {
                // Wraps the throwable's cause, not the throwable itself, so a failure without a
                // cause posts a null cause.
                liveData.setValue(new ApiResponse<>(t.getCause()));
            }

            public void onResponse(Call<Void> call, Response<Void> response) {
                // Any HTTP reply, including error statuses, is reported by its status code alone,
                // and no body is read.
                liveData.setValue(new ApiResponse<>(response.code()));
            }
        };
    }

    /**
     * Successful bodies are parsed by Gson into the given class, error statuses become their code,
     * and transport or parsing failures become an exception cause.
     */
    public static <T> Callback<ResponseBody> jsonResponseCallback(final MutableLiveData<ApiResponse> liveData, final Class<T> type) {
        return new Callback<ResponseBody>() {
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // An OkHttp body can be read only once, so the whole text is taken here,
                        // and a null body throws into the catch below.
                        String json = response.body().string();
                        Object data = new Gson().fromJson(json, type);
                        liveData.setValue(new ApiResponse<>(data));
                    } else {
                        liveData.setValue(new ApiResponse<>(response.code()));
                    }
                } catch (Exception e) {
                    // Catches read errors, Gson syntax errors and a null body alike, and posts
                    // e.getCause().
                    liveData.setValue(new ApiResponse<>(e.getCause()));
                }

            }

            public void onFailure(Call<ResponseBody> call, Throwable t) {
                liveData.setValue(new ApiResponse<>(t.getCause()));
            }
        };
    }

    /**
     * Expects a body like {"result":true,"msg":"m","temp_passwd":"p"}, which becomes
     * getInstance(true, "m", "p"), while result false posts getInstance(false, msg).
     */
    public static Callback<ResponseBody> apiResultCallback(final MutableLiveData<ApiResult> liveData, final String tag) {
        return new Callback<ResponseBody>() {
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                liveData.setValue(ApiResult.getInstance(false, "연결에 실패하였습니다."));
            }

            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // A true result that lacks "temp_passwd" makes getString throw, so it ends
                        // in the catch as a failure, not a success.
                        if (jsonObject.getBoolean("result")) {
                            liveData.setValue(ApiResult.getInstance(true, jsonObject.getString("msg"), jsonObject.getString("temp_passwd")));
                        } else {
                            liveData.setValue(ApiResult.getInstance(false, jsonObject.getString("msg")));
                        }
                    } else {
                        // Error statuses post a fixed message and the server's body is ignored.
                        liveData.setValue(ApiResult.getInstance(false, "네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요."));
                    }
                } catch (Exception e) {
                    // Malformed JSON, missing keys or a null body are logged and then reported as
                    // a failure with a fixed message.
                    AppLogger.logException(e);
                    liveData.setValue(ApiResult.getInstance(false, "해당하는 정보에 데이터가 없습니다."));
                }

            }
        };
    }

    /**
     * Same flow as apiResultCallback, but on a true result it reads the "id" key instead of
     * "temp_passwd".
     */
    public static Callback<ResponseBody> accountIdResultCallback(final MutableLiveData<ApiResult.ResultAccountIdInfo> liveData, final String tag) {
        return new Callback<ResponseBody>() {
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                liveData.setValue(ApiResult.ResultAccountIdInfo.getInstance(false, "연결에 실패하였습니다."));
            }

            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getBoolean("result")) {
                            liveData.setValue(ApiResult.ResultAccountIdInfo.getInstance(true, jsonObject.getString("msg"), jsonObject.getString("id")));
                        } else {
                            liveData.setValue(ApiResult.ResultAccountIdInfo.getInstance(false, jsonObject.getString("msg")));
                        }
                    } else {
                        liveData.setValue(ApiResult.ResultAccountIdInfo.getInstance(false, "해당하는 정보에 데이터가 없습니다."));
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                    liveData.setValue(ApiResult.ResultAccountIdInfo.getInstance(false, "데이터 변환에 실패하였습니다."));
                }

            }
        };
    }

    public static MemberWorksApi getApiService() {
        // The first call loads SingletonHolder, whose class initialisation builds the instance
        // exactly once, even under concurrent first calls.
        return ApiServiceHelper.SingletonHolder.instance.apiService;
    }

    /**
     * Unlike the other result callbacks, this one reads the message from "message" rather than
     * "msg" and posts whatever "result" holds.
     */
    public static Callback<ResponseBody> simpleResultCallback(final MutableLiveData<ApiResult> liveData) {
        return new Callback<ResponseBody>() {
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                liveData.setValue(ApiResult.getInstance(false, "연결에 실패하였습니다."));
            }

            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        liveData.setValue(ApiResult.getInstance(jsonObject.getBoolean("result"), jsonObject.getString("message")));
                    } else {
                        liveData.setValue(ApiResult.getInstance(false, "해당하는 정보에 데이터가 없습니다."));
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                    liveData.setValue(ApiResult.getInstance(false, "데이터 변환에 실패하였습니다."));
                }

            }
        };
    }

    /**
     * Lazy-holder idiom, where the instance is only created when getApiService first touches this
     * class.
     */
    private static class SingletonHolder {
        public static final ApiServiceHelper instance = new ApiServiceHelper();

        private SingletonHolder() {
        }
    }
}
