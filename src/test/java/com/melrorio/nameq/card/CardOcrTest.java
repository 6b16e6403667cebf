package com.melrorio.nameq.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.intsig.sdk.BCRSDK;
import com.intsig.sdk.ContactInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardOcrTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The engine's result goes to ContactCardParser as CardRecognizer hands it on; CardRecognizer
     * itself can't run here while AppLogger's Crashlytics fails to load.
     */
    @Test
    public void aPhotographedCardComesBackAsItsFields() throws Exception {
        File card = drawCard("Jane Miller", "ACME Trading Co., Ltd.", "Mobile 010-2345-6789", "jane.miller@acme.com");
        final ContactInfo[] info = new ContactInfo[1];
        final int[] code = {Integer.MIN_VALUE};
        BCRSDK.getInstance().RecognizeCard(card.getPath(), new int[]{23, 11, 6, 5, 22}, true, true, new BCRSDK.ResultCallback() {
            @Override
            public boolean onImageProcessed(int result, String image) {
                return true;
            }

            @Override
            public boolean onReceivePrecisedResult(int result, ContactInfo contactInfo) {
                return false;
            }

            @Override
            public boolean onRecognize(int result, ContactInfo contactInfo) {
                info[0] = contactInfo;
                code[0] = result;
                return true;
            }
        });
        for (long end = System.currentTimeMillis() + 60_000; code[0] == Integer.MIN_VALUE && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, code[0]);
        HashMap<String, String> fields = new ContactCardParser(info[0].items).buildContactMap();
        assertEquals("Jane Miller", fields.get("name"));
        assertEquals("ACME Trading Co., Ltd.", fields.get("company"));
        assertEquals("010-2345-6789", fields.get("hp"));
        assertEquals("jane.miller@acme.com", fields.get("email"));
    }

    private File drawCard(String... lines) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1400, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 80, 160 + i * 150, paint);
        }
        File file = new File(context.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
