/*
 * Manages shared groups and their members by sending parameter maps to the server through
 * Retrofit, with each call reporting into a caller-supplied MutableLiveData. Group operations go
 * to the cgrouping endpoint, told apart by the mode value, and four of its five callers send
 * group_type 2 with buid "-1". checkAndCreateGroup chains two requests: it asks grouping_check
 * whether the name exists and only then calls createGroup, which writes the creation result into
 * the same LiveData. Calls are enqueued, so every method returns before its outcome is set.
 */
package com.melrorio.nameq.repository;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.SharedGroup;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class SharedGroupRepository {
    private static SharedGroupRepository instance = null;

    /**
     * Uses the same lazy, double-checked creation as SharedCardRepository.
     */
    public static SharedGroupRepository getInstance() {
        if (instance == null) {
            synchronized (SharedGroupRepository.class) {
                if (instance == null) instance = new SharedGroupRepository();
            }
        }
        return instance;
    }

    private final String fmuidsKey = "fmuids";

    private SharedGroupRepository() {

    }

    /**
     * Returns nothing. checkAndCreateGroup passes its own result here, so the creation reply lands
     * in the LiveData the caller already observes.
     */
    public void createGroup(final MutableLiveData<ApiResult> result, String groupName) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("mode", "insert_group");
        params.put("buid", "-1");
        params.put("group_type", "2");
        params.put("group_name", groupName);
        Call<ResponseBody> call = ApiService.getService().cgrouping(params);
        call.enqueue(ApiService.getDefaultCallback(result));
    }

    public MutableLiveData<ApiResult> deleteGroup(final MutableLiveData<ApiResult> result, SharedGroup group) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("mode", "delete_group");
        params.put("muid", GlobalApplication.account.values.getMuid());
        // Deletion sends buid "0" and no group_type, unlike the other cgrouping calls, and it
        // names the group by its uid as ocuid.
        params.put("buid", "0");
        params.put("ocuid", group.uid);
        Call<ResponseBody> call = ApiService.getService().cgrouping(params);
        call.enqueue(ApiService.getDefaultCallback(result));
        return result;
    }

    public MutableLiveData<ApiResult> removeMembers(final MutableLiveData<ApiResult> result, SharedGroup group, String fmuids) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("mode", "delete_incl");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("buid", "-1");
        params.put("group_type", "2");
        params.put("ocuid", group.uid);
        // fmuids is forwarded as one string in whatever format the caller built, and mode
        // delete_incl removes those members from the group given as ocuid.
        params.put("fmuids", fmuids);
        Call<ResponseBody> call = ApiService.getService().cgrouping(params);
        call.enqueue(ApiService.getDefaultCallback(result));
        return result;
    }

    public MutableLiveData<ApiResult> addMembers(final MutableLiveData<ApiResult> result, SharedGroup group, String fmuids) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        // This mirrors removeMembers but uses mode insert_incl.
        params.put("mode", "insert_incl");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("buid", "-1");
        params.put("group_type", "2");
        params.put("ocuid", group.uid);
        params.put("fmuids", fmuids);
        Call<ResponseBody> call = ApiService.getService().cgrouping(params);
        call.enqueue(ApiService.getDefaultCallback(result));
        return result;
    }

    public MutableLiveData<ApiResult> checkAndCreateGroup(final MutableLiveData<ApiResult> result, String groupName) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("name", groupName);
        ApiService.getService().grouping_check(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // The body can be read only once. A false 'result' means the name is free,
                        // so creation proceeds, while true reports a duplicate name. A missing
                        // key, malformed JSON or a null body lands in the catch and sets the
                        // conversion-failure message.
                        JSONObject obj = new JSONObject(response.body().string());
                        if (!obj.getBoolean("result")) {
                            createGroup(result, groupName);
                        } else {
                            result.setValue(ApiResult.getInstance(false, "이미 존재하는 그룹명입니다."));
                        }
                    } else {
                        result.setValue(ApiResult.getInstance(false, "데이터 변환에 실패하였습니다."));
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                    result.setValue(ApiResult.getInstance(false, "데이터 변환에 실패하였습니다."));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A network failure sets a failure ApiResult without logging it.
                result.setValue(ApiResult.getInstance(false, "연결에 실패하였습니다."));
            }
        });
        return result;
    }

    public MutableLiveData<ApiResult> getGroupList(final MutableLiveData<ApiResult> result) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("mode", "group_list");
        params.put("buid", "-1");
        params.put("group_type", "2");
        Call<ResponseBody> call = ApiService.getService().cgrouping(params);
        call.enqueue(ApiService.getGsonCallback(result, ApiResult.ResultSharedGroup.class));
        return result;
    }

    public MutableLiveData<ApiResult> loadNameCards(final MutableLiveData<ApiResult> result, int ocuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("mode", "load_incl");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("ocuid", ocuid);
        // An ocuid of -1 sends the account's buid, and any other value sends -1, so ocuid 7 gives
        // buid -1. This -1 is an Integer, while the group calls send the String "-1".
        params.put("buid", ocuid == -1 ? GlobalApplication.account.values.getBuid() : -1);
        params.put("q", "");
        // Builds a service from a literal base URL through createService instead of using
        // getService, and parses the reply into ApiResult.ResultSharedNameCard.
        Call<ResponseBody> call = ApiService.createService("http://service.example").getCompanyGroup(params);
        call.enqueue(ApiService.getGsonCallback(result, ApiResult.ResultSharedNameCard.class));
        return result;
    }
}
