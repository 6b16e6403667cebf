/*
 * Shows the terms of service and privacy policy as HTML in two web views and gates the next signup
 * step on agreement. On each resume, while either text is still missing, the shared user
 * repository is handed resultLiveData, and its observer parses the JSON reply and loads whichever
 * sections it finds. The agree-all and individual check boxes keep each other in step and enable
 * the done button. That button opens SignUpActivity, whose successful result is passed straight
 * back to this screen's caller.
 */
package com.melrorio.nameq.activities.intro.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.databinding.TermsBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;

import org.json.JSONArray;
import org.json.JSONObject;

public class TermsActivity extends BaseActivity {
	private static final String TAG = TermsActivity.class.getSimpleName();
	private final int termsRequestCode = 100;

	private TermsBinding binding;
	private String privacyText;
	private String provisionText;
	private UserRepository repository;
	/**
	 * Created once per activity and observed in init; values set on it reach handleTermsResult
	 * while this activity is active.
	 */
	private MutableLiveData<ApiResult> resultLiveData = new MutableLiveData<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_terms);

		binding.setLifecycleOwner(this);
		binding.setActivity(this);

		init();
	}

	private void handleTermsResult(ApiResult result) {
		String errMsg = "데이터 변환에 실패하였습니다.";

		// On success, msg must be JSON shaped like {"data":[{"idx":"privacy","desc":"<html>"},
		// ...]}. Entries with any other idx are skipped, and a later entry with the same idx
		// replaces the earlier one.
		if (result.result) {
			try {
				JSONObject jsonObject = new JSONObject(result.msg);
				JSONArray jsonArray = jsonObject.getJSONArray("data");

				for (int i = 0; i < jsonArray.length(); i++) {
					if (jsonArray.getJSONObject(i).getString("idx").equals("privacy")) {
						privacyText = jsonArray.getJSONObject(i).getString("desc");
						binding.privacyWeb.setBackgroundColor(Color.rgb(246, 246, 246));
						binding.privacyWeb.loadDataWithBaseURL(null, privacyText,
								"text/html; charset=UTF-8",
								null, null);
					} else if (jsonArray.getJSONObject(i).getString("idx").equals("provision")) {
						provisionText = jsonArray.getJSONObject(i).getString("desc");
						binding.termsWeb.setBackgroundColor(Color.rgb(246, 246, 246));
						binding.termsWeb.loadDataWithBaseURL(null, provisionText,
								"text/html; charset=UTF-8",
								null, null);
					}
				}
			} catch (Exception e) {
				showToast(errMsg);
			}
		} else {
			showToast(result.msg);
		}
	}

	private void init() {
		repository = UserRepository.getSharedInstance();

		resultLiveData.observe(this, result -> {
			handleTermsResult(result);
		});

		// Opened only to read the terms: hide the agreement controls
		if (getIntent().getBooleanExtra("load", false)) {
			binding.header.setTitle("이용약관 및 개인정보 취급방침");
			binding.titleText.setVisibility(View.GONE);
			binding.marketingCheck.setVisibility(View.GONE);
			binding.layoutTerms.setVisibility(View.GONE);
			binding.layoutPrivacy.setVisibility(View.GONE);
			binding.layoutMarketing.setVisibility(View.GONE);
		}

		binding.header.setOnBackButtonClickListener(view -> finish());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The returned data, holding the id and passwd built by SignUpActivity, is passed on
		// unchanged.
		if (requestCode == termsRequestCode && resultCode == RESULT_OK) {
			setResult(resultCode, data);
			finish();
		}
	}

	public void onAgreeAllButtonClick(View view) {
		// marketingCheck acts as the agree-all control here: its state is copied to both agreement
		// boxes.
		if (binding.marketingCheck.isChecked()) {
			binding.agreeCheck.setChecked(true);
			binding.privacyCheck.setChecked(true);
		} else {
			binding.agreeCheck.setChecked(false);
			binding.privacyCheck.setChecked(false);
		}

		// doneButton is enabled only while marketingCheck is checked.
		binding.doneButton.setEnabled(binding.marketingCheck.isChecked());
	}

	public void onAgreeButtonClick(View view) {
		// Checking both agreements ticks marketingCheck, and clearing either one clears it, so it
		// stays in step with the pair.
		if (binding.agreeCheck.isChecked() && binding.privacyCheck.isChecked()) {
			binding.marketingCheck.setChecked(true);
		} else {
			binding.marketingCheck.setChecked(false);
		}

		binding.doneButton.setEnabled(binding.marketingCheck.isChecked());
	}

	public void onDoneButtonClick(View view) {
		Intent intent = new Intent(this, SignUpActivity.class);
		startActivityForResult(intent, termsRequestCode);
	}

	public void onCancelButtonClick(View view) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Fetches again on every resume until both texts have loaded, so a failed or partial fetch
		// is retried when the user returns; after that, no further request is made.
		if (privacyText == null || provisionText == null) {
			repository.fetchStatus(resultLiveData);
		}
	}
}
