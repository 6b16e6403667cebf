/*
 * Sends shared-card requests to the server through Retrofit and puts each outcome into a
 * MutableLiveData that the caller supplies and gets back for observing. Each method builds a
 * parameter map with the auth token and the signed-in account's muid, and sometimes its buid, read
 * from GlobalApplication. It then enqueues the call, so it returns before any response arrives.
 * Parsing and error handling go to ApiService's default or Gson callbacks, except in loadCardList,
 * which uses a typed call and its own callback.
 */
package com.melrorio.nameq.repository;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.ApiResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharedCardRepository {
    private static SharedCardRepository instance = null;
    private static final String TAG = "n";

    /**
     * Lazily creates the single shared instance. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static SharedCardRepository getInstance() {
        if (instance == null) {
            synchronized (SharedCardRepository.class) {
                if (instance == null) instance = new SharedCardRepository();
            }
        }
        return instance;
    }

    /**
     * The mode strings are instance fields, so callers reach them through getInstance().
     */
    public final String modeAdd = "add";
    public final String modeCheck = "check";

    public final String modeLoadNewCn = "load_new_cn";
    public final String modeLoadMe2 = "load_me2";
    public final String modeLoadMyCo = "load_myco";

    public final String modeLoadCustomer1 = "load_customer1";
    private final String modeLoadIncl = "load_incl";

    private final String cnameKey = "cname";
    private final String shareStateKey = "share_state";
    private final String baseUrl = "http://service.example";

    private SharedCardRepository() {
    }

    /**
     * Sends mode 'delete' with the card uid to the getBizFavorCard endpoint, and the default
     * callback writes the reply into result.
     */
    public MutableLiveData<ApiResult> deleteCard(final MutableLiveData<ApiResult> result, String uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("mode", "delete");
        params.put("uid", uid);
        params.put("muid", GlobalApplication.account.values.getMuid());
        Call<ResponseBody> call = ApiService.getService().getBizFavorCard(params);
        call.enqueue(ApiService.getDefaultCallback(result));
        return result;
    }

    /**
     * Uses the same endpoint with mode 'load' and parses the reply into
     * ApiResult.SharedCareRequestList for the current muid.
     */
    public MutableLiveData<ApiResult> loadSharedCareRequests(final MutableLiveData<ApiResult> result) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("mode", "load");
        params.put("muid", GlobalApplication.account.values.getMuid());
        Call<ResponseBody> call = ApiService.getService().getBizFavorCard(params);
        call.enqueue(ApiService.getGsonCallback(result, ApiResult.SharedCareRequestList.class));
        return result;
    }

    // 공유 명함 목록을 불러옵니다.
    public MutableLiveData<ApiResult> loadCardList(final MutableLiveData<ApiResult> result, String mode, String query, String sort, int pageIdx) {
        // The typed call yields an already parsed body. Here cuid is filled from the account's
        // buid, and pageIdx is sent as idx.
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("cuid", GlobalApplication.account.values.getBuid());
        params.put("idx", pageIdx);
        params.put("mode", mode);
        params.put("q", query);
        params.put("sort", sort);
        Call<ApiResult.ResultSharedNameCard> call = ApiService.getService().biz_clistp2(params);
        call.enqueue(new Callback<ApiResult.ResultSharedNameCard>() {
            @Override
            public void onResponse(Call<ApiResult.ResultSharedNameCard> call, Response<ApiResult.ResultSharedNameCard> response) {
                // A successful HTTP status sets the parsed body. Any other status is logged under
                // TAG and replaced with a generic failure ApiResult, so observers get a value in
                // every case. setValue must run on the main thread, so this relies on the callback
                // being delivered there.
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                } else {
                    AppLogger.logDebug(TAG, response.message());
                    result.setValue(ApiResult.getInstance(false, "네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요."));
                }
            }

            @Override
            public void onFailure(Call<ApiResult.ResultSharedNameCard> call, Throwable t) {
                AppLogger.logError(TAG, t.getMessage());
                result.setValue(ApiResult.getInstance(false, "연결에 실패하였습니다."));
            }
        });
        return result;
    }

    /**
     * 공유하기를 요청합니다.
     */
    public MutableLiveData<ApiResult> requestShare(final MutableLiveData<ApiResult> result, String uid, String cuid, String fmuid, String groupType, int shareState, String description) {
        // Unlike the load methods, cuid and fmuid come from the caller while buid and muid come
        // from the account, and shareState is sent as a number.
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("buid", GlobalApplication.account.values.getBuid());
        params.put("cuid", cuid);
        params.put("fmuid", fmuid);
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("uid", uid);
        params.put("group_type", groupType);
        params.put("share_state", shareState);
        params.put("description", description);
        Call<ResponseBody> call = ApiService.getService().cardbookCompanyResponse(params);
        call.enqueue(ApiService.getDefaultCallback(result));
        return result;
    }
}
