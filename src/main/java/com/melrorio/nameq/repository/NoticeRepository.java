/*
 * Loads a server notice by key and hands it to the caller's LiveData. There is no local storage,
 * so the repository is a lazily created singleton that holds no state.
 */
package com.melrorio.nameq.repository;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.objects.ApiResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeRepository {
    private static NoticeRepository instance;

    private NoticeRepository() {
        // db 없음.
    }

    public static NoticeRepository getInstance() {
        if(instance == null) {
            synchronized (NoticeRepository.class) {
                if(instance == null){
                    instance = new NoticeRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 공지사항 load
     * @param res
     * @param noticeKey
     * @return
     */
    public MutableLiveData<ApiResult> loadNotice(MutableLiveData<ApiResult> res, String noticeKey) {
        // Retrofit parses the body as ResultNotice. A successful status publishes it as it is,
        // which may be null for an empty body. Error statuses and transport failures publish a
        // failed ApiResult with a fixed message.
        Call<ApiResult.ResultNotice> call = ApiService.getService().getNotification(noticeKey);
        call.enqueue(new Callback<ApiResult.ResultNotice>() {
            @Override
            public void onResponse(Call<ApiResult.ResultNotice> call, Response<ApiResult.ResultNotice> response) {
                if (response.isSuccessful()) {
                    res.setValue(response.body());
                } else {
                    res.setValue(ApiResult.getInstance(false, "네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요."));
                }
            }

            @Override
            public void onFailure(Call<ApiResult.ResultNotice> call, Throwable t) {
                res.setValue(ApiResult.getInstance(false, "연결에 실패하였습니다."));
            }
        });

        return res;
    }
}
