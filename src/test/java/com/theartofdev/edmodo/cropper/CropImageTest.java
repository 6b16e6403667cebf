package com.theartofdev.edmodo.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * The crop as AssociationNoticeWriteActivity and MyProfileEditActivity3 start it and read its
 * result; neither screen is in the build yet, so the calls are made here directly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageTest {

    @Test
    public void theCropScreenReturnsTheUriOfTheCroppedImage() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File picked = new File(caller.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CropImage.activity(Uri.fromFile(picked)).setCropMenuCropButtonTitle("확인").start(caller);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, started.requestCode);

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        Button button = findButton(crop.getWindow().getDecorView());
        assertEquals("확인", button.getText().toString());
        button.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent data = shadowOf(crop).getResultIntent();
        Uri uri = CropImage.getActivityResult(data).getUri();
        assertTrue(new File(uri.getPath()).isFile());
        Bitmap cropped;
        try (FileInputStream in = new FileInputStream(uri.getPath())) {
            cropped = BitmapFactory.decodeStream(in);
        }
        assertEquals(40, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
    }

    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
