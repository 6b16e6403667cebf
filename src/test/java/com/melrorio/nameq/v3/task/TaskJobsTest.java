/*
 * Drives the task tab, the task detail screen, the task editor and the expense report screens end
 * to end under Robolectric, with Lee and Kim signed up before each test and Kim left logged in.
 * Reports are seeded either through the raw works/expense endpoint (post) or through the app's
 * ReportRepository (write). logInAs switches which member's GlobalApplication.account both the
 * screens and the seeding act as. openFirstRow opens the newest row's detail and keeps its
 * controller in detailScreen, so a test can later tear that screen down. Tests wait on background
 * loading with until and drain the main looper before reading views, dialogs or toasts.
 */
package com.melrorio.nameq.v3.task;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.row;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.MainScreenJobsTest;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.models.api.Expense;
import com.melrorio.nameq.models.api.Person;
import com.melrorio.nameq.repository.ReportRepository;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;

import android.content.Intent;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.api2.RetrofitHelper;
import com.melrorio.nameq.databinding.TaskDetailBinding;
import com.melrorio.nameq.objects.Account;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import android.app.DownloadManager;
import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import android.app.Activity;

import com.melrorio.nameq.activities.enterprise.SelectFromNameCardActivity;
import com.melrorio.nameq.activities.enterprise.SelectFromSharedGroupActivity;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.models.database.NameCard;

import org.robolectric.shadows.ShadowToast;

