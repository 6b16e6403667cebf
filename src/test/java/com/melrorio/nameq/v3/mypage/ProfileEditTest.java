/*
 * Drives the profile editor and the My Page tab under Robolectric as a member who has signed up
 * and logged in. Before each test the member is registered, logged in and given a name and phone.
 * The loaded profile then goes into GlobalApplication.account, which both screens read. One test
 * checks that an edited form is not closed on back, and that a typed company saves only after the
 * company search has been visited. The other checks that My Page shows that profile and passes the
 * member's card to an SMS intent.
 */
package com.melrorio.nameq.v3.mypage;

import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melrorio.nameq.databinding.ProfileFragmentBinding;
import com.melrorio.nameq.dialog2.BottomCardInfoSheet;
import com.melrorio.nameq.v3.main.MainActivity;

import java.time.Duration;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My profile's edit screen as a logged-in member uses it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void loggedIn() throws Exception {
        // Registers Firebase's init provider under the app's authority so that code touching
        // Firebase can run here.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        // GlobalApplication.account is static and read by the screens; a new Account drops
        // whatever an earlier test left, and login fills its values.
        GlobalApplication.account = new Account();
        UserRepository users = UserRepository.getSharedInstance();
        // Registration must succeed before the same email and password can log in; await waits for
        // each call's ApiResult.
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, "kim@example.com", "pw123456")).result);
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "kim@example.com", "pw123456")).result);
        // The profile as sign-up's InsertProfileActivity leaves it: the name and phone given, the rest unset.
        ApiResult saved = await(users.updateUserInfo(new MutableLiveData<>(), GlobalApplication.account.values.getMuid(), "kim@example.com", "Kim", "010-1234-5678"));
        // The server's message is the failure text, so a refused update shows its reason.
        assertTrue(saved.msg, saved.result);
        // The screens read GlobalApplication.account.profile, so it must hold the saved name
        // before any activity is built.
        GlobalApplication.account.profile = (Account.Profile) await(users.loadProfile(new MutableLiveData<>()));
    }

    /**
     * Sets the text directly, which fires any text watcher on the field as typing would.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirstAndSavingNeedsACompanySearch() throws Exception {
        MyProfileEditActivity3 untouched = Robolectric.buildActivity(MyProfileEditActivity3.class).setup().get();
        // Nothing was changed, so back closes the editor at once.
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());

        MyProfileEditActivity3 edit = Robolectric.buildActivity(MyProfileEditActivity3.class).setup().get();
        type(edit, R.id.ed_name, "Kim Minsu");
        // With the name changed, back leaves the editor open instead of finishing it.
        edit.onBackPressed();
        assertFalse(edit.isFinishing());

        type(edit, R.id.ed_company, "ACME"); // typed, not searched
        // The company was only typed, so save is refused with a toast asking for the company
        // search.
        edit.binding.btnSave.performClick();
        assertEquals("기업검색을 완료해주세요.", ShadowToast.getTextOfLatestToast());

        edit.binding.btnSearchCompany.performClick();
        Intent search = shadowOf(edit).getNextStartedActivity();
        assertEquals(SearchCompanyInfoActivity.class.getName(), search.getComponent().getClassName());
        // The search comes back cancelled with no data; after that return, the retyped company
        // passes the save check.
        shadowOf(edit).receiveResult(search, Activity.RESULT_CANCELED, null);
        type(edit, R.id.ed_company, "ACME");
        edit.binding.btnSave.performClick();
        // The save completes asynchronously, so this idles the main looper every 10 ms, at most
        // 500 times (about 5 s), until the editor finishes.
        for (int i = 0; i < 500 && !edit.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A successful save finishes with RESULT_OK and writes the new name and company back into
        // GlobalApplication.account.profile.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Kim Minsu", GlobalApplication.account.profile.name);
        assertEquals("ACME", GlobalApplication.account.profile.company);
    }

    @Test
    public void theMyPageTabShowsTheProfileAndSendsMyCardBySms() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_myPage);
        // Lets the tab switch and its fragment transactions run before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ProfileFragment2 profile = null;
        // ProfileFragment2 is a child of one of the activity's tab fragments, so each tab's child
        // fragment manager is searched; if none matches, profile stays null and the next line
        // throws.
        for (Fragment tab : main.getSupportFragmentManager().getFragments())
            for (Fragment child : tab.getChildFragmentManager().getFragments())
                if (child instanceof ProfileFragment2) profile = (ProfileFragment2) child;
        ProfileFragmentBinding shown = DataBindingUtil.getBinding(profile.getView());
        // The name is the one saved in loggedIn; the member has no card, so the no-card layout
        // shows and the card pager is hidden.
        assertEquals("Kim", shown.tvName.getText().toString());
        assertEquals(View.VISIBLE, shown.layoutNoNamecard.getVisibility());
        assertEquals(View.GONE, shown.viewPagerLayout.getVisibility());

        // Called directly with a null view; the sheet it shows is a child fragment of profile,
        // found once the looper has idled.
        profile.onDeliverButtonClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        BottomCardInfoSheet sheet = null;
        for (Fragment shownNow : profile.getChildFragmentManager().getFragments())
            if (shownNow instanceof BottomCardInfoSheet) sheet = (BottomCardInfoSheet) shownNow;
        sheet.requireView().findViewById(R.id.layout_sms).performClick();
        Intent sms = null;
        // The same bounded poll as the save loop, since the SMS intent is started only after
        // asynchronous work.
        for (int i = 0; i < 500 && sms == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            sms = shadowOf(main).getNextStartedActivity();
        }
        // The intent carries an smsto: URI with no recipient, and its sms_body mentions the
        // member's name.
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Kim"));
    }
}
