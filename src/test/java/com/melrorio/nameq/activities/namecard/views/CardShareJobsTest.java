/*
 * Drives the card-sharing paths end to end under Robolectric, with a server rule that is new for
 * each test. It covers sharing a listed card with a shared group's members, sending it through the
 * card menu's two share buttons, saving a hand-typed new card for a shared group, and the detail
 * screen's navigation slot. logIn runs first and signs up two members, leaving the second logged
 * in; the first member's id is kept in lee. salesWithLee builds a group that holds that id,
 * pickLeeFromSales answers the group picker the screens start, and cardsOf logs a member in to
 * read back the cards the server syncs to them.
 */
package com.melrorio.nameq.activities.namecard.views;

import static com.melrorio.nameq.activities.main.views.HomeJobsTest.started;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.row;
import static com.melrorio.nameq.activities.main.views.home.CardListJobsTest.cardMenu;
import static com.melrorio.nameq.activities.main.views.home.CardListJobsTest.cardTab;
import static com.melrorio.nameq.activities.main.views.home.CardListJobsTest.upload;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.app;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.openCard;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.scannedCard;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.slot;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SelectFromSharedGroupActivity;
import com.melrorio.nameq.activities.main.views.home.CardListJobsTest;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.CheckableNameCardBinding;
import com.melrorio.nameq.databinding.SelectFromSharedGroupBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.NameCardResult;
import com.melrorio.nameq.objects.api.SharedGroup;
import com.melrorio.nameq.repository.SharedGroupRepository;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A card shared to a company group, by Kakao or Band, or saved for a shared group; the detail's navigation. */
@RunWith(RobolectricTestRunner.class)
public class CardShareJobsTest {

    /**
     * JUnit's rule mechanism makes a new instance for each test; the share test also checks its
     * url() inside a message body.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Muid of the first account signed up in logIn, read before the second sign-up takes over the
     * global account values.
     */
    private int lee;

    @Before
    public void logIn() throws Exception {
        // Called before any sign-up or repository lookup in the test.
        CardListJobsTest.forgetSingletons();
        signUpAndLogIn("lee@example.com");
        // getMuid gives the first member's id only here, before the next sign-up replaces the
        // logged-in account.
        lee = GlobalApplication.account.values.getMuid();
        // The second member stays logged in, so every test acts as this member and shares toward
        // lee.
        signUpAndLogIn("kim@example.com");
    }

    /** Kim's shared group "Sales" holding Lee, made through the app's repository. */
    private void salesWithLee() throws Exception {
        SharedGroupRepository groups = SharedGroupRepository.getInstance();
        MutableLiveData<ApiResult> made = new MutableLiveData<>();
        // createGroup reports through made; await returns the posted ApiResult, and the assert
        // fails when its result is false.
        groups.createGroup(made, "Sales");
        assertTrue(await(made).result);
        // Index 0 is the group just made, because this freshly signed-up member has no other
        // group.
        SharedGroup sales = ((ApiResult.ResultSharedGroup) await(groups.getGroupList(new MutableLiveData<>()))).data.get(0);
        // addMembers takes the member id as a string.
        assertTrue(await(groups.addMembers(new MutableLiveData<>(), sales, String.valueOf(lee))).result);
    }

