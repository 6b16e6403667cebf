/*
 * Drives the profile-entry screen end to end under Robolectric. An account is first created with a
 * direct HTTP join call to the server that the rule runs, and the returned muid is passed to the
 * activity by intent extras along with the login credentials. The test then fills the name and
 * phone fields through the screen's data binding and clicks submit. Submission finishes off the
 * main thread, so the test alternates real sleeps with idling the main looper until an activity
 * has been started, and checks that it is the main screen.
 */
package com.melrorio.nameq.activities.intro.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.common.ServerSetting;
import com.melrorio.nameq.databinding.InsertProfileBinding;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A new member's profile screen: the submit button's click binding reaches the screen's handler,
 * which saves the name and phone on the server and logs in, opening the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InsertProfileActivityTest {

    /**
     * The rule runs the server around each test, so both the join call below and the screen's own
     * requests reach it.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void submitSavesTheProfileAndOpensTheMainScreen() throws Exception {
        // Registers Firebase's init provider by hand so that Firebase is set up before the
        // activity is created; the authority string must match the one the provider is declared
        // under.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        String join = ServerSetting.url("http://server.example:8080")
                + "/blkrjoin?auth_token=YOUR_AUTH_TOKEN&login_type=0&email=kim@company.example&passwd=pw1234";
        String muid;
        // Try-with-resources closes the response and its body once the muid has been read from the
        // JSON reply.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(join).build()).execute()) {
            muid = new JSONObject(response.body().string()).getString("muid");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsertProfileActivity.class)
                .putExtra("muid", muid).putExtra("id", "kim@company.example").putExtra("passwd", "pw1234");
        // setup() takes the activity through create, start and resume, so the layout and its
        // binding exist before the fields are reached.
        InsertProfileActivity activity = Robolectric.buildActivity(InsertProfileActivity.class, intent).setup().get();

        InsertProfileBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.etName));
        binding.editName.setText("김민수");
        binding.editPhone.setText("01012345678");
        // A click on a disabled button would be ignored, so this check keeps a disabled button
        // apart from a failed submit.
        assertTrue(binding.buttonSubmit.isEnabled());
        binding.buttonSubmit.performClick();

        Intent next = null;
        // Up to 50 rounds of 100 ms, about 5 seconds in all, give the network threads real time;
        // idling the main looper runs what they post back. If nothing starts, next stays null and
        // the last line fails with a NullPointerException instead of an assertion message.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
