/*
 * Connects the sign-up and profile screens to UserRepository. Each call passes a new LiveData that
 * the repository fills and returns, and Factory supplies the repository.
 */
package com.melrorio.nameq.base.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.databinding.SignUpBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;

/**
 * Sign-up and the profile entered after it. changePassword is the login call InsertProfileActivity
 * makes with the new account.
 */
public class SignUpViewModel extends ViewModel {
    private final UserRepository repository;

    public SignUpViewModel(UserRepository repository) {
        this.repository = repository;
    }

    /** Registers an e-mail account (login type 0); on success the message is the new muid. */
    public MutableLiveData<ApiResult> signUp(SignUpBinding binding) {
        // Reads the e-mail and password straight from the form's inputs, without trimming either.
        return repository.registerAccount(new MutableLiveData<>(), 0,
                binding.emailInput.getText().toString(), binding.passwordInput.getText().toString());
    }

    public MutableLiveData<ApiResult> register(int muid, String id, String name, String phone) {
        return repository.updateUserInfo(new MutableLiveData<>(), muid, id, name, phone);
    }

    public MutableLiveData<ApiResult> changePassword(int loginType, String id, String password) {
        return repository.login(new MutableLiveData<>(), loginType, id, password);
    }

    /** A Korean mobile number, with or without hyphens. */
    public boolean isValidPhone(String phone) {
        // Strips every non-digit before matching. For example, "010-1234-5678" becomes
        // 01012345678, with prefix 010 followed by 8 digits, so it is valid. Totals of 10 or 11
        // digits with a prefix of 010, 011, 016, 017, 018 or 019 pass.
        return phone != null && phone.replaceAll("[^0-9]", "").matches("01[016789][0-9]{7,8}");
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
            // Ignores modelClass and always builds a SignUpViewModel with the stored repository.
            return (T) new SignUpViewModel(repository);
        }
    }
}
