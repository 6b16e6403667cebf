/*
 * Sends account requests for the signed-in member and reports each outcome through a
 * MutableLiveData that the caller passes in and gets back at once. Each public method builds a
 * parameter map from GlobalApplication.account, enqueues a Retrofit call and returns immediately.
 * The answer arrives later through a callback that turns HTTP errors, transport failures and JSON
 * parse errors into a failed ApiResult with a fixed message. Replies come in three forms:
 * ApiResult bodies that Retrofit has already parsed, raw JSON read by hand, and callbacks taken
 * from ApiService. clearUserInfo is the only local operation, wiping preferences and the database
 * off the main thread.
 */
package com.melrorio.nameq.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.objects.ApiResult;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Process-wide singleton reached only through getInstance, because the constructor is private.
 */
public class MemberRepository {

	private static final String TAG = MemberRepository.class.getSimpleName();
	public static MemberRepository instance;
	/**
	 * Path segment for association() when listing; addAssociations passes addMode to the same
	 * endpoint instead.
	 */
	private final String membersType = "members";
	private final String addMode = "add";
	/**
	 * Sent as mode by changePassword, which goes through the getIdInfo endpoint.
	 */
	private final String passwordUpdateMode = "pw_update";
	private final String oldPasswordKey = "oldpw";
	private final String newPasswordKey = "newpw";
	/**
	 * Parameter key shared by fetchRecommenderList and fetchPartnerInfo.
	 */
	private final String partnerNumKey = "partner_num";

	/**
	 * Context from the first getInstance call, held for the life of the singleton; clearUserInfo
	 * uses it to clear preferences.
	 */
	private Context context;
	/**
	 * Database helper obtained once here; clearUserInfo calls clearDB2 on it.
	 */
	private NameCardDatabaseHelper sessionManager;

	private MemberRepository(Context context) {
		this.context = context;
		sessionManager = NameCardDatabaseHelper.getInstance2(context);
	}

