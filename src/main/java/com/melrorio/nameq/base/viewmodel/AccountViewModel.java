/*
 * Forwards account-recovery requests to UserRepository. Each call creates a new LiveData that the
 * repository fills and returns for the screen to observe, and Factory supplies the repository.
 */
package com.melrorio.nameq.base.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;

/** Finding the e-mail (by name and phone) and a temporary password (by an SMS code). */
public class AccountViewModel extends ViewModel {
    private final UserRepository repository;

    public AccountViewModel(UserRepository repository) {
        this.repository = repository;
    }

    /**
     * Each call gets its own LiveData, so answers to earlier requests are not delivered again to a
     * new observer.
     */
    public MutableLiveData<ApiResult.ResultAccountIdInfo> requestMail(String name, String phone) {
        return repository.findId(new MutableLiveData<>(), name, phone);
    }

    public MutableLiveData<ApiResult> requestAuthNumber(String mail, String phone) {
        return repository.requestAuthCode(new MutableLiveData<>(), mail, phone);
    }

    /**
     * The SMS code is sent together with the same mail and phone given to requestAuthNumber.
     */
    public MutableLiveData<ApiResult> requestPassword(String mail, String phone, String authNumber) {
        return repository.findPassword(new MutableLiveData<>(), mail, phone, authNumber);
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
            // Ignores modelClass and always builds an AccountViewModel with the stored repository.
            return (T) new AccountViewModel(repository);
        }
    }
}
