/*
 * Last sign-up step: the user enters a name and phone number, and the profile is registered and
 * then signed in. The muid, id, password and login type come from the launching Intent. A submit
 * click calls SignUpViewModel.register. On success the keyboard is hidden, a toast is shown and
 * requestLogin runs through changePassword. A successful login saves the credentials to
 * preferences and opens MainActivity as a fresh task. Text changes in both fields keep the submit
 * button enabled only while the name is non-empty and the phone passes isValidPhone.
 */
package com.melrorio.nameq.activities.intro.views;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.base.viewmodel.SignUpViewModel;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.databinding.InsertProfileBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.v3.main.MainActivity;

public class InsertProfileActivity extends BaseActivity implements TextWatcher {

    private final static String TAG = InsertProfileActivity.class.getName();

    private InsertProfileBinding binding;
    private SignUpViewModel viewModel;

    private String muid;
    private String loginId;
    private String password;
    private int loginType;

    private void onInsertProfileSuccess() {
        showToast("가입되었습니다.");
        /**
         * 로그인으로 이동
         */
        requestLogin(loginType, loginId, password);
    }

    private void handleLoginResult(String loginId, int loginType, String password, ApiResult result) {

        if (result.result) {

            // A different account than the last one clears all saved preferences first. The clear
            // must come before the puts below, or it would erase the values just written.
            if (!PreferenceHelper.getString2(this, "last_login_id").equals(loginId)) {
                PreferenceHelper.clearAll(this);
            }

            PreferenceHelper.putInt(this, "login_type", loginType);
            PreferenceHelper.putString(this, "last_login_id", loginId);
            PreferenceHelper.putString(this, "last_login_pw", password);

            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK makes MainActivity the root of a new task, so Back cannot
            // return to the sign-up screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
        } else {

            // This one server message is replaced with a friendlier text; any other msg is shown
            // as received.
            if (result.msg.equals("클라이언트 시크릿이 없음")) result.msg = "로그인 정보 없음";
            showToast(result.msg);
        }

    }

    private void handleInsertResult(ApiResult result) {

        if (result.result) {
            // Both fields are passed so the keyboard closes whichever one holds focus.
            hideKeyboard(binding.editName);
            hideKeyboard(binding.editPhone);
            onInsertProfileSuccess();
        } else {
            showToast(result.msg);
        }
    }

    /**
     * id와 password로 로그인을 요청하고 결과를 처리한다.
     */
    private void requestLogin(int modeType, String loginId, String password) {
        viewModel.changePassword(modeType, loginId, password).observe(this, result -> {
            // The captured loginId, type and password are passed on, so the values saved to
            // preferences are the ones used for this login.
            handleLoginResult(loginId, modeType, password, result);
        });
    }

    /**
     * 인텐트 정보를 읽고 ViewModel과 입력 뷰를 초기화한다.
     */
    private void init() {

        /**
         * login type, login id, login password, user muid 등을 얻는다.
         */

        Intent intent = getIntent();
        muid = intent.getStringExtra("muid");
        loginId = intent.getStringExtra("id");
        password = intent.getStringExtra("passwd");

        // With no login_type extra, the type is 0.
        loginType = getIntent().getIntExtra("login_type", 0);

        UserRepository repository = UserRepository.getSharedInstance();
        SignUpViewModel.Factory factory = new SignUpViewModel.Factory(repository);
        viewModel = new ViewModelProvider(this, factory).get(SignUpViewModel.class);

        // Submit stays disabled until onTextChanged sees valid input in both fields.
        binding.buttonSubmit.setEnabled(false);

        binding.editName.addTextChangedListener(this);
        binding.editPhone.addTextChangedListener(this);
        // This activity is registered on editPhone before the formatting watcher. Validation sees
        // the text as shown, including any separators the formatting watcher inserts.
        binding.editPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        binding.headerDefault.setOnBackButtonClickListener(view -> finish());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void hideKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the view's window token. Flag 0 hides the keyboard whether it was shown explicitly
        // or implicitly.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init(), which reads the binding's views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insert_profile);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        init();
    }

    public void onInsertProfileButtonClick(View view) {

        String name = binding.editName.getText().toString();
        String phone = binding.editPhone.getText().toString();

        try {

            // Integer.valueOf throws NumberFormatException when muid is null or not numeric. The
            // catch logs it and no request is sent, so the click seems to do nothing.
            viewModel.register(Integer.valueOf(muid), loginId, name, phone).observe(this, this::handleInsertResult);
        } catch (Exception e) {
            AppLogger.logException(e);
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs for edits in either field, because the same listener is attached to both, and it
        // reads both fields, not just s.
        if (binding.editName.getText().length() <= 0 || binding.editPhone.getText().length() <= 0) {
            binding.buttonSubmit.setEnabled(false);
            return;
        }

        String phoneNum = binding.editPhone.getText().toString();
        // A non-empty but invalid phone number also keeps the button disabled.
        binding.buttonSubmit.setEnabled(viewModel.isValidPhone(phoneNum));
    }
}
