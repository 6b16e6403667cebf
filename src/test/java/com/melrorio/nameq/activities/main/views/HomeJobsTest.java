/*
 * Drives the home tab, the alarm screen, the news and notice screens and attachment download
 * through Robolectric against the server rule. `logIn` signs up two accounts so that `me` is
 * logged in and `lee` acts as the other party, whose alarms are written and read through
 * `ApiService` calls. Each flow starts from the main screen or a screen built from the intent it
 * started, and asynchronous server round trips are awaited with `until` polls. The binding helpers
 * reach a dialog's or activity's data binding through the root content view.
 */
package com.melrorio.nameq.activities.main.views;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.home;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.row;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.EfficiencyActivity;
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity;
import com.melrorio.nameq.activities.namecard.views.AddNameCardActivity;
import com.melrorio.nameq.activities.setting.views.SettingActivity;
import com.melrorio.nameq.adapter.NameCardAdapter3;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity;
import com.melrorio.nameq.services.NameCardStreamingService;
import com.melrorio.nameq.databinding.AccountDialogBinding;
import com.melrorio.nameq.databinding.DetailBinding;
import com.melrorio.nameq.databinding.ItemNoticeBinding;
import com.melrorio.nameq.databinding.NoticeDetailBinding2;
import com.melrorio.nameq.objects.api.Notice;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.repository.NameCardRepository;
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

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** The home tab's card sharing and buttons, the alarm screen, news and notices, from the main screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Tests also change its data through `publishNotice` and read its url for the short-link
     * prefix.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private int me, lee;

    /**
     * The order matters: the last account signed up stays logged in, so `me` is the current
     * account and `lee` the other.
     */
    @Before
    public void logIn() throws Exception {
        signUpAndLogIn("lee@example.com");
        lee = GlobalApplication.account.values.getMuid();
        signUpAndLogIn("kim@example.com");
        me = GlobalApplication.account.values.getMuid();
    }

    private static <T extends ViewDataBinding> T binding(Dialog dialog) {
        // The binding belongs to the first child of the window's content view, where the inflated
        // layout sits.
        return DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The screen the activity starts next, once the main looper has run until it does. */
    public static Intent started(Activity activity) throws InterruptedException {
        // Peeking waits without consuming, so the caller still gets this intent.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void shareRecentCard(MainActivity main, int button) {
        // The first recent card's `buttonDelete` opens the share dialog, and the given button then
        // picks the channel.
        row(home(main), R.id.rvNameCards, 0).itemView.findViewById(R.id.buttonDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /**
     * A card uploaded as an OCR log shows as a recent card and is shared by SMS, through a chooser
     * and to an installed third-party app; deleting every card brings the register button back.
     */
    @Test
    public void aRecentCardIsSentBySmsKakaoOrBand() throws Exception {
        NameCard card = new NameCard();
        card.name = "Lee";
        card.company = "ACME";
        card.hp = "01012345678";
        card.image1 = null;
        // Uploading the OCR log is what puts the card among the home tab's recent cards.
        assertTrue(await(NameCardRepository.getInstance(RuntimeEnvironment.getApplication()).uploadOcrLog(new MutableLiveData<>(), card)).result);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = home(main).findViewById(R.id.rvNameCards);
        until(() -> cards.getAdapter().getItemCount() > 0);

        shareRecentCard(main, R.id.btnSMS);
        Intent sms = started(main);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String body = sms.getStringExtra("sms_body");
        // The SMS body lists the name and company lines, and its last line is a short link.
        assertTrue(body, body.contains("이름 : Lee\n회사 : ACME\n"));
        // The shortened link leads to the member's card page.
        HttpURLConnection link = (HttpURLConnection) new URL(body.substring(body.lastIndexOf('\n') + 1)).openConnection();
        // Redirects are not followed, so the Location header shows where the short link points.
        link.setInstanceFollowRedirects(false);
        assertEquals("http://service.example/app/user_view.php?uid=" + me + "&group_type=" + ((NameCardAdapter3) cards.getAdapter()).getItem(0).type,
                link.getHeaderField("Location"));

        shareRecentCard(main, R.id.btnKakao);
        Intent kakao = started(main);
        assertEquals(Intent.ACTION_CHOOSER, kakao.getAction());
        // The chooser wraps the share intent, whose text carries the card and the member's page
        // link.
        String text = kakao.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("이름 : Lee") && text.contains("user_view.php?uid=" + me));

        PackageInfo band = new PackageInfo();
        band.packageName = "com.nhn.android.band";
        band.applicationInfo = new android.content.pm.ApplicationInfo();
        band.applicationInfo.packageName = band.packageName;
        // Installing the package lets the app find it and target the share at it.
        shadowOf(main.getPackageManager()).installPackage(band);
        shareRecentCard(main, R.id.btnNaver);
        Intent toBand = started(main);
        assertEquals("com.nhn.android.band", toBand.getPackage());
        // The text carries a short link under the server's /s/ path.
        assertTrue(toBand.getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "/s/"));

        // with every card deleted, the home tab brings back the register button
        assertTrue(await(NameCardRepository.getInstance(main).deleteNameCard(new MutableLiveData<>(), ((NameCardAdapter3) cards.getAdapter()).getItem(0))).result);
        // The fragment tagged "0" is resumed again so that it reloads its card list.
        main.getSupportFragmentManager().findFragmentByTag("0").onResume();
        until(() -> cards.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home(main).findViewById(R.id.btnRegister).getVisibility());
    }

    @Test
    public void theHomeButtonsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<Integer, Class<?>> screens = new HashMap<>();
        screens.put(R.id.btnSetting, SettingActivity.class);
        screens.put(R.id.btnAlarm, AlarmActivity.class);
        screens.put(R.id.tvSearch, SearchCompanyInfoActivity.class);
        screens.put(R.id.btnSearch, SearchCompanyInfoActivity.class);
        screens.put(R.id.btnRegister, AddNameCardActivity.class);
        screens.put(R.id.layoutEfficiency, EfficiencyActivity.class);
        screens.put(R.id.layoutAssociation, AssociationNoticeList2Activity.class);
        screens.put(R.id.layoutNews, NewsActivity.class);
        // Each click's intent is consumed right away, so the iteration order of the HashMap does
        // not matter.
        for (Map.Entry<Integer, Class<?>> e : screens.entrySet()) {
            home(main).findViewById(e.getKey()).performClick();
            assertEquals(e.getValue().getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigation);
        home(main).findViewById(R.id.ivProfile).performClick();
        // The profile image switches the bottom navigation to the my-page tab instead of starting
        // a screen.
        assertEquals(R.id.navigation_myPage, tabs.getSelectedItemId());
        tabs.setSelectedItemId(R.id.navigation_home);
        home(main).findViewById(R.id.layoutNameCards).performClick();
        assertEquals(R.id.navigation_cardList2, tabs.getSelectedItemId());
    }

    /** An alarm from Lee to me, as the server keeps it for my alarm list. */
    private void alarmFromLee(String act, int type, String message) throws Exception {
        // The alarm goes from `lee` to `me`; the server answer code must be 200.
        Map<String, Object> request = new HashMap<>();
        request.put("muid", lee);
        request.put("f_muid", me);
        request.put("alert_type", type);
        request.put("actname", act);
        request.put("message", message);
        assertEquals(200, ApiService.getService().alarm_read(request).execute().code());
    }

    private String leesAlarms() throws Exception {
        Map<String, Object> lees = new HashMap<>();
        lees.put("muid", lee);
        // Returns `lee`'s push list as a raw string for substring checks.
        return ApiService.getService().pushList(lees).execute().body().string();
    }

    /** Opens the alarm screen from the home tab and taps its first alarm. */
    private AlarmActivity openFirstAlarm() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(main).findViewById(R.id.btnAlarm).performClick();
        AlarmActivity alarms = Robolectric.buildActivity(AlarmActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = alarms.findViewById(R.id.rvList);
        until(() -> list.getAdapter().getItemCount() > 0);
        // Tapping the first row opens that alarm's dialog, or starts a screen for some kinds.
        row(alarms.getWindow().getDecorView(), R.id.rvList, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog binds its views
        return alarms;
    }

    @Test
    public void aRefusedLiveCardRequestTellsTheAsker() throws Exception {
        alarmFromLee("live_req", 1, "Lee asks for your card");
        openFirstAlarm();
        DetailBinding dialog = binding(ShadowDialog.getLatestDialog());
        dialog.firstButton.performClick(); // reject
        String[] pushes = new String[1];
        // The rejection reaches the server asynchronously, so `lee`'s pushes are polled; call
        // failures are rethrown as errors rather than counted as not yet.
        until(() -> {
            try {
                return (pushes[0] = leesAlarms()).contains("live_no");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(pushes[0], pushes[0].contains("live_no"));
        // A rejection must not also send an acceptance.
        assertFalse(pushes[0], pushes[0].contains("live_ok"));
    }

    @Test
    public void leesAnswerToMyRequestOpensHisCardOnceItIsInMyWallet() throws Exception {
        Map<String, Object> accept = new HashMap<>();
        accept.put("mode", "response");
        accept.put("muid", lee);
        accept.put("f_muid", me);
        accept.put("status", "accept_live");
        // `lee` accepts a live request on the server, which leaves an alarm for `me`.
        assertEquals(200, ApiService.getService().getBizLive(accept).execute().code());
        AlarmActivity alarms = openFirstAlarm();
        // The card is not yet in the wallet, so tapping the alarm only shows a toast and starts
        // nothing.
        assertEquals("해당 명함은 삭제되어 존재하지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(alarms).getNextStartedActivity());

        // The main screen's card sync brings Lee's card into the wallet.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(NameCardStreamingService.class, sync).create().startCommand(0, 1);
        // Polls the local database until the card of type 10 with `lee`'s uid exists.
        until(() -> NameCardDatabaseHelper.getInstance(alarms).existsByTypeAndUid(10, lee));
        // the sync has ended (its last step runs on the main thread, and must not fall into the next test)
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "finished_name_card_list".equals(i.getAction())));
        row(alarms.getWindow().getDecorView(), R.id.rvList, 0).itemView.performClick();
        Intent card = started(alarms);
        assertEquals(NameCardDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(10, card.getIntExtra("type", 0));
        // With the card present, the same tap opens its detail with that type and uid.
        assertEquals(lee, card.getIntExtra("uid", 0));
    }

    @Test
    public void anInquiryGetsItsAnswer() throws Exception {
        alarmFromLee("inquiry_req", 5, "When do you open?");
        openFirstAlarm();
        AccountDialogBinding dialog = binding(ShadowDialog.getLatestDialog());
        assertEquals("When do you open?", dialog.messageText.getText().toString());
        // The inquiry text shows in the dialog, and the answer button is still disabled.
        assertFalse(dialog.negativeButton.isEnabled()); // no answer yet
        dialog.inputField.setText("At nine");
        dialog.negativeButton.performClick();
        // A toast marks that sending has finished before the server is read.
        until(() -> ShadowToast.getLatestToast() != null);
        String pushes = leesAlarms();
        // `lee` receives an inquiry_res push that carries the answer text.
        assertTrue(pushes, pushes.contains("\"inquiry_res\"") && pushes.contains("At nine"));
    }

    private static ItemNoticeBinding noticeRow(Activity screen, int position) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Waits until the list has a row at `position` before reading its binding.
        until(() -> list.getAdapter().getItemCount() > position);
        return DataBindingUtil.getBinding(row(screen.getWindow().getDecorView(), R.id.rvList, position).itemView);
    }

    @Test
    public void theAlarmScreensNoticeAndNewsTabsListTheirOwnKindAndNewsOpensItsPage() throws Exception {
        // Two notices with different first arguments; the notice tab must list one and the news
        // tab the other.
        server.publishNotice("3", "Closed on Monday", "We rest.");
        server.publishNotice("2", "We opened", "http://news.example/opened");
        AlarmActivity alarms = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        TabLayout tabs = alarms.findViewById(R.id.tabLayout);

        tabs.getTabAt(1).select();
        // Idling the main looper lets the tab switch reload the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[공지] Closed on Monday", noticeRow(alarms, 0).contentText.getText().toString());
        assertEquals(1, ((RecyclerView) alarms.findViewById(R.id.rvList)).getAdapter().getItemCount());

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ItemNoticeBinding news = noticeRow(alarms, 0);
        assertEquals("We opened", news.contentText.getText().toString());
        news.getRoot().performClick();
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, shadowOf(alarms).getNextStartedActivity()).setup().get();
        NoticeDetailBinding2 page = binding(detail);
        // The news body is a URL, so the detail screen shows its web view loaded with it.
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        assertEquals("http://news.example/opened", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void aNoticeFromTheNewsScreenDownloadsItsAttachment() throws Exception {
        // The `###` in the body splits the text the detail shows; this notice also carries a text
        // attachment.
        server.publishNotice("3", "Price list", "New prices###from May", "prices.txt", "tea 3000".getBytes(StandardCharsets.UTF_8));
        server.publishNotice("1", "Hiring", "Two sellers");
        server.publishNotice("3", "Installer", "For the office", "setup.exe", new byte[]{0x4d, 0x5a});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(main).findViewById(R.id.layoutNews).performClick();
        ActivityController<NewsActivity> newsScreen = Robolectric.buildActivity(NewsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Recreating the screen checks that the restored tabs load their notices again.
        newsScreen.recreate(); // turned, the screen's restored tabs list their notices again
        NewsActivity news = newsScreen.get();

        // An attachment of a kind no viewer is named for is refused before any download; a second
        // file shows in its own row.
        noticeRow(news, 0).getRoot().performClick();
        Intent opened = shadowOf(news).getNextStartedActivity();
        Notice twoFiles = (Notice) opened.getSerializableExtra("object");
        // The inner class needs the notice instance, and adding it before the detail is built
        // gives that screen a second attachment row.
        Notice.AttachedFile second = twoFiles.new AttachedFile();
        second.attach_name = "driver.exe";
        twoFiles.files.add(second);
        NoticeDetailActivity installer = Robolectric.buildActivity(NoticeDetailActivity.class, opened).setup().get();
        NoticeDetailBinding2 installerPage = binding(installer);
        // The `dateText` view shows the first attachment's name.
        assertEquals("setup.exe", installerPage.dateText.getText().toString());
        assertEquals("driver.exe", installerPage.attachedText2.getText().toString());
        installerPage.attachedText2.performClick();
        assertEquals("지원하지 않는 형식입니다.", ShadowToast.getTextOfLatestToast());
        // The refusal comes before any confirm dialog, and so before any download.
        assertNull(ShadowDialog.getLatestDialog());

        ItemNoticeBinding notice = noticeRow(news, 1);
        assertEquals("[공지] Price list", notice.contentText.getText().toString());

        notice.getRoot().performClick();
        ActivityController<NoticeDetailActivity> screen = Robolectric.buildActivity(NoticeDetailActivity.class, shadowOf(news).getNextStartedActivity()).setup();
        NoticeDetailActivity detail = screen.get();
        NoticeDetailBinding2 page = binding(detail);
        assertEquals("[공지] Price list", page.tagText.getText().toString());
        assertEquals("New prices", page.linkText.getText().toString());
        assertEquals("prices.txt", page.dateText.getText().toString());
        page.dateText.performClick();
        // Confirming the attachment dialog starts the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();

        // The viewer starts only after the download finishes, so `started` waits for it.
        Intent view = started(detail);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is exposed through the app's content provider from its external Download
        // folder, with a type taken from its extension.
        assertEquals("content://com.melrorio.nameq.provider/external_files/Download/prices.txt", view.getDataString());
        assertEquals("text/plain", view.getType());
        File saved = new File(detail.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "prices.txt");
        assertEquals("tea 3000", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // The viewer reads the download while the screen is stopped; closing the screen deletes it.
        screen.pause().stop();
        // Stopping the screen keeps the file so the viewer can still read it.
        assertTrue(saved.exists());
        screen.destroy();
        // Destroying the screen deletes the downloaded file.
        assertFalse(saved.exists());
    }
}
