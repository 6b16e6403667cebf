/*
 * Name card screen logic over three repositories: name cards, companies and customers (held as
 * contactRepository). Every request makes a fresh MutableLiveData, passes it to the repository and
 * returns the repository's result, so callers observe one request each. pageState is a
 * NameCardAdapter built from the login type and kept for the ViewModel's lifetime. The nested
 * factory holds all four constructor arguments, because ViewModelProvider cannot supply them.
 */
package com.melrorio.nameq.activities.enterprise.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.adapter.NameCardAdapter;
import com.melrorio.nameq.association.CardViewModel;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.repository.CompanyApi;
import com.melrorio.nameq.repository.CustomerApi;
import com.melrorio.nameq.repository.NameCardRepository;

import java.util.List;

public class NameCardViewModel extends ViewModel {

    private static final String TAG = CardViewModel.class.getSimpleName();

    private NameCardRepository nameCardRepository;
    private CustomerApi contactRepository;
    private CompanyApi companyRepository;

    private NameCardAdapter pageState;

    public NameCardViewModel(NameCardRepository nameCardRepository, CompanyApi companyRepository, CustomerApi contactRepository, int loginType) {
        this.nameCardRepository = nameCardRepository;
        this.companyRepository = companyRepository;
        this.contactRepository = contactRepository;

        // The adapter's behavior depends on loginType, which is fixed when the ViewModel is built
        // and cannot change later.
        pageState = new NameCardAdapter(loginType);
    }

    public NameCardAdapter getPageState() {
        return pageState;
    }

    public MutableLiveData<Company> loadCompany(NameCard card) {
        MutableLiveData<Company> data = new MutableLiveData<>();
        // Only the card's cmpCd is used for the lookup; card must not be null.
        return companyRepository.searchCompany(data, card.cmpCd);
    }

    public MutableLiveData<List<NameCard>> getSignedNameCards() {
        MutableLiveData<List<NameCard>> data = new MutableLiveData<>();
        // Both list queries pass the sort key "signdate" but go to different repository methods:
        // this one to searchNameCardsByCompany, the next to loadNameCardsByName.
        return nameCardRepository.searchNameCardsByCompany(data, "signdate");
    }

    public MutableLiveData<List<NameCard>> getNameCardsByDate() {
        MutableLiveData<List<NameCard>> data = new MutableLiveData<>();
        return nameCardRepository.loadNameCardsByName(data, "signdate");
    }

    public MutableLiveData<ApiResult> shareNameCard(NameCard card) {
        MutableLiveData<ApiResult> data = new MutableLiveData<>();
        // Sharing looks up customers by card.company through the customer repository; the
        // ApiResult carries the outcome.
        return contactRepository.getCustomersByCompany(data, card.company);
    }

    public MutableLiveData<ApiResult> shareCompany(Company company) {
        MutableLiveData<ApiResult> data = new MutableLiveData<>();
        // Registers the company through the customer repository, not through companyRepository.
        return contactRepository.registerCompany(data, company);
    }

    public static class NameCardViewModelFactory implements ViewModelProvider.Factory {

        private NameCardRepository nameCardRepository;
        private CompanyApi companyRepository;
        private CustomerApi contactRepository;

        /**
         * The default of 0 is always replaced by the constructor's loginType.
         */
        private int loginType = 0;

        public NameCardViewModelFactory(NameCardRepository nameCardRepository, CompanyApi companyRepository, CustomerApi contactRepository, int loginType) {
            this.nameCardRepository = nameCardRepository;
            this.companyRepository = companyRepository;
            this.contactRepository = contactRepository;
            this.loginType = loginType;
        }

        /**
         * Ignores modelClass; the unchecked cast works only when NameCardViewModel is requested.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new NameCardViewModel(nameCardRepository, companyRepository, contactRepository, loginType);
        }
    }
}
