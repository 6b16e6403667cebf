/*
 * Tests log out in a class of its own, reusing SettingScreen's logged-in setup and helpers; the
 * runner comes through JUnit's inherited @RunWith. It seeds a saved password and a stored card,
 * then logs out through the confirm dialog and waits for the login screen. Finally it checks that
 * the password preference, the card and the global login flag were all cleared.
 */
package com.melrorio.nameq.activities.setting;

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
import androidx.lifecycle.LiveData;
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

/**
 * Log out on its own: MemberRepository keeps the first application it saw, so the prefs it clears
 * are those of the first test in a JVM.
 */
public class LogOutTest extends SettingScreen {
    @Test
    public void logOutClearsPrefsAndCardsAndOpensLogin() throws Exception {
        // Seeds the saved password that log out is expected to wipe.
        PreferenceHelper.putString(activity, "last_login_pw", "pw123456");
        NameCard card = new NameCard();
        card.uid = 7;
        card.type = 10;
        card.name = "Lee";
        // The card has type 10 and uid 7; selectNameCard2 below looks it up by type, then uid.
        NameCardDatabaseHelper db = NameCardDatabaseHelper.getInstance(activity);
        db.insertNameCard2(card);
        AccountSettingFragment account = open(list -> list.openAccountSettings(null));
        // Raises the confirm dialog, and confirm() presses its positive button.
        account.onLogoutClick(null);
        confirm();
        // openedLogin consumes one started intent per call, so until keeps polling past any other
        // activity that was started first.
        until(this::openedLogin);
        // A cleared key reads back as an empty string through getString.
        assertTrue(PreferenceHelper.getString(activity, "last_login_pw").isEmpty());
        // The stored card must be gone from the local database, not only from the screen.
        assertNull(db.selectNameCard2(10, 7));
        assertFalse(GlobalApplication.account.isLogin);
    }

}
