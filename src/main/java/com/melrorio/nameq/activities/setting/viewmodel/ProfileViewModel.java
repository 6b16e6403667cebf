/*
 * Gives profile screens LiveData handles for loading and saving the profile and for uploading or
 * deleting images, each call forwarding to UserRepository. Most methods create a fresh
 * MutableLiveData per call and hand it to the repository, whose returned object is what callers
 * observe; getProfile instead takes the caller's own holder, so repeated loads can feed a single
 * observer. The constructor is private, so instances come only from the nested factory.
 */
package com.melrorio.nameq.activities.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;

public class ProfileViewModel extends ViewModel {
    private UserRepository repository;

    private ProfileViewModel(UserRepository repository) {
        this.repository = repository;
    }

    public MutableLiveData<ApiResult> getProfile(MutableLiveData<ApiResult> callback) {
        return repository.loadProfile(callback);
    }


    public MutableLiveData<ApiResult> updateProfile(Account.Profile profile) {
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        return repository.saveProfile(result, profile);
    }

    public MutableLiveData<ApiResult> updateImage(int size, String image) {
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        return repository.uploadVcard(result, size, image);
    }

    public MutableLiveData<ApiResult> updateProfileImage(String photoPath) {
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        return repository.uploadProfileImage(result, photoPath);
    }


    public MutableLiveData<ApiResult> deleteImage(int size) {
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        return repository.deletePhoto(result, size);
    }


    public static class ProfileViewModelFactory implements ViewModelProvider.Factory {
        UserRepository repository;

        public ProfileViewModelFactory(UserRepository repository) {
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a ProfileViewModel, so this factory must only
            // be asked for that class; the cast is unchecked.
            return (T) new ProfileViewModel(repository);
        }
    }
}
