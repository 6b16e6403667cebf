/*
 * Opens an InputDialog built with a title, message, both labels and the cancelable flag, and
 * checks what its input listener receives. The positive button must deliver the typed text and
 * close the dialog; the negative button must deliver a null text. The listener copies the button
 * code and text into fields, and each test reads them after its click.
 */
package com.melrorio.nameq.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.melrorio.nameq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The one-line entry the screens open with InputDialog.Builder (new group, reply, number). */
@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {

    /**
     * Boxed, so it stays null if the listener never fires and assertEquals then fails with a clear
     * message.
     */
    private Integer which;
    /**
     * Stays null unless the listener passes text; the close test relies on the negative path
     * passing null.
     */
    private String text;
    private InputDialog dialog;

    @Before
    public void open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new InputDialog.Builder(activity)
                .setTitle("그룹 생성")
                .setMessage("생성할 그룹명을 입력하세요.")
                .setPositiveButton("생성")
                .setNegativeButton("닫기")
                .setCancelable(true)
                .build();
        dialog.setOnInputListener((w, t) -> {
            which = w;
            text = t;
        });
        dialog.show();
    }

    /**
     * Depth-first search that returns the first EditText found in the view tree, or null if there
     * is none, so the entry field is located without knowing its id.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void confirmReturnsWhatWasTyped() {
        // If no EditText exists, field returns null and this line throws before any assertion
        // runs.
        field(dialog.getWindow().getDecorView()).setText("영업 1팀");
        dialog.findViewById(R.id.btnPositive).performClick();

        assertEquals(Integer.valueOf(DialogInterface.BUTTON_POSITIVE), which);
        assertEquals("영업 1팀", text);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeReturnsNoText() {
        field(dialog.getWindow().getDecorView()).setText("영업 1팀");
        dialog.findViewById(R.id.btnNegative).performClick();

        assertEquals(Integer.valueOf(DialogInterface.BUTTON_NEGATIVE), which);
        // Text was typed before closing, yet the negative button must still report no text.
        assertNull(text);
    }
}
