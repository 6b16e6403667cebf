/*
 * Runs screens under Robolectric with the StandInServer rule and a fresh Account before each test.
 * The first test opens CreateRoomActivity with that account and follows the intent it starts into
 * SplashActivity, checking that the chain goes on to PermissionActivity. The second test marks the
 * account logged in and passes an ExchangeRoom in the "object" extra. It then drives the shared
 * header's title, option and back controls.
 */
package com.melrorio.nameq.base2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.CreateRoomActivity;
import com.melrorio.nameq.activities.namecard.views.HelpExchangeActivity;
import com.melrorio.nameq.activities.setting.PermissionActivity;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.api.ExchangeRoom;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.intro.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The plain base screen's log-in guard, and the shared header in a screen that uses it. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void loggedOut() {
        // Starts Firebase as the manifest's provider does on a device, before any screen is built.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        // Each test begins from a new Account, and the second test sets isLogin itself.
        GlobalApplication.account = new Account();
    }

    @Test
    public void aLoggedOutUserIsSentToSplashWhichDoesNotSendHimOnToItself() {
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // The splash is built from the very intent the first screen started, so it sees whatever
        // extras that screen attached.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        assertEquals(PermissionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Splash forwards to PermissionActivity but stays open, unlike the screen that sent it
        // there.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void theHeaderShowsTheTitleAndItsBackAndOptionButtonsWork() {
        GlobalApplication.account.isLogin = true;
        // Ten days ahead: 10 * 86400000 ms is 864,000,000 ms added to now and formatted as
        // yyyy-MM-dd, so the room's expiry date always lies in the future.
        String expires = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 10 * 86400000L));
        ExchangeRoom room = new Gson().fromJson("{\"room_title\":\"Team\",\"expire_date\":\"" + expires + "\"}", ExchangeRoom.class);
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateRoomActivity.class).putExtra("object", room)).setup().get();

        assertEquals("기간 연장", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        screen.findViewById(R.id.headerOption).performClick();
        // The option button opens HelpExchangeActivity without finishing this screen; only the
        // back button below finishes it.
        assertEquals(HelpExchangeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.headerBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
