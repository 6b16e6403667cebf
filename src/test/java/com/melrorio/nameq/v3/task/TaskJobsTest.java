package com.melrorio.nameq.v3.task;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.row;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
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

    @Rule
    public final StandInServer server = new StandInServer();
    private int kim, lee;

    @Before
    public void logIn() throws Exception {
        MainScreenJobsTest.signUpAndLogIn("lee@example.com");
        lee = GlobalApplication.account.values.getMuid();
        MainScreenJobsTest.signUpAndLogIn("kim@example.com");
        kim = GlobalApplication.account.values.getMuid();
    }

    /** Writes a report as the member logged in, through the app's own repository. */
    private static void write(String description, Integer... sharedWith) throws Exception {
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

    private static void logInAs(String email) throws Exception {
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, email, "pw1234")).result);
    }

    private static View taskTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_reportList);
        return main.getSupportFragmentManager().findFragmentByTag("2").requireView();
    }

    private static String descriptions(View tab) throws Exception {
        RecyclerView list = tab.findViewById(R.id.repo_list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            sb.append(((TextView) row(tab, R.id.repo_list, i).itemView.findViewById(R.id.description)).getText()).append(';');
        return sb.toString();
    }

    @Test
    public void theTaskTabListsSearchesSwitchesToMineAndDeletesOwnReport() throws Exception {
        write("Met ACME about pricing");
        write("Visited Hanil");
        logInAs("lee@example.com");
        write("Lee's call with Daewoo", kim);
        write("Lee's private note");
        logInAs("kim@example.com");

        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = taskTab(main);
        RecyclerView list = tab.findViewById(R.id.repo_list);
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Lee's call with Daewoo;Visited Hanil;Met ACME about pricing;", descriptions(tab));
        // only one's own rows offer delete
        assertEquals(View.GONE, row(tab, R.id.repo_list, 0).itemView.findViewById(R.id.btn_del).getVisibility());
        assertEquals(View.VISIBLE, row(tab, R.id.repo_list, 1).itemView.findViewById(R.id.btn_del).getVisibility());

        tab.findViewById(R.id.btn_search).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_search).getVisibility());
        ((EditText) tab.findViewById(R.id.et_search)).setText("ACME");
        tab.findViewById(R.id.btn_search_send).performClick();
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Met ACME about pricing;", descriptions(tab));

        ((EditText) tab.findViewById(R.id.et_search)).setText("");
        TabLayout tabs = tab.findViewById(R.id.tabs);
        tabs.selectTab(tabs.getTabAt(1)); // 내 작성글
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Visited Hanil;Met ACME about pricing;", descriptions(tab));

        row(tab, R.id.repo_list, 0).itemView.findViewById(R.id.btn_del).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Met ACME about pricing;", descriptions(tab));
    }
}
