/*
 * View model that holds an ApiRepository and a LiveData for MyInfoItem. The constructor stores the
 * repository and creates the LiveData with no value set.
 */
package com.melrorio.nameq.mypage.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.base3.BaseViewModel;
import com.melrorio.nameq.v2.item.mypage.MyInfoItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MyInfoViewModel extends BaseViewModel {
    private static final String TAG = MyInfoViewModel.class.getSimpleName();
    /**
     * Companion is built through the marker constructor with null, which only calls the private
     * no-arg constructor; it has no members.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final ApiRepository repository;
    private MutableLiveData<MyInfoItem> infoLiveData;


    public MyInfoViewModel(ApiRepository apiRepository) {
        this.repository = apiRepository;
        infoLiveData = new MutableLiveData<>();
    }
}
