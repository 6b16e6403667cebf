/*
 * Checks with Robolectric that a ConfirmDialog, built through either builder class, puts its
 * title, message and button labels into its views. It also checks that the dialog reports the
 * pressed button to its listener and closes itself unless auto-dismiss is turned off. Each test
 * builds a dialog and passes it through show, which attaches a listener that records button codes
 * into pressed and then drains the main looper. The test then clicks a button view and inspects
 * pressed and isShowing.
 */
package com.melrorio.nameq.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrorio.nameq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The two-button confirmation the screens build with ConfirmDialog.Builder. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    /**
     * Button codes the listener received, in click order; JUnit makes a new instance per test, so
     * every test starts with an empty list.
     */
    private final List<Integer> pressed = new ArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void start() {
        // A fully set-up AppCompatActivity gives the dialogs the context and theme they are built
        // with.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The listener is attached before show, so a click made after this returns is always recorded;
     * returning the same dialog lets callers wrap build() directly.
     */
    private ConfirmDialog show(ConfirmDialog dialog) {
        dialog.setOnButtonClickListener((d, which) -> pressed.add(which));
        dialog.show();
        // The binding writes its texts on the next frame.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private String text(ConfirmDialog dialog, int id) {
        // The cast assumes the id names a TextView inside the dialog's own layout; a missing view
        // ends in a NullPointerException instead of an assertion message.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void messageAndButtonsLandInTheirViewsAndPositiveIsReported() {
        ConfirmDialog dialog = show(new ConfirmDialog.Builder(activity)
                .setTitle("요청 삭제")
                .setMessage("해당 요청 정보를 삭제합니다.")
                .setPositiveButton("삭제")
                .setNegativeButton("취소")
                .setCancelable(false)
                .build());

        assertEquals("삭제", text(dialog, R.id.btnPositive));
        assertEquals("취소", text(dialog, R.id.btnNegative));
        // Title and message are looked up by their text anywhere in the window, so the test does
        // not depend on which view ids hold them.
        assertTrue(textShown(dialog, "해당 요청 정보를 삭제합니다."));
        assertTrue(textShown(dialog, "요청 삭제"));

        dialog.findViewById(R.id.btnPositive).performClick();
        // A one-element List.of proves that exactly one callback fired, with the positive code.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), pressed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void negativeIsReportedAndDefaultLabelsAreUsed() {
        ConfirmDialog dialog = show(new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle("다운로드")
                .setMessage("첨부파일을 다운로드 하시겠습니까?")
                .build());

        // Neither label is set here, so the builder must fall back to the btn_done and btn_cancel
        // string resources.
        assertEquals(activity.getString(R.string.btn_done), text(dialog, R.id.btnPositive));
        assertEquals(activity.getString(R.string.btn_cancel), text(dialog, R.id.btnNegative));
        dialog.findViewById(R.id.btnNegative).performClick();
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE), pressed);
    }

    @Test
    public void withoutAutoDismissTheDialogStaysOpenAfterAnswering() {
        ConfirmDialog dialog = show(new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle("삭제").setMessage("삭제합니다.").setAutoDismiss(false).build());

        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), pressed);
        // With setAutoDismiss(false) the listener still fires, but closing the dialog is left to
        // the caller.
        assertTrue(dialog.isShowing());
    }

    private static boolean textShown(ConfirmDialog dialog, String text) {
        ArrayList<android.view.View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view under the decor view whose text contains the
        // string, ignoring case, so a partial match also counts as shown.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
