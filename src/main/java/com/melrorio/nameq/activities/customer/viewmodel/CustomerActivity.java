/*
 * Pages through a company's shared name cards from the main server and saves chosen ones into the
 * local card database. getList2 resets to page 0 and getMoreList advances the page; both go
 * through load, which posts loading, empty and card LiveData on the main thread. The page counter
 * is shared state between these calls: a failed later page is rolled back so the next getMoreList
 * asks for it again. nameCards carries only the latest page fetched.
 */
package com.melrorio.nameq.activities.customer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.base3.BaseViewModel;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.SharedNameCard;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The name cards shared under a customer company (the customer screen's card tab), read page by
 * page from the main server, and their saving into the device's card wallet.
 */
public class CustomerActivity extends BaseViewModel {
    private final ApiRepository mainRepository;
    private final NameCardDatabaseHelper database;

    /**
     * Each answer replaces the value with the fetched page alone, so earlier pages are not kept
     * here.
     */
    private final MutableLiveData<List<SharedNameCard>> nameCards = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    /**
     * Set only from a first-page answer, so an empty later page never marks the whole list as
     * empty.
     */
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(false);
    private String keyword = "";
    /**
     * Zero-based page index sent as idx; for example, getList2 followed by two getMoreList calls
     * requests pages 0, 1 and 2.
     */
    private int page = 0;

    public CustomerActivity(ApiRepository mainRepository, ApiRepository subRepository, NameCardDatabaseHelper database) {
        this.mainRepository = mainRepository;
        this.database = database;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public LiveData<List<SharedNameCard>> getNameCards() {
        return nameCards;
    }

    /**
     * Returns the same LiveData as getLoadingState, so both names observe one flag.
     */
    public LiveData<Boolean> isLoading() {
        return loadingState;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public int getPage() {
        return page;
    }

    /** Loads the first page for the company name. */
    public void getList2(String keyword) {
        page = 0;
        load(keyword);
    }

    public void getMoreList(String keyword) {
        // Incremented before the request; the error path in load decrements it again, so a failed
        // page is requested again next time.
        page++;
        load(keyword);
    }

    private void load(String keyword) {
        this.keyword = keyword;
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("cuid", GlobalApplication.account.values.getBuid());
        // Sends the current page index, so any change to page must happen before load is called.
        params.put("idx", page);
        params.put("mode", "load_new_cn");
        params.put("q", keyword);
        params.put("sort", "signdate");
        loadingState.setValue(true);
        // Sends an empty header map. The answer is parsed into ResultSharedNameCard2 on the io
        // scheduler and handled on the main thread. The subscription is passed to addDisposable.
        addDisposable(mainRepository.getTojson2("biz_clistp2", new HashMap<>(), params, ApiResult.ResultSharedNameCard2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadingState.setValue(false);
                    // A missing data array is treated as an empty page instead of failing.
                    List<SharedNameCard> cards = result.data != null ? result.data : new ArrayList<>();
                    if (page == 0) {
                        emptyState.setValue(cards.isEmpty());
                    }
                    nameCards.setValue(cards);
                }, error -> {
                    loadingState.setValue(false);
                    // Undoes getMoreList's increment. For example, if page 3 fails, page returns
                    // to 2 and the next getMoreList asks for 3 again; page 0 stays at 0.
                    if (page > 0) {
                        page--;
                    }
                    get_msg().setValue(error.getLocalizedMessage());
                }));
    }

    /** The card in the wallet that this shared card was saved as, or null before it is saved. */
    public NameCard getSavedNameCard(SharedNameCard sharedNameCard) {
        // Only name, company and level are passed to the lookup.
        return database.findCard(sharedNameCard.name, sharedNameCard.company, sharedNameCard.level);
    }

    public void saveNameCard(SharedNameCard sharedNameCard) {
        // The shared card is converted through NameCard's constructor; the confirmation message is
        // posted after the insert call returns.
        database.insertNameCard2(new NameCard(sharedNameCard));
        get_msg().setValue(sharedNameCard.name + "님을 저장하였습니다.");
    }
}
