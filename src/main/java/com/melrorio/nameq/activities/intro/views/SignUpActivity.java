/*
 * Collects email, password and name for a new account, enables the submit button once all three
 * fields hold text, and asks the view model to sign up with the bound form. A successful result
 * opens the profile step with the returned member id and the entered credentials. When that step
 * reports success, this screen passes the id and password back to its own caller and closes. A
 * failed result shows its message as a toast.
 */
package com.melrorio.nameq.activities.intro.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.base.viewmodel.SignUpViewModel;
import com.melrorio.nameq.databinding.SignUpBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;

public class SignUpActivity extends BaseActivity implements TextWatcher {
	private static final String TAG = SignUpActivity.class.getSimpleName();
	/**
	 * The same code is passed to startActivityForResult in handleSignUpResult and checked in
	 * onActivityResult, so only the profile step's result is forwarded.
	 */
	private final int signUpRequestCode = 100;

	SignUpBinding binding;
	SignUpViewModel viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
		binding.setActivity(this);

		init();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any other result code, such as a cancelled profile step, leaves this screen open so the
		// user can try again.
		if (requestCode == signUpRequestCode && resultCode == RESULT_OK) {
			// Builds a fresh intent holding only id and passwd copied from the returned data, so
			// no other extras from the profile step are passed up.
			Intent intent = new Intent();
			intent.putExtra("id", data.getStringExtra("id"));
			intent.putExtra("passwd", data.getStringExtra("passwd"));
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	public void tryToSignUp(View view) {
		// Results from the view model are observed against this activity's lifecycle, and each one
		// is handed to handleSignUpResult.
		viewModel.signUp(binding).observe(this, result -> {
			handleSignUpResult(result);
		});
	}

	/**
	 * Checks only that each field has at least one character, so a lone space (length 1) passes.
	 */
	private boolean isFormValid() {
		if (binding.emailInput.getText().toString().length() <= 0) {
			return false;
		}

		if (binding.passwordInput.getText().toString().length() <= 0) {
			return false;
		}

		if (binding.nameInput.getText().toString().length() <= 0) {
			return false;
		}

		return true;
	}

	private void handleSignUpResult(ApiResult result) {
		if (result.result) {
			// On success the message carries the new member's id
			Intent intent = new Intent(this, InsertProfileActivity.class);
			intent.putExtra("muid", result.msg);
			intent.putExtra("id", binding.emailInput.getText().toString());
			intent.putExtra("passwd", binding.passwordInput.getText().toString());
			intent.putExtra("login_type", 0);
			startActivityForResult(intent, signUpRequestCode);
		} else {
			showToast(result.msg);
		}
	}

	private void init() {
		UserRepository repository = UserRepository.getSharedInstance();
		SignUpViewModel.Factory factory = new SignUpViewModel.Factory(repository);
		viewModel = new ViewModelProvider(this, factory).get(SignUpViewModel.class);

		// Edits to the email, password and name fields re-run the check. Because afterTextChanged checks only
		// while the button is disabled, the button stays enabled once it is on.
		binding.submitButton.setEnabled(false);
		binding.emailInput.addTextChangedListener(this);
		binding.passwordInput.addTextChangedListener(this);
		binding.nameInput.addTextChangedListener(this);
		binding.header.setOnBackButtonClickListener(view -> finish());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// One watcher is shared by all three fields, so the Editable argument is ignored and the
		// whole form is rechecked after any edit.
		if (!binding.submitButton.isEnabled()) {
			binding.submitButton.setEnabled(isFormValid());
		}
	}
}
