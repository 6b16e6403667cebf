/*
 * Drives an association's detail screen and its alarm settings end to end, with the app talking to
 * a StandInServer that each test gets fresh. Each test starts signed in as a first member, whose
 * muid owns whatever the static helpers create, because make and notice read the account that is
 * logged in at the moment of the call. call sends raw GET requests to seed the server as another
 * session would. follow and detailFromHome then walk the screens by consuming each started intent
 * and building the next activity from it. The settings test steps through fragments with shown,
 * which idles the main looper before each lookup.
 */
package com.melrorio.nameq.activities.main.views.my;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.home;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.row;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.AssociationNoticeDetailActivity;
import com.melrorio.nameq.activities.main.views.AssociationNoticeList2Activity;
import com.melrorio.nameq.activities.setting.views.AlarmSettingFragment;
import com.melrorio.nameq.activities.setting.views.AssociationAlarmFragment;
import com.melrorio.nameq.activities.setting.views.SettingActivity;
import com.melrorio.nameq.activities.setting.views.SettingFragment;
import com.melrorio.nameq.classes.mall.MallWebActivity;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.databinding.SettingListBinding;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** An association's detail (notices, members, joining, the mall) and its alarm setting, from the home tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AssociationMembersJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void logIn() throws Exception {
        // Temporary files made during the test go under the app's cache folder instead of the
        // host's temp folder.
        System.setProperty("java.io.tmpdir", org.robolectric.RuntimeEnvironment.getApplication().getCacheDir().getPath());
        // The account signed in here becomes the owner of anything a test creates before it
        // switches accounts.
        signUpAndLogIn("kim@example.com");
    }

    /** What another member or an earlier session left on the server, sent as the app sends it. */
    public static JsonObject call(StandInServer server, String path, Object... params) throws IOException {
        // The path is appended to the server's base URL, and params become query parameters, never
        // a request body.
        HttpUrl.Builder url = HttpUrl.get(server.url() + path).newBuilder();
        // params must alternate name and value, e.g. ("buid", 7, "muid", 3) gives ?buid=7&muid=3;
        // an odd count throws ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < params.length; i += 2) url.addQueryParameter(params[i].toString(), params[i + 1].toString());
        // try-with-resources closes the response after its body is read; a fresh OkHttpClient per
        // call shares no cookies or headers with the app.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            // The body must be a JSON object; a JSON array or primitive makes getAsJsonObject
            // throw.
            return JsonParser.parseString(answer.body().string()).getAsJsonObject();
        }
    }

    /**
     * autoJoin is passed through unchanged: the tests use "1" for an association another member
     * joins straight from the open list, and "0" for one where the joiner waits for the manager's
     * approval.
     */
    public static int make(StandInServer server, String name, String autoJoin) throws IOException {
        return call(server, "/association/make", "muid", GlobalApplication.account.values.getMuid(), "as_name", name,
                "auto_join", autoJoin).get("buid").getAsInt();
    }

    /**
     * Adds a notice to association buid with a fixed HTML body and returns the server's "idx" for
     * it, which the first test compares against the intent extra.
     */
    public static int notice(StandInServer server, int buid, String type, String title) throws IOException {
        return call(server, "/association/notice/add", "buid", buid, "muid", GlobalApplication.account.values.getMuid(),
                "notice_title", title, "notice_contents", "<p>Bring your cards to the hall.</p>", "notice_type", type,
                "show_date", "2026-12-20").get("idx").getAsInt();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each started activity can be
     * followed once; if nothing was started, next is null and getComponent throws.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        // The next activity is built from the very intent the app sent, so its extras reach it as
        // on a device, and setup runs it through create, start and resume.
        return Robolectric.buildActivity(to, next).setup().get();
    }

    /** Home tab, associations, the first row of one of the lists (my or open associations). */
    public static AssociationDetailActivity detailFromHome(int list) throws InterruptedException {
        // A new MainActivity each time, so the lists reflect whoever is signed in at this moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(main).findViewById(R.id.layoutAssociation).performClick();
        AssociationNoticeList2Activity lists = follow(main, AssociationNoticeList2Activity.class);
        RecyclerView rows = lists.findViewById(list);
        // The list fills from a server answer after the screen opens, so the click waits for at
        // least one row.
        until(() -> rows.getAdapter().getItemCount() > 0);
        row(lists.getWindow().getDecorView(), list, 0).itemView.performClick();
        return follow(lists, AssociationDetailActivity.class);
    }

    @Test
    public void theDetailListsAlarmAndMeetingNoticesThatOpenAndLinksTheMall() throws Exception {
        int buid = make(server, "Seoul Traders", "1");
        notice(server, buid, "A", "Dues");
        int meeting = notice(server, buid, "B", "Year-end meeting");
        AssociationDetailActivity detail = detailFromHome(R.id.my_asso_list);
        RecyclerView alarms = detail.findViewById(R.id.alarmRecyclerView);
        RecyclerView meetings = detail.findViewById(R.id.meetRecyclerView);
        // Waits for both counts together; one notice of type A and one of type B give two rows in
        // the alarm list and one in the meeting list.
        until(() -> alarms.getAdapter().getItemCount() == 2 && meetings.getAdapter().getItemCount() == 1);
        assertEquals(2, alarms.getAdapter().getItemCount());
        assertEquals(1, meetings.getAdapter().getItemCount());

        row(detail.getWindow().getDecorView(), R.id.meetRecyclerView, 0).itemView.performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(AssociationNoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        // The clicked meeting row hands the notice's server idx to the detail screen; -1 would
        // mean the extra is missing.
        assertEquals(meeting, open.getIntExtra("notice_idx", -1));
        assertEquals(2, open.getIntExtra("NOTICE", 0));

        detail.findViewById(R.id.mallBtn).performClick();
        assertEquals(MallWebActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherMemberJoinsAnOpenAssociationOnce() throws Exception {
        // Made by the first member with auto join on, so it shows in the second member's open
        // list.
        make(server, "Seoul Traders", "1");
        signUpAndLogIn("lee@example.com");
        AssociationDetailActivity detail = detailFromHome(R.id.open_asso_list);
        TextView count = detail.findViewById(R.id.assoMemberCountTxt);
        until(() -> count.getText().length() > 0);
        // The second member manages nothing here, so the notice header option stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.headerOption).getVisibility()); // no notices from a non-manager

        detail.findViewById(R.id.joinBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // A confirmed join closes the detail screen, and the toast checked next is shown for it.
        until(detail::isFinishing);
        assertEquals("협회/단체 가입이 완료되었습니다. 승인을 기다려주세요.", ShadowToast.getTextOfLatestToast());

        // Reopening with the same intent tests the second attempt; this time the app shows a
        // different toast and keeps the screen open.
        AssociationDetailActivity again = Robolectric.buildActivity(AssociationDetailActivity.class, detail.getIntent()).setup().get();
        again.findViewById(R.id.joinBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        until(() -> "이미 협회에 가입되어 있습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("이미 협회에 가입되어 있습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void theManagerApprovesAMemberWaitingToJoin() throws Exception {
        int buid = make(server, "Seoul Traders", "0");
        signUpAndLogIn("lee@example.com");
        // The second member's join request goes straight to the server, so the UI under test is
        // only the manager's.
        call(server, "/association/member/join", "iidx", buid, "muid", GlobalApplication.account.values.getMuid());
        // Signs the first member back in through the app's own repository, waiting for the result,
        // so later calls carry the manager's account.
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);

        AssociationDetailActivity detail = detailFromHome(R.id.my_asso_list);
        RecyclerView members = detail.findViewById(R.id.memberRecyclerView);
        // Two rows: the manager and the waiting member, who is the row at index 1 that the next
        // lines use.
        until(() -> members.getAdapter().getItemCount() == 2);
        TextView lee = row(detail.getWindow().getDecorView(), R.id.memberRecyclerView, 1).itemView.findViewById(R.id.btn_member_approve);
        assertEquals("승인대기", lee.getText().toString());
        // Clicking the label and then confirming the dialog switches its text from the waiting
        // state to the cancel-approval state.
        lee.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertEquals("승인취소", lee.getText().toString());
    }

    @Test
    public void theAlarmSettingsListTheAssociationsJoinedAndKeepTheChoice() throws Exception {
        make(server, "Seoul Traders", "1");
        // Only this second association is joined below, so the alarm list must show exactly one
        // row.
        int busan = make(server, "Busan Makers", "1");
        signUpAndLogIn("lee@example.com");
        call(server, "/association/member/join", "iidx", busan, "muid", GlobalApplication.account.values.getMuid());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(main).findViewById(R.id.btnSetting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView listed = associationAlarms(settings);
        until(() -> listed.getAdapter().getItemCount() == 1);
        View busanRow = row(settings.getWindow().getDecorView(), listed.getId(), 0).itemView;
        assertEquals("Busan Makers", ((TextView) busanRow.findViewById(R.id.text)).getText().toString());
        // Ticks the row, which is then saved through the fragment's own save handler.
        busanRow.findViewById(R.id.loCheck).performClick();
        ((AssociationAlarmFragment) shown(settings)).saveSelectedAssociations(null);
        // The preference is written after the save completes, so the test waits until it is
        // non-empty.
        until(() -> !PreferenceHelper.getString(settings, "association_list").isEmpty());
        // Saved ids are each followed by a comma, so one chosen buid of 12 is stored as "12,".
        assertEquals(busan + ",", PreferenceHelper.getString(settings, "association_list"));

        // Opened again, the list shows the choice the server kept.
        SettingActivity later = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A fresh settings screen with no state carried over, so a checked row can only come from
        // what the server kept.
        RecyclerView again = associationAlarms(later);
        until(() -> again.getAdapter().getItemCount() == 1
                && ((CheckBox) row(later.getWindow().getDecorView(), again.getId(), 0).itemView.findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(later.getWindow().getDecorView(), again.getId(), 0).itemView.findViewById(R.id.checkbox)).isChecked());
    }

    /**
     * Runs 100 ms of main-looper work so pending fragment transactions land, then returns whatever
     * fragment now sits in loFrame.
     */
    private static Fragment shown(SettingActivity settings) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return settings.getSupportFragmentManager().findFragmentById(R.id.loFrame);
    }

    /** Settings, alarm settings, association alarms: the list of associations. */
    private static RecyclerView associationAlarms(SettingActivity settings) {
        ((SettingFragment) shown(settings)).openAlarmSettings(null);
        ((AlarmSettingFragment) shown(settings)).onAssociateClick(null);
        // The list comes from the data-binding object of the fragment's view; a view not inflated
        // through data binding gives null here.
        return ((SettingListBinding) DataBindingUtil.getBinding(shown(settings).getView())).recyclerView;
    }
}
