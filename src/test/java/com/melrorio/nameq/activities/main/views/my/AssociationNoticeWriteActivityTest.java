/*
 * Checks that an image picked for a new association notice goes through the cropper and ends up as
 * one attached file. The test feeds the pick result straight into onActivityResult and captures
 * the crop activity the screen starts. It then runs that activity, confirms the crop, and hands
 * its result back to the screen.
 */
package com.melrorio.nameq.activities.main.views.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode lets real bitmaps be encoded, decoded and cropped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssociationNoticeWriteActivityTest {

    @Test
    public void aPickedImageIsCroppedAndAttached() throws Exception {
        // Starts Firebase's init provider by hand, which a Robolectric app does not do on its own,
        // so the screen can use Firebase.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        GlobalApplication.account.isLogin = true;
        // The two extras identify the association the notice is written for; the screen is built
        // with them as when opened from the association.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AssociationNoticeWriteActivity.class)
                .putExtra("AssoIIdx", 1).putExtra("Buid", "1001");
        AssociationNoticeWriteActivity screen = Robolectric.buildActivity(AssociationNoticeWriteActivity.class, open).setup().get();
        // as on a device, where the app's temporary files go to its cache folder
        System.setProperty("java.io.tmpdir", screen.getCacheDir().getPath());
        // A 40 by 30 solid red PNG in the cache folder stands for the gallery pick.
        File picked = new File(screen.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The pick reaches the screen under its own image request code with a file Uri; the screen
        // answers by starting the cropper.
        screen.onActivityResult(screen.getImageRequestCode(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, started.requestCode);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the crop screen's root is the control that confirms the crop as this
        // test uses it, which sets the crop activity's result.
        root.getChildAt(1).performClick();

        // The cropper's result code and intent go back to the screen under the crop request code.
        screen.onActivityResult(started.requestCode, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Attaching runs on the main looper, so it is drained before the file list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView files = screen.findViewById(R.id.file_list);
        assertEquals(1, files.getAdapter().getItemCount());
    }
}
