/*
 * Shows a paged company search for one keyword and returns the company the user taps. onCreate
 * sets up the list and asks for the first page, and the scroll listener asks for the next page
 * whenever the last item becomes visible. loadNextPage and the Retrofit callbacks share page,
 * loading and endReached, so only one request is in flight at a time and paging stops after an
 * empty page. Selecting a row passes the Company to the listener and dismisses. An empty first
 * result instead shows the empty view and calls onDialogCreated.
 */
package com.melrorio.nameq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.CompanyAdapter;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.ListFragmentBinding2;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Company;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyListDialog extends AppCompatDialog implements CompanyAdapter.OnCompanySelectListener {
    private static final String TAG = CompanyListDialog.class.getSimpleName();
    private Activity activity;
    private CompanyAdapter adapter;
    private ListFragmentBinding2 binding;
    /**
     * Number of the last page requested; it starts at 0 and is pre-incremented, so the first
     * request asks for page 1.
     */
    private int page = 0;

    private CompanyListDialogListener listener;
    private boolean showSearchButton = false;
    private String searchWord;
    private boolean endReached = false;
    /**
     * True from the moment a request is sent until either callback runs; loadNextPage ignores
     * scroll events that arrive in that window.
     */
    private boolean loading = false;

    public CompanyListDialog(Activity context, String keyword, CompanyListDialogListener listener) {
        super(context);
        this.activity = context;
        this.searchWord = keyword;
        this.listener = listener;
    }

    private void loadNextPage() {
        if (!endReached && !loading) {
            loading = true;
            binding.progressBar.show();
            requestCompanies(++page);
        }
    }

    private void requestCompanies(int page) {
        Map<String, Object> body = new HashMap<>();
        body.put("auth_token", "YOUR_AUTH_TOKEN");
        body.put("muid", GlobalApplication.account.values.getMuid());
        body.put("curPage", page);
        body.put("searchTitle", "A");
        body.put("searchWord", searchWord);

        ApiService.getService().get_nice_info_list(body)
                .enqueue(new Callback<ApiResult.ResultCompanyInfo>() {
                    @Override
                    public void onFailure(Call<ApiResult.ResultCompanyInfo> call, Throwable t) {
                        loading = false;
                        // Undoes the increment from loadNextPage. For example, if page was 3 and
                        // page 4 fails, page returns to 3, so the next scroll asks for page 4
                        // again.
                        CompanyListDialog.this.page--;
                        binding.progressBar.hide();
                        Toast.makeText(getContext(),
                                "서버와의 연결에 실패하였습니다.\n네트워크 상태를 확인 후 다시 시도해주세요.",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<ApiResult.ResultCompanyInfo> call, Response<ApiResult.ResultCompanyInfo> response) {
                        loading = false;
                        String msg = null;
                        if (response.isSuccessful()) {
                            ApiResult.ResultCompanyInfo resultBody = response.body();
                            if (resultBody.result) {
                                // Three cases: no results at all (empty view and onDialogCreated),
                                // an empty page after earlier pages (paging ends), or a page with
                                // rows (appended). In the first case endReached stays false, but
                                // the scroll listener only loads when the adapter has items, so no
                                // further request follows.
                                if (resultBody.list.size() <= 0 && adapter.getItemCount() <= 0) {
                                    binding.tvFirst.setVisibility(View.VISIBLE);
                                    binding.recyclerView.setVisibility(View.GONE);
                                    listener.onDialogCreated(CompanyListDialog.this);
                                } else if (resultBody.list.size() <= 0 && adapter.getItemCount() > 0) {
                                    endReached = true;
                                } else {
                                    adapter.addItems(resultBody.list);
                                }
                            } else {
                                msg = resultBody.msg;
                                AppLogger.logDebug(TAG, "[requestCorpList] msg : %s", resultBody.msg);
                            }
                        } else {
                            msg = "서버 정보를 가져오는데 실패하였습니다.";
                        }

                        // Both a false result flag and an unsuccessful HTTP response end here with
                        // a toast; the progress bar is hidden on every response path.
                        if (msg != null) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            AppLogger.logDebug(TAG, msg);
                        }
                        binding.progressBar.hide();
                    }
                });
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (adapter.getItemCount() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 20 rows, reaching position 19 triggers loadNextPage; the loading
                // and endReached checks there stop repeated requests while scrolling continues.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1)
                    loadNextPage();
            }
        }
    };

    @Override
    public void onCompanySelected(int position) {
        Company company = adapter.getCompany(position);
        // The listener is required here and in onAddClick, where it is dereferenced without a null
        // check.
        listener.onCompanySelected(company);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_company_list, null, false);
        binding.setLifecycleOwner((LifecycleOwner)activity);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        if (!showSearchButton) {
            binding.button.setVisibility(View.GONE);
        } else {
            binding.button.setVisibility(View.VISIBLE);
        }
        // The adapter is created here rather than in the constructor, so it exists only after
        // onCreate; the scroll listener and the callbacks rely on that.
        adapter = new CompanyAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addOnScrollListener(scrollListener);
        // Starts paging with page 1 once the views and the adapter exist.
        loadNextPage();
    }

    public void onAddClick(View v) {
        listener.onAddRequested();
    }

    public void onCloseClick(View v) {
        this.dismiss();
    }

    public interface CompanyListDialogListener {
        public void onDialogCreated(Dialog dialog);
        public void onCompanySelected(Company company);
        public void onAddRequested();
    }
}
