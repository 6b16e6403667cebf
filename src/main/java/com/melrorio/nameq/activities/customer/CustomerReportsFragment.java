/*
 * Shows one customer's reports in a scrolling list and opens a report's detail screen when a row
 * is tapped. onCreateView inflates the layout, then init builds a fragment-scoped ReportViewModel
 * and attaches its store adapter to the list. observeReports then requests the first page of
 * reports for the customer's company and feeds each response to showReports, which either fills
 * the adapter or shows the empty-state layout. The same store adapter is both the list's data and
 * the source that onItemClick reads from.
 */
package com.melrorio.nameq.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.ReportActivity;
import com.melrorio.nameq.activities.main.views.home.MainPresenter.ReportScope;
import com.melrorio.nameq.adapter.ReportSummaryAdapter;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.association.ReportViewModel;
import com.melrorio.nameq.databinding.ReportsBaseBinding;
import com.melrorio.nameq.models.api.ApiResponse;
import com.melrorio.nameq.models.api.ReportSummary;
import com.melrorio.nameq.models.api.Result;
import com.melrorio.nameq.objects.api.Customer;
import com.melrorio.nameq.repository.ReportRepository;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomerReportsFragment extends BaseFragment implements ReportSummaryAdapter.ReportItemListener {
    private static final String TAG = CustomerReportsFragment.class.getSimpleName();

    private ReportsBaseBinding binding;
    private ReportViewModel viewModel;
    private String todayDate;

    int itemCount = 0;
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast holds because init installs a LinearLayoutManager before this listener is
            // added.
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // Logs when the last visible row is the one at index itemCount - 1, e.g. row 19 when
            // itemCount is 20; nothing is loaded here, it only logs.
            if(lastPosition == itemCount-1 ){
                Log.d(TAG,"last Position...");
            }
        }
    };

    /**
     * Must not be null, because observeReports reads customer.company when the view is created.
     */
    public final Customer customer; // 필터값 세팅
    public CustomerReportsFragment(Customer customer) {
        this.customer = customer;
        Log.d(TAG, "CustomerReportsFragment: -> " + customer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init() {
        ReportRepository repository = ReportRepository.getInstance();
        ReportViewModel.ReportViewModelFactory factory = new ReportViewModel.ReportViewModelFactory(repository);
        // Scoped to this fragment, so the ViewModel and the store adapter it owns outlive a
        // recreated view; the factory supplies the shared ReportRepository instance.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this, factory).get(ReportViewModel.class);

        this.binding.reportList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // This adapter is also the item store that showReports appends to and onItemClick reads
        // from, so list rows and click lookups share one source.
        this.binding.reportList.setAdapter(this.viewModel.getStore());
        this.binding.reportList.addOnScrollListener(scrollListener);

        this.viewModel.getStore().setListener(this);

        // Two-digit year, month and day joined by dashes, using the device's default time zone and
        // locale.
        SimpleDateFormat sdfNow = new SimpleDateFormat("yy-MM-dd");
        todayDate = sdfNow.format(new Date(System.currentTimeMillis()));
    }

    private void showReports(ApiResponse response) {
        // Only a successful response with a non-empty list hides the empty-state view; a failed
        // response or zero items falls through and shows it. A successful response must carry a
        // Result.Works object, or the cast throws.
        if (response.result) {
            Result.Works object = (Result.Works) response.object;
            if (object.list.size() > 0) {
                this.binding.noResultLayout.setVisibility(View.GONE);
                this.viewModel.getStore().addItems(object.list);
                return;
            }
        }

        this.binding.noResultLayout.setVisibility(View.VISIBLE);
    }

    private void observeReports() {
        // Requests page 1 of the Total scope for the customer's company. Observing with the view's
        // lifecycle owner stops delivery once the view is destroyed, so showReports does not run
        // against a dead binding.
        this.viewModel.getReportList(1, ReportScope.Total, this.customer.company, false).observe(getViewLifecycleOwner(), response -> {
            this.showReports(response);
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_reports, null, false);
        binding.setCustomer(CustomerReportsFragment.this);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Must follow inflation because init reads binding.reportList, and must come before
        // observeReports, which needs viewModel.
        init();

        observeReports();
        return binding.getRoot();
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter, so it indexes the same store the list is showing;
        // the report screen receives the summary's shared-content uid under the key uid.
        ReportSummary summary = this.viewModel.getStore().getItem(position);
        Intent intent = new Intent(this.getContext(), ReportActivity.class);
        intent.putExtra("uid", summary.sharedContentUid);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {
        // do nothing...
    }



}
