/*
 * Tests the card list tab of MainActivity over cards uploaded to the server as OCR logs. The tab's
 * sync service is started by hand to pull those cards into the local database, after which the
 * list is checked for order, search, group filters, deletion and export to the separate screen.
 * forgetSingletons must run before login in every test, because Robolectric gives each test a new
 * application while these classes keep static instances bound to the old one. Helpers read visible
 * rows through data binding, and stored() reads the local database so both can be compared.
 * Several helpers are public static so other test classes can reuse them.
 */
package com.melrorio.nameq.activities.main.views.home;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.row;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.find;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melrorio.nameq.R;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.repository.GroupRepository;
import com.melrorio.nameq.activities.main.views.AddCardFragment;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.databinding.NameCardItemBinding;
import com.melrorio.nameq.databinding.GroupListDialogBinding;
import com.melrorio.nameq.databinding.SeparateActivityBinding;
import com.melrorio.nameq.activities.namecard.views.SeparateActivity;
import com.melrorio.nameq.adapter.NameCardAdapter;
import com.melrorio.nameq.adapter.NameCardAdapter4;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.databinding.SelectableItemBinding;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.services.NameCardStreamingService;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/** The card tab of the main screen (CardListFragment) over the cards the sync brings, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CardListJobsTest {

    /**
     * A new rule per test, since JUnit builds a fresh test object each time, so no test sees
     * another's cards.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private MainActivity main;
    /**
     * Kept so a test can pause and resume the activity to make the tab reload.
     */
    private ActivityController<MainActivity> controller;

    /**
     * A new process: the app's singletons that hold the last start's context and database are
     * forgotten (NewProcess stops only Koin's).
     */
    public static void forgetSingletons() throws Exception {
        // Each listed class must declare a static field named instance, or getDeclaredField throws
        // and the test fails in setup.
        for (Class<?> type : new Class<?>[]{NameCardRepository.class, NameCardDatabaseHelper.class, GroupRepository.class, AddCardFragment.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // A null receiver sets the static field; the next getInstance call then builds a new
            // one on this test's application.
            instance.set(null, null);
        }
    }

    @Before
    public void logIn() throws Exception {
        // Must come before login, which may already reach these singletons.
        forgetSingletons();
        signUpAndLogIn("kim@example.com");
    }

    /**
     * Posts one card as an OCR log with no image and returns the server's uid for it, parsed as an
     * int; tests use that number as the idx for server-side deletion and grading.
     */
    public static int upload(String name, String company, String hp) throws Exception {
        NameCard card = new NameCard();
        card.name = name;
        card.company = company;
        card.hp = hp;
        card.image1 = null;
        ApiResult.ResultImageUpload sent = (ApiResult.ResultImageUpload) await(NameCardRepository.getInstance(RuntimeEnvironment.getApplication()).uploadOcrLog(new MutableLiveData<>(), card));
        assertTrue(sent.result);
        // parseInt throws NumberFormatException if the server returns a non-numeric uid.
        return Integer.parseInt(sent.getUid());
    }

    /** Opens the main screen's card tab and runs the sync the main screen starts. */
    private View cardTab() throws Exception {
        // The controller is saved so a test can later run pause and resume on this same activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        return cardTab(main);
    }

    /** Opens the card tab of the main screen and runs the sync the main screen starts. */
    public static View cardTab(MainActivity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_cardList2);
        // Robolectric records started services without running them, so the sync is taken from the
        // queue, checked, and run once by hand.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NameCardStreamingService.class.getName(), sync.getComponent().getClassName());
        // startCommand(0, 1) delivers one start with start id 1, enough for the sync to fetch the
        // cards.
        Robolectric.buildService(NameCardStreamingService.class, sync).create().startCommand(0, 1);
        // The card list fragment is added under tag "1".
        View tab = main.getSupportFragmentManager().findFragmentByTag("1").requireView();
        RecyclerView list = tab.findViewById(R.id.rvNameCards);
        // Returns only after at least one card is listed, so callers upload a card first.
        until(() -> list.getAdapter().getItemCount() > 0);
        return tab;
    }

    /**
     * Collects the text each row's binding shows in phoneText, in adapter order; the tests compare
     * it with card names.
     */
    private static List<String> names(View tab) {
        RecyclerView list = tab.findViewById(R.id.rvNameCards);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(((NameCardItemBinding) DataBindingUtil.getBinding(row(tab, R.id.rvNameCards, i).itemView)).phoneText.getText().toString());
        return names;
    }

    /** The row's more button, then entry `index` of its menu (0 deliver, 1 share, 2 delete). */
    public static void cardMenu(View tab, int position, int index) {
        ((NameCardItemBinding) DataBindingUtil.getBinding(row(tab, R.id.rvNameCards, position).itemView)).closeButton.performClick();
        // The more button's menu is the newest dialog; its entry is found in the first
        // RecyclerView inside it.
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((SelectableItemBinding) DataBindingUtil.getBinding(row(menu, find(menu, RecyclerView.class).getId(), index).itemView)).itemText.performClick();
    }

    private static List<String> names(List<NameCard> cards) {
        List<String> names = new ArrayList<>();
        for (NameCard card : cards) names.add(card.name);
        return names;
    }

    /**
     * Reads the local database, not the screen, ordered by "name".
     */
    private static List<NameCard> stored() throws InterruptedException {
        return await(NameCardRepository.getInstance(RuntimeEnvironment.getApplication()).loadNameCardsByName(new MutableLiveData<>(), "name"));
    }

    @Test
    public void aCardIsDeletedOnlyWhenTheServerAgrees() throws Exception {
        // Cards are uploaded oldest first, so Kim, uploaded last, is the newest.
        upload("Park", "Alpha", "010-5555-6666");
        upload("Choi", "Beta", "010-1111-2222");
        int kim = upload("Kim", "Gamma", "010-3333-4444");
        View tab = cardTab();
        // Kim's card is deleted straight on the server, so the local copy survives until the next
        // sync.
        Map<String, Object> gone = new HashMap<>(); // removed elsewhere since the last sync
        gone.put("muid", GlobalApplication.account.values.getMuid());
        gone.put("mode", "delete");
        gone.put("idx", kim);
        assertEquals(200, ApiService.getService().ocrlogs(gone).execute().code());
        ((EditText) tab.findViewById(R.id.etSearch)).setText("i");
        until(() -> names(tab).size() == 2);
        assertEquals(List.of("Kim", "Choi"), names(tab));

        cardMenu(tab, 0, 2); // Kim
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // Deleting Kim fails because the server no longer has it, and the toast marks that
        // refusal.
        until(() -> "삭제하지 못했습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("삭제하지 못했습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Kim", "Choi"), names(tab));
        // A failed server delete leaves all three cards in the local store.
        assertEquals(3, stored().size());

        cardMenu(tab, 1, 2); // Choi
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // Polling the database helper waits until Choi's removal reaches local storage.
        until(() -> NameCardDatabaseHelper.getInstance2(main).selectCards2("name").size() == 2);
        // The "i" search is still applied, so only Kim is left on screen.
        assertEquals(List.of("Kim"), names(tab));
        assertEquals(List.of("Kim", "Park"), names(stored()));
    }

    @Test
    public void aCardIsDeliveredBySmsWithAShortLink() throws Exception {
        upload("Choi", "Beta", "010-1111-2222");
        View tab = cardTab();
        cardMenu(tab, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSMS).performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent sms = shadowOf(main).getNextStartedActivity();
        String body = sms.getStringExtra("sms_body");
        // The message names the card's person and company and carries a short link under the
        // server's /s/ path.
        assertTrue(body, body.contains("이름 : Choi") && body.contains("회사 : Beta") && body.contains(server.url() + "/s/"));
    }


    /**
     * Waits for the named group to appear, since a new group is listed only after the dialog
     * reloads, then clicks it by its position.
     */
    private static void pickGroupNamed(View dialog, String name) throws InterruptedException {
        RecyclerView list = dialog.findViewById(R.id.rvList);
        until(() -> names(list).contains(name));
        ((GroupListDialogBinding) DataBindingUtil.getBinding(row(dialog, R.id.rvList, names(list).indexOf(name)).itemView)).titleView.performClick();
    }

    private static List<String> names(RecyclerView groups) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++)
            names.add(((GroupListDialogBinding) DataBindingUtil.getBinding(row((View) groups.getParent(), R.id.rvList, i).itemView)).titleView.getText().toString());
        return names;
    }

    /** Picks row `index` of the group list (0 all, 1 important, 2 close, 3 live, 4 scanned, then the groups). */
    private static void pickGroup(int index) throws InterruptedException {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Waits until the list has more than index rows before clicking row index.
        until(() -> ((RecyclerView) dialog.findViewById(R.id.rvList)).getAdapter().getItemCount() > index);
        ((GroupListDialogBinding) DataBindingUtil.getBinding(row(dialog, R.id.rvList, index).itemView)).titleView.performClick();
    }

    private static List<Integer> types(View tab) {
        List<Integer> types = new ArrayList<>();
        // Reads from the adapter's items, not the views, so rows not laid out on screen are
        // counted as well.
        for (NameCard card : ((NameCardAdapter4) ((RecyclerView) tab.findViewById(R.id.rvNameCards)).getAdapter()).getItems()) types.add(card.type);
        return types;
    }

    @Test
    public void theGroupListFiltersByGradeClosenessLiveAndScannedCards() throws Exception {
        UserRepository users = UserRepository.getSharedInstance();
        int kim = GlobalApplication.account.values.getMuid();
        // Lee is registered and logged in only to send Kim a live card, then Kim logs back in.
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, "lee@example.com", "pw1234")).result);
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "lee@example.com", "pw1234")).result);
        Map<String, Object> live = new HashMap<>(); // Kim receives Lee's live card
        live.put("mode", "send");
        live.put("receive_muid", kim);
        live.put("f_muid", GlobalApplication.account.values.getMuid());
        assertEquals(200, ApiService.getService().getBizLive(live).execute().code());
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);
        int choi = upload("Choi", "Beta", "010-1111-2222");
        int park = upload("Park", "Alpha", "010-3333-4444");
        NameCardRepository cards = NameCardRepository.getInstance(RuntimeEnvironment.getApplication());
        // Choi gets grade A and Park grade D; closeness is the reverse, Park 2 and Choi 5.
        assertTrue(await(cards.insertMgrade(new MutableLiveData<>(), 11, choi, "A")).result);
        assertTrue(await(cards.insertMgrade(new MutableLiveData<>(), 11, park, "D")).result);
        assertTrue(await(cards.insertCloseness(new MutableLiveData<>(), 11, park, "2")).result);
        assertTrue(await(cards.insertCloseness(new MutableLiveData<>(), 11, choi, "5")).result);
        View tab = cardTab();
        until(() -> types(tab).size() == 3);
        // The live card has type 10 and both uploaded cards type 11, the live card listed last.
        assertEquals(List.of(11, 11, 10), types(tab));

        // The fragment's emptyText view opens the group picker dialog.
        View groupPicker = ((CardListFragment) main.getSupportFragmentManager().findFragmentByTag("1")).binding.emptyText;
        groupPicker.performClick();
        // Grade A passes the important filter and grade D does not, so only Choi is shown.
        pickGroup(1); // important: grade C or better
        assertEquals(List.of("Choi"), names(tab));
        groupPicker.performClick();
        // Closeness 2 passes and 5 does not, so only Park is shown.
        pickGroup(2); // close: closeness 4 or closer
        assertEquals(List.of("Park"), names(tab));
        groupPicker.performClick();
        pickGroup(3);
        until(() -> types(tab).size() == 1);
        assertEquals(List.of(10), types(tab));
        groupPicker.performClick();
        // Scanned keeps both uploaded cards, newest first.
        pickGroup(4);
        until(() -> types(tab).size() == 2);
        assertEquals(List.of("Park", "Choi"), names(tab));
    }


    /** The export menu's entry (callButton SMS, deleteButton classify, mailButton delete) opens the separate screen with the listed cards. */
    private SeparateActivity export(CardListFragment tab, View entry) throws Exception {
        // addButton opens the export menu, then the given entry starts the separate screen.
        tab.binding.addButton.performClick();
        entry.performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Robolectric does not launch the started activity, so it is built from the recorded
        // intent.
        SeparateActivity separate = Robolectric.buildActivity(SeparateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        until(() -> separateBinding(separate).recyclerView.getAdapter().getItemCount() > 0);
        return separate;
    }

    private static SeparateActivityBinding separateBinding(SeparateActivity separate) {
        // The separate screen's binding is attached to the first child of the content root.
        return DataBindingUtil.getBinding(((ViewGroup) separate.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static List<String> listed(SeparateActivity separate) {
        NameCardAdapter cards = (NameCardAdapter) separateBinding(separate).recyclerView.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cards.getItemCount(); i++) names.add(cards.getItem(i).name);
        return names;
    }

    @Test
    public void exportedCardsAreClassifiedIntoANewGroupAndDeleted() throws Exception {
        upload("Choi", "Beta", "010-1111-2222");
        upload("Park", "Alpha", "010-3333-4444");
        View view = cardTab();
        CardListFragment tab = (CardListFragment) main.getSupportFragmentManager().findFragmentByTag("1");

        SeparateActivity classify = export(tab, tab.binding.deleteButton);
        assertEquals(List.of("Park", "Choi"), listed(classify));
        // Position 1 is Choi, since the list is newest first.
        classify.onItemChecked(1, true); // Choi
        separateBinding(classify).actionButton.performClick();
        // Idling the main looper lets the group dialog show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View groups = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((ViewGroup) groups.findViewById(R.id.rvList).getParent()).getChildAt(1).performClick(); // add a group
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) input.findViewById(R.id.btnPositive).getParent()).getChildAt(1)).setText("Clients");
        input.findViewById(R.id.btnPositive).performClick();
        pickGroupNamed(groups, "Clients");
        // Picking a group finishes the separate screen.
        assertTrue(classify.isFinishing());

        tab.binding.emptyText.performClick();
        pickGroupNamed(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Clients");
        until(() -> names(view).size() == 1);
        // Filtering by the new group shows only the card classified into it.
        assertEquals(List.of("Choi"), names(view));

        tab.binding.emptyText.performClick();
        // Row 0 restores the full list before exporting for deletion.
        pickGroup(0);
        SeparateActivity delete = export(tab, tab.binding.mailButton);
        delete.onItemChecked(0, true); // Park
        separateBinding(delete).actionButton.performClick();
        assertEquals("삭제되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(delete.isFinishing());
        // Pause then resume makes the tab reload, which drops the deleted Park.
        controller.pause().resume();
        until(() -> names(view).size() == 1);
        assertEquals(List.of("Choi"), names(view));
    }

    @Test
    public void syncedCardsAreListedSortedAndSearched() throws Exception {
        upload("Choi", "Beta", "010-1111-2222");
        upload("Park", "Alpha", "010-3333-4444");
        upload("Ahn", "Gamma", "010-5555-6666");
        View tab = cardTab();
        // The default order lists Ahn, the last upload, first.
        assertEquals(List.of("Ahn", "Park", "Choi"), names(tab)); // newest first

        Spinner sort = tab.findViewById(R.id.spnOrder);
        // Order 1 sorts by name: Ahn, Choi, Park.
        sort.setSelection(1);
        until(() -> names(tab).get(0).equals("Ahn") && names(tab).get(1).equals("Choi"));
        assertEquals(List.of("Ahn", "Choi", "Park"), names(tab));
        // Order 2 sorts by company, so Park (Alpha) comes first.
        sort.setSelection(2);
        until(() -> names(tab).get(0).equals("Park"));
        assertEquals(List.of("Park", "Choi", "Ahn"), names(tab)); // Alpha, Beta, Gamma

        ((EditText) tab.findViewById(R.id.etSearch)).setText("gam");
        until(() -> names(tab).size() == 1);
        assertEquals(List.of("Ahn"), names(tab));
    }
}
