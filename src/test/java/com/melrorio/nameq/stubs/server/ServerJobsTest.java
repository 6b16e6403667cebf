/*
 * Registers a new account and logs it in through UserRepository, then runs card, report and login
 * jobs through NameCardRepository, ReportRepository and a direct ApiService call, all against the
 * StandInServer rule. Login fills in the static GlobalApplication.account. Later steps read the
 * muid from it, so signUpAndLogIn must run before any step that touches account.values. Each
 * repository call gets a fresh MutableLiveData, and await turns the call into a result the test
 * can assert on.
 */
package com.melrorio.nameq.stubs.server;

import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.models.api.ApiResponse;
import com.melrorio.nameq.models.api.Expense;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.models.api.Result;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.repository.ReportRepository;
import com.melrorio.nameq.repository.UserRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's jobs through its own repositories against the stand-in server, which the one setting
 * (common.ServerSetting) points every base URL at.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * JUnit creates a new test instance for each test method, so each method gets its own
     * StandInServer instance.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void loggedOut() {
        // Registers Firebase's init provider under the app's authority, so Firebase is initialised
        // under Robolectric before any repository runs.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        // The account is static and outlives a single test, so replacing it puts every test back
        // in the logged-out state.
        GlobalApplication.account = new Account();
    }

    private ApiResult logIn(String email, String password) throws InterruptedException {
        // The int argument 0 is passed the same way for every login in these tests.
        return await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, email, password));
    }

    /**
     * Every account gets the fixed password pw1234, so any later logIn for the same email must use
     * it. A failed registration fails the test with the server's msg as the assertion message.
     */
    private void signUpAndLogIn(String email) throws InterruptedException {
        ApiResult joined = await(UserRepository.getSharedInstance().registerAccount(new MutableLiveData<>(), 0, email, "pw1234"));
        assertTrue(joined.msg, joined.result);
        assertTrue(logIn(email, "pw1234").result);
        assertTrue(GlobalApplication.account.isLogin);
    }

    @Test
    public void aScannedCardSavedIsListedInTheNextSync() throws Exception {
        signUpAndLogIn("kim@example.com");
        NameCard card = new NameCard();
        card.name = "Lee";
        card.company = "ACME";
        // The card is uploaded with no image, so the sync checks only the text fields.
        card.image1 = null;
        NameCardRepository cards = NameCardRepository.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(await(cards.uploadOcrLog(new MutableLiveData<>(), card)).result);

        Map<String, Object> marks = new HashMap<>();
        // The sync request is a plain field map, built by hand because biz_update takes its fields
        // as a map.
        marks.put("auth_token", "YOUR_AUTH_TOKEN");
        marks.put("muid", GlobalApplication.account.values.getMuid());
        // Every update_* mark is sent as 0, and the reply must still list the one card uploaded
        // above.
        for (String mark : new String[]{"update_nameqlist", "update_cardbooks", "update_deletelist", "update_ocrlogs", "update_delete_group"})
            marks.put(mark, 0);
        // Retrofit's execute() runs the call synchronously on the test thread. body() is null on a
        // non-2xx reply, which would end the test with a NullPointerException.
        ApiResult.ResultUpdateNameCard sync = ApiService.getService().biz_update(marks).execute().body();
        assertEquals(1, sync.updatedCardList.size());
        assertEquals("Lee", sync.updatedCardList.get(0).name);
        assertEquals("ACME", sync.updatedCardList.get(0).company);
    }

    @Test
    public void aReplyWrittenOnAReportShowsInItsDetail() throws Exception {
        signUpAndLogIn("park@example.com");
        ReportRepository reports = ReportRepository.getInstance();
        Expense expense = new Expense();
        expense.muid = GlobalApplication.account.values.getMuid();
        expense.title = "Visit ACME";
        expense.description = "Met the buyer";
        assertTrue(await(reports.addExpense(new MutableLiveData<>(), expense)).result);
        MutableLiveData<ApiResponse> listed = new MutableLiveData<>();
        // The expense just added is expected first in the works list. Its sharedContentUid is the
        // key that addComment and fetchReport both take.
        Result.Works works = (Result.Works) await(reports.fetchWorks(listed, 1, null, null, null)).object;
        int uid = works.list.get(0).sharedContentUid;

        assertTrue(await(reports.addComment(new MutableLiveData<>(), uid, "Good work")).result);

        ReportDetail2 detail = (ReportDetail2) await(reports.fetchReport(new MutableLiveData<>(), uid)).object;
        assertNotNull(detail);
        assertEquals("Visit ACME", detail.report.contTitle);
        assertEquals("Good work", detail.replies.get(0).comment);
    }

    @Test
    public void aWrongPasswordGetsTheMessageTheLoginScreenShows() throws Exception {
        signUpAndLogIn("choi@example.com");
        // Logging out by replacing the account means isLogin can only be true if the
        // wrong-password login sets it. signUpAndLogIn has just left it true.
        GlobalApplication.account = new Account();

        ApiResult refused = logIn("choi@example.com", "wrong");

        assertFalse(refused.result);
        // The login screen shows this same message for the server's refusal; StartJobsTest checks
        // that toast.
        assertEquals("잘못 입력하였습니다.", refused.msg);
        assertFalse(GlobalApplication.account.isLogin);
    }
}
