/*
 * Runs the card list screen end to end under Robolectric. Three cards are serialized to a cache
 * file, and the activity is started with that file's path. The test waits for the cards to load,
 * ticks all three and presses the select button. The SENDTO intent that goes out must carry only
 * the two mobile numbers, in card order, in its sms: URI.
 */
package com.melrorio.nameq.activities.namecard.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The card list's export "문자 발송" (mode 100): the checked cards' mobile numbers, stored with
 * hyphens as the parser writes them, go to the SMS app; a landline is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class SeparateActivityTest {

    /**
     * Builds a card with only the name and phone fields set; every other field keeps its NameCard
     * default.
     */
    private static NameCard card(String name, String hp) {
        NameCard card = new NameCard();
        card.name = name;
        card.hp = hp;
        return card;
    }

    @Test
    public void checkedCardsMobileNumbersGoToTheSmsApp() throws Exception {
        // Registers Firebase's init provider so Firebase is initialised before the activity
        // starts.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        // A fresh logged-in account goes into the global slot and replaces whatever an earlier
        // test left there.
        GlobalApplication.account = new Account();
        GlobalApplication.account.isLogin = true;
        ArrayList<NameCard> cards = new ArrayList<>();
        cards.add(card("김민수", "010-1234-5678"));
        // The middle card holds the landline, the number that must be left out of the result.
        cards.add(card("이영희", "02-345-6789"));
        cards.add(card("박지훈", "011-987-6543"));
        // The activity reads the cards back from this file through the path extra.
        File export = new File(RuntimeEnvironment.getApplication().getCacheDir(), "temp.tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(export))) {
            out.writeObject(cards);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeparateActivity.class)
                .putExtra("mode", 100).putExtra("path", export.getPath());

        SeparateActivity activity = Robolectric.buildActivity(SeparateActivity.class, intent).setup().get();
        // The cards can arrive after setup returns, so this loop polls. It runs up to 200 rounds
        // of a 10 ms sleep plus a main-looper idle, about two seconds, and stops once all three
        // cards are in loadedCards. Running out does not fail the test here; the assertions below
        // would.
        for (int i = 0; i < 200 && activity.loadedCards.size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Positions follow the written order: 0 and 2 are the mobile numbers and 1 is the
        // landline.
        activity.onItemChecked(0, true);
        activity.onItemChecked(1, true);
        activity.onItemChecked(2, true);
        activity.onSelectButtonClick(null);

        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The first and third numbers keep their hyphens and are joined by ';', and the landline
        // at position 1 is absent.
        assertEquals("sms:010-1234-5678;011-987-6543", sms.getData().toString());
    }
}
