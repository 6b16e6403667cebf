/*
 * Hands text off to other apps and shortens URLs. The Band share first checks through
 * PackageManager that the Band app is installed and only then starts an ACTION_SEND intent pinned
 * to that package, reporting whether it did so; the capitalized and Naver-named methods delegate
 * to it or to shortenUrl. shortenUrl calls a public URL-shortening API asynchronously and reports
 * the outcome through the LiveData it is given, using the same fixed failure messages as
 * ApiService's callbacks.
 */
package com.melrorio.nameq.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.api.NameCardApi;
import com.melrorio.nameq.objects.ApiResult;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class ShareHelper {

    private static final String TAG = "n";

    /**
     * Any package the manager can find counts as installed; its enabled flag is only logged, so a
     * disabled app still returns true.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo app = pm.getPackageInfo(packageName.trim(), PackageManager.GET_META_DATA).applicationInfo;
            boolean ena = app.enabled;
            AppLogger.logDebug(TAG, "Enabled value = " + ena);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logDebug(TAG, "패키지가 설치 되어 있지 않습니다.");
            return false;
        }
    }

    /**
     * Returns false without starting anything when Band is missing; setPackage limits the intent
     * to Band's own activities.
     */
    public static boolean shareToBand(Context context, String message) {
        if(isPackageInstalled(context, "com.nhn.android.band")){
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            intent.setPackage("com.nhn.android.band");
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public static boolean ShareToBand(Context context, String message) {
        return shareToBand(context, message);
    }

    /** Naver's share target is its Band app. */
    public static boolean shareToNaver(Context context, String message) {
        return shareToBand(context, message);
    }

    public static MutableLiveData<ApiResult> ShortenURL(Context context, MutableLiveData<ApiResult> liveData, String longUrl) {
        return shortenUrl(context, liveData, longUrl);
    }

    /**
     * shortenUrl
     * @param context
     * @param liveData
     * @param longUrl
     * @return
     */
    public static MutableLiveData<ApiResult> shortenUrl(Context context, MutableLiveData<ApiResult> liveData, String longUrl) {

        // The client id and secret come from string resources and are passed to the API call below
        // on every request.
        String client_id = context.getResources().getString(R.string.naver_client_id);
        String client_secret = context.getResources().getString(R.string.naver_client_secret);

        NameCardApi api = ApiService.createService("https://openapi.naver.com");
        // enqueue returns at once and the result arrives later on this callback; the short link is
        // read from result.url, so {"result":{"url":"u"}} sets true and u.
        api.shortenUrl(client_id, client_secret, longUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    try {
                        JSONObject resultMessage = new JSONObject(response.body().string());
                        String shortUrl = resultMessage.getJSONObject("result").getString("url");
                        liveData.setValue(ApiResult.getInstance(true, shortUrl));
                    } catch (Exception e) {
                        AppLogger.logException(e);
                        liveData.setValue(ApiResult.getInstance(false, "데이터 변환에 실패하였습니다."));
                    }
                } else {
                    liveData.setValue(ApiResult.getInstance(false, "네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요."));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                liveData.setValue(ApiResult.getInstance(false, "연결에 실패하였습니다."));
            }
        });
        // Returns the caller's own LiveData immediately, before the request finishes, so observers
        // must wait for its next value.
        return liveData;
    }

    /**
     * sendSMS
     * @param context
     * @param body
     */
    public static void sendSms(Context context, String body) {
        // The empty smsto: address leaves the choice of recipient to the user, while the sms_body
        // extra pre-fills the message.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        smsIntent.putExtra("sms_body", body);
        context.startActivity(smsIntent);
    }
}
