/*
 * Keeps the state behind a customer list screen. A customer adapter and a shared-card adapter are
 * created once per ViewModel, so they outlive view recreation. loadCustomer hands a new LiveData
 * and a fixed request tag to the shared-card repository and returns whatever that call returns.
 * getCustomerList passes a new LiveData to the customer API and returns that same object. The
 * nested factory injects both repositories.
 */
package com.melrorio.nameq.activities.customer.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.adapter.CustomerAdapter;
import com.melrorio.nameq.adapter.SharedNameCardAdapter;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Customer;
import com.melrorio.nameq.repository.CustomerApi;
import com.melrorio.nameq.repository.SharedCardRepository;

import java.util.List;

public class CustomerListViewModel extends ViewModel {
    CustomerAdapter customerState;
    SharedNameCardAdapter detailState;
    CustomerApi repository;
    SharedCardRepository apiService;

    public CustomerListViewModel(CustomerApi customerApi, SharedCardRepository apiService) {
        this.repository = customerApi;
        this.apiService = apiService;

        this.customerState = new CustomerAdapter();
        this.detailState = new SharedNameCardAdapter();
    }

    public CustomerAdapter getCustomerAdapter() { return this.customerState; }

    public SharedNameCardAdapter getSharedCardAdapter() {
        return this.detailState;
    }

    public MutableLiveData<ApiResult> loadCustomer(String cardUid, String shareType, int page) {
        final MutableLiveData<ApiResult> ld = new MutableLiveData<>();
        // The tag, card uid, share type and page pass through unchanged; the caller observes
        // whichever LiveData loadCardList returns.
        return this.apiService.loadCardList(ld, "load_customer1", cardUid, shareType, page);
    }

    public MutableLiveData<List<Customer>> getCustomerList() {
        final MutableLiveData<List<Customer>> ld = new MutableLiveData<>();
        // Returns the object handed to fetchCustomers, so values appear on it only when that call
        // sets them.
        this.repository.fetchCustomers(ld);
        return ld;
    }

    public static class CustomerListViewModelFactory implements ViewModelProvider.Factory {
        CustomerApi repository;
        SharedCardRepository apiService;

        public CustomerListViewModelFactory(CustomerApi customerApi, SharedCardRepository sharedCardRepository) {
            this.repository = customerApi;
            this.apiService = sharedCardRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds this class; the unchecked cast fails at the
            // caller if another ViewModel type is requested.
            return (T) new CustomerListViewModel(this.repository, this.apiService);
        }
    }
}
