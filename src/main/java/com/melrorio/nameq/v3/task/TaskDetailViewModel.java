/*
 * Serves report screens by forwarding each request to a ReportRepository. Every public call
 * creates a fresh MutableLiveData, passes it to the repository with its arguments and returns what
 * the repository returns for the caller to observe. The nested factory builds it through
 * ViewModelProvider, since its only constructor needs the repository. getReportList also turns its
 * scope and ownership arguments into the one-letter flags the repository takes.
 */
package com.melrorio.nameq.v3.task;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.activities.main.views.home.MainPresenter;
import com.melrorio.nameq.models.api.ApiResponse;
import com.melrorio.nameq.models.api.Expense;
import com.melrorio.nameq.models.api.Person;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.ReportRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskDetailViewModel extends ViewModel {
    private static final String TAG = "TaskDetailViewModel";

    /**
     * Set once in the constructor and shared by every call below.
     */
    ReportRepository repository;
    TaskAdapter adapter;

    public static class ReportListViewModelFactory implements ViewModelProvider.Factory {
        ReportRepository repository;

        public ReportListViewModelFactory(ReportRepository repository) {
            this.repository = repository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds this class, so with the unchecked cast, asking
            // for any other class fails where the result is used.
            return (T) new TaskDetailViewModel(repository);
        }
    }

    /** private method(s) **/

    private void loadUsers() {

    }

    /** Constructor(s) **/

    public TaskDetailViewModel(ReportRepository repository) {
        this.repository = repository;
    }

    /** getter(s) & setter(s) **/

    public TaskAdapter getAdapter() {
        return adapter;
    }

    /**
     * Scope Total maps duration to "d" and every other scope to "n"; isMine true sends owner "y",
     * otherwise "n". index and keyword pass through unchanged.
     */
    public MutableLiveData<ApiResponse> getReportList(int index, MainPresenter.ReportScope scope, String keyword, boolean isMine) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        String duration = "n";
        switch(scope) {
            case Total:
                duration = "d";
                break;

            default:
                break;
        }

        String owner = "n";

        if(isMine == true) {
            owner = "y";
        }

        return repository.fetchWorks(liveData, index, duration, keyword, owner);
    }

    /**
     * Each call gets its own LiveData, so observers of an earlier fetch do not receive later
     * results.
     */
    public MutableLiveData<ApiResponse> getReport(int uid) {

        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        return repository.fetchReport(liveData, uid);

    }

    public MutableLiveData<ApiResponse> getReplies(int uid) {

        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        return repository.fetchReplies(liveData, uid);

    }

    public MutableLiveData<ApiResponse> writeReply(int report, String message) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        return repository.addComment(liveData, report, message);
    }

    public MutableLiveData<ApiResponse> writeReport(Expense expense) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        return repository.addExpense(liveData, expense);
    }

    /**
     * Unlike the fetch, write and delete calls, the modify, share and update calls deliver
     * ApiResult rather than ApiResponse.
     */
    public MutableLiveData<ApiResult> modifyReport(Map<String,Object> params) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();

        return repository.modifyReport(liveData, params);
    }

    public MutableLiveData<ApiResult> shareReport(ReportDetail2 report, int muid) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();

        return repository.shareReport(liveData, report, muid);
    }

    public MutableLiveData<ApiResponse> deleteReport(int uid) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        return repository.deleteReport(liveData, uid);
    }

    /**
     * Deletes by reply uid; TaskDetailActivity3 removes the row only when the response result is
     * true.
     */
    public MutableLiveData<ApiResponse> deleteReply(int uid) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        return repository.deleteReply(liveData, uid);
    }

    public MutableLiveData<ApiResult> updateCustomer(int uid, ArrayList<String> customers) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();

        return repository.updateCustomers(liveData, uid, customers);
    }

    public MutableLiveData<ApiResult> updateShareMember(int uid, List<Person> members) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();

        return repository.updateGroupMembers(liveData, uid, members);
    }
}
