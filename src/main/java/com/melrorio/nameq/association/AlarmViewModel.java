/*
 * Exposes alarm operations to the UI as LiveData: each request method creates a fresh
 * MutableLiveData, passes it to AlarmApi or NameCardRepository, and returns whatever that call
 * returns, so the caller observes the returned object for the ApiResult. The constructor also
 * reads a stored long under the last_signed_date key and wraps it in an AlarmAdapter. That adapter
 * is kept for the life of the ViewModel and is reached through getSignedDate. The nested factory
 * is how the three dependencies reach the constructor.
 */
package com.melrorio.nameq.association;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.adapter.AlarmAdapter;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Alarm;
import com.melrorio.nameq.repository.AlarmApi;
import com.melrorio.nameq.repository.NameCardRepository;

public class AlarmViewModel extends ViewModel {
    /**
     * Preference key read once in the constructor; nothing in this class writes it back.
     */
    private final String lastSignedDateKey = "last_signed_date";
    private Context context;
    private AlarmApi repository;
    private AlarmAdapter signedDate;
    private NameCardRepository remoteRepository;
    private NameCardDatabaseHelper prefs;

    public AlarmViewModel(Context context, AlarmApi repository, NameCardRepository remoteRepository) {
        this.context = context;
        this.repository = repository;
        this.remoteRepository = remoteRepository;
        this.prefs = NameCardDatabaseHelper.getInstance2(context);
        // Read before the adapter is built, so AlarmAdapter starts from the stored timestamp; the
        // value for a missing key is whatever getLong2 returns.
        long millis = PreferenceHelper.getLong2(context, lastSignedDateKey);
        signedDate = new AlarmAdapter(millis);
    }

    public AlarmAdapter getSignedDate() {
        return signedDate;
    }

    public MutableLiveData<ApiResult> loadAlarms(int mode) {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        return repository.loadAlarms(observable, mode);
    }


    public MutableLiveData<ApiResult> sendAlarm(Alarm alarm) {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();

        // Goes to NameCardRepository rather than AlarmApi, passing only the alarm's fmuid and the
        // fixed value 10.
        return remoteRepository.isGroupMember(observable, alarm.fmuid, 10);
    }

    public MutableLiveData<ApiResult> saveAlarm(Alarm alarm, String alarmType) {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        return repository.respondToAlarm(observable, alarm, alarmType);
    }

    public MutableLiveData<ApiResult> sendInquiry(Alarm alarm, String alarmType) {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        return repository.sendInquiry(observable, alarm, alarmType);
    }


    public static class AlarmViewModelFactory implements ViewModelProvider.Factory {
        Context context;
        AlarmApi repository;
        NameCardRepository remoteRepository;

        public AlarmViewModelFactory(Context context, AlarmApi repository, NameCardRepository remoteRepository) {
            this.context = context;
            this.repository = repository;
            this.remoteRepository = remoteRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds an AlarmViewModel, so the unchecked cast holds
            // only when this factory is asked for that class.
            return (T) new AlarmViewModel(context, repository, remoteRepository);
        }
    }
}
