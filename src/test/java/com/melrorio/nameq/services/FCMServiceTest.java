/*
 * Feeds FCMService a data message carrying an association notice, then reads the content intent of
 * the notification it posts to see where a tap leads. The target depends on the process state
 * given to ActivityManager's shadow. When the package's own process is in the foreground, the tap
 * opens the notice screen; when it is cached, or only another process of the app runs, the tap
 * opens the splash screen. The last test follows the splash intent through
 * SplashActivity.startMainActivity and MainActivity.setPushIntent until the notice screen is
 * started with index 3.
 */
package com.melrorio.nameq.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.activities.main.views.AssociationNoticeDetailActivity;
import com.melrorio.nameq.v3.intro.SplashActivity;
import com.melrorio.nameq.v3.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    /**
     * The notice payload; its idx of 3 is what every test expects to find as notice_idx.
     */
    private static final String NOTICE = "{\"push_type\":\"association_notice\",\"idx\":3,\"notice_title\":\"Meeting\","
            + "\"show_date\":\"2024-01-02\",\"notice_type\":\"1\",\"name\":\"Kim\"}";

    /**
     * The application context, whose NotificationManager and ActivityManager shadows are read and
     * set up.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void firebase() {
        // Registers the Firebase init provider before any service is created or any RemoteMessage
        // is built.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
    }

    /** Delivers a push as Firebase does and returns the intent that tapping its notification sends. */
    private Intent tapPush() {
        // The notice JSON travels as a quoted string inside the data field's own JSON, so it is
        // nested twice: data, then jsonValue, then the notice.
        String data = "{\"title\":\"News\",\"message\":\"A new notice\",\"jsonValue\":" + org.json.JSONObject.quote(NOTICE) + "}";
        Robolectric.buildService(FCMService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("data", data).build());
        // Reads the notification posted with id 0; the test depends on the service using that id
        // and the expected channel.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("ULink", shown.getChannelId());
        // getSavedIntent returns the Intent that the notification's PendingIntent wraps, which is
        // what a tap would send.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    private void running(String process) {
        running(process, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    }

    private void running(String process, int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = process;
        info.importance = importance;
        // setProcesses replaces the whole running-process list with this one entry.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    @Test
    public void withTheAppRunningThePushOpensTheNoticeItNames() {
        running(app.getPackageName());
        Intent tapped = tapPush();
        assertEquals(AssociationNoticeDetailActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(3, tapped.getIntExtra("notice_idx", 0));
    }

    @Test
    public void withTheAppInTheBackgroundThePushOpensSplash() {
        running(app.getPackageName(), ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        Intent tapped = tapPush();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
    }

    @Test
    public void withTheAppClosedThePushGoesThroughSplashAndMainToTheNotice() {
        // A process named with the ":remote" suffix does not match the package name, so the app's
        // main process appears not to be running.
        running(app.getPackageName() + ":remote");
        Intent tapped = tapPush();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());

        // The activity is only created, not set up, so starting MainActivity happens solely
        // through the explicit call.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).get();
        splash.startMainActivity();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).get();
        // The push extra carried along by the splash screen is handed to setPushIntent directly
        // instead of through the activity's lifecycle.
        mainActivity.setPushIntent(main.getStringExtra("push"));
        Intent notice = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(AssociationNoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(3, notice.getIntExtra("notice_idx", 0));
    }
}
