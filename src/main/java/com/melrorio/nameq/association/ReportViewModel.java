/*
 * Forwards report, reply, sharing and member updates to ReportRepository; each method wraps a new
 * MutableLiveData that the repository fills with an ApiResponse or ApiResult. getReportList is the
 * only method that translates its arguments: the scope enum and the boolean become one-letter
 * codes before fetchWorks is called. A ReportSummaryAdapter holding this ViewModel lasts as long
 * as the ViewModel and is reached through getStore.
 */
package com.melrorio.nameq.association;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.activities.main.views.home.MainPresenter;
import com.melrorio.nameq.adapter.ReportSummaryAdapter;
import com.melrorio.nameq.models.api.ApiResponse;
import com.melrorio.nameq.models.api.Expense;
import com.melrorio.nameq.models.api.Person;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.ReportRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportViewModel extends ViewModel {
    ReportRepository repository;
    ReportSummaryAdapter store;

    public ReportViewModel(ReportRepository repository) {
        this.repository = repository;

        // Receives this before the constructor returns; only repository is set at that point, so
        // the adapter must not rely on anything else during its own construction.
        this.store = new ReportSummaryAdapter(this);
    }

    public ReportSummaryAdapter getStore() {
        return store;
    }

    public MutableLiveData<ApiResponse> deleteReply(int reno) {
        MutableLiveData<ApiResponse> result = new MutableLiveData<>();
        return repository.deleteReply(result, reno);
    }

    public MutableLiveData<ApiResponse> deleteReport(int eno) {
        MutableLiveData<ApiResponse> result = new MutableLiveData<>();
        return repository.deleteReport(result, eno);
    }

    public MutableLiveData<ApiResponse> getReplies(int eno) {
        MutableLiveData<ApiResponse> observable = new MutableLiveData<>();
        return repository.fetchReplies(observable, eno);
    }

    public MutableLiveData<ApiResponse> getReport(int eno) {
        MutableLiveData<ApiResponse> observable = new MutableLiveData<>();
        return repository.fetchReport(observable, eno);
    }

    public MutableLiveData<ApiResponse> getReportList(int page, MainPresenter.ReportScope scope, String cf, boolean sp) {
        MutableLiveData<ApiResponse> observable = new MutableLiveData<>();
        String paymentType;
        // Only Total maps to "d"; every other scope value falls to "n". A null scope throws
        // NullPointerException at the switch.
        switch (scope) {
            case Total:
                paymentType = "d";
                break;
            default:
                paymentType = "n";
                break;
        }
        // true becomes "y" and false "n"; cf is passed through unchanged.
        String deliminty = sp ? "y" : "n";
        return repository.fetchWorks(observable, page, paymentType, cf, deliminty);
    }

    /**
     * exno is a whole ReportDetail2 object, passed unchanged together with muid.
     */
    public MutableLiveData<ApiResult> shareReport(ReportDetail2 exno, int muid) {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        return repository.shareReport(observable, exno, muid);
    }

    /**
     * The map is forwarded as given; no keys are checked here.
     */
    public MutableLiveData<ApiResult> modifyReport(Map<String, Object> paramsMap) {
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        return repository.modifyReport(result, paramsMap);
    }

    public MutableLiveData<ApiResult> updateShareMember(int uid, List<Person> items) {
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        return repository.updateGroupMembers(result, uid, items);
    }

    public MutableLiveData<ApiResult> updateCustomer(int uid, ArrayList<String> items) {
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        return repository.updateCustomers(result, uid, items);
    }


    public MutableLiveData<ApiResponse> writeReply(int eno, String comment) {
        MutableLiveData<ApiResponse> result = new MutableLiveData<>();
        return repository.addComment(result, eno, comment);
    }

    public MutableLiveData<ApiResponse> writeReport(Expense expense) {
        MutableLiveData<ApiResponse> result = new MutableLiveData<>();
        return repository.addExpense(result, expense);
    }


    public static class ReportViewModelFactory implements ViewModelProvider.Factory {
        ReportRepository repository;

        public ReportViewModelFactory(ReportRepository repository) {
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass, so the unchecked cast holds only when a ReportViewModel is
            // requested.
            return (T) new ReportViewModel(repository);
        }
    }

}
