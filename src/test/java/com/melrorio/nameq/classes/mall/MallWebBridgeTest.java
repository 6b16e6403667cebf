/*
 * Builds a MallWebBridge from a plain Activity, a WebView and a Handler on the main looper, then
 * calls alert and toastShort from a separate thread. Once that thread has finished, the test idles
 * the main looper so the work the bridge posted runs. It then checks that no exception escaped,
 * that the latest alert dialog shows the message and that the latest toast has the text.
 */
package com.melrorio.nameq.classes.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mall page calls the INDEND bridge on WebView's own thread, not the main one: its dialogs and
 * toasts must still come up on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class MallWebBridgeTest {

    @Test
    public void bridgeCallsFromThePageThreadShowTheirDialogAndToastOnTheMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MallWebBridge bridge = new MallWebBridge(activity, new WebView(activity), new Handler(Looper.getMainLooper()));
        // An exception thrown on the other thread would not fail the test by itself, so it is kept
        // here and asserted null.
        Throwable[] failure = new Throwable[1];

        Thread page = new Thread(() -> {
            try {
                bridge.alert("주문이 완료되었습니다.");
                bridge.toastShort("장바구니에 담았습니다.");
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        page.start();
        page.join();
        // Until the looper idles, anything the bridge posted to the Handler has not run.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(failure[0]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("주문이 완료되었습니다.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("장바구니에 담았습니다.", ShadowToast.getTextOfLatestToast());
    }
}
