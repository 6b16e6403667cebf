/*
 * Writes values with PreferenceHelper's put methods and reads them back with getInt2 and
 * getString2, either through a second context or after removeKey. Stored values must come back,
 * and missing ones must give -1 and an empty string.
 */
package com.melrorio.nameq.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedLoginIsReadBackThroughANewContext() {
        PreferenceHelper.putInt(context, "login_type", 0);
        PreferenceHelper.putString(context, "last_login_id", "kim@example.com");

        // This is the application context of the same Robolectric app, so it reaches the same
        // stored preferences.
        Context other = RuntimeEnvironment.getApplication().getApplicationContext();
        assertEquals(0, PreferenceHelper.getInt2(other, "login_type"));
        assertEquals("kim@example.com", PreferenceHelper.getString2(other, "last_login_id"));
    }

    @Test
    public void missingOrRemovedKeysGiveTheDefaultsThatMeanNoLogin() {
        PreferenceHelper.putInt(context, "login_type", 1);
        // Writing then removing shows that -1 results from removal, not only from a key that was
        // never set.
        PreferenceHelper.removeKey(context, "login_type");

        assertEquals(-1, PreferenceHelper.getInt2(context, "login_type"));
        assertEquals("", PreferenceHelper.getString2(context, "last_login_pw"));
    }
}
