/*
 * Builds RiskTermsActivity under Robolectric with a logged-in account, checks the URL each of its
 * four web views last loaded, then taps the agree button. The page helper reads that URL from
 * Robolectric's WebView shadow, so no page is fetched. The test passes only if the agree button
 * both sets RESULT_OK and finishes the screen.
 */
package com.melrorio.nameq.activities.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The risk service's terms: the four term pages load, and agreeing answers RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class RiskTermsActivityTest {

    /**
     * The id must name a WebView in the activity's layout, or the cast throws ClassCastException;
     * a view that never loaded a URL yields null.
     */
    private static String page(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void theFourTermsLoadAndAgreeingAnswersOk() {
        // FirebaseInitProvider is set up under its authority before the activity is built, so
        // Firebase is initialised by the time the activity starts.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        // The account is static global state, and it is set before setup so the activity sees a
        // logged-in member from its first lifecycle call.
        GlobalApplication.account = new Account();
        GlobalApplication.account.isLogin = true;
        RiskTermsActivity activity = Robolectric.buildActivity(RiskTermsActivity.class).setup().get();

        assertEquals("http://terms.example/bbs/creport_term1.html", page(activity, R.id.terms_wv_terms));
        assertEquals("http://terms.example/bbs/creport_term2.html", page(activity, R.id.terms_wv_privacy_agree));
        assertEquals("http://terms.example/bbs/creport_term3.html", page(activity, R.id.terms_wv_credit));
        assertEquals("http://terms.example/bbs/creport_term4.html", page(activity, R.id.terms_wv_privacy));

        // performClick runs the handler at once, so the result code and the finishing flag can be
        // asserted right after it.
        activity.findViewById(R.id.terms_btn_yes).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
