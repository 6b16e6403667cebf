/*
 * Shows a paged, searchable list of work reports and lets the user open, reload or delete them.
 * init first checks the service state: users who are neither free nor paid get the extra layout
 * and no view model, so nothing loads. Otherwise it builds the ReportViewModel, whose store is the
 * RecyclerView adapter, and wires the spinner, search field, scroll listener and pull-to-refresh.
 * Every load goes through loadReports, which reads the current scope, query and check box, asks
 * for one page and hands the response to handleReportList. isLoading, currentPage and totalPages
 * are the shared paging state.
 */
package com.melrorio.nameq.activities.main.views.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.ReportActivity;
import com.melrorio.nameq.activities.enterprise.WriteExpenseReportActivity;
import com.melrorio.nameq.activities.setting.views.SettingActivity;
import com.melrorio.nameq.adapter.ReportSummaryAdapter;
import com.melrorio.nameq.adapter.SpinnerTextAdapter;
import com.melrorio.nameq.association.ReportViewModel;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.RefreshListBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.models.api.ApiResponse;
import com.melrorio.nameq.models.api.ReportSummary;
import com.melrorio.nameq.models.api.Result;
import com.melrorio.nameq.objects.PaymentInfoChecker;
import com.melrorio.nameq.repository.ReportRepository;

import java.util.ArrayList;

public class MainPresenter extends BaseFragment implements AdapterView.OnItemSelectedListener, TextView.OnEditorActionListener, ReportSummaryAdapter.ReportItemListener {
    private static final String TAG = MainPresenter.class.getSimpleName();

    ReportViewModel viewModel;
    /**
     * Set only when init gets past the service gate; onResume reads it so that no load runs when
     * viewModel was never created.
     */
    private boolean serviceAllowed = false;
    RefreshListBinding binding;

    /**
     * True from the start of a request until handleReportList finishes, so overlapping scroll,
     * button and refresh triggers send at most one request at a time.
     */
    boolean isLoading = false;
    /**
     * The page the next non-refresh load asks for; after each response it is one past the page the
     * server returned.
     */
    int currentPage = 1;
    /**
     * -1 until the first response, which makes currentPage <= totalPages false, so scrolling
     * cannot page ahead before the first load.
     */
    int totalPages = -1;
    private ReportScope scope = ReportScope.Total;

    private void init() {
        PaymentInfoChecker checker = PaymentInfoChecker.getInstance();
        // Any state other than FREE_USER or PAID_USER swaps the middle layout for the extra one
        // and returns before the list, spinner and listeners are set up.
        if (!(checker.getServiceState() == PaymentInfoChecker.ServiceState.FREE_USER || checker.getServiceState() == PaymentInfoChecker.ServiceState.PAID_USER)) {
            binding.layoutMiddle.setVisibility(View.GONE);
            binding.layoutExtra.setVisibility(View.VISIBLE);
            return;
        }

        serviceAllowed = true;

        ReportRepository repo = ReportRepository.getInstance();
        ReportViewModel.ReportViewModelFactory factory = new ReportViewModel.ReportViewModelFactory(repo);
        // The provider is scoped to this fragment, so the same view model and store are returned
        // while the fragment lives rather than rebuilt each time init runs.
        viewModel = new ViewModelProvider(MainPresenter.this, factory).get(ReportViewModel.class);
        binding.setItemPresenter(viewModel);

        // spinner
        ArrayList<String> spinnerItems = new ArrayList<>();
        // Positions 0 and 1 of these entries map to ReportScope.Total and ReportScope.Creator in
        // onItemSelected, so the order must match.
        spinnerItems.add("전체");
        spinnerItems.add("작성자별");
        SpinnerTextAdapter spinnerAdapter = new SpinnerTextAdapter(this.getContext(), spinnerItems);
        binding.spinner.setAdapter(spinnerAdapter);
        binding.spinner.setOnItemSelectedListener(this);

        // edittext
        binding.editText.setOnEditorActionListener(this);

        // setup recycler view and adapter
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The view model's store doubles as the adapter, so adding or removing items in it updates
        // the list directly.
        binding.recyclerView.setAdapter(viewModel.getStore());
        binding.recyclerView.addOnScrollListener(scrollListener);
        viewModel.getStore().setListener(this);

        // refresh
        binding.refreshLayout.setOnRefreshListener(MainPresenter.this::refreshReports);
    }

    private void loadReports(boolean refresh) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        binding.progressBar.show();

        // A refresh empties the store and restarts at page 1, so the response replaces the list
        // rather than extending it.
        if (refresh) {
            viewModel.getStore().clearItems();
            currentPage = 1;
        }

        String query = binding.editText.getText().toString();
        boolean reversed = binding.checkBox.isChecked();

