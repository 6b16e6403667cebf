package com.melrorio.nameq.activities.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.activities.intro.views.TermsActivity;
import com.melrorio.nameq.activities.setting.views.*;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.settings.FavoriteFunctionFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings jobs as a member runs them, from the settings list against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private SettingActivity activity;

    @Before
    public void loggedInOnSettings() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        GlobalApplication.account = new Account();
        UserRepository users = UserRepository.getSharedInstance();
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, "kim@example.com", "pw123456")).result);
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "kim@example.com", "pw123456")).result);
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(activity.binding.loFrame.getId());
    }

    private void click(View row) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachRowOpensItsScreenAndBackPops() {
        SettingFragment list = (SettingFragment) shown();
        Set<Class<?>> opened = new HashSet<>();
        for (View row : new View[]{list.binding.rowOne, list.binding.rowTwo, list.binding.rowThree,
                list.binding.rowFour, list.binding.rowFive, list.binding.rowSix}) {
            click(row);
            opened.add(shown().getClass());
            activity.onBackPressed();
            assertEquals(SettingFragment.class, shown().getClass());
        }
        assertEquals(new HashSet<>(Arrays.asList(AccountSettingFragment.class, NameCardSettingFragment.class,
                FavoriteFunctionFragment.class, AlarmSettingFragment.class, CustomerCenterFragment.class,
                AuthCompanyFragment.class)), opened);
        click(list.binding.rowSeven);
        assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
