package com.melrorio.nameq.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.r;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.objects.ApiResult;

import i.d0;

import java.util.HashMap;
import java.util.Map;

import l.d_2;
import l.f_2;
import l.t;

import org.json.JSONObject;

/**
 * Single shared instance holding a context and a database helper; every request method returns the
 * holder it was given.
 */
public class MemberRepository {

	private static final String TAG = MemberRepository.class.getSimpleName();
	public static MemberRepository instance;
	private final String membersType = "members";
	private final String addMode = "add";
	private final String passwordUpdateMode = "pw_update";
	private final String oldPasswordKey = "oldpw";
	private final String newPasswordKey = "newpw";
	private final String partnerNumKey = "partner_num";

	private Context context;
	private NameCardDatabaseHelper sessionManager;

	private MemberRepository(Context context) {
		this.context = context;
		sessionManager = NameCardDatabaseHelper.getInstance2(context);
	}

	/**
	 * Every path delivers exactly one value to the holder. When f() is true, the body from a() is
	 * passed on as it is. Otherwise, code b() and message g() are logged and a fixed failure
	 * result is delivered. A thrown failure gets a different fixed message.
	 */
	private f_2<ApiResult> createResultCallback(final r<ApiResult> liveData) {
		return new f_2<ApiResult>() {
			@Override
			public void onResponse(d_2<ApiResult> call, t<ApiResult> response) {
				r<ApiResult> data;
				ApiResult result;
				if (response.f() == true) {
					data = liveData;
					result = response.a();
				} else {
					AppLogger.logError(TAG, "Error code : %d, message : %s", response.b(), response.g());

					data = liveData;
					result = ApiResult.getInstance(false, "\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0\uc0c1\ud0dc\uac00 \uc88b\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc5ec\uc8fc\uc138\uc694.");
				}

				data.l(result);
			}

			@Override
			public void onFailure(d_2<ApiResult> call, Throwable t) {
				AppLogger.logError(TAG, t.getMessage());
				liveData.l(ApiResult.getInstance(false, "\uc5f0\uacb0\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
			}
		};
	}

	private f_2<d0> createMessageCallback(final r<ApiResult> liveData) {
		// Passes a null tag, so this callback reads the same result and msg fields as
		// createJsonCallback.
		return createJsonCallback(liveData, null);
	}

	// Reads {"result": ..., "msg": ...}; on success delivers the value under tag, or a default message when tag is empty
	private f_2<d0> createJsonCallback(final r<ApiResult> liveData, String tag) {
		return new f_2<d0>() {
			@Override
			public void onResponse(d_2<d0> call, t<d0> response) {
				ApiResult apiResult;
				r<ApiResult> data;
				if (response.f() == true) {
					try {
						// Any exception in this block is caught below and turned into a failure
						// result. This covers an unparsable body, a missing "result" key, or a
						// missing tag key, so the holder still receives a value.
						JSONObject root = new JSONObject(response.a().v());
						boolean result = root.getBoolean("result");

						if (result) {
							if (StringUtils.isEmpty(tag)) {
								liveData.l(ApiResult.getInstance(true, "\uc694\uccad \ub418\uc5c8\uc2b5\ub2c8\ub2e4."));
							} else {
								liveData.l(ApiResult.getInstance(true, root.getString(tag)));
							}
						} else {
							// A false result needs a "msg" key too. Without it, getString throws
							// and the generic conversion failure is delivered instead.
							liveData.l(ApiResult.getInstance(false, root.getString("msg")));
						}
					} catch (Exception e) {
						AppLogger.logException(e);
						liveData.l(ApiResult.getInstance(false, "\ub370\uc774\ud130 \ubcc0\ud658\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
					}
				} else {
					AppLogger.logError(TAG, "Error code : %d, message : %s", response.b(), response.g());

					data = liveData;
					apiResult = ApiResult.getInstance(false, "\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0\uc0c1\ud0dc\uac00 \uc88b\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc5ec\uc8fc\uc138\uc694.");
					data.l(apiResult);
				}
			}

			@Override
			public void onFailure(d_2<d0> call, Throwable t) {
				AppLogger.logError(TAG, t.getMessage());
				liveData.l(ApiResult.getInstance(false, "\uc5f0\uacb0\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
			}
		};
	}

	/**
	 * Only the context from the first call is stored. Later callers' contexts are ignored for as
	 * long as the instance lives.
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

	public r<ApiResult> deleteAccount(final r<ApiResult> liveData) {
		Map<String, Object> params = new HashMap<>();
		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());

		ApiService.getService().deleteAccount(params)
				.O(createResultCallback(liveData));

		return liveData;
	}

	/**
	 * The reply is parsed as JSON rather than mapped to ApiResult, so the server's own "msg" is
	 * shown on failure.
	 */
	public r<ApiResult> changePassword(final r<ApiResult> liveData, String oldPassword, String newPassword) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("app_type", 0);
		params.put("mode", passwordUpdateMode);
		params.put("muid", GlobalApplication.account.values.getMuid());
		params.put(oldPasswordKey, oldPassword);
		params.put(newPasswordKey, newPassword);

		ApiService.getService().changePassword(params)
				.O(createMessageCallback(liveData));

		return liveData;
	}

	/**
	 * Clears all preferences and then the database off the main thread. The delivered Boolean
	 * reflects only clearDB2, because preferences are already cleared whatever it returns.
	 */
	public r<Boolean> checkSavedLogin(final r<Boolean> liveData)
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
				liveData.l(result);
			}
		};
		// Each call starts a new task; nothing stops two clears running at once.
		asyncTask.execute();

		return liveData;
	}

	public r<ApiResult> fetchMembers(final r<ApiResult> liveData) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());

		// membersType is sent as a separate argument from the body parameters.
		ApiService.getService().fetchMembers(membersType, params)
				.O(ApiService.getGsonCallback(liveData, ApiResult.ResultAssociationList.class));

		return liveData;
	}