	/**
	 * Builds a callback for endpoints whose body Retrofit already parses into ApiResult. A success
	 * delivers the body as it is, a non-2xx code logs and posts a failed result, and a transport
	 * failure logs and posts a different failed result, so each path sets the LiveData once.
	 */
	private Callback<ApiResult> createResultCallback(final MutableLiveData<ApiResult> liveData) {
		return new Callback<ApiResult>() {
			@Override
			public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
				MutableLiveData<ApiResult> data;
				ApiResult result;
				// isSuccessful covers HTTP codes 200 to 299, so a 500 reply, for example, takes
				// the else branch.
				if (response.isSuccessful() == true) {
					data = liveData;
					result = response.body();
				} else {
					AppLogger.logError(TAG, "Error code : %d, message : %s", response.code(), response.message());

					data = liveData;
					result = ApiResult.getInstance(false, "\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0\uc0c1\ud0dc\uac00 \uc88b\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc5ec\uc8fc\uc138\uc694.");
				}

				// setValue rather than postValue: Retrofit on Android runs callbacks on the main
				// thread, which setValue requires.
				data.setValue(result);
			}

			@Override
			public void onFailure(Call<ApiResult> call, Throwable t) {
				AppLogger.logError(TAG, t.getMessage());
				// Transport failures such as no connection or a timeout get their own message,
				// distinct from the HTTP-error text.
				liveData.setValue(ApiResult.getInstance(false, "\uc5f0\uacb0\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
			}
		};
	}

	private Callback<ResponseBody> createMessageCallback(final MutableLiveData<ApiResult> liveData) {
		// Reuses createJsonCallback with a null tag; changePassword is its one caller in this
		// class.
		return createJsonCallback(liveData, null);
	}

	// Reads {"result": ..., "msg": ...}; on success delivers the value under tag, or a default message when tag is empty
	private Callback<ResponseBody> createJsonCallback(final MutableLiveData<ApiResult> liveData, String tag) {
		return new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				ApiResult apiResult;
				MutableLiveData<ApiResult> data;
				if (response.isSuccessful() == true) {
					try {
						// body().string() reads the whole stream once; a body that is not JSON or
						// lacks a boolean "result" throws and lands in the catch below.
						JSONObject root = new JSONObject(response.body().string());
						boolean result = root.getBoolean("result");

						if (result) {
							if (StringUtils.isEmpty(tag)) {
								liveData.setValue(ApiResult.getInstance(true, "\uc694\uccad \ub418\uc5c8\uc2b5\ub2c8\ub2e4."));
							} else {
								// Example: fetchPartnerName passes "partner_name", so
								// {"result":true,"partner_name":"X"} posts success with message X;
								// a missing key throws and becomes the conversion-failure result.
								liveData.setValue(ApiResult.getInstance(true, root.getString(tag)));
							}
						} else {
							// When the server refuses the request, its msg text is passed through
							// unchanged.
							liveData.setValue(ApiResult.getInstance(false, root.getString("msg")));
						}
					} catch (Exception e) {
						AppLogger.logException(e);
						liveData.setValue(ApiResult.getInstance(false, "\ub370\uc774\ud130 \ubcc0\ud658\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
					}
				} else {
					AppLogger.logError(TAG, "Error code : %d, message : %s", response.code(), response.message());

					data = liveData;
					apiResult = ApiResult.getInstance(false, "\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0\uc0c1\ud0dc\uac00 \uc88b\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc5ec\uc8fc\uc138\uc694.");
					data.setValue(apiResult);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				AppLogger.logError(TAG, t.getMessage());
				liveData.setValue(ApiResult.getInstance(false, "\uc5f0\uacb0\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
			}
		};
	}

	/**
	 * Lazily creates the singleton with double-checked locking; once instance exists, the Context
	 * given on later calls is ignored.
	 */
	public static MemberRepository getInstance(Context context) {
		if (instance == null) {
			synchronized (MemberRepository.class) {
				if (instance == null)
					instance = new MemberRepository(context);
			}
		}

		return instance;
	}

	/**
	 * Calls the quit endpoint for the current muid; createResultCallback handles the reply.
	 */
	public MutableLiveData<ApiResult> deleteAccount(final MutableLiveData<ApiResult> liveData) {
		Map<String, Object> params = new HashMap<>();
		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());

		ApiService.getService().quit(params)
				.enqueue(createResultCallback(liveData));

		return liveData;
	}

	/**
	 * Sends app_type 0 and the pw_update mode to getIdInfo together with the old and new password;
	 * the reply is read as raw JSON.
	 */
	public MutableLiveData<ApiResult> changePassword(final MutableLiveData<ApiResult> liveData, String oldPassword, String newPassword) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("app_type", 0);
		params.put("mode", passwordUpdateMode);
		params.put("muid", GlobalApplication.account.values.getMuid());
		params.put(oldPasswordKey, oldPassword);
		params.put(newPasswordKey, newPassword);

		ApiService.getService().getIdInfo(params)
				.enqueue(createMessageCallback(liveData));

		return liveData;
	}

	/**
	 * Clears preferences and then the database on a background thread, and posts clearDB2's
	 * boolean; preferences are cleared even when the database step returns false.
	 */
	public MutableLiveData<Boolean> clearUserInfo(final MutableLiveData<Boolean> liveData)
	{
		AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				PreferenceHelper.clearAll(context);

				return sessionManager.clearDB2();
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				// onPostExecute runs on the UI thread, so setValue is allowed here.
				liveData.setValue(result);
			}
		};
		asyncTask.execute();

		return liveData;
	}

