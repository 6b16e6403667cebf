/*
 * show() starts Firebase, opens a plain Activity and shows a ConfirmDialogFragment from a Bundle
 * holding a type code and a message. Its listener appends "confirm" or "cancel" to the shared
 * calls builder. After idling the main looper, show() returns the latest dialog, whose buttons the
 * tests read and click. Type 1122 shows only a confirm button reading 확인, and type 1073 only a
 * cancel button reading 닫기.
 */
package com.melrorio.nameq.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The type-coded alerts of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogFragmentTest {

    /**
     * JUnit makes a new test instance for each test, so calls starts empty every time, and its
     * full text shows exactly which callbacks ran and how often.
     */
    private final StringBuilder calls = new StringBuilder();

    private Dialog show(int type) {
        // AppLogger, which the dialog logs through, needs Firebase started as on a device.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("msg", "명함을 추가하였습니다");
        ConfirmDialogFragment.showDialog(activity.getFragmentManager(), bundle,
                new ConfirmDialogFragment.DialogActionListener() {
                    @Override
                    public void OnConfirmListener() {
                        calls.append("confirm");
                    }

                    @Override
                    public void OnCancelListener() {
                        calls.append("cancel");
                    }
                });
        // Idling lets the fragment transaction commit and the dialog appear before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aOneButtonNoticeReadsConfirmAndReportsConfirm() {
        Dialog dialog = show(1122);
        Button confirm = dialog.findViewById(R.id.dialog_default_btn_confirm);

        assertEquals("확인", confirm.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_default_btn_cancel).getVisibility());
        assertEquals("명함을 추가하였습니다",
                ((TextView) dialog.findViewById(R.id.dialog_default_tv_msg)).getText().toString());

        confirm.performClick();
        // Idles again so any dismissal posted by the click runs before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("confirm", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCloseOnlyNoticeKeepsItsOwnButtons() {
        Dialog dialog = show(1073);
        Button cancel = dialog.findViewById(R.id.dialog_default_btn_cancel);

        assertEquals("닫기", cancel.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_default_btn_confirm).getVisibility());
        cancel.performClick();
        // There is no idle here, so the cancel callback must run during the click itself.
        assertEquals("cancel", calls.toString());
    }
}