	public r<ApiResult> fetchPartnerList(final r<ApiResult> liveData) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("email", GlobalApplication.account.values.getId());
		params.put("hp", GlobalApplication.account.profile.hp);
		params.put("muid", GlobalApplication.account.values.getMuid());

		ApiService.getService().fetchPartnerList(params)
				.O(new f_2<ApiResult.ResultPartnerList>() {
					@Override
					public void onResponse(d_2<ApiResult.ResultPartnerList> call, t<ApiResult.ResultPartnerList> response) {
						r<ApiResult> data;
						ApiResult result;
						if (response.f() == true) {
							data = liveData;
							result = response.a();
						} else {
							AppLogger.logError(TAG, "Error code : %d, message : %s", response.b(), response.g());

							data = liveData;
							result = ApiResult.getInstance(false, "\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0\uc0c1\ud0dc\uac00 \uc88b\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc5ec\uc8fc\uc138\uc694.");
						}

						data.l(result);
					}

					@Override
					public void onFailure(d_2<ApiResult.ResultPartnerList> call, Throwable t) {
						AppLogger.logError(TAG, t.getMessage());
						liveData.l(ApiResult.getInstance(false, "\uc5f0\uacb0\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
					}
				});

		return liveData;
	}

	public r<ApiResult> fetchPartnerName(final r<ApiResult> liveData) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());

		// Recommend codes above 2893 ask for the recommender name, the rest for the partner name
		boolean isESI = GlobalApplication.account.values.getRecomCode() > 2893 && GlobalApplication.account.values.getRecomCode() != 1;
		d_2<d0> call;
		String dataKey;
		// dataKey must match the field the chosen endpoint returns. The JSON callback reads it on
		// success, and a missing key ends as the generic conversion failure.
		if (isESI) {
			call = ApiService.getService().fetchRecommenderName(params);
			dataKey = "recommender_name";
		} else {
			call = ApiService.getService().fetchPartnerName(params);
			dataKey = "partner_name";
		}
		call.O(createJsonCallback(liveData, dataKey));

		return liveData;
	}

	public r<ApiResult> fetchRecommenderList(final r<ApiResult> liveData) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());
		// Falls back to the account's own muid when the partner code is zero or negative. With
		// partner code 15 it sends 15; with partner code 0 and muid 42 it sends 42.
		int partnerNum = GlobalApplication.account.values.getPartnerCode() > 0 ? GlobalApplication.account.values.getPartnerCode() : GlobalApplication.account.values.getMuid();
		params.put(partnerNumKey, partnerNum);

		ApiService.getService().fetchRecommenderList(params)
				.O(new f_2<ApiResult.ResultRecommenderList>() {
					@Override
					public void onResponse(d_2<ApiResult.ResultRecommenderList> call, t<ApiResult.ResultRecommenderList> response) {
						r<ApiResult> data;
						ApiResult result;
						if (response.f() == true) {
							data = liveData;
							result = response.a();
						} else {
							AppLogger.logError(TAG, "Error code : %d, message : %s", response.b(), response.g());

							data = liveData;
							result = ApiResult.getInstance(false, "\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0\uc0c1\ud0dc\uac00 \uc88b\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc5ec\uc8fc\uc138\uc694.");
						}

						data.l(result);
					}

					@Override
					public void onFailure(d_2<ApiResult.ResultRecommenderList> call, Throwable t) {
						AppLogger.logError(TAG, t.getMessage());
						liveData.l(ApiResult.getInstance(false, "\uc5f0\uacb0\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
					}
				});

		return liveData;
	}

	public r<ApiResult> updateDescription(final r<ApiResult> liveData, String desc) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());
		params.put("description", desc);

		ApiService.getService().updateDescription(params)
				.O(createResultCallback(liveData));

		return liveData;
	}

	/**
	 * buids is passed through as a single string, so the caller does any joining.
	 */
	public r<ApiResult> addPartners(final r<ApiResult> liveData, String buids) {
		Map<String, Object> params = new HashMap<>();

		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());
		params.put("buids", buids);

		ApiService.getService().addPartners(addMode, params)
				.O(ApiService.getDefaultCallback(liveData));

		return liveData;
	}

	public r<ApiResult> fetchPartnerInfo(final r<ApiResult> liveData, int buid) {
		Map<String, Object> params = new HashMap<>();
		params.put("auth_token", "YOUR_AUTH_TOKEN");
		params.put("muid", GlobalApplication.account.values.getMuid());
		// The partner's buid goes under the same partner_num key that fetchRecommenderList uses.
		params.put(partnerNumKey, buid);

		ApiService.getService().fetchPartnerInfo(params)
				.O(createResultCallback(liveData));

		return liveData;
	}
}
