/*
 * Fetches the signed-in member's summary from the main/summary endpoint with RxJava and publishes
 * it through the summary LiveData, which starts with no value. The request runs on the io
 * scheduler and its result is handled on the main thread. The subscription is handed to
 * BaseViewModel through addDisposable. Two helper objects are created once in the constructor: a
 * NameCardAdapter3 and an AssociationContentsAdapter2 that holds this ViewModel.
 */
package com.melrorio.nameq.association;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.adapter.AssociationContentsAdapter2;
import com.melrorio.nameq.adapter.NameCardAdapter3;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.models.api.Summary;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.base3.BaseViewModel;
import com.melrorio.nameq.util.debug.log.AppLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public final class SummaryViewModel extends BaseViewModel {
    private final ApiRepository v1Repository;
    private NameCardAdapter3 tracker;
    private AssociationContentsAdapter2 eventHandler;

    public final AssociationContentsAdapter2 getEventHandler() {
        return eventHandler;
    }

    public final NameCardAdapter3 getTracker() {
        return tracker;
    }

    private MutableLiveData<Summary> summary;

    public final MutableLiveData<Summary> getSummary() {
        return summary;
    }

    public SummaryViewModel(ApiRepository v1repository) {
        super();

        v1Repository = v1repository;
        summary = new MutableLiveData<Summary>();
        tracker = new NameCardAdapter3();
        // Built last and given this, so summary and tracker already exist when the handler is
        // constructed.
        eventHandler = new AssociationContentsAdapter2(this);
    }

    /**
     * Each call starts a new request and nothing cancels an earlier one, so results may arrive in
     * any order and the last to arrive is the one observers keep.
     */
    public final void loadSummary() {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> headerMaps = new HashMap<>();
        // Depends on GlobalApplication.account and its values being set before the call; the muid
        // is sent as a string.
        paramsMap.put("muid", String.valueOf(GlobalApplication.account.values.getMuid()));
        headerMaps.put("auth_token", "YOUR_AUTH_TOKEN");
        Log.d(getTAG(), "getSummary: getsummary");
        Disposable disposable = v1Repository.getJsonObservable("main/summary", headerMaps, paramsMap, Summary.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Summary>() {
                    @Override
                    public final void accept(Summary summary) {
                        // A null summary is dropped and leaves the previous value in place; only
                        // the error path below posts null.
                        if (summary != null) {
                            Log.d("#######summary#########", "getMyInfo: " + summary.toString());
                            SummaryViewModel.this.getSummary().postValue(summary);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        // Observers therefore receive null on failure and must handle it.
                        SummaryViewModel.this.getSummary().postValue(null);
                        AppLog.error("error=" + throwable.getLocalizedMessage());

                    }
                });
        // Registered with BaseViewModel, which then holds the subscription.
        addDisposable(disposable);

    }
}
