package com.melrorio.nameq.services;

import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NameCardStreamingServiceTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void aSyncFillsTheCardListTheCardTabReads() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        GlobalApplication.account = new Account();
        UserRepository users = UserRepository.getSharedInstance();
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, "lee@example.com", "pw1234")).result);
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "lee@example.com", "pw1234")).result);
        NameCard card = new NameCard();
        card.name = "Lee";
        card.company = "ACME";
        card.image1 = null;
        NameCardRepository cards = NameCardRepository.getInstance(app);
        assertTrue(await(cards.uploadOcrLog(new MutableLiveData<>(), card)).result);

        boolean[] finished = {false};
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished[0] = intent.getBooleanExtra("isUpdated", false);
            }
        }, new IntentFilter("finished_name_card_list"), Context.RECEIVER_NOT_EXPORTED);
        Intent start = new Intent(app, NameCardStreamingService.class).putExtra("muid", GlobalApplication.account.values.getMuid());
        Robolectric.buildService(NameCardStreamingService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 500 && !finished[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(finished[0]);

        List<NameCard> listed = await(cards.loadNameCardsByName(new MutableLiveData<>(), "signdate"));
        assertEquals(1, listed.size());
        assertEquals("Lee", listed.get(0).name);
        assertEquals("ACME", listed.get(0).company);
    }
}
