/*
 * Login screen. E-mail login and every outside sign-in end in handleLoginResult, which stores the
 * credentials and login type in preferences and replaces the task with MainActivity. Outside
 * sign-ins first ask the server which login type the e-mail holds (logInOrSignUp); they log in
 * when it matches and register otherwise. The progress bar is shown before each request and hidden
 * when its answer arrives. Sign-up runs as TermsActivity started for a result, and that result
 * fills in the form.
 */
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
import com.melrorio.nameq.stubs.signin.SignIn;
import com.melrorio.nameq.v3.main.MainActivity;

/**
 * Login with e-mail and password; sign-up goes through the terms, and the e-mail and password can
 * be found again. Kakao, Naver and Google sign-in go through the sign-in stand-in, then log in or
 * sign up with the account's e-mail under their own login type.
 */
public class LoginActivity extends BaseActivity {

    /** The login types of the outside sign-ins (the e-mail sign-up's is 0): the code names none, so they are picked here. */
    static final int LOGIN_TYPE_KAKAO = 1, LOGIN_TYPE_NAVER = 2, LOGIN_TYPE_GOOGLE = 3;

    /**
     * Request code that ties the answer in onActivityResult to the TermsActivity started by
     * onRegisterButtonClick.
     */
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
        // The factory supplies the shared UserRepository; ViewModelProvider keeps the same view
        // model across configuration changes.
        viewModel = new ViewModelProvider(this, factory).get(UserViewModel.class);
        binding.setViewModel(viewModel);
        // Hidden at start; each request path shows it and the answer paths hide it again.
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
        // When the activity is already closing, the answer is dropped after hiding the progress
        // bar, so no navigation or toast follows.
        if (isFinishing()) {
            return;
        }

        if (result.result) {
            // Logging in with a different id than last time wipes all stored preferences first.
            // For example, last id a@x and new id b@x leads to clearAll, then the three keys below
            // are written.
            if (!PreferenceHelper.getString(this, "last_login_id").equals(loginId)) {
                PreferenceHelper.clearAll(this);
            }

            // Written after any clearAll, so the login type, id and password survive the wipe.
            PreferenceHelper.putInt(this, "login_type", loginType);
            PreferenceHelper.putString(this, "last_login_id", loginId);
            PreferenceHelper.putString(this, "last_login_pw", password);

            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes this screen and everything below it, so
            // pressing back in MainActivity does not return to login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            showToast(result.msg);
        }
    }

    public void onLoginButtonClick(View view) {
        // The id is trimmed but the password is not, so spaces inside or around a password are
        // kept.
        String id = binding.usernameInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString();

        binding.progressLogin.setVisibility(View.VISIBLE);
        // E-mail logins use login type 0; the same id and password are handed on to
        // handleLoginResult for storing.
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
        signIn(LOGIN_TYPE_KAKAO, "카카오", SignIn.kakao());
    }

    public void onNaverLoginButtonClick(View view) {
        String accessToken = SignIn.naverAccessToken();
        // A null token means the Naver sign-in did not finish; the progress bar is never shown in
        // this case.
        if (accessToken == null) {
            showToast(getString(R.string.login_cancelled, "네이버"));
            return;
        }
        binding.progressLogin.setVisibility(View.VISIBLE);
        viewModel.getNaverProfile(accessToken).observe(this, profile -> {
            // A missing profile or a missing response body counts as a failure; otherwise the
            // Naver id serves as the password in logInOrSignUp.
            if (profile == null || profile.response == null) {
                binding.progressLogin.setVisibility(View.GONE);
                showToast(getString(R.string.login_failed, "네이버"));
            } else {
                logInOrSignUp(LOGIN_TYPE_NAVER, profile.response.email, profile.response.id);
            }
        });
    }

    public void onGoogleLoginButtonClick(View view) {
        signIn(LOGIN_TYPE_GOOGLE, "구글", SignIn.google());
    }

    private void signIn(int loginType, String service, SignIn.Account account) {
        // A null account means the sign-in was cancelled; the service name is filled into the
        // message.
        if (account == null) {
            showToast(getString(R.string.login_cancelled, service));
            return;
        }
        binding.progressLogin.setVisibility(View.VISIBLE);
        logInOrSignUp(loginType, account.email, account.id);
    }

    /**
     * An e-mail known with this login type logs in with the service's id as its password; any
     * other signs up with them and goes on to the profile form, as the e-mail sign-up does. The
     * server's refusal (an e-mail taken by another login type) is shown.
     */
    private void logInOrSignUp(int loginType, String mail, String id) {
        viewModel.getLoginType(mail).observe(this, known -> {
            // Matches only when the server knows the e-mail and its msg equals this login type as
            // text. For example, msg "2" matches a Naver sign-in (type 2).
            if (known.result && String.valueOf(loginType).equals(known.msg)) {
                viewModel.login(loginType, mail, id).observe(this, result -> handleLoginResult(loginType, mail, id, result));
                return;
            }
            // Any other answer, including an unknown e-mail, tries registration; a refusal from
            // the server appears as the toast below.
            viewModel.register(loginType, mail, id).observe(this, joined -> {
                binding.progressLogin.setVisibility(View.GONE);
                if (!joined.result) {
                    showToast(joined.msg);
                    return;
                }
                Intent intent = new Intent(this, InsertProfileActivity.class);
                // Registration's msg is the new muid; it is forwarded with the e-mail, the service
                // id as password and the login type to the profile screen.
                intent.putExtra("muid", joined.msg);
                intent.putExtra("id", mail);
                intent.putExtra("passwd", id);
                intent.putExtra("login_type", loginType);
                startActivity(intent);
            });
        });
    }
}
