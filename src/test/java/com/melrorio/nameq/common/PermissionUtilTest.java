/*
 * Grants permissions through Robolectric's shadow of the application and checks what
 * PermissionUtil.getDeniedPermissions reports. After four grants only WRITE_EXTERNAL_STORAGE is
 * left, and once that is granted too the result is null rather than an empty array.
 */
package com.melrorio.nameq.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nullOnceAllAreGrantedSoSplashDoesNotAskAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PermissionUtil.getDeniedPermissions(app));

        // Grants accumulate on the shadow, so this one grant completes the set.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(PermissionUtil.getDeniedPermissions(app));
    }
}
