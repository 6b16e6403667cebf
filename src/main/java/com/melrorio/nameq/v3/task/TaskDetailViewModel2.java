/*
 * Backs a task detail screen with four boolean LiveData flags for the attendee, share, file and
 * reply sections, plus request methods that pass work to ReportRepository. Each request method
 * creates a new MutableLiveData, hands it to the repository with its arguments, and returns
 * whatever the repository returns, so every call gives the caller its own result to observe. The
 * constructor builds a TaskAdapter that holds a reference back to this view model. The nested
 * factory lets a ViewModelProvider build the view model with a chosen repository.
 */
package com.melrorio.nameq.v3.task;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.activities.main.views.home.MainPresenter;
import com.melrorio.nameq.repository.ReportRepository;
import com.melrorio.nameq.models.api.ApiResponse;
import com.melrorio.nameq.models.api.Expense;
import com.melrorio.nameq.models.api.Person;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.objects.ApiResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TaskDetailViewModel2 extends ViewModel {
    public final TaskAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(TaskAdapter taskAdapter) {
        this.adapter = taskAdapter;
    }

    /**
     * These private mutable flags are exposed only through the read-only getters below; each one
     * changes only through its matching change method, which calls changeviewdetail.
     */
    private final MutableLiveData<Boolean>  _attendeedetail;
    private final MutableLiveData<Boolean>  _sharedetail;
    private final MutableLiveData<Boolean>  _filedetail;
    private final MutableLiveData<Boolean>  _replydetail;

    public final LiveData<Boolean> getAttendeedetail() {
        return _attendeedetail;
    }
    public final LiveData<Boolean> getSharedetail() {
        return _sharedetail;
    }

    public final LiveData<Boolean> getFiledetail() {
        return _filedetail;
    }
    public final LiveData<Boolean> getReplydetail() {
        return _replydetail;
    }

    private TaskAdapter adapter;
    public TaskDetailViewModel2 (ReportRepository repository) {
        this.repository = repository;

        this._attendeedetail =  new MutableLiveData<Boolean>();
        this._sharedetail =  new MutableLiveData<Boolean>();

        this._filedetail =  new MutableLiveData<Boolean>();
        this._replydetail = new MutableLiveData<Boolean>();

        this.adapter = new TaskAdapter(TaskDetailViewModel2.this);
        // Attendee and share start false while file and reply start true; changeviewdetail needs
        // each flag to already hold a value, and these calls provide one.
        _attendeedetail.setValue(false);
        _sharedetail.setValue(false);

        _filedetail.setValue(true);
        _replydetail.setValue(true);

    }
    public final void changesharedetail(){
        changeviewdetail(_sharedetail);
    }

    public final void changeattenddetail(){
        changeviewdetail(_attendeedetail);
    }

    public final void changefiledetail(){
        changeviewdetail(_filedetail);
    }
    public final void changereplydetail(){
        changeviewdetail(_replydetail);
    }

    private ReportRepository repository;

    public final ReportRepository getRepository() {
        return this.repository;
    }

    public final void setRepository(ReportRepository repository) {
        this.repository = repository;
    }

    /**
     * Goes through fetchReportDetail with the given url, and the caller observes the LiveData the
     * repository returns for result.
     */
    public final MutableLiveData<ApiResponse<?>> getDownloadFile(String url) {
        final String url1 = url;
        MutableLiveData result = (MutableLiveData)(new MutableLiveData());
        return this.repository.fetchReportDetail(result, url1);
    }

    public final MutableLiveData<ApiResponse<?>> deleteReport(int uid) {
        MutableLiveData result = (MutableLiveData)(new MutableLiveData());
        return this.repository.deleteReport(result, uid);
    }

    public final MutableLiveData<ApiResponse<?>> getReport(int uid) {
        MutableLiveData result = (MutableLiveData)(new MutableLiveData());
        return this.repository.fetchReport(result, uid);
    }

    public final MutableLiveData<ApiResponse<?>> getReplies(int uid) {
        MutableLiveData result = (MutableLiveData) (new MutableLiveData());
        return this.repository.fetchReplies(result, uid);
    }

    public final MutableLiveData<ApiResponse<?>> writeReply(int uid, String comment) {
        final String comment1 = comment;
        MutableLiveData result = (MutableLiveData)(new MutableLiveData());
        return this.repository.addComment(result, uid, comment1);
    }

    public final MutableLiveData<ApiResponse<?>> deleteReply(int uid) {
        MutableLiveData result = (MutableLiveData)(new MutableLiveData());
        return this.repository.deleteReply(result, uid);
    }

    /**
     * The wildcard map is cast unchecked to Map<String,Object>, so the repository receives the
     * same map instance the caller passed in.
     */
    public final MutableLiveData<ApiResult> modifyReport(Map<String,? extends Object> params) {
        return this.repository.modifyReport(new MutableLiveData(), (Map<String, Object>) params);
    }

    /**
     * Builds the fetchWorks query from its parameters, with isMine sent as "y" or "n"; for
     * example, scope Total with isMine false sends type "d" and "n".
     */
    public final MutableLiveData<ApiResponse<?>> getReportList(int uid, MainPresenter.ReportScope scope, String keyword, boolean isMine) {
        MutableLiveData result = (MutableLiveData)(new MutableLiveData());
        // "d" for the Total scope, "n" for any other or no scope
        String type = "n";
        if (scope != null) {
            switch(scope){
                case Total:
                    type = "d";
                    break;
                default:
                    type = "n";
                    break;
            }
        }

        return this.repository.fetchWorks(result, uid, type, keyword, isMine ? "y" : "n");
    }

    public final MutableLiveData<ApiResponse<?>> writeReport(Expense item) {
        MutableLiveData result = (MutableLiveData)(new MutableLiveData());
        return this.repository.addExpense(result, item);
    }

    /**
     * Negates the flag's current value; getValue must not return null here, because unboxing null
     * would throw a NullPointerException, and like any setValue this must run on the main thread.
     */
    public final void changeviewdetail(MutableLiveData<Boolean> data){
        data.setValue(!data.getValue());
    }

    public final MutableLiveData<ApiResult> shareReport(ReportDetail2 item, int targetUid) {
        MutableLiveData result = (MutableLiveData)(new MutableLiveData());
        return this.repository.shareReport(result, item, targetUid);
    }

    public final MutableLiveData<ApiResult> updateCustomer(int uid, ArrayList<String> customers) {
        return this.repository.updateCustomers(new MutableLiveData(),uid, customers);
    }

    /**
     * The list is cast unchecked to List<Person> so it can be handed to updateGroupMembers
     * unchanged.
     */
    public final MutableLiveData<ApiResult> updateShareMember(int uid, List<? extends Person> shareMember) {
        return this.repository.updateGroupMembers(new MutableLiveData(),uid, (List<Person>) shareMember);
    }

    private final void loadUsers() {
    }

    /**
     * Ignores modelClass and always builds a TaskDetailViewModel2 with the repository it currently
     * holds; setRepository can swap that repository before create is called.
     */
    public static final class ReportListViewModelFactory implements ViewModelProvider.Factory {
        private ReportRepository repository;

        @Override
        public ViewModel create(Class modelClass) {
            return (ViewModel) (new TaskDetailViewModel2(this.repository));
        }

        public final ReportRepository getRepository() {
            return this.repository;
        }

        public final void setRepository(ReportRepository repository) {
            this.repository = repository;
        }

        public ReportListViewModelFactory(ReportRepository repository) {
            super();
            this.repository = repository;
        }
    }

    public static final TaskDetailViewModel2.Companion Companion = new TaskDetailViewModel2.Companion();
    private static final String TAG = TaskDetailViewModel2.class.getSimpleName();

    public static final class Companion {
        private Companion() {
        }
    }
}
