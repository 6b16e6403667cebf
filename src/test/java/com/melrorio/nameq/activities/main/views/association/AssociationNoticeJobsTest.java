/*
 * Robolectric tests of association notices against the server rule, run as a member who signs up
 * and creates one association whose id is kept in buid. Before each test java.io.tmpdir is
 * pointed, through a symbolic link, at the current application's cache directory. Notices are
 * written through the writer screen or seeded with notice, then opened from the association
 * detail, the notice list stack or the home tab's news. The results are checked both on screen and
 * by reading the notice detail from the server with onServer. The helpers attach, share and
 * fromHome drive a file pick, a share sheet and the home-tab route.
 */
package com.melrorio.nameq.activities.main.views.association;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.home;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.row;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.activities.main.views.my.AssociationMembersJobsTest.call;
import static com.melrorio.nameq.activities.main.views.my.AssociationMembersJobsTest.detailFromHome;
import static com.melrorio.nameq.activities.main.views.my.AssociationMembersJobsTest.follow;
import static com.melrorio.nameq.activities.main.views.my.AssociationMembersJobsTest.make;
import static com.melrorio.nameq.activities.main.views.my.AssociationMembersJobsTest.notice;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.find;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.AssociationNoticeDetailActivity;
import com.melrorio.nameq.activities.main.views.AssociationNoticeListActivity;
import com.melrorio.nameq.activities.main.views.my.AssociationDetailActivity;
import com.melrorio.nameq.activities.main.views.my.AssociationNoticeWriteActivity;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.DefaultHeader;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.association.AssociationNoticeActivity2;
import com.melrorio.nameq.v3.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Writing an association notice with files, and a notice's detail (read, like, share, reply, attendance), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AssociationNoticeJobsTest {

    /**
     * A new rule instance per test, queried directly through call and onServer.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The process id in the name keeps separate test JVMs from sharing one link.
     */
    private static final Path TMP = Paths.get(System.getProperty("java.io.tmpdir"), "nameq-cache-" + ProcessHandle.current().pid());
    /**
     * The id of the association made before each test, used to seed notices and list its alarms.
     */
    private int buid;

    @Before
    public void logInToAnAssociation() throws Exception {
        // As on a device, temporary files go to the app's cache (a FileProvider root). The JVM reads
        // java.io.tmpdir once, so it names a link that points at each test's cache in turn.
        Files.deleteIfExists(TMP);
        // createSymbolicLink fails if the path exists, so the previous test's link is deleted
        // first; deleting a link leaves its target alone.
        Files.createSymbolicLink(TMP, org.robolectric.RuntimeEnvironment.getApplication().getCacheDir().toPath());
        // Setting the property again keeps the value pointing at the link, whose target changes
        // per test.
        System.setProperty("java.io.tmpdir", TMP.toString());
        signUpAndLogIn("kim@example.com");
        // Each test starts with exactly one association, which the list and home-tab assertions
        // count on.
        buid = make(server, "Seoul Traders", "1");
    }

    private JsonObject onServer(int idx) throws Exception {
        // The member id is read at call time, so after switching accounts the detail reflects
        // whoever is logged in.
        return call(server, "/association/notice/detail/common", "idx", idx, "muid", GlobalApplication.account.values.getMuid());
    }

    /** The file picker of the notice writer answers with a file of the given size. */
    private static void attach(AssociationNoticeWriteActivity writer, String name, long size) throws Exception {
        // The file lives in the writer's cache directory, which the tmpdir link also points at.
        File file = new File(writer.getCacheDir(), name);
        // setLength makes a file of exactly the given size without writing its bytes.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) { out.setLength(size); }
        writer.findViewById(R.id.tv_add_file).performClick();
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.list_item, 1).itemView.performClick(); // a file, not an image
        // Taking the next started activity consumes it, so each attach answers its own pick.
        Intent pick = shadowOf(writer).getNextStartedActivityForResult().intent;
        // The pick answers with a file URI of the created file.
        shadowOf(writer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle(); // the list takes the file before the next pick
    }

    @Test
    public void theManagerWritesANoticeWithThreeFilesUnderFiveMegabytes() throws Exception {
        AssociationDetailActivity detail = detailFromHome(R.id.my_asso_list);
        DefaultHeader header = detail.findViewById(R.id.header);
        // The header's option text is awaited before the tap, which opens the writer.
        until(() -> "공지작성".equals(header.getOptionButtonText()));
        detail.findViewById(R.id.headerOption).performClick();
        AssociationNoticeWriteActivity writer = follow(detail, AssociationNoticeWriteActivity.class);

        // Exactly 5 MiB (5242880 bytes) is refused with a toast, while one byte less is accepted,
        // so the limit excludes the bound.
        attach(writer, "minutes.pdf", 5 * 1024 * 1024);
        assertEquals("5MB 이상의 파일은 첨부할 수 없습니다.", ShadowToast.getTextOfLatestToast());
        attach(writer, "agenda.pdf", 5 * 1024 * 1024 - 1);
        attach(writer, "map.txt", 300);
        attach(writer, "budget.xls", 2000);
        RecyclerView files = writer.findViewById(R.id.file_list);
        // Three accepted picks fill the list, so a fourth tap on add-file is refused with a toast.
        until(() -> files.getAdapter().getItemCount() == 3);
        writer.findViewById(R.id.tv_add_file).performClick();
        assertEquals("파일 첨부는 최대 3개까지 가능합니다.", ShadowToast.getTextOfLatestToast());

        ((EditText) writer.findViewById(R.id.et_title)).setText("Year-end meeting");
        ((EditText) writer.findViewById(R.id.et_contents)).setText("At the hall, 7 pm.");
        writer.findViewById(R.id.rb_type_b).performClick(); // a meeting notice
        writer.findViewById(R.id.btn_write).performClick();
        // The writer finishes once the post succeeds, which the test awaits before reading the
        // server.
        until(writer::isFinishing);
        assertTrue(writer.isFinishing());
        // The association has only this notice, so entry 0 of its alarm list is the one just
        // written.
        JsonObject written = call(server, "/association/alarm", "buid", buid).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Year-end meeting", written.get("notice_title").getAsString());
        // Selecting rb_type_b stores the type as "B".
        assertEquals("B", written.get("notice_type").getAsString());
        // All three attachments reached the server.
        assertEquals(3, onServer(written.get("idx").getAsInt()).getAsJsonArray("attach_file").size());

        ListView attached = fromHome().findViewById(R.id.lvAttached); // opened from the home tab, it lists its files
        until(() -> attached.getAdapter() != null);
        // The home-tab screen lists the same three files.
        assertEquals(3, attached.getAdapter().getCount());
    }

    @Test
    public void theNoticeStackOpensAnAssociationsNoticesAndIsBuiltAnewWhenTurned() throws Exception {
        org.robolectric.android.controller.ActivityController<AssociationNoticeListActivity> stack =
                Robolectric.buildActivity(AssociationNoticeListActivity.class).setup();
        RecyclerView associations = stack.get().findViewById(R.id.rvList);
        // The list shows the one association made before the test.
        until(() -> associations.getAdapter().getItemCount() == 1);
        row(stack.get().getWindow().getDecorView(), R.id.rvList, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping it replaces the root fragment with the association's notice titles.
        assertTrue(stack.get().getSupportFragmentManager().getFragments().get(0) instanceof AssociationNoticeListTitleFragment);

        stack.recreate(); // turned while the notices are shown: the stack starts again at its root
        // After recreate the first fragment is the association list fragment again.
        assertTrue(stack.get().getSupportFragmentManager().getFragments().get(0) instanceof AssociationNoticeFragment);
        RecyclerView again = stack.get().findViewById(R.id.rvList);
        until(() -> again.getAdapter().getItemCount() == 1);
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    public void aNoticeIsReadLikedAndSharedBySmsKakaoAndBand() throws Exception {
        // Seeds a type "A" notice titled Dues and returns its idx.
        int idx = notice(server, buid, "A", "Dues");
        AssociationDetailActivity detail = detailFromHome(R.id.my_asso_list);
        RecyclerView alarms = detail.findViewById(R.id.alarmRecyclerView);
        until(() -> alarms.getAdapter().getItemCount() == 1);
        row(detail.getWindow().getDecorView(), R.id.alarmRecyclerView, 0).itemView.performClick();
        AssociationNoticeDetailActivity notice = follow(detail, AssociationNoticeDetailActivity.class);
        TextView title = notice.findViewById(R.id.detailTitleTxt);
        until(() -> "Dues".contentEquals(title.getText()));
        // The first open counts as one view.
        assertEquals("조회수 : 1", ((TextView) notice.findViewById(R.id.viewCountTxt)).getText().toString());

        notice.findViewById(R.id.favTxt).performClick();
        // Exceptions from the server call count as not yet, so polling goes on until the like
        // reaches the server.
        until(() -> { try { return onServer(idx).getAsJsonObject("value").get("wr_good").getAsInt() == 1; } catch (Exception e) { return false; } });
        assertEquals(1, onServer(idx).getAsJsonObject("value").get("wr_good").getAsInt());

        PackageInfo band = new PackageInfo();
        band.packageName = "com.nhn.android.band";
        // Band is installed so its share button targets that package.
        shadowOf(notice.getPackageManager()).installPackage(band);
        Intent sms = share(notice, R.id.btnSMS);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains("Dues"));
        Intent kakao = share(notice, R.id.btnKakao);
        assertTrue(((Intent) kakao.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Dues"));
        Intent toBand = share(notice, R.id.btnNaver);
        assertEquals("com.nhn.android.band", toBand.getPackage());
        assertTrue(toBand.getStringExtra(Intent.EXTRA_TEXT).contains("Dues"));
    }

    private static Intent share(Activity notice, int service) throws InterruptedException {
        // The share dialog opens first, and the chosen service button is tapped inside it.
        notice.findViewById(R.id.deliverTxt).performClick();
        ShadowDialog.getLatestDialog().findViewById(service).performClick();
        // Polling waits for an intent to be queued, then getNextStartedActivity consumes it, so
        // the next share reads its own intent.
        until(() -> shadowOf(notice).peekNextStartedActivity() != null);
        return shadowOf(notice).getNextStartedActivity();
    }

    /** The home tab's association news: its first row opens. */
    private static AssociationNoticeActivity2 fromHome() throws InterruptedException {
        // A new MainActivity per call, so the home tab reflects the member logged in at that
        // moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView news = home(main).findViewById(R.id.rvAssociation);
        until(() -> news.getAdapter().getItemCount() > 0);
        // Row 0 is tapped once the news list has a row; with one seeded notice, that row is it.
        row(home(main), R.id.rvAssociation, 0).itemView.performClick();
        return follow(main, AssociationNoticeActivity2.class);
    }

    @Test
    public void aMeetingNoticeOnTheHomeTabTakesAReply() throws Exception {
        // Seeds a type "B" notice titled Year-end meeting.
        int idx = notice(server, buid, "B", "Year-end meeting");
        AssociationNoticeActivity2 screen = fromHome();
        TextView title = screen.findViewById(R.id.tvContentTitle);
        until(() -> "Year-end meeting".contentEquals(title.getText()));
        assertFalse(screen.findViewById(R.id.headerOption).isEnabled()); // no attendance asked here
        until(() -> screen.findViewById(R.id.loAttached).getVisibility() == View.GONE); // its detail came: no files

        EditText reply = screen.findViewById(R.id.etReply);
        reply.setText("I will come.");
        screen.findViewById(R.id.btnWrite).performClick();
        // The reply field clears once the reply is posted, which the test takes as the sign of
        // success.
        until(() -> reply.getText().length() == 0);
        ListView replies = screen.findViewById(R.id.lvReplies);
        assertEquals(1, replies.getAdapter().getCount());
        // The first reply row is shown.
        assertEquals(View.VISIBLE, replies.getAdapter().getView(0, null, replies).getVisibility());
        assertEquals("I will come.", onServer(idx).getAsJsonArray("reply").get(0).getAsJsonObject().get("reply_contents").getAsString());

        signUpAndLogIn("lee@example.com"); // another member replies too
        // Lee's reply goes straight to the server, and the next line logs Kim back in.
        call(server, "/v3/association/reply/add", "muid", GlobalApplication.account.values.getMuid(), "uid", idx, "reply_contents", "See you.");
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);
        AssociationNoticeActivity2 again = fromHome();
        ListView both = again.findViewById(R.id.lvReplies);
        // A new home-tab screen loads both replies.
        until(() -> both.getAdapter().getCount() == 2);
        assertEquals(2, both.getAdapter().getCount());
        // The reply counter shows 2.
        assertEquals("2", ((TextView) again.findViewById(R.id.tvReplyCount)).getText().toString());
        assertEquals(View.GONE, both.getAdapter().getView(1, null, both).findViewById(R.id.loModify).getVisibility()); // Lee's
        both.getAdapter().getView(0, null, both).findViewById(R.id.loModify).performClick(); // Kim edits his own
        // The edit dialog's first EditText takes the new text.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("I will come late.");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // Row 0 is rebuilt until it shows the edited text, which is then checked on the server
        // too.
        until(() -> "I will come late.".contentEquals(((TextView) both.getAdapter().getView(0, null, both).findViewById(R.id.tvComment)).getText()));
        assertEquals("I will come late.", onServer(idx).getAsJsonArray("reply").get(0).getAsJsonObject().get("reply_contents").getAsString());
    }

    @Test
    public void aNoticeThatAsksForAttendanceTakesAnAnswer() throws Exception {
        // A type "A" notice, whose screen offers an attendance answer in the header.
        int idx = notice(server, buid, "A", "Dues meeting");
        AssociationNoticeActivity2 screen = fromHome();
        DefaultHeader header = screen.findViewById(R.id.header);
        until(() -> "참석여부".equals(header.getOptionButtonText()));

        screen.findViewById(R.id.headerOption).performClick();
        // Row 1 of the answer list is "불참", which the header then shows and the server stores as
        // "B".
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rvList, 1).itemView.findViewById(R.id.textView).performClick(); // 불참
        until(() -> "불참".equals(header.getOptionButtonText()));
        assertEquals("불참", header.getOptionButtonText());
        assertEquals("B", onServer(idx).getAsJsonObject("value").get("my_attend").getAsString());

        screen.findViewById(R.id.headerOption).performClick(); // the answer changed to 참석
        // Row 0 is "참석", stored as "A".
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rvList, 0).itemView.findViewById(R.id.textView).performClick();
        until(() -> "참석".equals(header.getOptionButtonText()));
        assertEquals("A", onServer(idx).getAsJsonObject("value").get("my_attend").getAsString());

        AssociationNoticeActivity2 again = fromHome(); // opened again, it shows the answer and changes it
        DefaultHeader answered = again.findViewById(R.id.header);
        // A newly opened screen first shows the stored answer.
        until(() -> "참석".equals(answered.getOptionButtonText()));
        assertEquals("참석", answered.getOptionButtonText());
        again.findViewById(R.id.headerOption).performClick();
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rvList, 1).itemView.findViewById(R.id.textView).performClick();
        until(() -> "불참".equals(answered.getOptionButtonText()));
        // Changing it from the reopened screen updates the server to "B" again.
        assertEquals("B", onServer(idx).getAsJsonObject("value").get("my_attend").getAsString());
    }
}
