/*
 * Robolectric tests that walk the customer screens as a user would. A test signs members up and
 * logs them in, then seeds companies, cards, shares and reports through the repositories and
 * ApiService against the server rule. It then builds each screen from the intent the previous
 * screen started, and checks the views, the result intent and what the server holds afterwards.
 * The logged-in account lives in GlobalApplication.account, so whichever helper logged in last
 * decides whose data a screen loads; that is why seedCompanies runs before the paid member's
 * helper. Asynchronous answers are waited on with await, for one LiveData value, and with until,
 * for a polled condition.
 */
package com.melrorio.nameq.activities.customer;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.home;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.row;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import java.util.ArrayList;
import android.os.Looper;
import android.location.Address;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SelectFromNameCardActivity;
import com.melrorio.nameq.activities.enterprise.SelectionListActivity;
import com.melrorio.nameq.databinding.CustomerItemBinding;
import com.melrorio.nameq.activities.enterprise.WriteExpenseReportActivity;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.databinding.CheckableNameCardBinding;
import com.melrorio.nameq.databinding.EnterpriseBinding;
import com.melrorio.nameq.dialog.SelectableDialog;
import com.melrorio.nameq.databinding.FormBinding2;
import com.melrorio.nameq.databinding.ItemNameCardAlarmBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.SharedCardAlarm;
import com.melrorio.nameq.activities.enterprise.CompanySearchJobsTest;
import com.melrorio.nameq.v3.webview.RiskManageWebViewActivity;
import com.melrorio.nameq.adapter2.TaskListAdapter;
import com.melrorio.nameq.databinding.ReportsBaseBinding;
import com.melrorio.nameq.objects.api.SharedNameCard;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.models.api.Expense;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.repository.ReportRepository;
import com.melrorio.nameq.repository.SharedCardRepository;
import org.robolectric.RuntimeEnvironment;
import com.melrorio.nameq.adapter.CustomerFavoriteAdapter;
import com.melrorio.nameq.databinding.CustomerItemBinding2;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.objects.api.Customer;
import com.melrorio.nameq.repository.CustomerApi;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;