import org.robolectric.android.controller.ActivityController;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.activities.enterprise.ReportActivity;
import com.melrorio.nameq.activities.enterprise.WriteExpenseReportActivity;
import com.melrorio.nameq.databinding.EnterpriseBinding;
import com.melrorio.nameq.databinding.ReportActivityBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The work-report jobs of the main screen's task tab, for a logged-in member, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * Serves every request made by the seeding helpers and the screens; the writing test stops it
     * near its end so the editor's send fails to connect.
     */
    @Rule
    public final StandInServer server = new StandInServer();
    /**
     * Member ids of the two accounts signed up in logIn, used as attendees and shared members of
     * seeded reports.
     */
    private int kim, lee;

    /**
     * Lee signs up first and Kim last, so Kim's session is the one logged in when each test
     * begins; each profile is saved while its own account is the logged-in one.
     */
    @Before
    public void logIn() throws Exception {
        MainScreenJobsTest.signUpAndLogIn("lee@example.com");
        lee = GlobalApplication.account.values.getMuid();
        profile("Lee", "Daewoo", "대리");
        MainScreenJobsTest.signUpAndLogIn("kim@example.com");
        kim = GlobalApplication.account.values.getMuid();
        profile("Kim", "ACME", "과장");
    }

    /**
     * Saves the name, company and level shown on that member's reports, with every other profile
     * field set to an empty string; the detail screen later shows Lee's name with level as "Lee
     * 대리" and the company as "Daewoo".
     */
    private static void profile(String name, String company, String level) throws Exception {
        Account.Profile p = new Account.Profile();
        p.hp = p.tel = p.fax = p.email = p.part = p.address = p.website = p.birthday = p.introduce = p.main_business = "";
        p.name = name;
        p.company = company;
        p.level = level;
        assertTrue(await(UserRepository.getSharedInstance().saveProfile(new MutableLiveData<>(), p)).result);
    }

    /** Stores a report of the member logged in with the fields given, as the editor's send does; returns its uid. */
    private static int post(Object... fields) {
        // Fields come as key, value pairs, so an odd count throws on fields[i + 1]; they are put
        // after muid and expense_date, so passing either key replaces the default. For example,
        // post("description", "X") sends muid, expense_date and description.
        Map<String, Object> body = new HashMap<>();
        body.put("muid", GlobalApplication.account.values.getMuid());
        body.put("expense_date", "2026-12-01 10:00:00");
        for (int i = 0; i < fields.length; i += 2) body.put((String) fields[i], fields[i + 1]);
        JsonObject r = new ApiRepository(new RetrofitHelper(RetrofitHelper.ApiVersion.V1))
                .postTojsonObservable("works/expense", new HashMap<>(), body, JsonObject.class).blockingFirst();
        // A false result fails the test here, before a missing uid could be read.
        assertTrue(r.get("result").getAsBoolean());
        return r.get("uid").getAsInt();
    }

    /**
     * Turns member ids into the list of {muid: id} objects the endpoint takes for expense_persons
     * and shared_muid; people(lee, kim) gives two entries in that order.
     */
    private static List<Map<String, Object>> people(int... muids) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int m : muids) l.add(Map.of("muid", m));
        return l;
    }

    /**
     * Controller of the detail screen that openFirstRow last built; the attachment test reads it
     * to run the screen through destroy.
     */
    private ActivityController<TaskDetailActivity> detailScreen;

    /** Opens the report of the task tab's first row, as a tap on it does. */
    private TaskDetailActivity openFirstRow() throws Exception {
        // Row 0 is the newest report, since the list is ordered newest first, as the first test
        // asserts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = taskTab(main);
        RecyclerView list = tab.findViewById(R.id.repo_list);
        // Clicking before the first page arrives would find no row.
        until(() -> list.getAdapter().getItemCount() > 0);
        row(tab, R.id.repo_list, 0).itemView.performClick();
        // Under Robolectric the tap only records the started intent, so the detail activity is
        // built by hand from that same intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), open.getComponent().getClassName());
        detailScreen = Robolectric.buildActivity(TaskDetailActivity.class, open).setup();
        TaskDetailActivity detail = detailScreen.get();
        // getItem stays null until the report has loaded; idling the looper then lets work queued
        // on the main thread run before the labels are read.
        until(() -> detail.getItem() != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return detail;
    }

    /**
     * Clicks the first view under root whose text contains the given text, ignoring case, and
     * throws IndexOutOfBoundsException when nothing matches; idling afterwards puts in place any
     * dialog or activity the click starts.
     */
    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * True when some view under v contains the text, compared without case, so shows(row,
     * "Thanks") would also match "Thanks, Lee".
     */
    private static boolean shows(View v, String text) {
        ArrayList<View> found = new ArrayList<>();
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** Writes a report as the member logged in, through the app's own repository. */
    private static void write(String description, Integer... sharedWith) throws Exception {
        // Unlike post, this goes through ReportRepository.addExpense with an Expense; each shared
        // member is wrapped as a Person made from a NameCard whose uid is that member id, and
        // writer and company ids come from the logged-in account.
        Expense e = new Expense();
        e.muid = GlobalApplication.account.values.getMuid();
        e.buid = GlobalApplication.account.values.getBuid();
        e.description = description;
        e.expenseDate = "2026-12-01 10:00:00";
        e.sharedMuid = new java.util.ArrayList<>();
        for (Integer m : sharedWith) {
            com.melrorio.nameq.models.database.NameCard card = new com.melrorio.nameq.models.database.NameCard();
            card.uid = m;
            e.sharedMuid.add(new Person(card));
        }
        assertTrue(await(ReportRepository.getInstance().addExpense(new MutableLiveData<>(), e)).result);
    }

    /**
     * Switches GlobalApplication.account to the member with this email; screens built and reports
     * seeded after it act as that member.
     */
    private static void logInAs(String email) throws Exception {
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, email, "pw1234")).result);
    }

    /**
     * Selecting the bottom navigation item shows the task fragment, which is then found by its
     * tag; requireView throws IllegalStateException if that fragment has no view yet.
     */
    private static View taskTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_reportList);
        return main.getSupportFragmentManager().findFragmentByTag("2").requireView();
    }

    /**
     * Joins each row's description, each followed by a semicolon, in list order, so rows "A" and
     * "B" give "A;B;" and an empty list gives ""; the tests compare whole lists as one string this
     * way.
     */
    private static String descriptions(View tab) throws Exception {
        RecyclerView list = tab.findViewById(R.id.repo_list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            sb.append(((TextView) row(tab, R.id.repo_list, i).itemView.findViewById(R.id.description)).getText()).append(';');
        return sb.toString();
    }

    @Test
    public void theTaskTabListsSearchesSwitchesToMineAndDeletesOwnReport() throws Exception {
        // Kim writes two reports; Lee then writes one shared with Kim and one shared with no one,
        // so Kim's list should hold three rows, without Lee's private note.
        write("Met ACME about pricing");
        write("Visited Hanil");
        logInAs("lee@example.com");
        write("Lee's call with Daewoo", kim);
        write("Lee's private note");
        logInAs("kim@example.com");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = taskTab(main);
        RecyclerView list = tab.findViewById(R.id.repo_list);
        until(() -> list.getAdapter().getItemCount() == 3);
        // Newest first: Lee's shared report, the last written of the three Kim can see, is row 0.
        assertEquals("Lee's call with Daewoo;Visited Hanil;Met ACME about pricing;", descriptions(tab));
        // only one's own rows offer delete
        assertEquals(View.GONE, row(tab, R.id.repo_list, 0).itemView.findViewById(R.id.btn_del).getVisibility());
        assertEquals(View.VISIBLE, row(tab, R.id.repo_list, 1).itemView.findViewById(R.id.btn_del).getVisibility());

        tab.findViewById(R.id.btn_search).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_search).getVisibility());
        until(() -> list.getAdapter().getItemCount() == 3); // opening the search row reloads the list
        ((EditText) tab.findViewById(R.id.et_search)).setText("ACME");
        tab.findViewById(R.id.btn_search_send).performClick();
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Met ACME about pricing;", descriptions(tab));

        ((EditText) tab.findViewById(R.id.et_search)).setText("");
        TabLayout tabs = tab.findViewById(R.id.tabs);
        tabs.selectTab(tabs.getTabAt(1)); // 내 작성글
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Visited Hanil;Met ACME about pricing;", descriptions(tab));

        // Deleting row 0, Visited Hanil, goes through a confirmation dialog, and only its positive
        // button removes the row.
        row(tab, R.id.repo_list, 0).itemView.findViewById(R.id.btn_del).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Met ACME about pricing;", descriptions(tab));
    }

    @Test
    public void aReportOpensWithItsPartsAndTakesARepliesThatItsWriterDeletes() throws Exception {
        logInAs("lee@example.com");
        // Lee writes a report with a title, a description whose part after ### is kept off the
        // screen, two attendees, Kim as the shared member and one attachment, then replies to it
        // once; Kim opens it as the newest row.
        int uid = post("cont_title", "Pricing", "description", "Met ACME###internal", "expense_persons", people(lee, kim),
                "shared_muid", people(kim), "file1", server.url() + "/files/a.pdf", "file_name1", "a.pdf");
        assertTrue(await(ReportRepository.getInstance().addComment(new MutableLiveData<>(), uid, "First from Lee")).result);
        logInAs("kim@example.com");

        TaskDetailActivity detail = openFirstRow();
        TaskDetailBinding b = detail.binding;
        // Going by the values asserted: labelTime shows the writer's name and level, labelNote the
        // bracketed title, labelAttendee the first attendee with the count of the rest (two
        // attendees give Lee plus 1), labelService the shared member, labelStatus the description
        // up to ###, and labelDate the attachment count.
        assertEquals("Lee 대리", text(b.labelTime));
        assertEquals("Daewoo", text(b.labelCompany));
        assertEquals("[ Pricing ]", text(b.labelNote));
        assertEquals("Lee 외 1명", text(b.labelAttendee));
        assertEquals("Kim", text(b.labelService));
        assertEquals("Met ACME", text(b.labelStatus));
        assertEquals("1", text(b.labelDate));
        assertEquals(1, b.listFile.getAdapter().getItemCount());
        assertEquals(1, b.listReply.getAdapter().getItemCount());

        // an empty reply is not sent
        b.btnSend.performClick();
        // The wait is given a condition that never holds, so a reply sent by the empty click would
        // have had that whole wait to appear before the count is checked.
        until(() -> false);
        assertEquals(1, b.listReply.getAdapter().getItemCount());

        b.editReply.setText("Thanks, Lee");
        b.btnSend.performClick();
        until(() -> b.listReply.getAdapter().getItemCount() == 2);
        assertTrue(shows(row(b.getRoot(), b.listReply.getId(), 1).itemView, "Thanks, Lee"));
        // A sent reply clears the input.
        assertEquals("", text(b.editReply));

        // Lee's reply isn't Kim's to delete; Kim's own is, after the confirmation
        ShadowDialog.reset();
        // The reset made getLatestDialog null, so the null check below shows the long click on
        // Lee's reply opened no dialog at all.
        row(b.getRoot(), b.listReply.getId(), 0).itemView.performLongClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        row(b.getRoot(), b.listReply.getId(), 1).itemView.performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        until(() -> b.listReply.getAdapter().getItemCount() == 1);
        assertEquals(1, b.listReply.getAdapter().getItemCount());
        // The server's own reply count confirms the delete, not just the adapter's.
        ReportRepository reports = ReportRepository.getInstance();
        com.melrorio.nameq.models.api.Replies left = (com.melrorio.nameq.models.api.Replies) await(reports.fetchReplies(new MutableLiveData<>(), uid)).object;
        assertEquals(1, left.count);
    }

    /** The device's download provider: the one finished download's file. */
    public static class Downloads extends android.content.ContentProvider {
        /**
         * Set by the test before the provider is registered; being static, it keeps its value for
         * any later query in the same process.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers any query, whatever its uri, projection or selection, with one row whose
            // _data column holds path, so every download id resolves to the same file.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{path});
            return c;
        }
    }

    @Test
    public void anAttachmentAfterAnEmptySlotDownloadsAndOpens() throws Exception {
        // A small PDF is uploaded through the file API so the server can serve it back from the
        // returned fileDownloadUri.
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 quote".getBytes());
        JsonObject uploaded = new ApiRepository(new RetrofitHelper(RetrofitHelper.ApiVersion.V1file)).uploadfileObservable("file/upload", new HashMap<>(),
                MultipartBody.Part.createFormData("file", "b.pdf", RequestBody.create(pdf, MediaType.parse("application/pdf"))), JsonObject.class).blockingFirst();
        String url = uploaded.get("fileDownloadUri").getAsString();
        // The first attachment slot is empty and the file sits in the second; labelDate then shows
        // 1, so the empty slot isn't counted and the list row at position 0 is the second slot's
        // file.
        post("description", "Quote attached", "file1", "", "file2", url, "file_name2", "b.pdf");

        TaskDetailActivity detail = openFirstRow();
        TaskDetailBinding b = detail.binding;
        assertEquals("1", text(b.labelDate));
        for (int tap = 0; tap < 2; tap++) { // tapped twice, it is fetched twice and the screen told once
            row(b.getRoot(), b.listFile.getId(), 0).itemView.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Each tap asks for confirmation first; only btn_confirm starts the download.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        // the system's download manager fetches the file and reports it done
        DownloadManager dm = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        // Two taps, two requests to the system download manager.
        assertEquals(2, downloads.getRequestCount());
        // Ids are scanned up from 0 to the first one holding a request; the count check above
        // guarantees one exists, so the loop ends. The second request is then taken as the next
        // id.
        long id = 0;
        while (downloads.getRequest(id) == null) id++;
        id++; // the second
        DownloadManager.Request request = downloads.getRequest(id);
        ShadowDownloadManager.ShadowRequest shadowRequest = shadowOf(request);
        assertEquals(url, shadowRequest.getUri().toString());
        // to the device's public Downloads folder (Robolectric puts that folder outside its external storage)
        File saved = new File(new File(android.os.Environment.getExternalStorageDirectory(), android.os.Environment.DIRECTORY_DOWNLOADS),
                shadowRequest.getDestination().getLastPathSegment());
        // The download itself is carried out here: the served bytes are copied under the request's
        // destination name and the request is marked successful.
        saved.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, saved.toPath());
        }
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast names only the second id; the provider hands back the saved
        // file's path for it.
        Downloads.path = saved.getPath();
        Robolectric.setupContentProvider(Downloads.class, "downloads");
        detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // One ACTION_VIEW of type application/pdf is started, its content uri reads back the
        // uploaded bytes, and no further activity follows it.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        try (InputStream in = detail.getContentResolver().openInputStream(view.getData())) {
            assertEquals("%PDF-1.4 quote", new String(in.readAllBytes()));
        }
        assertNull(shadowOf(detail).getNextStartedActivity());

        // leaving the screen lets go of its download receiver
        detailScreen.pause().stop().destroy();
        // After destroy, none of the application's registered receivers is the screen's download
        // receiver, so a later completion broadcast cannot reach the destroyed screen.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            assertNotSame(detail.getBr(), w.broadcastReceiver);
    }

    @Test
    public void someoneElsesReportIsSharedToAPickedNameCardOrOffersASharedGroup() throws Exception {
        // Signing Park up also logs Park in, so Park's id is read now, before Lee and then Kim log
        // in.
        MainScreenJobsTest.signUpAndLogIn("park@example.com");
        int park = GlobalApplication.account.values.getMuid();
        logInAs("lee@example.com");
        int uid = post("description", "Daewoo visit", "shared_muid", people(kim));
        logInAs("kim@example.com");

        TaskDetailActivity detail = openFirstRow();
        // Kim isn't the writer, so the header option opens a dialog of share targets rather than
        // an editor.
        assertTrue(detail.binding.header.findViewById(R.id.headerOption).isEnabled());
        detail.binding.header.findViewById(R.id.headerOption).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "공유 그룹");
        Intent group = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectFromSharedGroupActivity.class.getName(), group.getComponent().getClassName());
        // The shared group picker is started with mode 1.
        assertEquals(1, group.getIntExtra("mode", 0));

        detail.binding.header.findViewById(R.id.headerOption).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "명함");
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectFromNameCardActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's result is a NameCard under "selected"; its uid is taken as a member id, and
        // the confirmation dialog quotes the card's name.
        NameCard card = new NameCard();
        card.uid = park;
        card.name = "Park";
        // The cast picks the Parcelable overload of putExtra.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selected", (android.os.Parcelable) card));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "해당 내용을 Park 님과 공유합니다."));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // The toast appears only after the dialog's positive button sends the share.
        until(() -> "공유 되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("공유 되었습니다.", ShadowToast.getTextOfLatestToast());
        detail.binding.header.findViewById(R.id.headerOption).performClick(); // a card of no member's shares nothing
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "명함");
        card.uid = uid; // the report's own uid: no member has it
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("selected", (android.os.Parcelable) card));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // The success toast is still the latest one, so the wait is for it to be replaced; the new
        // toast says no member was found.
        until(() -> !"공유 되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("회원 정보가 없습니다.", ShadowToast.getTextOfLatestToast());

        // The report loads for Park, so the first share did reach Park.
        logInAs("park@example.com");
        ReportDetail2 shared = (ReportDetail2) await(ReportRepository.getInstance().fetchReport(new MutableLiveData<>(), uid)).object;
        assertEquals("Daewoo visit", shared.report.description);
    }

    @Test
    public void aReportWrittenFromTheTabIsListedAndItsWriterEditsIt() throws Exception {
        // Kept as a controller so the main screen can be paused and resumed after the editor
        // closes.
        ActivityController<MainActivity> mains = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mains.get();
        View tab = taskTab(main);
        tab.findViewById(R.id.fbMain).performClick();
        Intent write = shadowOf(main).getNextStartedActivity();
        assertEquals(AddTaskActivity.class.getName(), write.getComponent().getClassName());
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class, write).setup().get();
        // Sending with an empty description only shows a toast asking for content.
        add.findViewById(R.id.btn_send).performClick();
        assertEquals("내용을 입력해주세요.", ShadowToast.getTextOfLatestToast());

        // add_file starts a file picker; its result is the uri of a small text file in the cache,
        // which becomes the report's one attachment.
        add.findViewById(R.id.add_file).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        File memo = new File(add.getCacheDir(), "memo.txt");
        Files.write(memo.toPath(), "agenda".getBytes());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(memo)));
        ((EditText) add.findViewById(R.id.etDescription)).setText("Weekly report");
        add.findViewById(R.id.btn_send).performClick();
        // The editor finishes itself once the server accepts the report.
        until(add::isFinishing);
        assertTrue(add.isFinishing());

        // After the resume, the list is waited on until it holds one row, the report just written.
        mains.pause().resume();
        RecyclerView list = tab.findViewById(R.id.repo_list);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Weekly report;", descriptions(tab));

        // the writer edits it from its detail
        row(tab, R.id.repo_list, 0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<TaskDetailActivity> details = Robolectric.buildActivity(TaskDetailActivity.class, open).setup();
        TaskDetailActivity detail = details.get();
        until(() -> detail.getItem() != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // One attachment, the memo file.
        assertEquals("1", text(detail.binding.labelDate));
        // For the writer the header option reads as edit and opens the editor directly, with no
        // dialog in between.
        assertEquals("수정", ((com.melrorio.nameq.objects.DefaultHeader) detail.binding.header).getOptionButtonText());
        // Kept to check that editing leaves the stored date and time as they were.
        String written = detail.getItem().report.expenseDate;
        detail.binding.header.findViewById(R.id.headerOption).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        AddTaskActivity editor = Robolectric.buildActivity(AddTaskActivity.class, edit).setup().get();
        EditText description = editor.findViewById(R.id.etDescription);
        assertEquals("Weekly report", description.getText().toString());
        description.setText("Weekly report, revised");
        editor.findViewById(R.id.rb_task_card).performClick(); // the card picker returns a customer too
        // The card picker's result gives customer names as a string list under "customer"; ACME
        // becomes the report's customers.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("customer", new ArrayList<>(List.of("ACME"))));
        editor.findViewById(R.id.btn_send).performClick();
        until(editor::isFinishing);
        // The editor's result is handed back to the detail screen by hand; the detail then reloads
        // and shows the revised description.
        shadowOf(detail).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        until(() -> "Weekly report, revised".equals(text(detail.binding.labelStatus)));
        assertEquals("Weekly report, revised", text(detail.binding.labelStatus));
        assertEquals("1", text(detail.binding.labelDate)); // the stored file stays
        assertEquals(written, detail.getItem().report.expenseDate); // its time of day too
        assertEquals("ACME", detail.getItem().report.customers);

        // a refused save (the report was deleted meanwhile) leaves the editor open, its progress hidden
        AddTaskActivity again = Robolectric.buildActivity(AddTaskActivity.class, edit).setup().get();
        // The report is deleted through the API before this second editor sends, so its save is
        // refused.
        ApiRepository v1 = new ApiRepository(new RetrofitHelper(RetrofitHelper.ApiVersion.V1));
        Map<String, Object> del = new HashMap<>();
        del.put("muid", kim);
        del.put("uid", detail.getItem().report.uid);
        v1.delJosn("works/expense", new HashMap<>(), del).blockingFirst();
        again.findViewById(R.id.btn_send).performClick();
        // Right after the click the progress background shows; once the refusal arrives it is
        // hidden and the editor stays open.
        assertEquals(View.VISIBLE, again.findViewById(R.id.background).getVisibility());
        until(() -> again.findViewById(R.id.background).getVisibility() == View.GONE);
        assertEquals(View.GONE, again.findViewById(R.id.background).getVisibility());
        assertTrue(!again.isFinishing());

        // a new report that can't reach the server leaves its editor open with the text
        AddTaskActivity unsent = Robolectric.buildActivity(AddTaskActivity.class, write).setup().get();
        ((EditText) unsent.findViewById(R.id.etDescription)).setText("Monthly report");
        // The server is stopped only now, so this send fails to connect; the editor hides its
        // progress, stays open and keeps the typed text.
        server.stop();
        unsent.findViewById(R.id.btn_send).performClick();
        until(() -> unsent.findViewById(R.id.background).getVisibility() == View.GONE);
        assertEquals(View.GONE, unsent.findViewById(R.id.background).getVisibility());
        assertTrue(!unsent.isFinishing());
        assertEquals("Monthly report", ((EditText) unsent.findViewById(R.id.etDescription)).getText().toString());
    }

    @Test
    public void anExpenseReportIsSentWithItsImageAndItsReportScreenDoesNotRepeatOnResume() throws Exception {
        WriteExpenseReportActivity write = Robolectric.buildActivity(WriteExpenseReportActivity.class).setup().get();
        // The form's binding is recovered from the content view's first child;
        // DataBindingUtil.getBinding returns null for a view not inflated through data binding.
        EnterpriseBinding form = DataBindingUtil.getBinding(((ViewGroup) write.findViewById(android.R.id.content)).getChildAt(0));
        form.btnLeft.performClick();
        Intent pick = shadowOf(write).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        File photo = new File(write.getCacheDir(), "receipt.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        form.searchInput.setText("Taxi to ACME");
        // A click on txtName sends the report; the activity finishes once it is stored.
        form.txtName.performClick();
        until(write::isFinishing);
        assertTrue(write.isFinishing());

        ApiRepository v1 = new ApiRepository(new RetrofitHelper(RetrofitHelper.ApiVersion.V1));
        Map<String, Object> mine = new HashMap<>();
        mine.put("target_muid", kim);
        mine.put("page", 1);
        // The report's uid is read from the first entry of Kim's first page of works;
        // getSharedContentUid gives the uid that the comment and the report screen use.
        ArrayList<TaskListItem> listed = v1.getTojsonToList("works/", new HashMap<>(), mine, TaskListItem.class).blockingFirst();
        int uid = listed.get(0).getSharedContentUid();
        assertTrue(await(ReportRepository.getInstance().addComment(new MutableLiveData<>(), uid, "Receipt kept")).result);

        // opened as the customer's reports tab and the report list open it
        ActivityController<ReportActivity> reports = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("uid", uid)).setup();
        ReportActivityBinding b = DataBindingUtil.getBinding(((ViewGroup) reports.get().findViewById(android.R.id.content)).getChildAt(0));
        until(() -> b.rvReplies.getAdapter().getItemCount() > 0);
        assertEquals("Taxi to ACME", text(b.tvDescription));
        // image1 is stored as the picked file's absolute path.
        assertEquals(photo.getAbsolutePath(), ((ReportDetail2) await(ReportRepository.getInstance().fetchReport(new MutableLiveData<>(), uid)).object).report.image1);
        // After a pause and resume, and a wait whose condition never holds, the image and reply
        // lists must still hold one entry each rather than repeated ones.
        reports.pause().resume();
        until(() -> false);
        assertEquals(1, b.rvImages.getAdapter().getItemCount());
        assertEquals(1, b.rvReplies.getAdapter().getItemCount());

        b.etReply.setText("Approved");
        // A click on labelView sends the reply typed in etReply, and the count label follows the
        // list to 2.
        b.labelView.performClick();
        until(() -> b.rvReplies.getAdapter().getItemCount() == 2);
        assertEquals("2", text(b.tvReplyCount));
    }

    @Test
    public void someoneElsesReportOnTheReportScreenOffersSharing() throws Exception {
        logInAs("lee@example.com");
        int uid = post("description", "Daewoo visit", "shared_muid", people(kim));
        logInAs("kim@example.com");

        // create() alone runs onCreate; start, postCreate, resume and visible come only after the
        // early click below.
        ActivityController<ReportActivity> report = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("uid", uid)).create();
        ReportActivityBinding b = DataBindingUtil.getBinding(((ViewGroup) report.get().findViewById(android.R.id.content)).getChildAt(0));
        b.header.findViewById(R.id.headerOption).performClick(); // before the report has loaded (on resume): nothing happens
        report.start().postCreate(null).resume().visible();
        until(() -> "Daewoo visit".equals(text(b.tvDescription)));
        // For a member who isn't the writer, the option reads as share and opens the dialog with
        // the shared group choice.
        assertEquals("공유", ((com.melrorio.nameq.objects.DefaultHeader) b.header).getOptionButtonText());
        assertTrue(b.header.findViewById(R.id.headerOption).isEnabled());
        b.header.findViewById(R.id.headerOption).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "공유 그룹"));
    }

    @Test
    public void scrollingToTheEndOfTheTaskListLoadsTheNextPage() throws Exception {
        // Twelve reports: the first page shows ten of them, so the second page should add the last
        // two.
        for (int i = 1; i <= 12; i++) post("description", "Report " + i);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = taskTab(main);
        RecyclerView list = tab.findViewById(R.id.repo_list);
        until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        // The list gets a 1080 by 600 size and is laid out, since scrollBy only moves a laid-out
        // list; the huge offset reaches the end, which loads the next page: 10 + 2 = 12.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 100000);
        until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000); // past the last page nothing is added
        // The never-true wait gives any further load time to arrive before the count is checked.
        until(() -> false);
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
