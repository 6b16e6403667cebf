/*
 * Opens CompanyInfoDialog on a Company whose name has surrounding spaces, and checks the result
 * callback. Done must report true, with the ticked name trimmed and the unticked address as an
 * empty string; Cancel must close the dialog without calling back at all.
 */
package com.melrorio.nameq.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.api.Company;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Copying a found company's name and address into a card (card detail, add card). */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoDialogTest {

    private String name, address;
    /**
     * Boxed Boolean, so null means the callback never ran, which is what the cancel test asserts.
     */
    private Boolean result;
    private CompanyInfoDialog dialog;

    @Before
    public void open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Company company = new Company();
        // Leading and trailing spaces let the test see that the reported name is trimmed.
        company.cmp_nm = "  에이씨미 상사 ";
        company.i_addr = "서울시 중구 1";
        dialog = new CompanyInfoDialog(activity, company, (ok, cmpName, addr1) -> {
            result = ok;
            name = cmpName;
            address = addr1;
        });
        dialog.show();
    }

    @Test
    public void untickedRowIsReportedEmptyAndTheTickedOneTrimmed() {
        // The test expects this click to leave the address row unticked, so the address is later
        // reported as an empty string instead of "서울시 중구 1".
        dialog.findViewById(R.id.loAddress).performClick();
        dialog.findViewById(R.id.btnDone).performClick();

        assertTrue(result);
        assertEquals("에이씨미 상사", name);
        assertEquals("", address);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClosesWithoutAResult() {
        dialog.findViewById(R.id.btnCancel).performClick();

        assertNull(result);
        assertFalse(dialog.isShowing());
    }
}
