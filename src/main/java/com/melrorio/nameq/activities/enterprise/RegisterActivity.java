/*
 * Shows a company registration form for the business number and type passed in the launching
 * intent, and closes at once if either is missing. Otherwise it looks up views, attaches
 * listeners, and requests the company profile for that number so the company, CEO, address and
 * category fields can be prefilled. A category button fetches the category list and opens a
 * selection dialog; the chosen entry sets `categoryUid` and the category field. Both requests
 * share one progress dialog, and the `loading` flag mirrors it so a second number lookup can't
 * start while one is running.
 */
package com.melrorio.nameq.activities.enterprise;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.dialog.ListDialog;
import com.melrorio.nameq.objects.ApiResult.CategoryInfo;
import com.melrorio.nameq.objects.ApiResult.CorpInfo;
import com.melrorio.nameq.objects.ApiResult.ResultCategoryList;
import com.melrorio.nameq.objects.ApiResult.ResultCorpInfo;
import com.melrorio.nameq.objects.DefaultHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private DefaultHeader header;
	private TextView title;
	private EditText et_no;
	private EditText et_company;
	private EditText et_ceo;
	private EditText et_pass;
	private EditText et_confirm;
	private EditText et_category;
	private EditText et_addr;
	private Button btn_no;
	private Button btn_category;

	/**
	 * Read from the "business_type" extra; stays -1 when the extra is absent, which `onCreate`
	 * rejects.
	 */
	private int businessType = -1;
	private String businessNo = "";
	private ProgressDialog progressDialog = null;

	/**
	 * -1 until a category comes from the selection dialog or from a company profile whose `typeb`
	 * is above -1.
	 */
	private int categoryUid = -1;
	/**
	 * True from `showProgress` until `dismissProgress`; the number button checks it to refuse
	 * overlapping lookups.
	 */
	private boolean loading = false;



	/**
	 * Acts only while a dialog exists, so extra calls are harmless. Clearing the field lets the
	 * next `showProgress` create a fresh dialog.
	 */
	private void dismissProgress() {
		if(progressDialog != null) {
			loading = false;
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	//분류 불러오기
	private void loadCategories() {
		showProgress();

		Map<String, Object> params = new HashMap<>();
		params.put("auth_token", "YOUR_AUTH_TOKEN");
		ApiService.createService("http://api.example").getTypebList(params)
				.enqueue(new Callback<ResultCategoryList>() {
					@Override
					public void onFailure(Call<ResultCategoryList> call, Throwable throwable) {
						Toast.makeText(RegisterActivity.this, "데이터를 가져오는데 실패하였습니다.", Toast.LENGTH_SHORT).show();
						dismissProgress();
					}

					@Override
					public void onResponse(Call<ResultCategoryList> call, Response<ResultCategoryList> response) {
						// The spinner is closed before the result is inspected, so every response
						// path, including non-2xx, ends it.
						dismissProgress();
						if(response.isSuccessful()) {
							ResultCategoryList rtn = response.body();

							// An HTTP success can still carry `result == false`, which is treated
							// the same as a failed request.
							if(rtn.result) {
								List<CategoryInfo> categoryList = rtn.categoryList;
								showCategoryDialog(categoryList);
							} else {
								Toast.makeText(RegisterActivity.this, "데이터를 가져오는데 실패하였습니다.", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(RegisterActivity.this, "데이터를 가져오는데 실패하였습니다.", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	private void loadCorpInfo(String regiNum) {
		showProgress();

		Map<String, Object> params = new HashMap<>();
		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("cmp_regi_num", regiNum);

		// Unlike the category request, a network failure here only closes the spinner and shows no
		// message.
		ApiService.getService().getCompanyProfile(params)
				.enqueue(new Callback<ResultCorpInfo>() {
					@Override
					public void onFailure(Call<ResultCorpInfo> call, Throwable throwable) {
						dismissProgress();
					}

					@Override
					public void onResponse(Call<ResultCorpInfo> call, Response<ResultCorpInfo> response) {
						if (response.isSuccessful()) {
							ResultCorpInfo rtn = response.body();

							// The outer `result` tells whether the request worked and carries the
							// server's message if not; `corp.result` tells whether a company
							// matched the number.
							if (rtn.result) {
								if (rtn.corp.result) {
									fillCorpInfo(rtn.corp);
								} else {
									Toast.makeText(RegisterActivity.this, "검색된 기업이 없습니다.", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(RegisterActivity.this, rtn.msg, Toast.LENGTH_SHORT).show();
							}
						}

						// Runs for every response, including non-2xx, after any fields have been
						// filled.
						dismissProgress();
					}
				});
	}


	/**
	 * `result` is the dialog index; a negative value means nothing was picked, so the previous
	 * category stays. For example, index 2 takes the third entry's `uid` and `description`.
	 */
	private void onCategorySelected(List<CategoryInfo> list, int result) {
		if(result >= 0) {
			CategoryInfo info = list.get(result);

			categoryUid = info.uid;
			et_category.setText(info.description);
		}
	}

	/**
	 * Each field is set in its own try block, so an exception on one field doesn't stop the others
	 * from being filled; a null profile changes nothing.
	 */
	private void fillCorpInfo(CorpInfo corp){
		if(corp != null) {
			try {
				et_company.setText(corp.company );
			} catch (Exception e) {
				e.getMessage();
			}

			try{
				et_ceo.setText(corp.ceo);
			}catch (Exception e) {
				e.getMessage();
			}

			try{
				et_addr.setText(corp.address);
			}catch (Exception e) {
				e.getMessage();
			}

			try{
				// A `typeb` of 0 or more replaces the category, while -1 leaves any earlier choice
				// in place.
				if(corp.typeb > -1) {
					categoryUid = corp.typeb;
					et_category.setText(corp.description);
				}
			}catch (Exception e) {
				e.getMessage();
			}
		}
	}


	private void bindListeners(){
		// The header's back button goes through `onClick`, where the `loBack` id finishes the
		// screen.
		header.setOnBackButtonClickListener(this::onClick);
		// title is never looked up from the layout
		if (title != null) {
			title.setOnClickListener(this);
		}
		btn_no.setOnClickListener(this);
		btn_category.setOnClickListener(this);
	}

	//분류선택
	private void showCategoryDialog(final List<CategoryInfo> list){
		// Labels keep list order, so the index the dialog reports maps straight back into `list`
		// in `onCategorySelected`.
		String[] items = new String[list.size()];

		for(int i = 0; i < list.size(); i++) {
			items[i] = list.get(i).description;
		}

		ListDialog dialog = new ListDialog.Builder(RegisterActivity.this)
				.setTitle("업종을 선택하세요.")
				.setItems(items)
				.setCancelable4(true)
				.setCanceledOnTouchOutside2(true)
				.build();

		dialog.setListener(result -> onCategorySelected(list, result));

		dialog.show();
	}

	/**
	 * Creates a dialog only when none is showing. It can't be cancelled, so it stays up until a
	 * callback dismisses it.
	 */
	private void showProgress(){
		if(progressDialog == null) {
			loading = true;
			progressDialog = new ProgressDialog(this, 3);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("잠시만 기다려주세요...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	//객체초기화
	private void init(){
		header = findViewById(R.id.header);
		et_no = findViewById(R.id.etNo);
		et_company = findViewById(R.id.etCompany);
		et_ceo = findViewById(R.id.etCeo);
		et_pass = findViewById(R.id.etPass);
		et_confirm = findViewById(R.id.etConfirm);
		et_category = findViewById(R.id.etCategory);
		et_addr = findViewById(R.id.etAddr);

		btn_no = findViewById(R.id.btnNo);
		btn_category = findViewById(R.id.btnCategory);

		// Prefills the number field with the intent's business number.
		et_no.setText(String.valueOf(businessNo));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.loBack:
				finish();
				break;
			case R.id.btnNo:
				// While a request is running, a tap only shows a wait message instead of sending a
				// second lookup.
				if(!loading) {
					try {
						// The trimmed input replaces `businessNo`, so later lookups use the edited
						// number.
						businessNo = et_no.getText().toString().trim();
						loadCorpInfo(businessNo);

					} catch (Exception e) {
						Toast.makeText(this, "사업자 번호를 확인해주세요", Toast.LENGTH_SHORT).show();
						break;
					}
				} else {
					Toast.makeText(this, "잠시만 기다려주세요.", Toast.LENGTH_SHORT).show();
					break;
				}
				break;
			case R.id.btnCategory:
				loadCategories();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		Intent intent = getIntent();
		businessType = intent.getIntExtra("business_type", -1);
		businessNo = intent.getStringExtra("business_no");

		// The spinner is shown before validation; on rejection it is dismissed before `finish` so
		// no dialog is left attached to a closing activity.
		showProgress();

		// Rejects a missing type (the -1 default), and a business number that is absent or empty.
		if(businessType < 0 || businessNo == null || businessNo.equals("")) {
			Toast.makeText(this, "잘못된 요청입니다.", Toast.LENGTH_SHORT).show();
			dismissProgress();
			finish();
			return;
		}

		init();
		bindListeners();

		loadCorpInfo(businessNo);
	}
}
