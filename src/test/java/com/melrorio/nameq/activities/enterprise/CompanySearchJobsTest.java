/*
 * Drives the company search, summary and detail screens, the member web screens, the service
 * application and the report group picker through Robolectric against the server rule. Each step
 * builds the next activity from the intent the previous screen started, so control passes from
 * screen to screen through `getNextStartedActivity`. Asynchronous results are awaited with `until`
 * polls, and account state changes are picked up by logging in again through `UserRepository`. The
 * helpers share `ShadowDialog`'s latest-dialog state: `detailPage` resets it so that
 * `confirmShown` sees only the new page's dialog. `PlacedGeocoder`'s static fields carry the place
 * a test sets into the shadow and carry the lookup thread back out.
 */
package com.melrorio.nameq.activities.enterprise;

import static com.melrorio.nameq.activities.customer.CustomerJobsTest.companyMember;
import static com.melrorio.nameq.activities.customer.CustomerJobsTest.customerTab;
import static com.melrorio.nameq.activities.customer.CustomerJobsTest.seedCompanies;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.home;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.location.Address;
import android.location.Geocoder;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.activities.customer.CustomerInquireActivity;
import com.melrorio.nameq.activities.main.views.MyPageJobsTest;
import com.melrorio.nameq.databinding.CheckableNameCardBinding;
import com.melrorio.nameq.databinding.FormBinding2;
import com.melrorio.nameq.dialog.SelectableDialog;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.objects.PaymentInfoChecker;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;
import com.melrorio.nameq.v3.webview.CompanyDetailWebViewActivity1;
import com.melrorio.nameq.v3.webview.CompanyDetailWebViewActivity2;
import com.melrorio.nameq.v3.webview.CompanyDetailWebViewActivity3;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The company search, its summary and detail pages under the lookup limit, the web screens and the registration lookup, from the screens that start them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchJobsTest {

    /**
     * Every test reaches this server through its url, and through `stop`, `makePaid` and
     * `joinCompany` to change what it answers.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /** The confirm dialog the screen shows, once it has come up. */
    static ConfirmDialog confirmShown() throws InterruptedException {
        // Both checks are needed because the latest dialog may be a different kind or one already
        // dismissed; the cast below relies on the first check.
        until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Builds a fresh detail page from `open` through create, start and resume, so a single intent
     * can be reopened to read the updated lookup count each time.
     */
    static CompanyDetailWebViewActivity3 detailPage(Intent open) throws InterruptedException {
        // Clearing the recorded dialogs first means `getLatestDialog` can only return this page's
        // dialog, or null if it shows none.
        ShadowDialog.reset();
        return Robolectric.buildActivity(CompanyDetailWebViewActivity3.class, open).setup().get();
    }

    /** The stand-in's count of the company's lookups, as the app's getcount call reads it. */
    String used(int buid) {
        // Plain GET on the count endpoint with type A and the given buid; try-with-resources
        // closes the stream on both paths.
        try (java.io.InputStream in = new java.net.URL(server.url() + "/company/service/getcount?type=A&buid=" + buid).openStream()) {
            // The raw JSON body is returned unparsed, and callers match substrings such as
            // "use_count":1.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // IOException is wrapped in an unchecked error so callers, including `until` lambdas,
            // need no checked handling.
            throw new AssertionError(e);
        }
    }

    /** Whether the stand-in's company search shows 가나상사 starred for the logged-in member. */
    static boolean starred() {
        // The query mirrors a name search for the logged-in member: first page, title A, the word.
        Map<String, Object> query = new java.util.HashMap<>();
        query.put("muid", GlobalApplication.account.values.getMuid());
        query.put("curPage", 1);
        query.put("searchTitle", "A");
        query.put("searchWord", "가나");
        try {
            // Only the first hit is read, and a `favority` of 1 counts as starred.
            return com.melrorio.nameq.common.ApiService.getService().get_nice_info_list(query).execute().body().list.get(0).favority == 1;
        } catch (java.io.IOException e) {
            // A failed call returns false, so a polling caller keeps waiting rather than failing
            // at once.
            return false;
        }
    }

    /** What a page's plain file input asks the chooser for. */
    static class AnyFile extends WebChromeClient.FileChooserParams {
        /**
         * Single-file open mode, no accept types (no type filter), no capture, and no intent of
         * its own, so the page's client must start the chooser itself, which the test then checks
         * as `ACTION_GET_CONTENT`.
         */
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[0]; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }

    /**
     * Walks name search, favourite, search by number, summary and detail page, with the lookup
     * limit checked before and after payment and the file chooser in between.
     */
    @Test
    @Config(shadows = MyPageJobsTest.PickedFiles.class)
    public void aCompanyFoundByNameOpensItsSummaryAndItsDetailOnlyWithinTheLookupLimit() throws Exception {
        seedCompanies();
        // The returned buid identifies the member's company in the count endpoint that `used`
        // reads.
        int buid = companyMember("kim@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(main).findViewById(R.id.tvSearch).performClick();
        // The search screen is built from the intent the home tab's search field started.
        SearchCompanyInfoActivity search = Robolectric.buildActivity(SearchCompanyInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("가나");
        search.findViewById(R.id.btnSearch).performClick();
        ListView found = search.findViewById(R.id.lvList);
        // The search result arrives asynchronously, so the list is polled until it has rows.
        until(() -> found.getAdapter().getCount() > 0);
        assertEquals(1, found.getAdapter().getCount());
        // A favourite lands on the server: the next search by business number shows it starred.
        found.getAdapter().getView(0, null, found).findViewById(R.id.cbFavorite).performClick();
        // Polls the server through `starred` until the favourite tap has been stored.
        until(CompanySearchJobsTest::starred);
        android.widget.Spinner titles = search.findViewById(R.id.spnCategory);
        // Entry 1 switches the search to business numbers; the spinner reports the change only
        // after layout, so it is measured and laid out at once.
        titles.setSelection(1);
        titles.measure(0, 0);
        titles.layout(0, 0, 400, 100);
        ((EditText) search.findViewById(R.id.etSearch)).setText("123-45-67890");
        search.findViewById(R.id.btnSearch).performClick();
        until(() -> found.getAdapter().getCount() == 1);
        // The stored company code and the earlier star both show that the number search found the
        // same company as the name search.
        assertEquals("380725", ((com.melrorio.nameq.objects.api.Company) found.getAdapter().getItem(0)).cmp_cd);
        assertEquals(1, ((com.melrorio.nameq.objects.api.Company) found.getAdapter().getItem(0)).favority);
        // Tapping the row starts the summary screen, which is built from that intent next.
        found.getAdapter().getView(0, null, found).findViewById(R.id.loRow).performClick();

        CompanySummaryActivity summary = Robolectric.buildActivity(CompanySummaryActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals("가나상사", ((TextView) summary.findViewById(R.id.tvCompany)).getText().toString());
        summary.findViewById(R.id.btnDetail).performClick();
        Intent detail = shadowOf(summary).getNextStartedActivity();
        // The detail URL must end with the company code found above; the URL is the failure
        // message.
        assertTrue(detail.getStringExtra("url"), detail.getStringExtra("url").endsWith("cmp_cd=380725"));

        // An unpaid company has no lookups left: the limit's dialog leads to the inquiry screen.
        CompanyDetailWebViewActivity3 page = detailPage(detail);
        ConfirmDialog over = confirmShown();
        assertEquals("서비스 이용량 초과", over.title);
        // The web view stays hidden while the limit dialog is up.
        assertEquals(View.GONE, page.findViewById(R.id.companydetailwebview3).getVisibility());
        over.findViewById(R.id.btnPositive).performClick();
        // The positive button starts the inquiry screen instead of revealing the page.
        assertEquals(CustomerInquireActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Once paid, the count is shown; confirming shows the page and counts one more lookup.
        server.makePaid("kim@example.com", "2099-12-31");
        // Logging in again refreshes the app's account with the paid state; `await` blocks until
        // the login LiveData reports.
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);
        page = detailPage(detail);
        ConfirmDialog count = confirmShown();
        // The message starts with used/allowed, 0 of 100 before this lookup is confirmed.
        assertTrue(count.message, count.message.startsWith("정보조회 횟수는 0 / 100"));
        count.findViewById(R.id.btnPositive).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.companydetailwebview3).getVisibility());
        // Confirming counted the lookup on the server; the count endpoint is polled until it shows
        // 1.
        until(() -> used(buid).contains("\"use_count\":1"));
        // The page's file input gets the file picked in the chooser it opens.
        Uri[][] handed = {null};
        WebView web = page.findViewById(R.id.companydetailwebview3);
        // A true return means the page's chrome client took over the chooser.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> handed[0] = value, new AnyFile()));
        Intent choose = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, choose.getAction());
        Uri file = Uri.parse("content://com.example.documents/doc/7");
        // Delivers the picked file as an OK result of the chooser intent, which the client must
        // pass to the stored callback.
        shadowOf(page).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, handed[0]);
        // A third opening reads the count again, so 1 of 100 proves the earlier lookup persisted.
        detailPage(detail);
        assertTrue(confirmShown().message.startsWith("정보조회 횟수는 1 / 100"));
    }

    /**
     * Opening the search with a company code searches by that code at once, and a later search tap
     * repeats the search by code.
     */
    @Test
    public void aSearchOpenedWithACompanyCodeSearchesByThatCodeAgain() throws Exception {
        seedCompanies();
        // as a card's detail opens it: the code, and the company as the card spells it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchCompanyInfoActivity.class).putExtra("cmp_cd", 380725).putExtra("company", "GANA Trading");
        SearchCompanyInfoActivity search = Robolectric.buildActivity(SearchCompanyInfoActivity.class, open).setup().get();
        ListView found = search.findViewById(R.id.lvList);
        until(() -> found.getAdapter().getCount() == 1);
        android.widget.Spinner titles = search.findViewById(R.id.spnCategory);
        titles.measure(0, 0);
        // Laying out the spinner makes it report its entry before the search button is tapped.
        titles.layout(0, 0, 400, 100); // its first layout reports the entry shown
        search.findViewById(R.id.btnSearch).performClick();
        until(() -> found.getAdapter().getCount() > 0);
        assertEquals(1, found.getAdapter().getCount());
        // The server's own name in the result shows the second search also used the code, not the
        // card's spelling.
        assertEquals("가나상사", ((com.melrorio.nameq.objects.api.Company) found.getAdapter().getItem(0)).cmp_nm);
    }

    @Test
    public void aFailedCountCallLeavesTheDetailPageHiddenWithoutThrowing() throws Exception {
        companyMember("kim@example.com");
        server.stop();
        // The page is opened directly, with a URL and title, so no search screen is involved.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailWebViewActivity3.class).putExtra("url", "https://newclip.example/").putExtra("title", "기업 상세 정보");
        CompanyDetailWebViewActivity3 page = detailPage(open);
        WebView web = page.findViewById(R.id.companydetailwebview3);
        // The failure is handled asynchronously, so the hidden state is polled for first.
        until(() -> web.getVisibility() == View.GONE);
        assertEquals(View.GONE, web.getVisibility());
        // `detailPage` cleared earlier dialogs, so null means this page showed none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A geocoder that finds every name at the place a test sets (Robolectric's finds nothing). */
    @Implements(Geocoder.class)
    public static class PlacedGeocoder {
        /**
         * Read by every shadowed geocoder; when null, every name lookup returns an empty list.
         */
        public static Address place;
        /**
         * Set on every lookup, so tests can check which thread the page used.
         */
        public static Thread lookedUpOn;

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder present lets code that checks availability go on to look names
            // up.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            lookedUpOn = Thread.currentThread();
            // The max argument is ignored, and at most one address is returned.
            return place == null ? List.of() : List.of(place);
        }
    }

    /** Follows a link of the page, as the web view asks its client. */
    public static boolean follow(WebView web, String url) {
        // Calls the client's request-based overload directly; a true result means the app handled
        // the link itself instead of loading it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            // The request looks like a user's main-frame GET tap, with no redirect and no headers.
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    /**
     * The company-member web screen is refused while unpaid and opens once paid; its tel:,
     * appcall: and fail: links, and the detail page's navi: link, are each turned into screens,
     * toasts or finishing.
     */
    @Test
    @Config(shadows = PlacedGeocoder.class)
    public void theWebScreensLoadTheMembersPagesAndHandleTheirLinks() throws Exception {
        int buid = companyMember("kim@example.com");
        int muid = GlobalApplication.account.values.getMuid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        customerTab(main).findViewById(R.id.newCustomerLayout).performClick();
        assertNull(shadowOf(main).getNextStartedActivity()); // unpaid: refused
        // The refusal is a toast and no started screen.
        assertEquals("기업서비스 사용 계정이 아닙니다.", ShadowToast.getTextOfLatestToast());
        server.makePaid("kim@example.com", "2099-12-31");
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);
        customerTab(main).findViewById(R.id.newCustomerLayout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The page URL carries the member's muid and the company's buid as query parameters.
        assertEquals("http://portal.example/app/environment/main.php?muid=" + muid + "&buid=" + buid, open.getStringExtra("url"));
        NewCustomerWebView finder = Robolectric.buildActivity(NewCustomerWebView.class, open).setup().get();
        WebView web = finder.findViewById(R.id.newCustomerWebView);
        assertEquals(open.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());

        // A tel: link becomes a dial intent carrying the same URI, not a page load.
        assertTrue(follow(web, "tel:0212345678"));
        Intent dial = shadowOf(finder).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0212345678", dial.getDataString());
        // An appcall:company: link opens the shared-card screen with the URL-decoded company name
        // as its q extra.
        assertTrue(follow(web, "appcall:company:" + Uri.encode("가나상사")));
        Intent cards = shadowOf(finder).getNextStartedActivity();
        assertEquals(com.melrorio.nameq.activities.customer.SharedNameCardActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("가나상사", cards.getStringExtra("q"));
        // A fail: link shows the login-failure toast and finishes the screen.
        assertTrue(follow(web, "fail:"));
        assertEquals("아이디가 없거나 패스워드가 틀립니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(finder.isFinishing());

        // The company detail page's navi: link opens the map at lat,lon.
        Address cityHall = new Address(java.util.Locale.KOREA);
        cityHall.setLatitude(37.5665);
        cityHall.setLongitude(126.978);
        // Every name lookup will now resolve to these coordinates.
        PlacedGeocoder.place = cityHall;
        CompanyDetailWebViewActivity3 detail = detailPage(new Intent(RuntimeEnvironment.getApplication(), CompanyDetailWebViewActivity3.class).putExtra("url", "https://newclip.example/"));
        assertTrue(follow(detail.findViewById(R.id.companydetailwebview3), "navi:" + Uri.encode("서울시청")));
        // The map URI carries lat,lon from the geocoder and the decoded place name as q.
        assertEquals("geo:37.5665,126.978?q=서울시청", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /** The other two company detail pages look a navi: link's place up off the UI thread, then open the map. */
    @Test
    @Config(shadows = PlacedGeocoder.class)
    public void theOtherCompanyPagesFindANaviPlaceOffTheUiThread() throws Exception {
        // No company membership is needed here, only a logged-in account.
        signUpAndLogIn("kim@example.com");
        Address cityHall = new Address(java.util.Locale.KOREA);
        cityHall.setLatitude(37.5665);
        cityHall.setLongitude(126.978);
        PlacedGeocoder.place = cityHall;
        for (Class<? extends Activity> kind : List.of(CompanyDetailWebViewActivity1.class, CompanyDetailWebViewActivity2.class)) {
            Activity page = Robolectric.buildActivity(kind, new Intent(RuntimeEnvironment.getApplication(), kind).putExtra("url", "https://newclip.example/")).setup().get();
            // These pages are searched for their web view through the view tree rather than by id.
            assertTrue(follow(webView(page.getWindow().getDecorView()), "navi:" + Uri.encode("서울시청")));
            Intent[] map = new Intent[1];
            // The lookup runs on another thread, so started screens are polled; the assignment
            // inside the lambda keeps the intent that ended the wait.
            until(() -> (map[0] = shadowOf(page).getNextStartedActivity()) != null);
            assertEquals("geo:37.5665,126.978?q=서울시청", map[0].getDataString());
            // The geocoder shadow recorded a thread other than the main looper's.
            assertNotSame(Looper.getMainLooper().getThread(), PlacedGeocoder.lookedUpOn);
        }
    }

    /**
     * Depth-first search of the view tree that returns the first `WebView` found, or null if there
     * is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the list dialog's row at position. */
    static void pick(Dialog list, int position) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.rvList);
        // Waits until the adapter exists and has a row at `position`.
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > position);
        // Scrolling before a full-screen measure and layout makes the RecyclerView bind a holder
        // at `position`, which the lookup below needs.
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The customer-history application dialog leads, through a company row and a business number,
     * to the registration screen, which fills in the company, offers a category list and refuses
     * an unknown number.
     */
    @Test
    public void theServiceApplicationLooksTheCompanyUpByItsNumberAndTakesACategory() throws Exception {
        seedCompanies();
        signUpAndLogIn("kim@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is opened directly on the main screen; its done button leads to the company
        // list.
        PaymentInfoChecker.getInstance().showApplicationDialog(main, PaymentInfoChecker.TYPE_CUSTOMER_HISTORY);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        pick(ShadowDialog.getLatestDialog(), 0); // a company with a business number
        Dialog number = ShadowDialog.getLatestDialog();
        ((FormBinding2) DataBindingUtil.findBinding(number.findViewById(R.id.tvText))).editText.setText("1234567890");
        number.findViewById(R.id.btnPositive).performClick();
        // Peeking waits for the start without consuming it, so the next call still returns the
        // intent.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        TextView company = register.findViewById(R.id.etCompany);
        // The company name is filled in asynchronously from the number lookup.
        until(() -> "가나상사".contentEquals(company.getText()));
        assertEquals("1234567890", ((TextView) register.findViewById(R.id.etNo)).getText().toString());
        register.findViewById(R.id.btnCategory).performClick();
        // The category list is a new dialog with a list, distinct from the number dialog still
        // recorded.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rvList) != null && ShadowDialog.getLatestDialog() != number);
        TextView categoryTitle = ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle);
        assertEquals(View.VISIBLE, categoryTitle.getVisibility());
        assertEquals("업종을 선택하세요.", categoryTitle.getText().toString());
        pick(ShadowDialog.getLatestDialog(), 3);
        // Row 3 of the category list sets the category field.
        assertEquals("정보통신업", ((TextView) register.findViewById(R.id.etCategory)).getText().toString());

        // Another number the search doesn't know is refused.
        ((EditText) register.findViewById(R.id.etNo)).setText("9999999999");
        register.findViewById(R.id.btnNo).performClick();
        // The refusal arrives as a toast once the lookup answers.
        until(() -> "검색된 기업이 없습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("검색된 기업이 없습니다.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * From an expense report, the shared-group picker creates a group, adds a member from the
     * company's cards, returns the checked cards, excludes a member and deletes the group.
     */
    @Test
    public void theGroupPickerOfAReportMakesAGroupAddsAMemberReturnsTheCheckedAndDeletesTheGroup() throws Exception {
        signUpAndLogIn("lee@example.com");
        // The first account's uid is kept because `companyMember` below leaves the second account
        // logged in.
        int lee = GlobalApplication.account.values.getMuid();
        companyMember("kim@example.com");
        // Joining the first account to the second's company makes its card appear among the
        // company's cards.
        server.joinCompany("lee@example.com", "kim@example.com");
        WriteExpenseReportActivity write = Robolectric.buildActivity(WriteExpenseReportActivity.class).setup().get();
        write.onAddParticipantBtnClick(null);
        ((SelectableDialog) ShadowDialog.getLatestDialog()).onSelect(1); // from a shared group
        Intent open = shadowOf(write).getNextStartedActivity();
        SelectFromSharedGroupActivity picker = Robolectric.buildActivity(SelectFromSharedGroupActivity.class, open).setup().get();
        // One group exists before any is added.
        until(() -> picker.groupAdapter.getCount() == 1);

        picker.onAddButtonClick(null);
        Dialog name = ShadowDialog.getLatestDialog();
        ((FormBinding2) DataBindingUtil.findBinding(name.findViewById(R.id.tvText))).editText.setText("영업팀");
        name.findViewById(R.id.btnPositive).performClick();
        // The new group appears second, after the existing one.
        until(() -> picker.groupAdapter.getCount() == 2);
        assertEquals("영업팀", picker.groupAdapter.getItem(1).name);
        picker.onSpinnerItemClick(null, 1);

        // Members come from the company's cards, picked in the same screen's member mode.
        picker.onAddMemberButtonClick(null);
        Intent addMembers = shadowOf(picker).getNextStartedActivity();
        // The same activity class is opened in member mode from the intent the add-member button
        // started.
        SelectFromSharedGroupActivity members = Robolectric.buildActivity(SelectFromSharedGroupActivity.class, addMembers).setup().get();
        RecyclerView company = members.findViewById(R.id.rvList);
        until(() -> company.getAdapter().getItemCount() == 2);
        // The row is found by uid, since the order of the company's cards is not fixed.
        check(members, members.viewModel.getAdapter().getItems().stream().map(c -> c.uid).collect(java.util.stream.Collectors.toList()).indexOf(lee));
        members.onSelectionButtonClick(null);
        // The member screen's result is handed back to the picker as the add-member request's
        // answer.
        shadowOf(picker).receiveResult(addMembers, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        RecyclerView group = picker.findViewById(R.id.rvList);
        until(() -> group.getAdapter().getItemCount() == 1);
        assertEquals(lee, picker.viewModel.getAdapter().getItem(0).uid);

        check(picker, 0);
        picker.onSelectionButtonClick(null);
        // Checked cards come back as a parcelable list under "selected".
        ArrayList<NameCard> selected = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("selected");
        assertEquals(1, selected.size());
        assertEquals(lee, selected.get(0).uid);

        // 제외 sends only the cards checked in the group switched to, none checked under 전체 before
        int kim = GlobalApplication.account.values.getMuid();
        // The logged-in account is added to the new group directly through the repository,
        // bypassing the screen.
        await(com.melrorio.nameq.repository.SharedGroupRepository.getInstance().addMembers(new MutableLiveData<>(), picker.groupAdapter.getItem(1), "" + kim));
        // Maps a uid to its row in whatever list the adapter currently holds, or -1 if it is
        // absent.
        java.util.function.ToIntFunction<Integer> rowOf = uid -> picker.viewModel.getAdapter().getItems().stream().map(c -> c.uid).collect(java.util.stream.Collectors.toList()).indexOf(uid);
        picker.onSpinnerItemClick(null, 0);
        until(() -> group.getAdapter().getItemCount() == 2);
        check(picker, rowOf.applyAsInt(lee));
        // The reference to the all-cards list lets the wait below detect when the group's own list
        // replaces it.
        List<NameCard> all = picker.viewModel.getAdapter().getItems();
        picker.onSpinnerItemClick(null, 1);
        until(() -> picker.viewModel.getAdapter().getItems() != all);
        check(picker, rowOf.applyAsInt(kim));
        // Only the current group's checked card is excluded; the check left under the all tab must
        // not be sent.
        picker.onExceptMemberButtonClick(null);
        until(() -> group.getAdapter().getItemCount() < 2);
        assertEquals(1, group.getAdapter().getItemCount());
        assertEquals(lee, picker.viewModel.getAdapter().getItem(0).uid);

        // A long press on the group asks for confirmation, and the positive button deletes it.
        picker.onSpinnerItemLongClick(null, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        until(() -> picker.groupAdapter.getCount() == 1);
        assertEquals(1, picker.groupAdapter.getCount());
    }

    /** Checks the card row at position, as a tap on a checkable row does. */
    static void check(Activity screen, int position) {
        RecyclerView rows = screen.findViewById(R.id.rvList);
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        CheckableNameCardBinding row = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(position).itemView);
        // A single ACTION_UP at the origin, with zero times and meta state, is what the row treats
        // as a tap that toggles its check.
        row.contentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** A page's JS dialog result; the answer lands in answered (true: confirmed, false: cancelled). */
    static JsResult jsResult(Boolean[] answered) throws Exception {
        // The result receiver interface is not public API, so it is loaded by name.
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        // A proxy implements the receiver; it only records the result when the dialog completes
        // and returns null for every call.
        Object onAnswer = java.lang.reflect.Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver},
                (proxy, method, args) -> {
                    // `getResult` is true after confirm and false after cancel.
                    if (method.getName().equals("onJsResultComplete")) answered[0] = ((JsResult) args[0]).getResult();
                    return null;
                });
        // Builds the `JsResult` through its receiver constructor, which is reached by reflection.
        return (JsResult) JsResult.class.getConstructor(receiver).newInstance(onAnswer);
    }

    /**
     * The efficiency menu's first three buttons open the in-app web screen with set titles and
     * URLs, and the fourth opens an external view; the in-app screen shows the page's JS confirm
     * and alert as app dialogs and handles a failed login.
     */
    @Test
    public void theEfficiencyMenuOpensItsFourPagesWhoseDialogsAndFailedLoginsAreHandled() throws Exception {
        signUpAndLogIn("kim@example.com");
        int muid = GlobalApplication.account.values.getMuid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(main).findViewById(R.id.layoutEfficiency).performClick();
        EfficiencyActivity menu = Robolectric.buildActivity(EfficiencyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Rows match the menu buttons by index: title, then the URL expected in the extras.
        String[][] pages = {
                {"좋은글", "http://service.example/app/environment/wise.php?muid=" + muid + "&buid=0"},
                {"신용정보 수탁의뢰", "https://www.nicegos.co.kr/customer/popup/popup_service_info.do?member_id=test01&title_type=1"},
                {"채권추심", "https://www.nicegos.co.kr/customer/popup/popup_service_info.do?member_id=test01&title_type=1"}};
        int[] buttons = {R.id.btnMenu01, R.id.btnMenu02, R.id.btnMenu03};
        Intent wise = null;
        for (int k = 0; k < 3; k++) {
            menu.findViewById(buttons[k]).performClick();
            Intent page = shadowOf(menu).getNextStartedActivity();
            assertEquals(com.melrorio.nameq.v3.webview.NormalWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[k][0], page.getStringExtra("title"));
            assertEquals(pages[k][1], page.getStringExtra("url"));
            // The first page's intent is kept to open that screen afterwards.
            if (k == 0) wise = page;
        }
        menu.findViewById(R.id.btnMenu04).performClick();
        Intent partner = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, partner.getAction());
        // The fourth button hands its URL to an external viewer instead of the in-app screen.
        assertEquals("http://service.example/app/partner_miraeasset.php", partner.getDataString());

        com.melrorio.nameq.v3.webview.NormalWebViewActivity normal = Robolectric.buildActivity(com.melrorio.nameq.v3.webview.NormalWebViewActivity.class, wise).setup().get();
        WebView web = normal.findViewById(R.id.webView2);
        assertEquals(pages[0][1], shadowOf(web).getLastLoadedUrl());
        Boolean[] answered = new Boolean[1];
        JsResult confirm = jsResult(answered);
        // True means the app shows its own confirm dialog instead of the web view's.
        assertTrue(shadowOf(web).getWebChromeClient().onJsConfirm(web, pages[0][1], "삭제할까요?", confirm));
        ConfirmDialog asked = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("삭제할까요?", asked.message);
        asked.findViewById(R.id.btnNegative).performClick();
        // The negative button cancels the page's confirm.
        assertTrue(shadowOf(confirm).wasCancelled());
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, pages[0][1], "저장되었습니다", jsResult(answered)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // Confirming the alert's dialog completes its result with true.
        assertEquals(true, answered[0]);
        assertTrue(follow(web, "fail:")); // a failed login loads the login page again
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/login/login.do?cmd=nvsLogin"));
    }
}
