/*
 * Saves cards through save() into a NameCardDatabaseHelper built on the Robolectric application,
 * then reads them back by company text and by company code. The names are inserted out of signing
 * order, so insertion order and signDate order differ and the assertions can tell them apart.
 */
package com.melrorio.nameq.common;

import static org.junit.Assert.assertEquals;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.models.database.NameCard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardOrderingTest {

    private final NameCardDatabaseHelper database = new NameCardDatabaseHelper(RuntimeEnvironment.getApplication());

    /** The app's logger needs Firebase, which the manifest's provider starts on a device. */
    @Before
    public void startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
    }

    /**
     * Only uid, name, company, signDate and latitude vary; type and cmpCd are fixed, so every
     * saved card matches the code query.
     */
    private void save(int uid, String name, String company, long signDate, double latitude) {
        NameCard card = new NameCard();
        card.uid = uid;
        card.type = 1;
        card.name = name;
        card.company = company;
        card.cmpCd = 77;
        card.signDate = signDate;
        card.latitude = latitude;
        database.insertNameCard2(card);
    }

    private static List<String> names(List<NameCard> cards) {
        List<String> names = new ArrayList<>();
        for (NameCard card : cards) {
            names.add(card.name);
        }
        return names;
    }

    @Test
    public void cardsOfACompanyComeInTheOrderTheyWereSigned() {
        save(1, "Park", "Melrorio Seoul", 300, 0);
        save(2, "Kim", "Other", 100, 0);
        save(3, "Lee", "Melrorio Busan", 200, 0);

        // By signDate Kim is 100, Lee 200 and Park 300. The company search keeps only "Melrorio
        // Seoul" and "Melrorio Busan", giving Lee then Park, while code 77 returns all three.
        assertEquals(List.of("Lee", "Park"), names(database.searchByCompany("Melrorio")));
        assertEquals(List.of("Kim", "Lee", "Park"), names(database.selectCardsByCompanyCode(77)));
    }

    @Test
    public void aStoredCardKeepsItsLocation() {
        save(1, "Park", "Melrorio", 100, 37.5);

        // A delta of 0.0 demands exactly the stored 37.5.
        assertEquals(37.5, database.searchByCompany("Melrorio").get(0).latitude, 0.0);
    }
}