	/**
	 * Lists associations under the "members" path; ApiService.getGsonCallback parses the reply
	 * into ResultAssociationList and handles errors.
	 */
	public MutableLiveData<ApiResult> fetchAssociationList(final MutableLiveData<ApiResult> liveData) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());

		ApiService.getService().association(membersType, params)
				.enqueue(ApiService.getGsonCallback(liveData, ApiResult.ResultAssociationList.class));

		return liveData;
	}

	/**
	 * Identifies the member by email id, phone and muid. The inline callback has the same shape as
	 * createResultCallback but is typed for ResultPartnerList, whose body is delivered as an
	 * ApiResult.
	 */
	public MutableLiveData<ApiResult> fetchPartnerList(final MutableLiveData<ApiResult> liveData) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("email", GlobalApplication.account.values.getId());
		params.put("hp", GlobalApplication.account.profile.hp);
		params.put("muid", GlobalApplication.account.values.getMuid());

		ApiService.getService().partner_list(params)
				.enqueue(new Callback<ApiResult.ResultPartnerList>() {
					@Override
					public void onResponse(Call<ApiResult.ResultPartnerList> call, Response<ApiResult.ResultPartnerList> response) {
						MutableLiveData<ApiResult> data;
						ApiResult result;
						if (response.isSuccessful() == true) {
							data = liveData;
							result = response.body();
						} else {
							AppLogger.logError(TAG, "Error code : %d, message : %s", response.code(), response.message());

							data = liveData;
							result = ApiResult.getInstance(false, "\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0\uc0c1\ud0dc\uac00 \uc88b\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc5ec\uc8fc\uc138\uc694.");
						}

						data.setValue(result);
					}

					@Override
					public void onFailure(Call<ApiResult.ResultPartnerList> call, Throwable t) {
						AppLogger.logError(TAG, t.getMessage());
						liveData.setValue(ApiResult.getInstance(false, "\uc5f0\uacb0\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
					}
				});

		return liveData;
	}

	public MutableLiveData<ApiResult> fetchPartnerName(final MutableLiveData<ApiResult> liveData) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());

		// Recommend codes above 2893 ask for the recommender name, the rest for the partner name
		boolean isESI = GlobalApplication.account.values.getRecomCode() > 2893 && GlobalApplication.account.values.getRecomCode() != 1;
		// Both endpoints return a raw ResponseBody, so one createJsonCallback reads whichever name
		// key the chosen endpoint sends.
		Call<ResponseBody> call;
		String dataKey;
		if (isESI) {
			call = ApiService.getService().getRecommenderName(params);
			dataKey = "recommender_name";
		} else {
			call = ApiService.getService().getPartnerName(params);
			dataKey = "partner_name";
		}
		call.enqueue(createJsonCallback(liveData, dataKey));

		return liveData;
	}

	public MutableLiveData<ApiResult> fetchRecommenderList(final MutableLiveData<ApiResult> liveData) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());
		// Uses the partner code when it is positive and otherwise falls back to the member's own
		// muid; for example, partner code 0 with muid 57 sends partner_num 57.
		int partnerNum = GlobalApplication.account.values.getPartnerCode() > 0 ? GlobalApplication.account.values.getPartnerCode() : GlobalApplication.account.values.getMuid();
		params.put(partnerNumKey, partnerNum);

		ApiService.getService().getRecommenderList(params)
				.enqueue(new Callback<ApiResult.ResultRecommenderList>() {
					@Override
					public void onResponse(Call<ApiResult.ResultRecommenderList> call, Response<ApiResult.ResultRecommenderList> response) {
						MutableLiveData<ApiResult> data;
						ApiResult result;
						if (response.isSuccessful() == true) {
							data = liveData;
							result = response.body();
						} else {
							AppLogger.logError(TAG, "Error code : %d, message : %s", response.code(), response.message());

							data = liveData;
							result = ApiResult.getInstance(false, "\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0\uc0c1\ud0dc\uac00 \uc88b\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc5ec\uc8fc\uc138\uc694.");
						}

						data.setValue(result);
					}

					@Override
					public void onFailure(Call<ApiResult.ResultRecommenderList> call, Throwable t) {
						AppLogger.logError(TAG, t.getMessage());
						liveData.setValue(ApiResult.getInstance(false, "\uc5f0\uacb0\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
					}
				});

		return liveData;
	}

	/**
	 * Sends desc to the contact_us endpoint; createResultCallback reports the outcome.
	 */
	public MutableLiveData<ApiResult> updateDescription(final MutableLiveData<ApiResult> liveData, String desc) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());
		params.put("description", desc);

		ApiService.getService().contact_us(params)
				.enqueue(createResultCallback(liveData));

		return liveData;
	}

	/**
	 * buids goes to the server as the single string given, under the "add" path segment;
	 * ApiService.getDefaultCallback handles the reply.
	 */
	public MutableLiveData<ApiResult> addAssociations(final MutableLiveData<ApiResult> liveData, String buids) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());
		params.put("buids", buids);

		ApiService.getService().association(addMode, params)
				.enqueue(ApiService.getDefaultCallback(liveData));

		return liveData;
	}

	/**
	 * Sends buid under partner_num to the addPartnerRecommender endpoint and reports the outcome
	 * through createResultCallback.
	 */
	public MutableLiveData<ApiResult> fetchPartnerInfo(final MutableLiveData<ApiResult> liveData, int buid) {
		Map<String, Object> params = new HashMap<>();
		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());
		params.put(partnerNumKey, buid);

		ApiService.getService().addPartnerRecommender(params)
				.enqueue(createResultCallback(liveData));

		return liveData;
	}
}
