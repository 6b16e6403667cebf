package com.melrorio.nameq.activities.main.views.association;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.home;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.row;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.activities.main.views.my.AssociationMembersJobsTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import com.melrorio.nameq.objects.DefaultHeader;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.AssociationNoticeList2Activity;
import com.melrorio.nameq.activities.main.views.MainScreenJobsTest;
import com.melrorio.nameq.activities.main.views.my.AssociationEnrollActivity;
import com.melrorio.nameq.v3.main.MainActivity;

import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.activities.main.views.my.AssociationDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The association jobs, from the home tab of a logged-in member, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AssociationJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void logIn() throws Exception {
        // As on a device, temporary files go to the app's cache (a FileProvider root).
        System.setProperty("java.io.tmpdir", org.robolectric.RuntimeEnvironment.getApplication().getCacheDir().getPath());
        // Runs after the temp directory is moved, so any temp files made during log-in also go to
        // the cache.
        MainScreenJobsTest.signUpAndLogIn("kim@example.com");
    }

    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Takes the intent off the queue, so each call consumes exactly one started activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        // Builds the target through its full set-up and returns the activity for further clicks.
        return Robolectric.buildActivity(to, next).setup().get();
    }

    @Test
    public void anAssociationMadeWithALogoIsListedAndFound() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(main).findViewById(R.id.layoutAssociation).performClick();
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        ActivityController<AssociationNoticeList2Activity> lists = Robolectric.buildActivity(AssociationNoticeList2Activity.class, listIntent).setup();
        AssociationNoticeList2Activity list = lists.get();
        // The header's option button on the association list opens the enrol screen.
        list.findViewById(R.id.header).findViewById(R.id.headerOption).performClick();
        AssociationEnrollActivity enroll = follow(list, AssociationEnrollActivity.class);

        // Enrolling with no name is refused with a toast and starts nothing.
        enroll.findViewById(R.id.btn_enroll).performClick();
        assertEquals("단체 이름이 입력되지 않았습니다.", ShadowToast.getTextOfLatestToast());

        enroll.findViewById(R.id.btn_add_image).performClick();
        Intent pick = shadowOf(enroll).getNextStartedActivity();
        // Writes a small logo file in the cache and hands it back as the picker's answer.
        File logo = new File(enroll.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) { out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'}); }
        shadowOf(enroll).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
        ((EditText) enroll.findViewById(R.id.et_name)).setText("Seoul Traders");
        // Picks the scope that keeps the association off the open list.
        enroll.findViewById(R.id.rb_scope_2).performClick(); // not open to all
        enroll.findViewById(R.id.btn_enroll).performClick();
        // Enrolling finishes the activity only after the server answers, so the test polls for it.
        until(enroll::isFinishing);
        assertTrue(enroll.isFinishing());
        // The server's open-association list stays empty because of the scope picked above.
        assertEquals(0, call(server, "/association/openAssociation").getAsJsonArray("list").size());

        // Pausing and resuming the list screen makes it reload the member's associations.
        lists.pause().resume();
        TabLayout tabs = list.findViewById(R.id.tabs);
        // The first tab's title carries the count in parentheses, which must reach 1 after the
        // reload.
        until(() -> "내단체(1)".contentEquals(tabs.getTabAt(0).getText()));
        assertEquals("내단체(1)", tabs.getTabAt(0).getText().toString());

        ((EditText) list.findViewById(R.id.et_input_search)).setText("Seoul");
        // Searches for the name's first word, and the new association must come up.
        list.findViewById(R.id.btn_search).performClick();
        RecyclerView found = list.findViewById(R.id.search_asso_list);
        until(() -> found.getAdapter().getItemCount() > 0);
        // Opening the first result starts the detail screen, which follow builds from the started
        // intent.
        row(list.getWindow().getDecorView(), R.id.search_asso_list, 0).itemView.performClick();
        AssociationDetailActivity detail = follow(list, AssociationDetailActivity.class);
        TextView members = detail.findViewById(R.id.assoMemberCountTxt);
        // The member count loads asynchronously, so the test waits for any text first.
        until(() -> members.getText().length() > 0);
        assertEquals("회원수 1명", members.getText().toString());
        assertEquals("공지작성", ((DefaultHeader) detail.findViewById(R.id.header)).getOptionButtonText()); // the maker is grade 1
    }
}
