/*
 * Backs the customer screens: company registration, customer saving and the customer list go to
 * CustomerApi as LiveData, and two adapters hold UI state. The adapters and the list LiveData live
 * as long as the ViewModel, so they survive configuration changes that recreate the activity. The
 * nested factory supplies the repository to ViewModelProvider.
 */
package com.melrorio.nameq.activities.enterprise.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.adapter.CustomerAdapter;
import com.melrorio.nameq.adapter.CustomerFavoriteAdapter;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.objects.api.Customer;
import com.melrorio.nameq.repository.CustomerApi;

import java.util.List;

public class CustomerViewModel extends ViewModel {

    CustomerApi repository;

    /**
     * Shared across calls; every getCustomerList call refills this same instance.
     */
    MutableLiveData<List<Customer>> customerList = new MutableLiveData<>();

    CustomerFavoriteAdapter selection;
    CustomerAdapter shareState;

    public CustomerViewModel(CustomerApi repository) {
        this.repository = repository;
        // Created once per ViewModel so selections outlive the activity that shows them.
        this.selection = new CustomerFavoriteAdapter();
        this.shareState = new CustomerAdapter();
    }

    public MutableLiveData<ApiResult> registerCompany(Company company) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        return repository.registerCompany(liveData, company);
    }

    public CustomerFavoriteAdapter getSelection() {
        return selection;
    }

    public CustomerAdapter getShareState() {
        return shareState;
    }

    public MutableLiveData<ApiResult> saveCustomer(Customer customer, boolean isShared) {
        MutableLiveData<ApiResult> data = new MutableLiveData<>();
        // isShared is passed with the customer to setCustomerGrade; the result arrives on the new
        // LiveData.
        return repository.setCustomerGrade(data, customer, isShared);
    }

    public MutableLiveData<List<Customer>> getCustomerList() {
        // Starts a fetch into the existing LiveData, so observers from earlier calls also get the
        // new list.
        repository.fetchCustomers(customerList);
        return customerList;
    }

    public static class CustomerViewModelFactory implements ViewModelProvider.Factory {

        CustomerApi repository;

        public CustomerViewModelFactory(CustomerApi repository) {
            this.repository = repository;
        }

        /**
         * The cast is unchecked and modelClass is ignored; it holds only for CustomerViewModel.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new CustomerViewModel(repository);
        }
    }
}
