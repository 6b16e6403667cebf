/*
 * Turns Firebase data messages into a single system notification and keeps the server's push token
 * current. onMessageReceived hands each message to handleDataMessage, which unwraps a nested JSON
 * payload and calls showNotification. showNotification checks isAppRunning to decide where a tap
 * leads: to the screen chosen by getPushIntent when the app is in the foreground, or to
 * SplashActivity otherwise. onNewToken registers a refreshed token through UserRepository and
 * stores it locally only after the server accepts it.
 */
package com.melrorio.nameq.services;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.AssociationNoticeDetailActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.AssociationNoticeList;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.v3.intro.SplashActivity;
import com.melrorio.nameq.v3.main.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FCMService extends FirebaseMessagingService {
    private static final String TAG = FCMService.class.getSimpleName();
    private static int retryCount = 15;

    /**
     * Counts as running only if a process name equals the package name exactly and that process is
     * in the foreground, so processes with a suffixed name do not match.
     */
    private boolean isAppRunning() {
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses;
        runningProcesses = am.getRunningAppProcesses();
        for (int i = 0; i < runningProcesses.size(); i++) {
            if (runningProcesses.get(i).processName.equals(this.getPackageName())
                    && runningProcesses.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private void showNotification(String title, String message, String data) {
        NotificationCompat.Builder mBuilder;
        PendingIntent pendingIntent;
        Intent intent;
        // If the app is running, the notification targets the screen picked from push_type.
        // Otherwise it opens SplashActivity with the payload under "push", which Splash hands on to
        // MainActivity, shaped as MainActivity reads it: {"jsonValue": "<the JSON string>"}.
        if (isAppRunning()) {
            Log.i(TAG, "app is running");
            intent = getPushIntent(data);
            // All notifications use request code 0, so they share one PendingIntent;
            // FLAG_UPDATE_CURRENT swaps in the newest intent's extras, and FLAG_IMMUTABLE is
            // required when targeting Android 12 or later.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // On Android 8 and later the notification appears only if a channel with the id
            // "ULink" exists. The full-screen intent is set only in this foreground branch.
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), "ULink")
                    .setSmallIcon(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? R.mipmap.ic_launcher : R.drawable.ic_push)
                    .setColor(getResources().getColor(R.color.white))
                    .setContentTitle(title)
                    .setContentText(message)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setFullScreenIntent(pendingIntent, true)
                    .setContentIntent(pendingIntent)
                    .setSound(defaultSoundUri);

        } else {
            intent = new Intent(this, SplashActivity.class);
            // quote() escapes data into a JSON string literal, so {"push_type":"x"} becomes
            // {"jsonValue":"{\"push_type\":\"x\"}"}.
            intent.putExtra("push", "{\"jsonValue\":" + JSONObject.quote(data) + "}");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_CANCEL_CURRENT cancels the earlier shared PendingIntent instead of updating it,
            // so an older notification's intent stops working and only the new one can launch
            // Splash.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), "ULink")
                    .setSmallIcon(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? R.mipmap.ic_launcher : R.drawable.ic_push)
                    .setColor(getResources().getColor(R.color.white))
                    .setContentTitle(title)
                    .setContentText(message)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

        }

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The id is always 0, so each new push replaces the notification already showing rather
        // than adding another.
        mNotificationManager.notify(0, mBuilder.build());

    }

    /**
     * Expects the message data to hold a "data" entry whose JSON has title, message and jsonValue,
     * where jsonValue is itself a JSON string that is parsed a second time. A missing key or
     * malformed JSON throws, is caught here, and no notification is shown.
     */
    private void handleDataMessage(RemoteMessage remoteMessage) {

        Map<String, String> data = remoteMessage.getData();

        String dataEx = data.get("dataEx");
        String title = data.get("title");
        String text = data.get("text");

        if (!(remoteMessage.getData().isEmpty())) {
            AppLogger.logDebug(TAG, "Message data payload: " + remoteMessage.getData());

            data = remoteMessage.getData();

            try {
                JSONObject json;

                json = new JSONObject(data.get("data"));
                String jsonTitle = json.getString("title");
                String jsonMsg = json.getString("message");
                String jsonValue = json.getString("jsonValue");

                JSONObject jsonData = new JSONObject(jsonValue);
                // Re-serialising jsonData makes getPushIntent and the Splash extra receive
                // normalised JSON text rather than the raw string.
                showNotification(jsonTitle, jsonMsg, jsonData.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        AppLogger.logDebug(TAG, "From: " + remoteMessage.getFrom());

        // Only the data payload is handled here.
        handleDataMessage(remoteMessage);
    }


    /**
     * Registers the token as MainActivity does: stored as "fcmToken" once the server has taken it.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // observeForever must be called on the main thread, and onNewToken runs off it, so the
        // registration is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            MutableLiveData<ApiResult> result = UserRepository.getSharedInstance().registerPushToken(new MutableLiveData<>(), s);
            result.observeForever(new Observer<ApiResult>() {
                @Override
                public void onChanged(ApiResult apiResult) {
                    // The observer removes itself on the first result, so it reacts exactly once
                    // per token.
                    result.removeObserver(this);
                    if (apiResult.result) {
                        PreferenceHelper.putString(getApplicationContext(), "fcmToken", s);
                    }
                }
            });
        });
    }


    /**
     * Picks the activity a foreground notification opens from the payload's push_type. A missing
     * push_type or any missing or mistyped notice field throws, and the catch falls back to a
     * plain MainActivity intent, so the method never returns null.
     */
    public Intent getPushIntent(String push) {
        try {
            JSONObject jsonData = new JSONObject(push);
            String push_type = jsonData.getString("push_type");
            Intent mainIntent;
            switch (push_type) {
                // Placing default first does not change matching: only "association_notice" takes
                // the other branch.
                default:
                    mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                    break;
                case "association_notice":
                    mainIntent = new Intent(getApplicationContext(), AssociationNoticeDetailActivity.class);
                    AssociationNoticeList.AssoNoticeList mInfo = new AssociationNoticeList.AssoNoticeList();

                    mInfo.setNotice_title(jsonData.getString("notice_title"));
                    mInfo.setWrite_date(jsonData.getString("show_date"));
                    mInfo.setShow_date(jsonData.getString("show_date"));
                    // getInt accepts a number or a numeric string for idx; anything else throws
                    // and leads to the MainActivity fallback.
                    mInfo.setIdx(jsonData.getInt("idx"));
                    mInfo.setNotice_type(jsonData.getString("notice_type"));
                    mInfo.setName(jsonData.getString("name"));
                    // The detail screen receives a fixed title literal and the notice idx; the
                    // other fields read into mInfo only need to be present so that parsing does
                    // not fail.
                    mainIntent.putExtra("notice_title", "단체소식");
                    mainIntent.putExtra("notice_idx", mInfo.getIdx());
                    break;
            }
            return mainIntent;
        } catch (Exception e) {
            e.printStackTrace();
            return new Intent(getApplicationContext(), MainActivity.class);
        }
    }

}
