/*
 * Builds request parameters for loading, saving, updating and deleting memos attached to a name
 * card, and sends all four through the same ApiService card-memo call, told apart only by the
 * "mode" value. Each request method takes a caller-owned MutableLiveData, enqueues an asynchronous
 * call whose Gson callback parses the response as ApiResult.ResultMemo into that LiveData, and
 * returns the same object at once so the caller can observe it. Every method reads the current
 * account's muid from GlobalApplication, so an account must be loaded before any of them is
 * called.
 */
package com.melrorio.nameq.repository;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Memo;

import java.util.HashMap;
import java.util.Map;

public class CardMemoRepository {
    private final static String TAG = "h";

    private static CardMemoRepository instance;
    /**
     * Keys shared by the save and update requests, so both send the same names for kind, meeting
     * date, term, sales step and sales account.
     */
    private final String kindKey = "kind";
    private final String mettingDateKey = "metting_date";
    private final String termKey = "term";
    private final String salesStepKey = "sales_step";
    private final String salesAccountKey = "sales_account";


    private CardMemoRepository() {
    }

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static CardMemoRepository getInstance() {
        if (instance == null) {
            synchronized (CardMemoRepository.class) {
                instance = new CardMemoRepository();
            }
        }
        return instance;
    }

    /**
     * Identifies the memos to load by the card's nq_uid and group_type only, with no memo fields.
     * The value of the returned LiveData is not set yet on return; it arrives when the callback
     * runs.
     */
    public MutableLiveData<ApiResult> requestLoadCardMemo2(MutableLiveData<ApiResult> data, NameCard card) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("mode", "load");
        params.put("nq_uid", card.uid);
        params.put("group_type", card.type);

        // Log the parameters without the auth token
        Map<String, Object> logParams = new HashMap<>(params);
        // The copy is what gets logged, so the request map keeps its token; removing the key from
        // params instead would send the request without it.
        logParams.remove("auth_token");
        AppLogger.logDebug(TAG, "requestLoadCardMemo() -> params : " + logParams);

        ApiService.getService().getBizCardmemo(params).enqueue(ApiService.getGsonCallback(data, ApiResult.ResultMemo.class));

        return data;
    }

    /**
     * Creates a new memo: "uid" is sent as the string "0" and term as 0, while nq_uid links the
     * memo to the card. Along with the memo text, up to three images and the sales fields, it also
     * copies the card's name, hp, company, city and typeb into the request.
     */
    public MutableLiveData<ApiResult> requestSaveCardMemo2(MutableLiveData<ApiResult> data, NameCard card, Memo memo) {

        AppLogger.logInfo(TAG, "requestSaveCardMemo() -> Start !!!");

        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("mode", "save");
        params.put("nq_uid", card.uid);
        params.put("group_type", card.type);
        params.put(kindKey, memo.kind);
        params.put(mettingDateKey, memo.mettingDate);
        // Term is always sent as 0 here and in the update request; memo has no term value that
        // feeds it.
        params.put(termKey, 0);
        params.put("name", card.name);
        params.put("hp", card.hp);
        params.put("company", card.company);
        params.put("city", card.city);
        params.put("typeb", card.typeB);
        params.put("memo", memo.description);
        params.put("uid", "0");
        params.put("image1", memo.image1);
        params.put("image2", memo.image2);
        params.put("image3", memo.image3);
        params.put(salesStepKey, memo.salesStep);
        params.put(salesAccountKey, memo.salesAccount);

        // Log the parameters without the auth token
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("auth_token");
        AppLogger.logDebug(TAG, "requestSaveCardMemo() -> params : " + logParams);

        ApiService.getService().getBizCardmemo(params).enqueue(ApiService.getGsonCallback(data, ApiResult.ResultMemo.class));

        return data;
    }

    /**
     * Addresses an existing memo by memo.uid rather than by the card's nq_uid. Unlike save, it
     * sends no hp value.
     */
    public MutableLiveData<ApiResult> requestUpdateCardMemo2(MutableLiveData<ApiResult> data, NameCard card, Memo memo) {

        AppLogger.logInfo(TAG, "requestUpdateCardMemo() -> Start !!!");

        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("mode", "update");
        params.put("uid", memo.uid);
        params.put("group_type", card.type);
        params.put("name", card.name);
        params.put("company", card.company);
        params.put("city", card.city);
        params.put(kindKey, memo.kind);
        params.put(mettingDateKey, memo.mettingDate);
        params.put(termKey, 0);
        params.put("typeb", card.typeB);
        params.put("memo", memo.description);
        params.put("image1", memo.image1);
        params.put("image2", memo.image2);
        params.put("image3", memo.image3);
        params.put(salesStepKey, memo.salesStep);
        params.put(salesAccountKey, memo.salesAccount);

        // Log the parameters without the auth token
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("auth_token");
        AppLogger.logDebug(TAG, "requestUpdateCardMemo() -> params : " + logParams);

        ApiService.getService().getBizCardmemo(params).enqueue(ApiService.getGsonCallback(data, ApiResult.ResultMemo.class));

        return data;
    }

    /**
     * Sends both the memo uid and the card nq_uid. Unlike the other three requests, it takes
     * group_type from the memo rather than from the card.
     */
    public MutableLiveData<ApiResult> requestDeleteCardMemo2(MutableLiveData<ApiResult> data, NameCard card, Memo memo) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("mode", "delete");
        params.put("uid", memo.uid);
        params.put("nq_uid", card.uid);
        params.put("group_type", memo.groupType);

        // Log the parameters without the auth token
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("auth_token");
        AppLogger.logDebug(TAG, "requestDeleteCardMemo() -> params : " + logParams);

        ApiService.getService().getBizCardmemo(params).enqueue(ApiService.getGsonCallback(data, ApiResult.ResultMemo.class));

        return data;
    }
}
