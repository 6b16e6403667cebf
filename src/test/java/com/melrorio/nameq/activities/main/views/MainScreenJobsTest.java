/*
 * Drives a logged-in member through the main screen's home, customer and alarm screens under
 * Robolectric, with a StandInServer rule standing in for the backend. Each test signs a fresh
 * member up and logs them in through UserRepository, builds MainActivity and clicks views as a
 * user would. It then reads the next started intent, the latest dialog or toast, or the server's
 * own data. The static helpers until, signUpAndLogIn, home and row are shared by the other
 * main-screen test classes, so changing their behaviour changes those tests too.
 */
package com.melrorio.nameq.activities.main.views;

import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.repository.NameCardRepository;

import android.app.Activity;

import com.melrorio.nameq.activities.customer.CustomerListActivity;
import com.melrorio.nameq.activities.customer.CustomerInquireActivity;
import com.melrorio.nameq.activities.customer.CustomerRiskJoinActivity;
import com.melrorio.nameq.activities.setting.views.SettingActivity;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.common.QuickMenuKeys;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrorio.nameq.common.ApiService;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The jobs of the home, customer and my-page tabs and of the alarm and news screens, from the main screen of a logged-in member, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * JUnit builds a new test instance, and so a new rule, for every test, so server data never
     * carries from one test to the next.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /** Runs the main looper until done holds, for at most five seconds. */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The check comes before each idle, so a condition that already holds costs nothing; after
        // 500 rounds of about 10 ms the loop gives up silently and leaves the caller's next
        // assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Runs the tasks posted to the main looper, which include LiveData and repository
            // callbacks, then sleeps so that background work can post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Before
    public void logIn() throws Exception {
        signUpAndLogIn("kim@example.com");
    }

    public static void signUpAndLogIn(String email) throws Exception {
        // Firebase is set up before any activity is built, because the app's code expects it to be
        // ready.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        // The static account is reset so that values left by an earlier test in the same JVM
        // cannot leak into this one.
        GlobalApplication.account = new Account();
        UserRepository users = UserRepository.getSharedInstance();
        // Registering comes before logging in; each call's LiveData is awaited, and its result
        // flag must be true.
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, email, "pw1234")).result);
        assertTrue(await(users.login(new MutableLiveData<>(), 0, email, "pw1234")).result);
    }

    /** The home tab's own view (the hidden tabs hold lists of the same ids). */
    public static View home(MainActivity main) {
        // The fragment tagged "0" is the home tab, and requireView throws if it has not been
        // created yet.
        return main.getSupportFragmentManager().findFragmentByTag("0").requireView();
    }

    public static RecyclerView.ViewHolder row(View tab, int list, int position) {
        RecyclerView rv = tab.findViewById(list);
        // The RecyclerView has no parent layout here, so it is measured and laid out by hand at
        // 1080x1920; without this it makes no view holders and the lookup below returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Returns null if the position is out of range or falls outside the laid-out area.
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theHomeTabListsARecentCardThatOpensAndDials() throws Exception {
        NameCard card = new NameCard();
        card.name = "Lee";
        card.company = "ACME";
        card.hp = "01012345678";
        card.image1 = null;
        assertTrue(await(NameCardRepository.getInstance(RuntimeEnvironment.getApplication()).uploadOcrLog(new MutableLiveData<>(), card)).result);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = home(main).findViewById(R.id.rvNameCards);
        // The list fills asynchronously, so the test waits until it has at least one row.
        until(() -> cards.getAdapter().getItemCount() > 0);

        // The row is looked up only after the wait, since the earlier layout had no items.
        View item = row(home(main), R.id.rvNameCards, 0).itemView;
        // The view with id textName shows the company, ACME, rather than the name Lee.
        assertEquals("ACME", ((TextView) item.findViewById(R.id.textName)).getText().toString());
        item.performClick();
        // getNextStartedActivity removes the intent from the queue, so the next call sees only the
        // dial intent.
        assertEquals(NameCardDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The button with id buttonEdit starts a dial to the card's hp number.
        item.findViewById(R.id.buttonEdit).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }

    @Test
    public void aPaidQuickMenuEntryRefusesAnUnpaidMemberAndOpensOncePaid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView icons = home(main).findViewById(R.id.rvIcon);
        // The quick menu shows exactly four favourites.
        assertEquals(4, icons.getAdapter().getItemCount());
        row(home(main), R.id.rvIcon, 2).itemView.performClick(); // risk, the default third favourite
        assertNull(shadowOf(main).getNextStartedActivity());
        // The dialog's own text is the failure message if the assertion breaks.
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so that it is not taken for the latest dialog later.
        ShadowDialog.getLatestDialog().dismiss();

        // The member is made paid on the server, then logged in again so that the app's account
        // picks up the change.
        server.makePaid("kim@example.com", "2099-12-31");
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);
        row(home(main), R.id.rvIcon, 2).itemView.performClick();
        assertEquals(CustomerRiskJoinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The settings screen's result reloads the favourites the member picked there.
        home(main).findViewById(R.id.btnSetting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // Slot 0 gets the menu value 6 and slots 1 to 3 get the values 1, 2 and 3; the result
        // below makes the home tab read them again.
        PreferenceHelper.putInt(main, QuickMenuKeys.textKeys[0], 6);
        for (int k = 1; k < 4; k++) PreferenceHelper.putInt(main, QuickMenuKeys.textKeys[k], k);
        // Handing back RESULT_OK for the settings intent is what makes the favourites reload.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        row(home(main), R.id.rvIcon, 0).itemView.performClick(); // customer history
        assertEquals(CustomerListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCustomerMenuRefusesAnUnpaidMemberItsPaidEntries() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_customerMenu);
        // The fragment tagged "3" is the customer tab, which the navigation selection above
        // creates.
        View tab = main.getSupportFragmentManager().findFragmentByTag("3").requireView();
        // Each of the three paid entries must start nothing and show the same refusal toast.
        for (int entry : new int[]{R.id.favoriteLayout, R.id.historyLayout, R.id.companyNamecardLayout}) {
            tab.findViewById(entry).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals("기업서비스 사용 계정이 아닙니다.", ShadowToast.getTextOfLatestToast());
        }
        // Clears the toasts so the next assertion cannot pass on a toast left over from the loop.
        ShadowToast.reset();
        tab.findViewById(R.id.creportLayout).performClick(); // no risk-service account
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("기업서비스 사용 계정이 아닙니다.", ShadowToast.getTextOfLatestToast());
        // Gives Kim a risk-service login on the server; the following log-in loads it into the
        // account.
        server.riskLogin("kim@example.com", "kim-risk", "risk-pw", 1); // a member with a risk-service login is let in
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);
        tab.findViewById(R.id.creportLayout).performClick();
        assertEquals(CustomerRiskJoinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // This entry has no paid check, so it opens at once.
        tab.findViewById(R.id.inquireLayout).performClick(); // free
        assertEquals(CustomerInquireActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredScannedCardTheServerDoesNotKnowSaysItsSaveFailed() throws Exception {
        // Seeds the preferences that MainActivity reads at start-up; with these values the test
        // expects it to report the stored card's failed save.
        PreferenceHelper.putInt(RuntimeEnvironment.getApplication(), "execution_path", 10018);
        PreferenceHelper.putInt(RuntimeEnvironment.getApplication(), "group_type", 11);
        PreferenceHelper.putInt(RuntimeEnvironment.getApplication(), "f_muid", 999999);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The toast appears only after server round trips, so the test polls for it.
        until(() -> "촬영명함 저장에 실패하였습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("촬영명함 저장에 실패하였습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMainScreenListensForTheCardListBroadcastOnceAfterResumingAgain() throws Exception {
        // Pausing and resuming once must leave exactly one receiver for the card-list broadcast,
        // neither none nor a duplicate.
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
        // Counts every registered receiver whose filter has the action finished_name_card_list.
        long listening = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction("finished_name_card_list")).count();
        assertEquals(1, listening);
    }

    @Test
    public void anAcceptedLiveCardRequestLinksBothMembers() throws Exception {
        UserRepository users = UserRepository.getSharedInstance();
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, "lee@example.com", "pw1234")).result);
        // Read before the log-in below replaces the account values, so me and lee come from
        // different accounts.
        int me = GlobalApplication.account.values.getMuid();
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "lee@example.com", "pw1234")).result);
        int lee = GlobalApplication.account.values.getMuid();
        // The alarm request goes from Lee (muid) to Kim (f_muid) with actname live_req.
        Map<String, Object> request = new HashMap<>();
        request.put("muid", lee);
        request.put("f_muid", me);
        request.put("alert_type", 1);
        request.put("actname", "live_req");
        request.put("message", "Lee asks for your card");
        // Posts straight through the API service, bypassing the app's screens, and needs HTTP 200.
        assertEquals(200, ApiService.getService().alarm_read(request).execute().code());
        // Logs back in as Kim so that the alarm list opened next is Kim's.
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(main).findViewById(R.id.btnAlarm).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The alarm screen is built from the intent the alarm button started.
        AlarmActivity alarms = Robolectric.buildActivity(AlarmActivity.class, open).setup().get();
        RecyclerView list = alarms.findViewById(R.id.rvList);
        until(() -> list.getAdapter().getItemCount() > 0);
        row(alarms.getWindow().getDecorView(), R.id.rvList, 0).itemView.performClick();
        // The first child of the dialog's content view is the data-bound layout, which gives
        // access to secondButton.
        View dialog = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((com.melrorio.nameq.databinding.DetailBinding) DataBindingUtil.getBinding(dialog)).secondButton.performClick();

        Map<String, Object> lees = new HashMap<>();
        lees.put("muid", lee);
        // The condition is never true, so this always runs all 500 rounds, about five seconds,
        // letting the acceptance reach the server.
        until(() -> false);
        // Lee's push list is read as raw text and must contain the live_ok answer.
        String pushes = ApiService.getService().pushList(lees).execute().body().string();
        assertTrue(pushes, pushes.contains("live_ok"));
    }
}
