/*
 * Checks that EnterRoomActivity enables its enter button only once the room-number field holds
 * four characters: three leave it disabled.
 */
package com.melrorio.nameq.activities.namecard.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Entering an exchange room: the enter button waits for a room number of four characters. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomActivityTest {

    @Test
    public void theEnterButtonWaitsForFourCharacters() {
        // Firebase is initialised through its provider before the activity is created.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        // A bare Account flagged as logged in is all the setup; no server or sign-up takes part.
        GlobalApplication.account = new Account();
        GlobalApplication.account.isLogin = true;
        EnterRoomActivity activity = Robolectric.buildActivity(EnterRoomActivity.class).setup().get();
        EditText number = activity.findViewById(R.id.etNum);

        number.setText("ab1");
        assertFalse(activity.findViewById(R.id.btnEnter).isEnabled());

        // Letters are accepted alongside digits, so the gate is on length alone.
        number.setText("ab12");
        assertTrue(activity.findViewById(R.id.btnEnter).isEnabled());
    }
}
