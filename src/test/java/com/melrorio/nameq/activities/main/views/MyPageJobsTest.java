/*
 * Robolectric tests drive the my-page tab of MainActivity against the server rule, with one member
 * signed up and logged in before each test. Each test opens the tab through the bottom navigation,
 * selects an inner tab by position, and checks the intents read back through started, toasts,
 * dialogs and web view state. The field main holds one activity across calls to myPage within a
 * test, and setting it to null makes the next call build a fresh one. The PickedFiles shadow
 * parses file-chooser results so the promotion page's file input can be answered.
 */
package com.melrorio.nameq.activities.main.views;

import static com.melrorio.nameq.activities.main.views.HomeJobsTest.started;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.SharedNameCardActivity;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.MainBinding2;
import com.melrorio.nameq.databinding.WebContentBinding;
import com.melrorio.nameq.databinding.WebHeaderBinding;
import com.melrorio.nameq.objects.PaymentInfoChecker;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v2.view.menu.PromotionEditActivity;
import com.melrorio.nameq.v3.main.MainActivity;
import com.melrorio.nameq.v3.mypage.MyProfileEditActivity3;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The my-page tab's promotion page, my service and the edit button, from the main screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyPageJobsTest.PickedFiles.class)
public class MyPageJobsTest {

    /** The device's WebView provider, which Robolectric lacks, reads the file picker's answer. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class PickedFiles {
        /**
         * Robolectric substitutes this for the platform's static parseResult, which the promotion
         * page's chooser callback relies on to turn an activity result into URIs.
         */
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // Yields a one-element array only for RESULT_OK with a data URI, and null otherwise,
            // so a cancelled pick reaches the page's callback as null.
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null;
        }
    }

    /**
     * A new rule instance per test; its url() is the base of the share links asserted below.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The member id, read after sign-up and used to build expected URLs and the company payload.
     */
    private int me;
    /**
     * Reused by myPage while non-null; a test sets it to null when it needs an activity built
     * after a login change.
     */
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        signUpAndLogIn("kim@example.com");
        me = GlobalApplication.account.values.getMuid();
        // The name Kim and phone set here are what the card SMS and the recommend link carry
        // later, and the login that follows runs after this update.
        assertTrue(await(UserRepository.getSharedInstance().updateUserInfo(new MutableLiveData<>(), me, "kim@example.com", "Kim", "01098765432")).result);
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);
        PaymentInfoChecker.clear(); // a new process: the checker is made anew for this member
    }

    /** The my-page tab, opened from the main screen's bottom navigation. */
    private Fragment myPage() {
        // setup() drives create, start and resume, so the bottom navigation exists before it is
        // used.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_myPage);
        // Idling lets the fragment transaction commit; without it the lookup by tag "4" would find
        // nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("4");
    }

    private static MainBinding2 tabs(Fragment myPage) {
        // Returns null if the fragment's root view was not inflated through data binding.
        return DataBindingUtil.getBinding(myPage.requireView());
    }

    private static Fragment tab(Fragment myPage, int position) {
        // Positions 0 to 2 are valid; getTabAt returns null past the last tab, so the select call
        // would fail.
        tabs(myPage).tabLayout.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Position maps to tag by index, e.g. 1 gives "52", the promotion page.
        return myPage.getChildFragmentManager().findFragmentByTag(new String[]{"51", "52", "53"}[position]);
    }

    @Test
    public void thePromotionPageHandsItsLinksToTheirAppsAndPicksAFile() throws Exception {
        Fragment promotion = tab(myPage(), 1);
        assertTrue(promotion.isVisible());
        WebView web = ((WebContentBinding) DataBindingUtil.getBinding(promotion.requireView())).webView;
        String page = shadowOf(web).getLastLoadedUrl();
        // The check relies on the URL having no '=' before the query, so indexOf finds the muid
        // separator.
        assertTrue(page, page.startsWith("https://app.example/app/promotion/main.php?muid="));
        // The value is URL-decoded and then Base64-decoded, e.g. me = 12 is sent as "MTI%3D",
        // decodes to "MTI=", then to "12".
        assertEquals(String.valueOf(me), new String(Base64.decode(Uri.decode(page.substring(page.indexOf('=') + 1)), Base64.DEFAULT)));

        WebViewClient links = shadowOf(web).getWebViewClient();
        // Each custom scheme returns true, meaning the client handled it, and the intent it
        // started is read before the next link.
        assertTrue(links.shouldOverrideUrlLoading(web, "tel:0212345678"));
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0212345678", dial.getDataString());
        assertTrue(links.shouldOverrideUrlLoading(web, "sms:01012345678"));
        Intent sms = started(main);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:01012345678", sms.getDataString());
        assertTrue(links.shouldOverrideUrlLoading(web, "mailto:lee@example.com"));
        Intent mail = started(main);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"lee@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(links.shouldOverrideUrlLoading(web, "appcall:company:ACME"));
        Intent company = started(main);
        assertEquals(SharedNameCardActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("ACME", company.getStringExtra("q"));
        assertTrue(links.shouldOverrideUrlLoading(web, "appcall:google:geo:37.56,126.97"));
        assertEquals("geo:37.56,126.97", started(main).getDataString());
        // An address the app cannot locate yields a toast instead of a started intent.
        assertTrue(links.shouldOverrideUrlLoading(web, "navi:Nowhere%20Street"));
        assertEquals("해당 주소로 정확한 위치를 찾을수 없습니다.", ShadowToast.getTextOfLatestToast());
        // Plain http returns false, so the WebView loads it itself.
        assertFalse(links.shouldOverrideUrlLoading(web, "http://app.example/app/promotion/next.php"));

        // The page's file input: the picker's answer reaches the page, a cancelled one reaches it as none.
        Uri[][] picked = new Uri[1][];
        // The one-slot array lets the lambda record whatever value the page's input receives.
        ValueCallback<Uri[]> input = value -> picked[0] = value;
        Uri doc = Uri.parse("content://com.example.documents/doc/7");
        for (Uri answer : new Uri[]{null, doc}) {
            // Reset to an empty array, not null, so assertNull passes only if the callback really
            // delivered null.
            picked[0] = new Uri[0];
            // Null chooser params are passed; true means the client took charge of the file input.
            assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, input, null));
            Intent chooser = started(main);
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
            // The result goes back through the activity, and PickedFiles turns it into the array
            // the callback gets.
            shadowOf(main).receiveResult(chooser, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer == null ? null : new Intent().setData(answer));
            if (answer == null) assertNull(picked[0]);
            else assertArrayEquals(new Uri[]{doc}, picked[0]);
        }
    }

    @Test
    public void myServiceSendsMyCardAndRecommendsTheApp() throws Exception {
        Fragment service = tab(myPage(), 2);
        // On the service tab the edit button in the title is hidden.
        assertEquals(View.GONE, tabs(myPage()).titleText.getVisibility());
        View rows = service.requireView();

        sheet(rows, 2, R.id.layout_sms); // send my card by SMS
        String body = started(main).getStringExtra("sms_body");
        // The SMS body carries the member's name line and a shared-card link under the server's
        // URL.
        assertTrue(body, body.contains("이름 : Kim\n") && body.contains(server.url() + "/s/"));

        sheet(rows, 1, R.id.layout_kakao); // recommend the app by Kakao
        Intent kakao = started(main);
        assertEquals(Intent.ACTION_CHOOSER, kakao.getAction());
        String text = kakao.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The recommend link names the member as partner: partner_num is me and partner_name is
        // Kim.
        assertTrue(text, text.contains("http://cardapp.example/app/pr.php?type=6&is_partner=0&partner_num=" + me + "&partner_name=Kim"));

        PackageInfo band = new PackageInfo();
        band.packageName = "com.nhn.android.band";
        band.applicationInfo = new ApplicationInfo();
        band.applicationInfo.packageName = band.packageName;
        // The Band way is exercised with the package installed, and the intent is expected to
        // target that package.
        shadowOf(main.getPackageManager()).installPackage(band);
        sheet(rows, 1, R.id.layout_band); // recommend the app on Band
        Intent toBand = started(main);
        assertEquals("com.nhn.android.band", toBand.getPackage());
        assertTrue(toBand.getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "/s/"));

        // turned with a sheet open, the main screen is built anew without the sheet
        ActivityController<MainActivity> turning = Robolectric.buildActivity(MainActivity.class).setup();
        // Assigned before myPage is called, so myPage uses this controller's activity instead of
        // building its own.
        main = turning.get();
        ((ViewGroup) tab(myPage(), 2).requireView()).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        turning.recreate();
        main = turning.get();
        // Matching the child count of the first service view shows the recreated tab was rebuilt
        // without the sheet.
        assertEquals(((ViewGroup) rows).getChildCount(), ((ViewGroup) tab(myPage(), 2).requireView()).getChildCount());
    }

    /** Taps the service row (0 usage, 1 recommend, 2 send my card) and the share way in its sheet. */
    private static void sheet(View rows, int row, int way) {
        ((ViewGroup) rows).getChildAt(row).performClick();
        // Idling lets the sheet dialog show before getLatestDialog reads it; way is a view id
        // inside that dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
    }

    @Test
    public void myServiceShowsTheServiceEndDateToAPaidMemberOnly() throws Exception {
        View usage = ((ViewGroup) tab(myPage(), 2).requireView()).getChildAt(0);
        usage.performClick();
        // No dialog appears for the unpaid member.
        assertNull(ShadowDialog.getLatestDialog()); // an unpaid member has no service to show

        Map<String, Object> company = new HashMap<>(); // a business of one, as the service application registers it
        company.put("type", 2);
        company.put("muid", me);
        company.put("name", "Kim");
        company.put("email", "kim@example.com");
        company.put("hp", "01098765432");
        // execute() runs the call synchronously, so the company exists before the member is made
        // paid.
        assertTrue(ApiService.getService().company_add(company).execute().body().result);
        server.makePaid("kim@example.com", "2099-12-31");
        // Logging in again refreshes the account after makePaid sets the end date.
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);
        PaymentInfoChecker.clear();
        // Clearing main makes myPage build a new activity that sees the paid state.
        main = null;
        View paidUsage = ((ViewGroup) tab(myPage(), 2).requireView()).getChildAt(0);
        // The usage row is tapped only after the checker has loaded the end date; tapped earlier,
        // it would act as for an unpaid member.
        until(() -> !PaymentInfoChecker.getInstance().getServiceEndDate().isEmpty());
        paidUsage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // texts joins views with "|", so the "\n" here must lie inside one TextView's text.
        assertTrue(shown, shown.contains("기업서비스\n2099-12-31 까지 이용가능합니다."));
    }

    private static String texts(View v) {
        // Any TextView subclass, such as a Button, counts as a leaf, and its text is followed by
        // "|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder all = new StringBuilder();
        // Depth-first over children, so a group holding TextViews "A" and "B" yields "A|B|"; views
        // that are neither yield "".
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) all.append(texts(((ViewGroup) v).getChildAt(k)));
        return all.toString();
    }

    @Test
    public void theEditButtonOpensTheProfileOrPromotionEditor() throws Exception {
        Fragment myPage = myPage();
        // On tab 0 the title button opens the profile editor.
        tabs(myPage).titleText.performClick();
        Intent profile = started(main);
        assertEquals(MyProfileEditActivity3.class.getName(), profile.getComponent().getClassName());
        // A cancelled result leaves the screen for the next step.
        shadowOf(main).receiveResult(profile, Activity.RESULT_CANCELED, null);

        tab(myPage, 1);
        tabs(myPage).titleText.performClick();
        Intent edit = started(main);
        assertEquals(PromotionEditActivity.class.getName(), edit.getComponent().getClassName());
        ActivityController<PromotionEditActivity> editor = Robolectric.buildActivity(PromotionEditActivity.class, edit).setup();
        WebHeaderBinding page = DataBindingUtil.getBinding(((ViewGroup) editor.get().findViewById(android.R.id.content)).getChildAt(0));
        // The register URL carries Base64 of the id with NO_WRAP and no URL encoding, e.g. 12
        // gives "MTI=".
        assertEquals("https://app.example/app/promotion/register.php?muid=" + Base64.encodeToString(String.valueOf(me).getBytes(), Base64.NO_WRAP),
                shadowOf(page.webView).getLastLoadedUrl());

        tab(myPage, 2); // the member looks elsewhere while editing
        // Backing out of the editor sets RESULT_OK.
        editor.get().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(editor.get()).getResultCode());
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // After the editor's OK result the pager is back on the promotion page (tag "52", position
        // 1), though position 2 was selected in between.
        assertTrue(myPage.getChildFragmentManager().findFragmentByTag("52").isVisible());
    }
}
