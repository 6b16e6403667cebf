package com.melrorio.nameq.activities.setting;

import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.intro.views.LoginActivity;
import com.melrorio.nameq.activities.intro.views.TermsActivity;
import com.melrorio.nameq.activities.setting.views.*;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.databinding.PasswordFormBinding;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.settings.FavoriteFunctionFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A logged-in member on the settings list, against the stand-in server, and what a user does there. */
@RunWith(RobolectricTestRunner.class)
public abstract class SettingScreen {

    @Rule
    public final StandInServer server = new StandInServer();

    protected SettingActivity activity;

    @Before
    public void loggedInOnSettings() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        // Replaces any account an earlier test left in the global slot.
        GlobalApplication.account = new Account();
        UserRepository users = UserRepository.getSharedInstance();
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, "kim@example.com", "pw123456")).result);
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "kim@example.com", "pw123456")).result);
        // The profile as sign-up's InsertProfileActivity leaves it: every field sent.
        Account.Profile profile = GlobalApplication.account.profile.clone();
        profile.name = "Kim";
        // Every other text field is sent as an empty string rather than left unset.
        profile.hp = profile.company = profile.part = profile.level = profile.tel = profile.fax = profile.address
                = profile.website = profile.birthday = profile.introduce = profile.main_business = "";
        assertTrue(await(users.saveProfile(new MutableLiveData<>(), profile)).result);
        // Reads the saved profile back, so the global account holds what the server stored.
        GlobalApplication.account.profile = (Account.Profile) await(users.loadProfile(new MutableLiveData<>()));
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    protected Fragment shown() {
        // Advancing the main looper by 100 ms runs pending fragment transactions and short delayed
        // posts before the frame is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return activity.getSupportFragmentManager().findFragmentById(activity.binding.loFrame.getId());
    }

    protected void click(View row) {
        row.performClick();
        // Idling runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (answers and AsyncTasks land off it). */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // Allows at most 500 rounds of 10 ms, about five seconds, before the assertion fails
            // the test.
            assertTrue(i < 500);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected void confirm() {
        // Presses the latest dialog's positive button without idling; callers idle afterwards
        // through shown() or until.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
    }

    protected boolean openedLogin() {
        // getNextStartedActivity removes the intent it returns, so each call examines a new one;
        // null means nothing more was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
    }

    protected <T extends Fragment> T open(Consumer<SettingFragment> row) {
        row.accept((SettingFragment) shown());
        // Unchecked cast: a wrong expected type surfaces as a ClassCastException where the caller
        // assigns the result.
        @SuppressWarnings("unchecked") T screen = (T) shown();
        return screen;
    }

}
