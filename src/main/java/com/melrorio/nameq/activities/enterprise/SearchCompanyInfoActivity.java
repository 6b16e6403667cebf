/*
 * Lets the user search companies by one of three criteria picked in a spinner, pages the results
 * into a list, and either opens a company summary or returns the tapped company to the caller,
 * depending on the mode extra. onCreate runs init to bind views and adapters, then setListeners,
 * and may start a search from intent extras. search picks the query word and resets or advances
 * the page before requestCompanyList posts it. The loading flag blocks overlapping requests and is
 * cleared in both network callbacks. Stopping a scroll at the list's end calls search(false) for
 * the next page, and favorite toggles from the adapter go to updateFavorite, which adds or deletes
 * on the server and toasts the reply.
 */
package com.melrorio.nameq.activities.enterprise;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.CompanyListAdapter;
import com.melrorio.nameq.adapter.SpinnerTextAdapter;
import com.melrorio.nameq.api.NameCardApi;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.PaymentInfoChecker;
import com.melrorio.nameq.objects.api.Company;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class SearchCompanyInfoActivity extends BaseActivity implements CompanyListAdapter.CompanyActionListener, AbsListView.OnScrollListener {

    private static final String TAG = SearchCompanyInfoActivity.class.getSimpleName();
    Spinner categorySpinner;
    EditText searchEdit;
    ListView listView;
    ProgressBar centerProgress, bottomProgress;
    CompanyListAdapter companyAdapter;
    InputMethodManager inputMethodManager;
    private final String searchTypeA = "A";  // 기업명 검색
    private final String searchTypeB = "B";  // 사업자번호 검색
    private final String searchTypeD = "D";  // 기업코드 검색
    private final String searchTypeE = "E";  // 대표자명 검색
    /**
     * Maps spinner positions to codes (0 to A, 1 to B, 2 to E) in the same order as the labels
     * added in init; D is not selectable and is only set in onCreate from the cmp_cd extra.
     */
    private final String[] searchTypes = new String[]{searchTypeA, searchTypeB, searchTypeE};
    private PaymentInfoChecker paymentInfoChecker;
    /**
     * init overwrites this with the spinner's initial position before the listener is attached, so
     * a selection callback that reports the unchanged position returns early and leaves
     * searchTitle as onCreate set it, including D.
     */
    private int selectedSpinnerIndex = -1;
    private String searchTitle = searchTypeA;
    /**
     * Holds the last requested page number; search pre-increments it, so a new search sends page
     * 1.
     */
    private int page = 0;
    /**
     * True while a list request is in flight; search does nothing until a callback clears it.
     */
    boolean loading = false;
    /**
     * Used as the search word only when searchTitle is D.
     */
    private int cmpCd = 0;
    int mode = 0;  // mode 0: default, mode 1: return selected
    String address = "";
    /**
     * Written by onScroll and read by onScrollStateChanged to decide whether to load more.
     */
    private boolean atBottom = false;


    /**
     * A true state adds the favorite with name, CEO and address; a false state deletes it sending
     * only muid and cmp_cd. Either way the reply's msg field, or a fallback text, is toasted.
     */
    private void updateFavorite(boolean state, Company company) {
        NameCardApi api = ApiService.getService();
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("cmp_cd", company.cmp_cd);

        Call<ResponseBody> call;
        if (state) {
            params.put("company", company.cmp_nm);
            if (company.mgr_nm != null) {
                String ceo = "";
                if (company.mgr_nm != null) {
                    // When several names are comma-separated only the last is sent, untrimmed:
                    // "Kim, Lee" sends " Lee".
                    if (company.mgr_nm.contains(",")) {
                        String[] ceoList = company.mgr_nm.split(",");
                        ceo = ceoList[ceoList.length - 1];
                    } else {
                        ceo = company.mgr_nm;
                    }
                }
                // The ceo key is left out entirely when mgr_nm is null.
                params.put("ceo", ceo);
            }
            params.put("address", company.i_addr);

            call = api.addCompanyFavorite(params);

        } else {

            call = api.deleteCompanyFavorite(params);

        }


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(SearchCompanyInfoActivity.this, "서버와의 연결에 실패하였습니다.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String msg = null;
                if (response.isSuccessful()) {
                    try {
                        // A body that is not JSON, or lacks msg, falls to the catch and shows the
                        // generic invalid-request text.
                        JSONObject json = new JSONObject(response.body().string());
                        msg = json.getString("msg");
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = "잘못된 요청입니다.";
                    }
                } else {
                    msg = "서버와의 연결에 실패하였습니다.";
                }

                if (msg != null) {
                    Toast.makeText(SearchCompanyInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        try {
            search(true);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * For type D the word is the numeric company code from the intent; otherwise it is the edit
     * text. Nothing happens while loading or when StringUtils.hasValue rejects the word. A new
     * search resets page to 0 and clears the adapter, so ++page sends 1; a follow-up search sends
     * the next page and appends.
     */
    private void search(boolean isNewSearch) {
        String searchWord = "";
        if (searchTitle == searchTypeD) {
            searchWord = String.valueOf(cmpCd);
        } else {
            searchWord = searchEdit.getText().toString();
        }

        if (!loading && StringUtils.hasValue(searchWord)) {
            if (isNewSearch) {
                page = 0;
                companyAdapter.clearItems();
            }
            // The field is advanced before the request so it already names the requested page;
            // onFailure steps it back so the next attempt asks for the same page.
            requestCompanyList(isNewSearch, ++page, searchWord);
        }
    }

    private void openCompanySummary(Company company) {
        try {
            Intent intent = new Intent(this, CompanySummaryActivity.class);
            intent.putExtra("company", company);
            startActivity(intent);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * isFirstPage selects which progress bar is shown and hidden: the centered one for a new
     * search, the bottom one while paging.
     */
    private void requestCompanyList(boolean isFirstPage, int pageNo, String searchWord) {
        loading = true;
        (isFirstPage ? centerProgress : bottomProgress).setVisibility(View.VISIBLE);

        Map<String, Object> params = new HashMap<>();
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("curPage", pageNo);
        params.put("searchTitle", searchTitle);
        params.put("searchWord", searchWord);

        NameCardApi api = ApiService.getService();
        Call<ApiResult.ResultCompanyInfo> call = api.get_nice_info_list(params);
        call.enqueue(new Callback<ApiResult.ResultCompanyInfo>() {
            @Override
            public void onFailure(Call<ApiResult.ResultCompanyInfo> call, Throwable t) {
                String msg = "서버와의 연결에 실패하였습니다.\n네트워크 상태를 확인 후 다시 시도해주세요.";
                Toast.makeText(SearchCompanyInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                loading = false;
                // Undoes the increment from search, e.g. page 3 failing leaves page at 2.
                page--;
                (isFirstPage ? centerProgress : bottomProgress).setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ApiResult.ResultCompanyInfo> call, Response<ApiResult.ResultCompanyInfo> response) {
                String msg = null;
                try {
                    if (response.isSuccessful()) {
                        try {
                            ApiResult.ResultCompanyInfo res = response.body();

                            if (res.result) {
                                ArrayList<Company> list = new ArrayList<>();
                                // This also fires when a later page comes back empty, such as
                                // scrolling past the last page.
                                if (searchWord.length() > 0 && res.list.size() <= 0) {
                                    msg = "검색결과가 없습니다.";
                                } else {
                                    int lastIdx = listView.getLastVisiblePosition();
                                    list.addAll(res.list);
                                    // Companies whose cmp_cd contains any of these four codes are
                                    // dropped before reaching the adapter, so a page can add fewer
                                    // rows than the server returned.
                                    ArrayList<Company> filtered = (ArrayList<Company>) list.stream()
                                            .filter(c -> !c.cmp_cd.contains("6500984"))
                                            .filter(c -> !c.cmp_cd.contains("5893730"))
                                            .filter(c -> !c.cmp_cd.contains("2813355"))
                                            .filter(c -> !c.cmp_cd.contains("4339084"))
                                            .collect(Collectors.toList());
                                    companyAdapter.addItems(filtered);

                                }


                            } else {
                                // A server-side refusal shows the server's own message.
                                msg = res.msg;
                                AppLogger.logDebug(TAG, "[requestCorpList] msg : %s", res.msg);
                            }

                        } catch (Exception e) {
                            AppLogger.logException(e);
                            msg = "기업 정보를 가져오는 중에 오류가 발생하였습니다.";
                        }

                    } else {
                        msg = "서버 정보를 가져오는데 실패하였습니다.";
                    }

                    if (msg != null) {
                        Toast.makeText(SearchCompanyInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                        AppLogger.logDebug(TAG, msg);
                    }


                } finally {
                    // Runs even if parsing or the toast throws, so loading never stays true and
                    // blocks every later search.
                    loading = false;
                    (isFirstPage ? centerProgress : bottomProgress).setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * A spinner change only switches searchTitle; it does not rerun the search.
     */
    private void setListeners() {
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == selectedSpinnerIndex) {
                    return;
                }
                selectedSpinnerIndex = position;
                searchTitle = searchTypes[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        listView.setOnScrollListener(this);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before searching so results are not covered.
                    inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    search(true);
                }

                // Returning true consumes every editor action, not only the search action.
                return true;
            }
        });

        FrameLayout loBack = findViewById(R.id.loBack);
        loBack.setOnClickListener(view -> onBackClick(view));

        ImageView btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(view -> onSearchClick(view));

    }

    /**
     * Both progress bars start hidden; the spinner labels are added in the same order as
     * searchTypes so positions line up.
     */
    private void init() {
        categorySpinner = (Spinner) findViewById(R.id.spnCategory);
        searchEdit = (EditText) findViewById(R.id.etSearch);
        listView = (ListView) findViewById(R.id.lvList);

        bottomProgress = (ProgressBar) findViewById(R.id.bottomProgress);
        centerProgress = (ProgressBar) findViewById(R.id.centerProgress);
        centerProgress.setVisibility(View.GONE);
        bottomProgress.setVisibility(View.GONE);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        companyAdapter = new CompanyListAdapter(SearchCompanyInfoActivity.this, SearchCompanyInfoActivity.this);
        listView.setAdapter(companyAdapter);

        ArrayList<String> categoryList = new ArrayList<>();
        categoryList.add("기업명");
        categoryList.add("사업자번호");
        categoryList.add("대표자명");

        SpinnerTextAdapter spinnerAdapter = new SpinnerTextAdapter(SearchCompanyInfoActivity.this, categoryList);
        categorySpinner.setAdapter(spinnerAdapter);
        // Recorded before setListeners runs, so the spinner's first selection callback is ignored.
        selectedSpinnerIndex = categorySpinner.getSelectedItemPosition();

        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Closes with no exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /*
     *
     * Events
     * */

    @Override
    public void onItemClick(int index) {
        // Mode 0 opens the summary; mode 1 returns the company under "company" with RESULT_OK and
        // closes; any other mode does nothing.
        Company company = companyAdapter.getItem(index);

        switch (mode) {
            case 0:
                openCompanySummary(company);
                break;
            case 1: {
                Intent intent = new Intent();
                intent.putExtra("company", company);

                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
        }


    }

    @Override
    public void onFavoriteChanged(int position, boolean state) {
        updateFavorite(state, companyAdapter.getItem(position));

    }

    @Override
    public void onNewsClick(int index) {
        try {
            Company company = companyAdapter.getItem(index);

            // Hands the trimmed company name to any web-search app; if none exists startActivity
            // throws and the catch only logs it.
            Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, company.cmp_nm.trim());

            startActivity(intent);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }


    /**
     * init must run before setListeners, which uses the views it binds. A cmp_cd extra searches by
     * company code with the name shown in the box; a company extra alone searches by the stripped
     * name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");

        setContentView(R.layout.activity_search_company_info);

        init();
        setListeners();
        String searchWord = "";

        if (getIntent().hasExtra("cmp_cd")) {
            if (getIntent().hasExtra("company")) {
                searchWord = getIntent().getStringExtra("company");
                // For type D this text is only shown; the request uses cmpCd.
                searchEdit.setText(AppUtils.stripCompanySuffix(searchWord));
            }
            searchTitle = searchTypeD;
            cmpCd = getIntent().getIntExtra("cmp_cd", 0);
            search(true);

        } else if (getIntent().hasExtra("company")) {
            searchWord = getIntent().getStringExtra("company");
            searchEdit.setText(AppUtils.stripCompanySuffix(searchWord));
            // The query is the stripped text read back from the edit, not the raw extra.
            search(true);
        }
        paymentInfoChecker = PaymentInfoChecker.getInstance();

        if (getIntent().hasExtra("address")) {
            address = getIntent().getStringExtra("address");
        }
        // Read after the first search starts, but that request is asynchronous, so mode is set
        // before any result can be tapped.
        mode = getIntent().getIntExtra("mode", 0);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last visible row reaches the end: first 10, visible 8, total 18 gives 18
        // >= 18.
        atBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads only once scrolling settles at the bottom; search's loading guard keeps repeated
        // idle events from sending duplicate page requests.
        if (scrollState == SCROLL_STATE_IDLE && atBottom) {
            search(false);
        }

    }

    /**
     * Every activity started here, including web search, slides in.
     */
    @Override
    public void startActivity(Intent i) {
        super.startActivity(i);
        overridePendingTransition(R.anim.slide_left_enter, R.anim.slide_left_exit);
    }
}
