/*
 * Wraps UserRepository calls for the profile screen, so each call returns live data carrying the
 * repository's ApiResult. Every method except getProfile makes fresh live data for each call.
 * getProfile uses the caller's live data instead, so one object can receive repeated loads.
 * Instances are made only through the nested Factory, because the constructor is private.
 */
package com.melrorio.nameq.v3.mypage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;

public class ProfileViewModel2 extends ViewModel {
    private UserRepository repository;

    private ProfileViewModel2(UserRepository repository) {
        this.repository = repository;
    }

    public MutableLiveData<ApiResult> deleteImage(int i) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        return this.repository.deletePhoto(liveData, i);
    }

    public MutableLiveData<ApiResult> getProfile(MutableLiveData<ApiResult> liveData) {
        return this.repository.loadProfile(liveData);
    }

    public MutableLiveData<ApiResult> updateImage(int i, String str) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        return this.repository.uploadVcard(liveData, i, str);
    }

    public MutableLiveData<ApiResult> updateProfile(Account.Profile profile) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        return this.repository.saveProfile(liveData, profile);
    }

    public MutableLiveData<ApiResult> updateProfileImage(String str) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        return this.repository.uploadProfileImage(liveData, str);
    }

    /**
     * Passes its repository to the private constructor and builds a new view model on each create
     * call, returning it as the requested type.
     */
    public static class Factory implements ViewModelProvider.Factory {
        UserRepository repository;

        public Factory(UserRepository userRepository) {
            this.repository = userRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            return (T) new ProfileViewModel2(this.repository);
        }
    }
}
