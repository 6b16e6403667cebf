/*
 * Passes each login screen request to one shared UserRepository and returns the LiveData that
 * comes back, so the screen observes the result. The nested Factory lets ViewModelProvider build
 * the model with that repository, which ViewModel's default creation cannot supply.
 */
package com.melrorio.nameq.base.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;

/**
 * The login screen's model: login, sign-up of an outside account, the login type of an e-mail and
 * the Naver profile, each through UserRepository.
 */
public class UserViewModel extends ViewModel {
    private final UserRepository repository;

    public UserViewModel(UserRepository repository) {
        this.repository = repository;
    }

    public MutableLiveData<ApiResult> login(int loginType, String id, String password) {
        // Each call makes its own MutableLiveData, so two logins in a row never share a result
        // object created here.
        return repository.login(new MutableLiveData<>(), loginType, id, password);
    }

    /** Signs an outside account up under its login type; on success the message is the new muid. */
    public MutableLiveData<ApiResult> register(int loginType, String mail, String password) {
        return repository.registerAccount(new MutableLiveData<>(), loginType, mail, password);
    }

    public MutableLiveData<ApiResult> getLoginType(String mail) {
        return repository.getLoginType(new MutableLiveData<>(), mail);
    }

    public MutableLiveData<ApiResult.ResultNaverProfile> getNaverProfile(String accessToken) {
        // No LiveData is made here; the repository supplies its own, unlike the three calls above.
        return repository.getNaverProfile(accessToken);
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final UserRepository repository;

        public Factory(UserRepository repository) {
            this.repository = repository;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a UserViewModel, so the unchecked cast holds
            // only when this factory is asked for that class.
            return (T) new UserViewModel(repository);
        }
    }
}
