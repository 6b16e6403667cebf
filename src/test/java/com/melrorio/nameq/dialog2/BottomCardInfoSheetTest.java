/*
 * Shows BottomCardInfoSheet as a fragment with a title and checks that the title lands in
 * tv_bottom. It also checks that the three channel rows report codes 1, 2 and 3 to the callback in
 * click order, and that the close icon removes the fragment from the manager. The callback is a
 * Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
 */
package com.melrorio.nameq.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrorio.nameq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** Sending one's card (or an invitation) by SMS, KakaoTalk or Band from the bottom sheet. */
@RunWith(RobolectricTestRunner.class)
public class BottomCardInfoSheetTest {

    @Test
    public void eachRowReportsItsChannelAndCloseDismisses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        BottomCardInfoSheet sheet = new BottomCardInfoSheet("내 명함 전달하기");
        sheet.setCallback(which -> {
            chosen.add(which);
            // A Kotlin function returning Unit needs an explicit Unit.INSTANCE when it is written
            // as a Java lambda.
            return Unit.INSTANCE;
        });
        sheet.show(activity.getSupportFragmentManager(), "deliver");
        // show commits the fragment transaction asynchronously; idling the main looper runs it, so
        // requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("내 명함 전달하기", ((TextView) sheet.requireView().findViewById(R.id.tv_bottom)).getText().toString());
        sheet.requireView().findViewById(R.id.layout_sms).performClick();
        sheet.requireView().findViewById(R.id.layout_kakao).performClick();
        sheet.requireView().findViewById(R.id.layout_band).performClick();
        // The layout_sms, layout_kakao and layout_band rows map to 1, 2 and 3; the list order
        // matches the click order above.
        assertEquals(List.of(1, 2, 3), chosen);

        sheet.requireView().findViewById(R.id.iv_close).performClick();
        // Dismissal is also committed through the looper; only after idling does the lookup by the
        // "deliver" tag return null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("deliver"));
    }
}
