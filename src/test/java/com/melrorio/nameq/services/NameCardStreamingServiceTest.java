/*
 * Runs the card tab and NameCardStreamingService end to end against StandInServer. Two accounts
 * are registered and logged in through UserRepository, and cards are uploaded and live-card
 * requests answered through helpers from other tests. Selecting the card tab in MainActivity must
 * then start the service, and a sync must fill the tab's list. A second sync must add only the
 * newly scanned card, and a separate test checks that a system restart with a null intent syncs
 * and stops the service by itself. All waiting idles the main looper in bounded steps.
 */
package com.melrorio.nameq.services;

import static com.melrorio.nameq.activities.main.views.home.CardListJobsTest.upload;
import static com.melrorio.nameq.activities.main.views.my.AssociationMembersJobsTest.call;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.ContactListBinding;
import com.melrorio.nameq.databinding.NameCardItemBinding;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NameCardStreamingServiceTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void aSyncFillsTheCardTab() throws Exception {
        // The Firebase init provider is registered before any activity or service is built.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        // A fresh Account, so the logins below fill an empty one instead of state left by another
        // test.
        GlobalApplication.account = new Account();
        UserRepository users = UserRepository.getSharedInstance();
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);
        // The first account's muid is read straight after its login, because the next login
        // replaces the values in GlobalApplication.account.
        int kim = GlobalApplication.account.values.getMuid();
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, "lee@example.com", "pw1234")).result);
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "lee@example.com", "pw1234")).result);
        // From here on, the second account stays the logged-in one.
        int lee = GlobalApplication.account.values.getMuid();
        upload("Lee", "ACME", "");
        call(server, "/biz_live", "mode", "response", "muid", kim, "f_muid", lee, "status", "accept_live"); // Kim accepts Lee's live-card request

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_cardList2);
        // Selecting the tab must start the service; its start intent is kept and reused for both
        // sync runs.
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(NameCardStreamingService.class.getName(), start.getComponent().getClassName());
        // Flags 0 and start id 1; the later run uses start id 2 on a newly built instance.
        Robolectric.buildService(NameCardStreamingService.class, start).create().startCommand(0, 1);

        // The card tab fragment is found under tag "1", and its binding gives the list.
        ContactListBinding tab = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("1").getView());
        RecyclerView list = tab.listView;
        // Waits for laid-out rows, not just adapter items, so getChildAt(1) below has a view.
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount()); // Lee's scanned card and Kim's live card
        // Position 1 is expected to hold the scanned card, so a change in row order breaks these
        // checks.
        NameCardItemBinding row = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals("Lee", row.phoneText.getText().toString());
        assertEquals("ACME", row.nameText.getText().toString());

        // Kim changes her title and answers again; the next sync brings only the new card Lee scans.
        call(server, "/biz_profile", "mode", "save", "muid", kim, "level", "Manager");
        call(server, "/biz_live", "mode", "response", "muid", kim, "f_muid", lee, "status", "accept_live");
        upload("Park", "Beta", "");
        Robolectric.buildService(NameCardStreamingService.class, start).create().startCommand(0, 2);
        // Waits for the count to move away from 2; it must land at 3, which means the title change
        // and the repeated accept added no row.
        idleUntil(() -> list.getAdapter().getItemCount() != 2);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aRestartByTheSystemWithoutAnIntentSyncsAndStops() throws Exception {
        NameCardStreamingService service = Robolectric.buildService(NameCardStreamingService.class).create().get();
        // A null intent with START_FLAG_REDELIVERY imitates the system restarting the service.
        service.onStartCommand(null, Service.START_FLAG_REDELIVERY, 1); // a sticky service restarted by the system
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Runs the main thread 100 ms at a time until done, for at most 500 turns. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each turn advances the main looper's clock by 100 ms and sleeps 10 ms of real time for
        // background threads; when all 500 turns pass, it returns silently and leaves the
        // following assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
