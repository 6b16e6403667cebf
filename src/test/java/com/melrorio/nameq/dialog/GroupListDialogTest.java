/*
 * Shows GroupListDialog in a bare activity and tries to create a group with an empty name through
 * the InputDialog that its add button opens. Confirming must show a toast and leave the group
 * list's row count unchanged. The Firebase init provider is registered before the dialog is
 * created, and the main looper is idled after showing and after confirming so that posted work has
 * run.
 */
package com.melrorio.nameq.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The group list of the card list and the separate screen: a new group needs a name. */
@RunWith(RobolectricTestRunner.class)
public class GroupListDialogTest {

    @Test
    public void anEmptyGroupNameIsRefusedWithoutARequest() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GroupListDialog groups = new GroupListDialog(activity);
        groups.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = groups.findViewById(R.id.rvList);
        // Row count before the attempt; the final assertion compares against it to prove no group
        // was added.
        int rows = list.getAdapter().getItemCount();

        // the add button (binding_2) opens the name entry
        ((ViewGroup) list.getParent()).getChildAt(1).performClick();
        // getLatestDialog returns the most recently shown dialog, which must be the name entry the
        // add button just opened.
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof InputDialog);
        // the entry (binding_2), emptied
        ((EditText) ((ViewGroup) input.findViewById(R.id.btnPositive).getParent()).getChildAt(1)).setText("");
        input.findViewById(R.id.btnPositive).performClick();
        // Idling lets the refusal's toast and any posted list update finish before the assertions
        // read them.
        shadowOf(Looper.getMainLooper()).idle();

        // The toast text is compared character for character, so any change to the message string
        // breaks this test.
        assertEquals("그룹명은 최소 1자 이상 입력하셔야합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
