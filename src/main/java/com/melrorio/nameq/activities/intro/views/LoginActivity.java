package com.melrorio.nameq.activities.intro.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base.viewmodel.UserViewModel;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.databinding.LoginBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.v3.main.MainActivity;

/**
 * Login with e-mail and password; sign-up goes through the terms, and the e-mail and password can
 * be found again. Kakao, Naver and Google sign-in are services that can't be had here: their
 * buttons say so and make no account.
 */
public class LoginActivity extends BaseActivity {

    private final static int termsRequestCode = 100;

    private LoginBinding binding;
    private UserViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        UserViewModel.Factory factory = new UserViewModel.Factory(UserRepository.getSharedInstance());
        viewModel = new ViewModelProvider(this, factory).get(UserViewModel.class);
        binding.setViewModel(viewModel);
        binding.progressLogin.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Sign-up hands back the new account's id and password.
        if (requestCode == termsRequestCode && resultCode == RESULT_OK && data != null) {
            binding.usernameInput.setText(data.getStringExtra("id"));
            binding.passwordInput.setText(data.getStringExtra("passwd"));
        }
    }

    private void handleLoginResult(int loginType, String loginId, String password, ApiResult result) {
        binding.progressLogin.setVisibility(View.GONE);
        if (isFinishing()) {
            return;
        }

        if (result.result) {
            if (!PreferenceHelper.getString(this, "last_login_id").equals(loginId)) {
                PreferenceHelper.clearAll(this);
            }

            PreferenceHelper.putInt(this, "login_type", loginType);
            PreferenceHelper.putString(this, "last_login_id", loginId);
            PreferenceHelper.putString(this, "last_login_pw", password);

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            showToast(result.msg);
        }
    }

    public void onLoginButtonClick(View view) {
        String id = binding.usernameInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString();

        binding.progressLogin.setVisibility(View.VISIBLE);
        viewModel.login(0, id, password).observe(this, result -> handleLoginResult(0, id, password, result));
    }

    public void onRegisterButtonClick(View view) {
        startActivityForResult(new Intent(this, TermsActivity.class), termsRequestCode);
    }

    public void onFindMailButtonClick(View view) {
        Intent intent = new Intent(this, ForgotActivity.class);
        intent.putExtra("type", "email");
        startActivity(intent);
    }

    public void onFindPasswordButtonClick(View view) {
        Intent intent = new Intent(this, ForgotActivity.class);
        intent.putExtra("type", "passwd");
        startActivity(intent);
    }

    public void onKaKaoLoginButtonClick(View view) {
        showToast(getString(R.string.login_service_unavailable, "카카오"));
    }

    public void onNaverLoginButtonClick(View view) {
        showToast(getString(R.string.login_service_unavailable, "네이버"));
    }

    public void onGoogleLoginButtonClick(View view) {
        showToast(getString(R.string.login_service_unavailable, "구글"));
    }
}
