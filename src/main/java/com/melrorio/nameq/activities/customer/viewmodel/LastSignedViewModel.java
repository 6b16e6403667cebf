/*
 * Backs the shared-card screens by remembering when they were last opened and forwarding share
 * requests to the shared-card repository. The constructor reads the previous visit time from
 * preferences, gives it to a SharedCardAdapter, then records the current time. Each new instance
 * therefore sees the visit before it. Each loader method creates an empty LiveData, hands it to
 * one repository call and returns that call's result.
 */
package com.melrorio.nameq.activities.customer.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.adapter.SharedCardAdapter;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.repository.SharedCardRepository;
import com.melrorio.nameq.objects.ApiResult;

public class LastSignedViewModel extends ViewModel {
    private SharedCardAdapter lastSignedDate;
    private NameCardRepository userRepository;
    private SharedCardRepository apiService;

    /**
     * Preference key under which the visit time is stored as epoch milliseconds.
     */
    private final String prefKey = "shared_last_signed_date";  // 최종 접속시간 기록용

    public LastSignedViewModel(Context context, NameCardRepository userRepository, SharedCardRepository apiService) {
        this.apiService = apiService;
        this.userRepository = userRepository;

        // The read must come before the write below; in the other order the adapter would get the
        // current time instead of the previous visit. The write happens each time a new instance
        // is built.
        long stamp = PreferenceHelper.getLong2(context, prefKey);
        this.lastSignedDate = new SharedCardAdapter(stamp);
        PreferenceHelper.putLong(context, prefKey, System.currentTimeMillis());
    }

    public SharedCardAdapter getLastSignedDate() {
        return this.lastSignedDate;
    }

    public MutableLiveData<ApiResult> loadStatus() {
        final MutableLiveData<ApiResult> ld = new MutableLiveData<>();
        return this.apiService.loadSharedCareRequests(ld);
    }

    public MutableLiveData<ApiResult> checkStatus(String cardUid) {
        final MutableLiveData<ApiResult> ld = new MutableLiveData<>();
        // Forwards the card uid to the repository's deleteCard and returns the LiveData from that
        // call.
        return this.apiService.deleteCard(ld, cardUid);
    }

    public MutableLiveData<ApiResult> saveSignature(String cardUid, String nameCardUid, String business, String remark, int request, String subject) {
        final MutableLiveData<ApiResult> ld = new MutableLiveData<>();
        // All six values go to requestShare in the same order they arrive.
        return this.apiService.requestShare(ld, cardUid, nameCardUid, business, remark, request, subject);
    }

    public static class LastSignedViewModelFactory implements ViewModelProvider.Factory {
        private Context context;
        private NameCardRepository userRepository;
        private SharedCardRepository apiService;

        public LastSignedViewModelFactory(Context context, NameCardRepository userRepository, SharedCardRepository apiService) {
            this.context = context;
            this.apiService = apiService;
            this.userRepository = userRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds this class with the stored context and
            // repositories.
            return (T) new LastSignedViewModel(this.context, this.userRepository, this.apiService);
        }
    }
}
