/*
 * Exercises the card database through NameCardDatabaseHelper, and groups through GroupViewModel.
 * One test inserts a card with a uid and a type, then reads it back by that pair and by uid alone.
 * The other inserts a group, renames it and archives it, awaiting each call on the main looper
 * before the next. Each test first starts the Firebase init provider.
 */
package com.melrorio.nameq.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.association.GroupViewModel;
import com.melrorio.nameq.host.MainLooper;
import com.melrorio.nameq.models.database.Group;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.repository.GroupRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NameCardDatabaseHelperTest {

    /** Android starts the manifest's FirebaseInitProvider with the process; Robolectric doesn't. */
    @Before
    public void startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
    }

    @Test
    public void insertedCardIsReadBackByTypeAndUid() {
        NameCardDatabaseHelper helper = NameCardDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        NameCard card = new NameCard();
        card.uid = 42;
        card.type = 10;
        card.name = "김철수";
        card.company = "멜로리오";
        card.hp = "010-1234-5678";

        helper.insertNameCard2(card);

        // Read back by type 10 and uid 42, the pair it was stored with.
        NameCard stored = helper.selectNameCard2(10, 42);
        assertEquals("김철수", stored.name);
        assertEquals("멜로리오", stored.company);
        assertEquals("010-1234-5678", stored.hp);
        // isLiveCardName takes only the uid and must return the stored name.
        assertEquals("김철수", helper.isLiveCardName(42));
        // The same uid under type 0 gives null, so the lookup is keyed on type as well as uid.
        assertNull(helper.selectNameCard2(0, 42));
    }

    @Test
    public void aSavedGroupKeepsItsNewNameAndAnArchivedOneGoes() throws InterruptedException {
        GroupViewModel groups = new GroupViewModel(GroupRepository.getInstance(RuntimeEnvironment.getApplication()));
        // Awaited, so the group exists before saveGroup runs.
        MainLooper.await(groups.insertGroup(new Group(7, 1, "Clients")));

        // Saving a group built with the same 7 and 1 but a new name yields 1, and the next read
        // shows the new name at index 0.
        assertEquals(Integer.valueOf(1), MainLooper.await(groups.saveGroup(new Group(7, 1, "Key clients"))));
        assertEquals("Key clients", MainLooper.await(groups.getGroups()).get(0).name);

        // Archiving also yields 1, after which getGroups returns an empty list.
        assertEquals(Integer.valueOf(1), MainLooper.await(groups.archiveGroup(new Group(7, 1, "Key clients"))));
        assertEquals(0, MainLooper.await(groups.getGroups()).size());
    }
}
