/*
 * Covers the add-card screen opened in gallery mode: the pick request it starts, the text
 * recognized from a drawn card image that fills the form, and the permission answer that still
 * lets capture start. The first test draws a card with drawCard, returns it as the gallery result,
 * and polls until the name field fills. The second test answers the screen's permission request,
 * denying only the storage permissions.
 */
package com.melrorio.nameq.activities.namecard.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddNameCardActivityTest {

    @Test
    public void aCardPickedFromTheGalleryFillsTheFields() throws Exception {
        // Firebase is initialized by hand because Robolectric starts no content providers.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        GlobalApplication.account.isLogin = true;
        // Granted before the screen starts, so it goes straight to the gallery instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddNameCardActivity.class).putExtra("isGallery", true);
        AddNameCardActivity activity = Robolectric.buildActivity(AddNameCardActivity.class, start).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        // With isGallery set, the screen starts its pick under request code 7711.
        assertEquals(7711, gallery.requestCode);

        File card = drawCard(activity, "정민호 과장", "ACME Trading Co., Ltd.", "Mobile 010-2345-6789", "jane.miller@acme.com");
        // receiveResult delivers the picked file as the gallery's answer to the same intent.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        EditText name = activity.findViewById(R.id.etName);
        // Recognition finishes off the main thread, so this polls every 50 ms for up to 60
        // seconds, draining the main looper each time so posted results reach the form.
        for (long end = System.currentTimeMillis() + 60_000; name.length() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // each field lands in its own box, spaces removed
        assertEquals("정민호", name.getText().toString()); // the Hangul line on top (name and title) is read too
        // Spaces are removed, so the drawn "ACME Trading Co., Ltd." reads back as
        // "ACMETradingCo.,Ltd.".
        assertEquals("ACMETradingCo.,Ltd.", ((EditText) activity.findViewById(R.id.etCompany)).getText().toString());
        // The "Mobile" label before the drawn number is dropped, leaving only the number.
        assertEquals("010-2345-6789", ((EditText) activity.findViewById(R.id.etPhone)).getText().toString());
        assertEquals("jane.miller@acme.com", ((EditText) activity.findViewById(R.id.etMail)).getText().toString());
    }

    @Test
    public void captureStartsWhenOnlyTheStoragePermissionsAreDenied() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        GlobalApplication.account.isLogin = true;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddNameCardActivity.class).putExtra("isGallery", true);
        AddNameCardActivity activity = Robolectric.buildActivity(AddNameCardActivity.class, start).setup().get();
        // Without grants, starting the screen asks for permissions under request code 1000.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1000, asked.requestCode);
        // camera and contacts granted; the legacy storage permissions come back denied, as on recent Android
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // One result per requested permission, in the same order as the request.
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++)
            results[i] = asked.requestedPermissions[i].endsWith("_EXTERNAL_STORAGE") ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);

        assertFalse(activity.isFinishing());
        // The same 7711 pick request as the first test is started anyway, so storage denial alone
        // does not block capture.
        assertEquals(7711, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    /**
     * Draws the lines in black 64 px text on a white 1400 by 800 bitmap at x 80, with baselines
     * 150 px apart from 160, so four lines sit at 160, 310, 460 and 610, all inside the image. The
     * PNG is saved as card.png in the cache folder.
     */
    private static File drawCard(Activity activity, String... lines) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1400, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 80, 160 + i * 150, paint);
        }
        File file = new File(activity.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