        // The request uses the scope, query and check box value current at this moment; changing
        // them later has no effect until the next load.
        viewModel.getReportList(currentPage, scope, query, reversed).observe(getViewLifecycleOwner(), response -> {
            handleReportList(response);
        });
    }

    private void handleReportList(ApiResponse response) {
        if (response.result) {
            Result.Works res = (Result.Works) response.object;
            // Example: the server returns page 2 with allPage 3, so currentPage becomes 3 and
            // totalPages 3; one more page can load, after which currentPage is 4 and paging stops.
            currentPage = res.pageInfo.page + 1;
            totalPages = res.pageInfo.allPage;
            viewModel.getStore().addItems(res.list);
        } else {
            showToast(response.message);
        }

        // Pull-to-refresh starts its own indicator; it is turned off here whether the load
        // succeeded or not.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }

        binding.progressBar.hide();
        // Cleared on failure too, so a later trigger can retry.
        isLoading = false;
    }

    private void refreshReports() {
        loadReports(true);
    }

    private void handleDeleteResult(int index, ApiResponse response) {
        if (response.result) {
            // index is the position captured when the long click happened.
            viewModel.getStore().removeItem(index);
        } else {
            showToast(response.message);
        }
    }

    private void confirmDelete(ReportSummary selectedItem, int position, DialogInterface dialogInterface, int button) {
        // Any button other than the positive one leaves the report in place.
        if (button == DialogInterface.BUTTON_POSITIVE) {
            viewModel.deleteReport(selectedItem.sharedContentUid).observe(getViewLifecycleOwner(), response -> {
                handleDeleteResult(position, response);
            });
        }
    }

    public void openPaymentSettings(View v) {
        Intent intent = new Intent(getContext(), SettingActivity.class);
        // The "payment" extra is set to true for SettingActivity.
        intent.putExtra("payment", true);
        startActivityNoAnimation(intent);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Loads the next page only when the last item is visible and pages remain; e.g. with
            // 20 items, position 19 visible and currentPage 2 of totalPages 3 triggers a load.
            if (viewModel.getStore().getItemCount() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findLastVisibleItemPosition() == viewModel.getStore().getItemCount() - 1) {
                    if (currentPage <= totalPages) {
                        loadReports(false);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "ReportListFragment onCreateView: => ");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_list, container, false);
        binding.setMainPresenter(this);
        binding.setLifecycleOwner(this);
        init();
        return binding.getRoot();
    }

    // spinner
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only changes the scope; the list is reloaded by a later search, refresh or resume.
        switch (position) {
            case 0:
                scope = ReportScope.Total;
                break;
            case 1:
                scope = ReportScope.Creator;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // editext
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // The search key reloads from page 1 and consumes the action; other actions return
            // false so the default handling runs.
            case EditorInfo.IME_ACTION_SEARCH:
                loadReports(true);
                return true;
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                return false;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, dropping the pages already loaded.
        if (serviceAllowed) {
            loadReports(true);
        }
    }

    public void onFilterClick(View view) {
        Intent intent = new Intent(getContext(), WriteExpenseReportActivity.class);
        startActivity(intent);
    }

    public void onSearchClick(View view) {
        loadReports(true);
    }

    public void onRetryClick(View view) {
        loadReports(true);
    }

    /** The category check box orders the list the other way (loadReports reads it): reload. */
    public void onCategoryClick(View view) {
        loadReports(true);
    }

    /** The next page, as scrolling to the end loads it. */
    public void onMoreClick(View view) {
        if (currentPage <= totalPages) {
            loadReports(false);
        }
    }

    @Override
    public void onItemClick(int index) {
        ReportSummary summary = viewModel.getStore().getItem(index);
        Intent intent = new Intent(getContext(), ReportActivity.class);
        intent.putExtra("uid", summary.sharedContentUid);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int index) {
        ReportSummary selectedItem = viewModel.getStore().getItem(index);
        // Deletion is offered only on reports whose createrUid equals the signed-in account's
        // muid; for any other report the long click does nothing.
        if (selectedItem.createrUid == GlobalApplication.account.values.getMuid()) {
            ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(getContext())
                    .setTitle("삭제")
                    .setMessage("업무보고를 삭제하시겠습니까?")
                    .setPositiveButtonText("삭제")
                    .setNegativeButtonText("취소")
                    .setCancelable(true)
                    .build();
            confirmDialog.setOnButtonClickListener((dialogInterface, button) -> {
                confirmDelete(selectedItem, index, dialogInterface, button);
            });
            confirmDialog.show();
        }
    }

    /**
     * Scope sent with each page request, set from the spinner position.
     */
    public enum ReportScope {
        Total, Creator
    }
}