import java.util.List;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer jobs (list, detail, shared cards, risk join, pickers) of a paid member, from the screens that start them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    /**
     * The rule's makePaid and joinCompany calls change a member on the server directly. The
     * helpers that use them log in again before any screen is built, so the account the app holds
     * reflects the change.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /** Companies the search finds: another member's customers, as the stand-in's directory holds them. */
    public static void seedCompanies() throws Exception {
        // Signing up leaves this member logged in. Callers then log in their own member, so these
        // companies are registered under someone else and reach the paying member only through the
        // company search.
        signUpAndLogIn("lee@example.com");
        // Each row is name, cmp_cd, bz_ins_no and estab_ymd. The founding months, January and
        // December, are the ones the founding-month test steps between.
        String[][] rows = {{"가나상사", "380725", "1234567890", "2019-01-15"}, {"다라무역", "412233", "2234567890", "2018-12-03"}};
        for (String[] c : rows) {
            Company company = new Company();
            company.cmp_nm = c[0];
            company.cmp_cd = c[1];
            company.bz_ins_no = c[2];
            company.estab_ymd = c[3];
            // await blocks until the repository posts its ApiResult; result is true when the
            // registration went through.
            assertTrue(await(CustomerApi.getInstance().registerCompany(new MutableLiveData<>(), company)).result);
        }
    }

    /** A member made paid by the stand-in's test call, logged in again. */
    void paidMember(String email) throws Exception {
        signUpAndLogIn(email);
        // The expiry is far off, so the member stays paid whenever the test runs.
        server.makePaid(email, "2099-12-31");
        // The login uses the same password as every other helper in this class, so the account
        // object is refreshed with the paid state.
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, email, "pw1234")).result);
    }

    /** A paid member of a registered company (the stand-in's test call makes it paid), logged in again. */
    int paidCompanyMember(String email) throws Exception {
        // companyMember leaves the member unpaid, so the paid state is added on top, followed by
        // another login.
        int buid = companyMember(email);
        server.makePaid(email, "2099-12-31");
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, email, "pw1234")).result);
        return buid;
    }

    /** A member who has registered a company, unpaid as the stand-in starts it, logged in again. */
    public static int companyMember(String email) throws Exception {
        signUpAndLogIn(email);
        Map<String, Object> company = new HashMap<>();
        company.put("auth_token", "YOUR_AUTH_TOKEN");
        company.put("type", 1);
        company.put("muid", GlobalApplication.account.values.getMuid());
        company.put("name", "Kim");
        company.put("company", "Kim Holdings");
        // The company is added through ApiService directly rather than a screen. The buid in the
        // answer is the company id that tests later pass to requestShare as the share target.
        int buid = ApiService.getService().company_add(company).execute().body().buid;
        // Logging in again loads the account with its new company membership.
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, email, "pw1234")).result);
        return buid;
    }

    /** A scanned card of the logged-in member, uploaded; returns its uid on the server. */
    static String uploadCard(String name, String company) throws Exception {
        NameCard card = new NameCard();
        card.name = name;
        card.company = company;
        card.hp = "01012345678";
        // No image is attached, so the upload carries only the text fields.
        card.image1 = null;
        assertTrue(await(NameCardRepository.getInstance(RuntimeEnvironment.getApplication()).uploadOcrLog(new MutableLiveData<>(), card)).result);
        Map<String, Object> mine = new HashMap<>();
        mine.put("muid", GlobalApplication.account.values.getMuid());
        // biz_update is asked for the member's updated cards, and the first entry is taken as the
        // card just uploaded. The tests here upload at most one card per logged-in member before
        // reading it.
        return String.valueOf(ApiService.getService().biz_update(mine).execute().body().updatedCardList.get(0).uid);
    }

    /** The customer list, opened from the customer tab of the main screen. */
    static CustomerListActivity customerList() {
        // setup() runs the activity up to resumed, so the bottom navigation and its fragments
        // exist before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        customerTab(main).findViewById(R.id.historyLayout).performClick();
        // The intent the tab started is replayed into a fresh controller, so the list gets the
        // same extras it would in the app.
        return Robolectric.buildActivity(CustomerListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The customer tab of the main screen. */
    public static View customerTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_customerMenu);
        // The navigation item is selected first so the fragment tagged "3" is attached;
        // requireView throws if its view has not been created.
        return main.getSupportFragmentManager().findFragmentByTag("3").requireView();
    }

    /** The list's row at position, scrolled to (a row may fill the list's height). */
    static View tallRow(View root, int list, int position) {
        // Scrolling first makes the wanted position the one laid out. With rows as tall as the
        // list, the other positions may have no view holder.
        RecyclerView rv = root.findViewById(list);
        rv.scrollToPosition(position);
        // The list is measured and laid out at a fixed 1080x1920 size so view holders are bound.
        // Without a layout pass, findViewHolderForAdapterPosition returns null and the call below
        // fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static CustomerItemBinding2 customerRow(View root, int position) {
        return DataBindingUtil.getBinding(tallRow(root, R.id.rvCustomer, position));
    }

    static String company(View root, int list, int position) {
        // Reads the company line of a customer row at any list position, for the sort and search
        // checks.
        return ((CustomerItemBinding2) DataBindingUtil.getBinding(tallRow(root, list, position))).companyText.getText().toString();
    }

    /** Adds a customer as the list's header button does: the name dialog, then the company search. */
    static void addCustomer(CustomerListActivity list, String query) throws Exception {
        // The header option opens the name dialog. Confirming it opens the company search dialog,
        // which idle() lets appear before it is fetched.
        list.findViewById(R.id.headerOption).performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        ((com.google.android.material.textfield.TextInputLayout) input.findViewById(R.id.edit_layout)).getEditText().setText(query);
        input.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog search = ShadowDialog.getLatestDialog();
        RecyclerView found = search.findViewById(R.id.rvList);
        // The search answers asynchronously, so the test waits for at least one found company
        // before tapping.
        until(() -> found.getAdapter().getItemCount() > 0);
        // The selection size is taken before the tap, so the wait below works for the first
        // customer and for later ones alike.
        int before = list.viewModel.getSelection().getItems().size();
        row(search.getWindow().getDecorView(), R.id.rvList, 0).itemView.performClick();
        until(() -> list.viewModel.getSelection().getItems().size() > before);
    }

    @Test
    public void theCustomerListAddsFindsStarsSortsAndOpensCustomersAndTheirFoundingMonth() throws Exception {
        // Companies are seeded first, as another member, then the paying member logs in and
        // becomes the account the list loads.
        seedCompanies();
        paidMember("kim@example.com");
        CustomerListActivity list = customerList();
        addCustomer(list, "가나");
        addCustomer(list, "다라");
        View root = list.getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.rvCustomer);
        assertEquals(2, rows.getAdapter().getItemCount());
        // 다라무역 was added second and sits at position 0, so the default order puts the newest
        // addition first.
        assertEquals("다라무역", company(root, R.id.rvCustomer, 0)); // newest first

        // Position 2 of the sort spinner sorts by company.
        list.binding.spinnerSort.setSelection(2); // by company
        // The spinner reports a selection only once it is laid out. It is measured and laid out by
        // hand, then idled twice, so the posted selection notice and any work it posts both run.
        list.binding.spinnerSort.measure(0, 0);
        list.binding.spinnerSort.layout(0, 0, 400, 100);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // In Hangul order 가 comes before 다, so 가나상사 moves to the top once sorted by company.
        assertEquals("가나상사", company(root, R.id.rvCustomer, 0));

        ((EditText) list.findViewById(R.id.etSearch)).setText("다라");
        // The search filters as the text changes, so the test waits for the list to shrink to the
        // one matching company.
        until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("다라무역", company(root, R.id.rvCustomer, 0));
        ((EditText) list.findViewById(R.id.etSearch)).setText("");
        // Clearing the search restores both customers before the star is tapped.
        until(() -> rows.getAdapter().getItemCount() == 2);

        // The star goes to the server, and the favourites filter keeps the starred one.
        ShadowToast.reset();
        // Under the company sort, row 1 is 다라무역; the toast marks the server's answer to the star.
        customerRow(root, 1).checkBox.performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        MutableLiveData<List<Customer>> onServer = new MutableLiveData<>();
        CustomerApi.getInstance().fetchCustomers(onServer);
        // The count comes from a fresh fetch, so it checks what the server stored and not what the
        // row shows.
        long favourites = await(onServer).stream().filter(c -> c.favorite).count();
        assertEquals(1, favourites);
        // The favourites checkbox turns the filter on, leaving just the starred 다라무역.
        list.binding.checkBox.performClick();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("다라무역", company(root, R.id.rvCustomer, 0));

        // The middle of the row opens the detail screen with the customer passed as the "customer"
        // parcelable extra.
        customerRow(root, 0).layoutMiddle.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("다라무역", ((Customer) detail.getParcelableExtra("customer")).company);

        // A search typed and cleared under the filter lists everyone; the star taken off there leaves the customer listed.
        ((EditText) list.findViewById(R.id.etSearch)).setText("다라");
        ((EditText) list.findViewById(R.id.etSearch)).setText("");
        until(() -> rows.getAdapter().getItemCount() == 2);
        ShadowToast.reset();
        customerRow(root, 1).checkBox.performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        // This second click turns the favourites filter back off. Both customers remain, including
        // the one whose star was just removed.
        list.binding.checkBox.performClick();
        assertEquals(2, rows.getAdapter().getItemCount());

        // The founding months: December's company, then January's after the year wraps.
        list.binding.layoutSearch.performClick();
        Intent months = shadowOf(list).getNextStartedActivity();
        FoundationListActivity founded = Robolectric.buildActivity(FoundationListActivity.class, months).setup().get();
        TextView month = founded.findViewById(R.id.textOne);
        // textThree moves the month forward by one. The loop stops at "12 월" or after twelve taps,
        // so it ends whatever month the screen starts on.
        for (int i = 0; i < 12 && !month.getText().toString().equals("12 월"); i++) founded.findViewById(R.id.textThree).performClick();
        RecyclerView inMonth = founded.findViewById(R.id.listFoundations);
        // December holds 다라무역 alone, founded in the twelfth month.
        assertEquals(1, inMonth.getAdapter().getItemCount());
        // One more tap past December wraps to "1 월", where 가나상사, founded in January, is the single
        // entry.
        founded.findViewById(R.id.textThree).performClick();
        assertEquals("1 월", month.getText().toString());
        assertEquals(1, inMonth.getAdapter().getItemCount());
        assertEquals("가나상사", ((CustomerFavoriteAdapter) inMonth.getAdapter()).getItem(0).company);

        // A customer listed without a company, whose row shows it blank, sorts first by company.
        CustomerFavoriteAdapter shown = list.viewModel.getSelection();
        List<Customer> withBlank = new ArrayList<>(shown.getItems());
        // The customer is built from JSON holding only uid 9, so its company stays null.
        withBlank.add(new com.google.gson.Gson().fromJson("{\"uid\":9}", Customer.class));
        shown.setItems(withBlank);
        // Calling onItemSelected with position 2 re-runs the company sort on the adapter's items
        // as they now stand.
        list.onItemSelected(null, null, 2, 0);
        // The null company sorts ahead of 가나상사, which moves to position 1.
        assertEquals(null, shown.getItem(0).company);
        assertEquals("가나상사", shown.getItem(1).company);
    }

    @Test
    public void theCustomerDetailShowsItsCompanyItsSharedCardsAndItsReports() throws Exception {
        seedCompanies();
        // The member belongs to a company, and buid is that company's id, used below as the share
        // target.
        int buid = paidCompanyMember("kim@example.com");
        int me = GlobalApplication.account.values.getMuid();
        String cardUid = uploadCard("Park", "가나상사");
        // The uploaded card is shared to the member's company, so the detail screen's card tab has
        // a card to show.
        assertTrue(await(SharedCardRepository.getInstance().requestShare(new MutableLiveData<>(), cardUid, String.valueOf(buid), String.valueOf(me), "0", 1, "")).result);
        Expense report = new Expense();
        report.muid = me;
        report.buid = buid;
        report.title = "가나상사 방문";
        report.description = "납품 협의";
        assertTrue(await(ReportRepository.getInstance().addExpense(new MutableLiveData<>(), report)).result);
        // The same Expense object is sent again with new text. Its muid and buid carry over, and
        // this report reaches the customer only through its customers field.
        report.title = report.description = "견적 발송"; // tagged with the customer, not naming it
        report.customers = "가나상사";
        assertTrue(await(ReportRepository.getInstance().addExpense(new MutableLiveData<>(), report)).result);

        CustomerListActivity list = customerList();
        addCustomer(list, "가나");
        customerRow(list.getWindow().getDecorView(), 0).layoutMiddle.performClick();
        org.robolectric.android.controller.ActivityController<CustomerActivity> details =
                Robolectric.buildActivity(CustomerActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        CustomerActivity detail = details.get();
        TextView company = detail.findViewById(R.id.tvCompany);
        // The company name arrives asynchronously, so the test waits for tvCompany to show it
        // before tapping anything.
        until(() -> "가나상사".contentEquals(company.getText()));
        detail.binding.leftLayout.performClick();
        Intent info = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.melrorio.nameq.activities.enterprise.WebViewActivity.class.getName(), info.getComponent().getClassName());
        // The company-info page URL carries the customer's cmp_cd, 380725.
        assertTrue(info.getStringExtra("url"), info.getStringExtra("url").contains("380725"));
        detail.binding.rightLayout.performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        // The right-hand button starts a web search whose query is the company name.
        assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
        assertEquals("가나상사", web.getStringExtra(android.app.SearchManager.QUERY));

        TabLayout tabs = detail.binding.tabLayout;
        // Tab 1 holds the shared cards. idle() runs the posted tab change so its fragment loads.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = detail.findViewById(R.id.rvNameCards);
        until(() -> cards.getAdapter().getItemCount() > 0);
        assertEquals("Park", ((SharedNameCard) ((TaskListAdapter) cards.getAdapter()).getItem(0)).name);
        // The check requires a child view with a height, not just an adapter count, so a tab that
        // loads data but never lays out its row would fail here.
        until(() -> cards.getChildCount() > 0); // the row is laid out on the tab, where a user sees it
        assertTrue(cards.getChildCount() > 0 && cards.getChildAt(0).isShown() && cards.getChildAt(0).getHeight() > 0);

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The reports list is reached through the binding of the third fragment's view.
        RecyclerView reports = ((ReportsBaseBinding) DataBindingUtil.getBinding(detail.fragments.get(2).requireView())).reportList;
        until(() -> reports.getAdapter().getItemCount() > 0);
        // Two reports are expected: one naming the company in its title and one tagged with it
        // through customers.
        assertEquals(2, reports.getAdapter().getItemCount());

        // turned while the reports tab is shown, the screen is built anew on its company page
        details.recreate();
        // recreate() swaps the instance, so the new activity's view is read from details.get() and
        // not from the old detail.
        TextView turned = details.get().findViewById(R.id.tvCompany);
        until(() -> "가나상사".contentEquals(turned.getText()));
        assertEquals("가나상사", turned.getText().toString());
    }

    @Test
    @Config(shadows = CompanySearchJobsTest.PlacedGeocoder.class)
    public void theRiskJoinOpensTheRiskPortalWhoseLinksAreHandled() throws Exception {
        paidMember("kim@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 2 of the home icon list is the risk favourite, which starts the risk join
        // screen.
        row(home(main), R.id.rvIcon, 2).itemView.performClick(); // risk, the default third favourite
        Intent open = shadowOf(main).getNextStartedActivity();
        // Only create() runs, because the join screen starts the portal and finishes inside
        // onCreate.
        CustomerRiskJoinActivity join = Robolectric.buildActivity(CustomerRiskJoinActivity.class, open).create().get();
        Intent portal = shadowOf(join).getNextStartedActivity();
        assertEquals(RiskManageWebViewActivity.class.getName(), portal.getComponent().getClassName());
        String shared = "http://airpt.nicednb.com/nicednb/login/login.do?cmd=nvsLogin&acc=VkJ4xX5LUbu3kBD6K86kzKin8FqDPUDBetuh5RdEGaU$eE$";
        // An account with no risk-service login of its own is sent to this fixed shared URL.
        assertEquals(shared, portal.getStringExtra("url"));
        assertTrue(join.isFinishing());

        // An account with its own risk-service login signs in with it.
        GlobalApplication.account.values.setCreportID("kim@example.com");
        GlobalApplication.account.values.setCreportPW("risk-pw");
        // The same starting intent is reused; the account values are what change the outcome.
        join = Robolectric.buildActivity(CustomerRiskJoinActivity.class, open).create().get();
        String own = shadowOf(join).getNextStartedActivity().getStringExtra("url");
        assertTrue(own, own.startsWith("http://airpt.nicednb.com/nicednb/login/login.do?cmd=nvsLogin&acc=") && !own.equals(shared));

        // The portal is opened from the first intent, so it starts on the shared URL.
        RiskManageWebViewActivity risk = Robolectric.buildActivity(RiskManageWebViewActivity.class, portal).setup().get();
        WebView web = risk.findViewById(R.id.webView2);
        assertEquals(shared, shadowOf(web).getLastLoadedUrl());
        Address office = new Address(java.util.Locale.KOREA);
        office.setLatitude(35.1796);
        office.setLongitude(129.0756);
        // The geocoder shadow hands back this address for any lookup, so the navigation link
        // resolves to fixed coordinates.
        CompanySearchJobsTest.PlacedGeocoder.place = office;
        // follow returns true when the web view's client handles the link itself instead of
        // loading it.
        assertTrue(CompanySearchJobsTest.follow(web, "navi:" + Uri.encode("부산시청")));
        // A navi: link is geocoded and opened as a geo: URI carrying the place's latitude,
        // longitude and the place name as the query.
        assertEquals("geo:35.1796,129.0756?q=부산시청", shadowOf(risk).getNextStartedActivity().getDataString());
        assertTrue(CompanySearchJobsTest.follow(web, "fail:")); // a failed login loads the login page again
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/login/login.do?cmd=nvsLogin"));
        // The reloaded login page is a different URL from the shared one, since the account now
        // holds its own login.
        assertTrue(!shared.equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void sharedCardRequestsAreAnsweredWithAMessageAndDeleted() throws Exception {
        // Lee signs up first so a muid exists to address Kim's share request to.
        signUpAndLogIn("lee@example.com");
        int lee = GlobalApplication.account.values.getMuid();
        int buid = paidCompanyMember("kim@example.com");
        int kim = GlobalApplication.account.values.getMuid();
        String kims = uploadCard("Kim", "Kim Holdings");
        // Kim's own card request, addressed to Lee with a message.
        assertTrue(await(SharedCardRepository.getInstance().requestShare(new MutableLiveData<>(), kims, String.valueOf(buid), String.valueOf(lee), "0", 0, "공유 부탁드립니다")).result);
        // The rule puts Lee in Kim's company, and Lee's next login picks that up.
        server.joinCompany("lee@example.com", "kim@example.com");
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "lee@example.com", "pw1234")).result);
        String lees = uploadCard("Choi", "가나상사");
        // Lee's card request, addressed to Kim. Kim then logs back in, so the screens below load
        // Kim's two requests.
        assertTrue(await(SharedCardRepository.getInstance().requestShare(new MutableLiveData<>(), lees, String.valueOf(buid), String.valueOf(kim), "0", 0, "명함 공유 요청")).result);
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the customer tab, the company card layout opens the shared card list, whose header
        // option opens the request list.
        customerTab(main).findViewById(R.id.companyNamecardLayout).performClick();
        SharedNameCardActivity shared = Robolectric.buildActivity(SharedNameCardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(shared.findViewById(R.id.rvNameCards).isShown());
        shared.findViewById(R.id.headerOption).performClick();
        SharedCardAlarmActivity alarms = Robolectric.buildActivity(SharedCardAlarmActivity.class, shadowOf(shared).getNextStartedActivity()).setup().get();
        RecyclerView rows = alarms.findViewById(R.id.rvList);
        until(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is Lee's request; the row is scrolled to and laid out before its binding is read.
        assertTrue(((ItemNameCardAlarmBinding) DataBindingUtil.getBinding(tallRow(alarms.getWindow().getDecorView(), R.id.rvList, 1))).firstText.length() > 0); // its date

        // Lee's request: accepted with a message.
        ((ItemNameCardAlarmBinding) DataBindingUtil.getBinding(tallRow(alarms.getWindow().getDecorView(), R.id.rvList, 1))).container.performClick();
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("공유 요청", ask.title);
        // Accepting the request opens a second dialog for a reply message.
        ask.findViewById(R.id.btnPositive).performClick();
        android.app.Dialog reply = ShadowDialog.getLatestDialog();
        ((FormBinding2) DataBindingUtil.findBinding(reply.findViewById(R.id.tvText))).editText.setText("공유합니다");
        reply.findViewById(R.id.btnPositive).performClick();
        MutableLiveData<ApiResult> now = new MutableLiveData<>();
        until(() -> {
            // The LiveData is cleared before each fetch, so await reads this round's answer and
            // not the last one. Its InterruptedException is caught here because the polled
            // condition returns a plain boolean.
            now.setValue(null);
            SharedCardRepository.getInstance().loadSharedCareRequests(now);
            try {
                // Polling continues until some request on the server has shareState "1", the state
                // the accepted one is checked for below.
                return await(now).result && ((ApiResult.SharedCareRequestList) now.getValue()).list.stream().anyMatch(a -> "1".equals(a.shareState));
            } catch (InterruptedException e) {
                return false;
            }
        });
        // Lee's request is picked out by its muid, since the list order on the server is not
        // relied on.
        SharedCardAlarm answered = ((ApiResult.SharedCareRequestList) now.getValue()).list.stream().filter(a -> a.muid.equals(String.valueOf(lee))).findFirst().get();
        assertEquals("1", answered.shareState);
        assertEquals("공유합니다", answered.fmsg);

        // Kim's own request: deleted, and the list shows the rest.
        ((ItemNameCardAlarmBinding) DataBindingUtil.getBinding(tallRow(alarms.getWindow().getDecorView(), R.id.rvList, 0))).leftIcon.performClick();
        ConfirmDialog delete = (ConfirmDialog) ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.btnPositive).performClick();
        // After the delete is confirmed, the list reloads and is waited on until one row remains.
        until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void theCardPickerOfAReportReturnsTheCheckedCardsAndTheirCustomers() throws Exception {
        seedCompanies();
        paidCompanyMember("kim@example.com");
        Company customer = new Company();
        customer.cmp_nm = "가나상사";
        customer.cmp_cd = "380725";
        customer.bz_ins_no = "1234567890";
        // The customer is registered under Kim, so a card with cmp_cd 380725 can be matched to it.
        ApiResult added = await(CustomerApi.getInstance().registerCompany(new MutableLiveData<>(), customer));
        assertTrue(added.msg, added.result);
        NameCardDatabaseHelper cards = NameCardDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // Park's cmpCd matches the registered customer, and Choi's -1 matches none, so only Park's
        // card can bring a customer back.
        String[][] rows = {{"Park", "가나상사", "380725"}, {"Choi", "마바물산", "-1"}};
        for (String[] c : rows) {
            NameCard card = new NameCard();
            card.name = c[0];
            card.company = c[1];
            card.cmpCd = Integer.parseInt(c[2]);
            // These cards go into the local database that the picker reads, not to the server.
            cards.insertNameCard2(card);
        }

        WriteExpenseReportActivity write = Robolectric.buildActivity(WriteExpenseReportActivity.class).setup().get();
        write.onAddParticipantBtnClick(null);
        ((SelectableDialog) ShadowDialog.getLatestDialog()).onSelect(0); // from name cards
        Intent open = shadowOf(write).getNextStartedActivity();
        SelectFromNameCardActivity picker = Robolectric.buildActivity(SelectFromNameCardActivity.class, open).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvList);
        until(() -> list.getAdapter().getItemCount() == 2);
        EditText search = picker.findViewById(R.id.etSearch);
        // The search term is typed exactly as the name is stored, capital first, and narrows the
        // two cards to one.
        search.setText("Park"); // the name as written, capital and all
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("");
        until(() -> list.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            CheckableNameCardBinding row = DataBindingUtil.getBinding(tallRow(picker.getWindow().getDecorView(), R.id.rvList, i));
            if (row.nameText.getText().toString().equals("Park"))
                row.contentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // Checking a card starts an asynchronous customer lookup. The test waits one second,
        // polling the clock, so the answer is in before the selection is confirmed.
        long end = System.currentTimeMillis() + 1000; // the customer check of the checked card answers
        until(() -> System.currentTimeMillis() > end);
        picker.onSelectionButtonClick(null);
        Intent picked = shadowOf(picker).getResultIntent();
        // The customer list holds 가나상사, found through Park's cmpCd; Choi was never checked.
        assertEquals(java.util.List.of("가나상사"), picked.getStringArrayListExtra("customer"));
        ArrayList<NameCard> selected = picked.getParcelableArrayListExtra("selected");
        assertEquals(1, selected.size());
        assertEquals("Park", selected.get(0).name);
        // The picker's result is fed back to the report screen as if the picker had closed with
        // RESULT_OK.
        shadowOf(write).receiveResult(open, Activity.RESULT_OK, picked);
        // The report form's binding is read from the first child of the content view.
        EnterpriseBinding form = DataBindingUtil.getBinding(((android.view.ViewGroup) write.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(form.statusText.getText().toString().contains("Park"));
    }

    @Test
    public void theCustomerPickerOfAReportReturnsTheCheckedCustomerAndItsSharedCards() throws Exception {
        seedCompanies();
        int buid = paidCompanyMember("kim@example.com");
        Company customer = new Company();
        customer.cmp_nm = "가나상사";
        customer.cmp_cd = "380725";
        customer.bz_ins_no = "1234567890";
        assertTrue(await(CustomerApi.getInstance().registerCompany(new MutableLiveData<>(), customer)).result);
        String park = uploadCard("Park", "가나상사");
        // Park's card is shared to Kim's company, so the customer picker lists it among the
        // customer's shared cards.
        assertTrue(await(SharedCardRepository.getInstance().requestShare(new MutableLiveData<>(), park, String.valueOf(buid),
                String.valueOf(GlobalApplication.account.values.getMuid()), "0", 1, "")).result);

        WriteExpenseReportActivity write = Robolectric.buildActivity(WriteExpenseReportActivity.class).setup().get();
        // The customer button starts the customer picker directly, without a choice dialog.
        write.onAddCustomerBtnClick(null);
        Intent open = shadowOf(write).getNextStartedActivity();
        SelectionListActivity picker = Robolectric.buildActivity(SelectionListActivity.class, open).setup().get();
        RecyclerView customers = picker.findViewById(R.id.rvCustomer);
        until(() -> customers.getAdapter().getItemCount() == 1);
        ((CustomerItemBinding) DataBindingUtil.getBinding(tallRow(picker.getWindow().getDecorView(), R.id.rvCustomer, 0))).checkBox.setChecked(true);
        RecyclerView cards = picker.findViewById(R.id.rvParticipant);
        until(() -> cards.getAdapter().getItemCount() == 1);
        // Select-all, select and done run in this order: the cards are checked, the selection is
        // taken, then the result is set.
        picker.onSelectAllButtonClick(null);
        picker.onSelectButtonClick(null);
        picker.onDoneButtonClick(null);
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(java.util.List.of("가나상사"), picked.getStringArrayListExtra("customer"));
        // This picker returns its cards as a serializable extra, where the card picker uses a
        // parcelable list.
        ArrayList<NameCard> selected = (ArrayList<NameCard>) picked.getSerializableExtra("selected");
        assertEquals("Park", selected.get(0).name);
        shadowOf(write).receiveResult(open, Activity.RESULT_OK, picked);
        EnterpriseBinding form = DataBindingUtil.getBinding(((android.view.ViewGroup) write.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(form.statusText.getText().toString().contains("Park"));
        // On the report form, the dateText view shows the picked customer's name.
        assertEquals("가나상사", form.dateText.getText().toString());
    }

    /** Google Maps' fragment, which can't make a map here: counts the maps asked of it. */
    @org.robolectric.annotation.Implements(com.google.android.gms.maps.SupportMapFragment.class)
    public static class MapsAsked {
        /**
         * The count is static and shared by every fragment instance, so a test zeroes it before
         * opening the screen. The callback is never called, so no map-ready code runs.
         */
        static int count;

        @org.robolectric.annotation.Implementation
        protected void getMapAsync(com.google.android.gms.maps.OnMapReadyCallback callback) {
            count++;
        }
    }

    /** Registers the company as the member's one customer, taps its row and opens its detail. */
    private CustomerActivity openTheOnlyCustomer(Company company) throws Exception {
        assertTrue(await(CustomerApi.getInstance().registerCompany(new MutableLiveData<>(), company)).result);
        CustomerListActivity list = customerList();
        // The list loads asynchronously; the wait for exactly one customer ensures row 0 is the
        // company just registered.
        until(() -> list.viewModel.getSelection().getItemCount() == 1);
        customerRow(list.getWindow().getDecorView(), 0).layoutMiddle.performClick();
        return Robolectric.buildActivity(CustomerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    @Config(shadows = MapsAsked.class)
    public void aCustomerWhoseCompanyHasOnlyAFoundingYearShowsItsCompanyAndItsMap() throws Exception {
        paidMember("kim@example.com");
        Company customer = new Company();
        customer.cmp_nm = "가나상사";
        customer.cmp_cd = "380725";
        customer.bz_ins_no = "1234567890";
        // The founding date is a bare year with no month or day, yet the detail screen still shows
        // the company.
        customer.estab_ymd = "2019";
        MapsAsked.count = 0;
        CustomerActivity detail = openTheOnlyCustomer(customer);
        until(() -> MapsAsked.count > 0);
        assertEquals("가나상사", ((TextView) detail.findViewById(R.id.tvCompany)).getText().toString());
        // One getMapAsync call means the company tab went past the short date and asked for its
        // map.
        assertEquals(1, MapsAsked.count); // the tab went on to place the company on its map
    }

    @Test
    public void aCustomerWithoutACompanyIsLinkedToTheOneTheSearchFinds() throws Exception {
        seedCompanies();
        paidMember("kim@example.com");
        Company unlinked = new Company();
        unlinked.cmp_nm = "가나상사";
        // cmp_cd "0" and an empty bz_ins_no leave the customer with no company linked, which makes
        // the detail screen ask to search for one.
        unlinked.cmp_cd = "0";
        unlinked.bz_ins_no = "";
        CustomerActivity detail = openTheOnlyCustomer(unlinked);
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The prompt is titled with the customer's name, and accepting it starts the company
        // search.
        assertEquals("가나상사", ask.title);
        ask.findViewById(R.id.btnPositive).performClick();
        Intent search = shadowOf(detail).getNextStartedActivity();
        // The search is started with mode 1 in its intent.
        assertEquals(1, search.getIntExtra("mode", 0));
        com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity found =
                Robolectric.buildActivity(com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity.class, search).setup().get();
        android.widget.ListView rows = found.findViewById(R.id.lvList);
        until(() -> rows.getAdapter().getCount() > 0);
        // The ListView is not laid out here, so row 0 is built through the adapter and its loRow
        // is tapped to pick the company.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.loRow).performClick();
        // The search's result intent is handed back to the detail screen as a RESULT_OK answer.
        shadowOf(detail).receiveResult(search, Activity.RESULT_OK, shadowOf(found).getResultIntent());

        TextView company = detail.findViewById(R.id.tvCompany);
        assertEquals("가나상사", company.getText().toString());
        MutableLiveData<List<Customer>> onServer = new MutableLiveData<>();
        // The link is saved asynchronously, so the server is polled until the first customer
        // carries cmpCd 380725, the seeded company's code.
        until(() -> {
            onServer.setValue(null);
            CustomerApi.getInstance().fetchCustomers(onServer);
            try {
                return await(onServer).get(0).cmpCd == 380725;
            } catch (InterruptedException e) {
                return false;
            }
        });
        assertEquals(380725, onServer.getValue().get(0).cmpCd);
    }
}
