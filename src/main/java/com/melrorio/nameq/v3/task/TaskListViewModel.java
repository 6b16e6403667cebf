/*
 * Drives a paged, searchable task list. getTask requests one page from the works endpoint through
 * v1repository and publishes it in _reportItem, as a fresh list on page 1 or appended to the
 * current list on later pages. getTaskWithOwner resets to page 1 for a tab, getMoreTask advances
 * the page, and delTask deletes an item and then reloads from page 1. The page counter, the
 * selected tab and the LiveData fields are shared by these calls. Requests run on the io scheduler
 * and results arrive on the main thread, where setValue is allowed.
 */
package com.melrorio.nameq.v3.task;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.base3.BaseViewModel;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.util.debug.log.AppLog;
import com.melrorio.nameq.objects.Account;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TaskListViewModel extends BaseViewModel {

    public final LiveData<ArrayList<TaskListItem>> getReportItem() {
        return this._reportItem;
    }

    public final LiveData<ArrayList<String>> getTabsItems() {
        return this._tabsItems;
    }

    public final LiveData<Boolean> isSearch() {
        return this._isSearch;
    }

    public final LiveData<Boolean> getOnaddprogress() {
        return this._onaddprogress;
    }

    /**
     * Flips the search flag; only when it turns on does it reload the current tab from page 1 with
     * an empty keyword, and turning it off leaves the list as it is.
     */
    public final void checkSearch() {
        this._isSearch.setValue(!((Boolean) this.isSearch().getValue()).booleanValue());
        if (((Boolean) this.isSearch().getValue()).booleanValue()) {
            this.getTaskWithOwner("", this.tabsPosition);
        }

    }

    /**
     * Clearing the list and setting page to 1 before getTask makes the success handler take the
     * fresh-list branch; the tab index is stored so getTask can derive the owner parameter from
     * it.
     */
    public final void getTaskWithOwner(String keyword, int tabsPosition) {
        this.page = 1;
        this._reportItem.setValue(new ArrayList());
        this.tabsPosition = tabsPosition;
        this.getTask(keyword);

    }

    /**
     * po indexes the list currently shown, and that item's sharedContentUid is sent as uid along
     * with the account's muid; on success or on failure the list reloads from page 1 with an empty
     * keyword, so any keyword in use is dropped.
     */
    public final void delTask(int po) {
        ArrayList it = (ArrayList) this.getReportItem().getValue();
        if (it != null) {
            Map param = (Map) (new HashMap());
            Account.Values values = GlobalApplication.account.values;
            param.put("muid", String.valueOf(values.getMuid()));
            param.put("uid", ((TaskListItem) it.get(po)).getSharedContentUid());
            Map headers;
            (headers = (Map) (new HashMap())).put("auth_token", "YOUR_AUTH_TOKEN");
            final Disposable disposable = v1repository.delJosn("works/expense",  headers, param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<String>() {
                                @Override
                                public final void accept(String it) {
                                    TaskListViewModel.this.setPage(1);
                                    TaskListViewModel.this.getTask("");
                                    Log.d("요기요", it.toString());
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable it) {
                                    TaskListViewModel.this.setPage(1);
                                    TaskListViewModel.this.getTask("");
                                    AppLog.error("error=" + it.getLocalizedMessage());
                                }
                            }
                    );
            this.addDisposable(disposable);

        }

    }

    public final LiveData<HashMap<String, String>> getSpinnerItems() {
        return this._spinnerItems;
    }

    public final void getTask(String keyword) {
        Map param;
        Map headers;
        param = (Map) (new HashMap());
        headers = (Map) (new HashMap());
        headers.put("auth_token", "YOUR_AUTH_TOKEN");
        param.put("keyword", keyword);
        // Tab 0 sends owner "n"; any other tab index sends "y".
        param.put("owner", this.tabsPosition == 0 ? "n" : "y");
        param.put("page", this.page);
        Log.d(getTAG(), "getReport: page -> " + this.page);
        Account.Values values = GlobalApplication.account.values;
        param.put("target_muid", values.getMuid());
        param.put("type", "d");
        final Disposable disposable;
        disposable = this.v1repository.getTojsonToList("works/", headers, param, TaskListItem.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ArrayList<TaskListItem>>() {
                            @Override
                            public final void accept(ArrayList<TaskListItem> it) {
                                TaskListViewModel.this._onaddprogress.setValue(Boolean.FALSE);
                                if (it != null) {
                                    ArrayList items = new ArrayList();
                                    items.clear();
                                    ArrayList current;
                                    // past the first page, new items are appended to the shown list
                                    if (TaskListViewModel.this.getPage() > 1) {
                                        current = (ArrayList) TaskListViewModel.this.getReportItem().getValue();
                                        if (current != null) {
                                            items = current;
                                        }
                                    }
                                    // Every item in the published list, including ones loaded on
                                    // earlier pages, is given this request's keyword as its
                                    // searchword.
                                    items.addAll(it);
                                    Iterator iterator = items.iterator();
                                    while (iterator.hasNext()) {
                                        TaskListItem item = (TaskListItem) iterator.next();
                                        item.setSearchword(keyword);
                                    }
                                    TaskListViewModel.this._reportItem.setValue(items);
                                }

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                AppLog.error("error=" + it.getLocalizedMessage());
                                TaskListViewModel.this._onaddprogress.setValue(Boolean.FALSE);
                                // Undoes the increment made by getMoreTask so the next call asks
                                // for the failed page again; for example, a failure on page 3
                                // leaves page at 2 and the next getMoreTask requests 3 again,
                                // while page 1 is never lowered.
                                if (TaskListViewModel.this.getPage() > 1) {
                                    TaskListViewModel.this.setPage(TaskListViewModel.this.getPage() - 1);
                                }

                            }
                        }
                );
        this.addDisposable(disposable);

    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page = page;}

    /**
     * Increments page before getTask reads it, so the call after the first load requests page 2;
     * the progress flag is set true after the request is subscribed and is set false again in both
     * getTask callbacks.
     */
    public final void getMoreTask(String keyword) {

        page++;
        getTask(keyword);
        this._onaddprogress.setValue(Boolean.TRUE);

    }

    private final MutableLiveData<ArrayList<TaskListItem>> _reportItem;
    private final MutableLiveData<ArrayList<String>> _tabsItems;
    private final MutableLiveData<Boolean> _isSearch;
    private final MutableLiveData<Boolean> _onaddprogress;
    private int tabsPosition;
    private final MutableLiveData<HashMap<String, String>> _spinnerItems;
    private final ApiRepository mainRepository;
    private final ApiRepository v1repository;
    private int page;

    /**
     * page starts at 1 and both the progress and search flags start false, so the first
     * checkSearch turns search on and triggers a load.
     */
    public TaskListViewModel(ApiRepository v1repository, ApiRepository mainRepository) {
        super();
        this.v1repository = v1repository;
        this.mainRepository = mainRepository;
        this._onaddprogress = (MutableLiveData) (new MutableLiveData());
        this._reportItem = (MutableLiveData) (new MutableLiveData());
        this._tabsItems = (MutableLiveData) (new MutableLiveData());
        this._spinnerItems = (MutableLiveData) (new MutableLiveData());
        this._isSearch = new MutableLiveData(Boolean.FALSE);

        this.page = 1;
        _onaddprogress.setValue(false);
        ArrayList tmpTab = (ArrayList) (new ArrayList());
        tmpTab.add("전체");
        tmpTab.add("내 작성글");
        this._tabsItems.setValue(tmpTab);

        // Three sort labels map to the keys signdate, name and company; because this is a HashMap,
        // the entries keep no insertion order.
        Map tmpSpinner = (Map) (new HashMap());
        tmpSpinner.put("등록일순", "signdate");
        tmpSpinner.put("이름순", "name");
        tmpSpinner.put("회사순", "company");

        ((MutableLiveData) this._spinnerItems).setValue(tmpSpinner);
    }
}