    /** In the shared-group screen that `from` started: picks "Sales", checks its one card and hands the choice back. */
    private static void pickLeeFromSales(Activity from) throws Exception {
        // peek leaves the started intent queued; it is taken with getNextStartedActivityForResult
        // at the end so that receiveResult answers that request.
        Intent open = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(SelectFromSharedGroupActivity.class.getName(), open.getComponent().getClassName());
        // The picker is built from the very intent the caller started, so whatever extras it
        // carried reach the picker.
        SelectFromSharedGroupActivity picker = Robolectric.buildActivity(SelectFromSharedGroupActivity.class, open).setup().get();
        SelectFromSharedGroupBinding screen = DataBindingUtil.getBinding(((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0));
        // Once groups load, the spinner holds two entries, with the group at position 1, which the
        // next line chooses.
        until(() -> screen.groupSpinner.getAdapter().getCount() == 2);
        // The click goes to tvText inside the drop-down row, which getDropDownView builds on
        // demand.
        screen.groupSpinner.getAdapter().getDropDownView(1, null, screen.groupSpinner).findViewById(R.id.tvText).performClick();
        until(() -> screen.recyclerView.getAdapter().getItemCount() == 1);
        ((ViewGroup) screen.getRoot()).getChildAt(5).performClick(); // select, none checked
        // With no card checked, the select button only produces this toast.
        assertEquals("최소 1명 이상 선택하여야합니다.", ShadowToast.getTextOfLatestToast());
        CheckableNameCardBinding lee = DataBindingUtil.getBinding(CardDetailJobsTest.row(screen.recyclerView, 0).itemView);
        // The card is checked by sending a raw ACTION_UP touch event to its checkbox, not by a
        // click.
        lee.checkBox.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ((ViewGroup) screen.getRoot()).getChildAt(5).performClick(); // select
        // Finishing shows the choice was accepted; the picker's result code and intent are then
        // handed back to from.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The names of the cards the server syncs to the member of email, whom this logs in. */
    private static List<String> cardsOf(String email) throws Exception {
        // Logs in with the tests' shared password and replaces the global account, so the caller
        // is logged in as email afterwards.
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, email, "pw1234")).result);
        // biz_update is sent only the muid; the names come from updatedCardList in the response
        // body.
        Map<String, Object> all = new HashMap<>();
        all.put("muid", GlobalApplication.account.values.getMuid());
        List<String> names = new ArrayList<>();
        for (NameCardResult.TempNameCard card : ApiService.getService().biz_update(all).execute().body().updatedCardList) names.add(card.name);
        return names;
    }

    @Test
    public void aListedCardIsSharedToTheMembersOfASharedGroup() throws Exception {
        // The card is uploaded before the main screen is built, so the list shows it at position
        // 0.
        upload("Choi", "Beta", "010-1111-2222");
        salesWithLee();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = cardTab(main);
        // Menu item 1 of card 0 is the shared-group share, which starts the picker handled next.
        cardMenu(tab, 0, 1);
        pickLeeFromSales(main);
        until(() -> "공유 되었습니다".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("공유 되었습니다", ShadowToast.getTextOfLatestToast());
        // Reading lee's cards logs lee in, so this check comes last.
        assertEquals(List.of("Choi"), cardsOf("lee@example.com"));
    }

    @Test
    public void aListedCardIsSentByKakaoOrToTheBandApp() throws Exception {
        upload("Choi", "Beta", "010-1111-2222");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = cardTab(main);
        // Menu item 0 of the card opens the dialog that holds both share buttons.
        cardMenu(tab, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnKakao).performClick();
        // The first button starts a chooser; the text sits in its wrapped EXTRA_INTENT and holds
        // the name and a link with the sender's muid.
        Intent kakao = started(main);
        assertEquals(Intent.ACTION_CHOOSER, kakao.getAction());
        String text = kakao.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("이름 : Choi") && text.contains("user_view.php?uid=" + GlobalApplication.account.values.getMuid()));

        // A package with this name is registered with the shadow package manager before the menu
        // is reopened; the intent the second button starts must then name it.
        PackageInfo band = new PackageInfo();
        band.packageName = "com.nhn.android.band";
        band.applicationInfo = new ApplicationInfo();
        band.applicationInfo.packageName = band.packageName;
        shadowOf(main.getPackageManager()).installPackage(band);
        cardMenu(tab, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNaver).performClick();
        Intent toBand = started(main);
        assertEquals("com.nhn.android.band", toBand.getPackage());
        String body = toBand.getStringExtra(Intent.EXTRA_TEXT);
        // The body must hold the running server's url followed by /s/, so the link is built from
        // that server's address.
        assertTrue(body, body.contains("회사 : Beta") && body.contains(server.url() + "/s/"));
    }

    @Test
    public void aNewCardSavedForASharedGroupReachesItsMembers() throws Exception {
        salesWithLee();
        // Camera and contacts permissions are granted before the add screen is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AddNameCardActivity screen = Robolectric.buildActivity(AddNameCardActivity.class, new Intent(app(), AddNameCardActivity.class)).setup().get();
        shadowOf(screen).getNextStartedActivityForResult(); // the camera: the card is typed in by hand
        ((EditText) screen.findViewById(R.id.etName)).setText("Choi");
        ((EditText) screen.findViewById(R.id.etCompany)).setText("Beta");
        ((EditText) screen.findViewById(R.id.etPhone)).setText("010-7777-8888");
        // The content view's first child holds the buttons by position: 0 is the company search
        // and 1 is save for a shared group.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick(); // the company search, closed without a choice
        // The search dialog is dismissed so that the next click reaches the screen.
        ShadowDialog.getLatestDialog().dismiss();

        buttons.getChildAt(1).performClick(); // save for a shared group
        pickLeeFromSales(screen);
        until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // Both members end up with the card: lee through the group and the saving member as owner;
        // each cardsOf call switches the login.
        assertEquals(List.of("Choi"), cardsOf("lee@example.com"));
        assertEquals(List.of("Choi"), cardsOf("kim@example.com"));
    }

    /**
     * Registers a launcher activity named pkg + ".Main" with a MAIN/LAUNCHER filter, so queries
     * for launchable activities find pkg.
     */
    private static void installNavApp(String pkg) throws Exception {
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void navigationStartsAnInstalledNavAppOrElseAMap() throws Exception {
        // The expected URIs show this card's place as 37.56 latitude, 126.97 longitude, labelled
        // Blue Ocean.
        NameCardDetailActivity detail = openCard(scannedCard());
        slot(detail, 11).performClick(); // no navigation app
        // With no navigation package installed, a geo: intent with no package is started, so any
        // map handler can take it.
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals("geo:37.56,126.97?q=Blue Ocean", map.getDataString());
        assertEquals(null, map.getPackage());

        // Two navigation packages are installed; the started intent names the second one, so it
        // wins over the first.
        installNavApp("kt.navi");
        installNavApp("com.skt.tmap.ku");
        slot(detail, 11).performClick();
        Intent tmap = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.skt.tmap.ku", tmap.getPackage());
        // The route URI puts longitude in goalx and latitude in goaly, the opposite order from the
        // geo: URI above.
        assertEquals("tmap://route?goalx=126.97&goaly=37.56&goalname=Blue Ocean", tmap.getDataString());
    }
}
