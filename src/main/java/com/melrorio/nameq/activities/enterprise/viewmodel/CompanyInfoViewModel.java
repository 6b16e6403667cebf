/*
 * Thin ViewModel that forwards company requests to CompanyApi. Each method makes a new
 * MutableLiveData, hands it to the repository and returns what the repository returns, so every
 * call gets its own observable result. The nested factory carries the repository, because
 * ViewModelProvider cannot pass constructor arguments itself.
 */
package com.melrorio.nameq.activities.enterprise.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.CompanyApi;

public class CompanyInfoViewModel extends ViewModel {

    private CompanyApi repository;

    public CompanyInfoViewModel(CompanyApi repository) {
        this.repository = repository;
    }

    public MutableLiveData<ApiResult> updateCustomerCompany(int companyId, String certCode, String certName, String certValue) {
        MutableLiveData<ApiResult> data = new MutableLiveData<>();
        // Certificate code, name and value go to the company with this id; the ApiResult reports
        // success or failure.
        return repository.registerCompanyCert(data, companyId, certCode, certName, certValue);
    }

    public MutableLiveData<ApiResult.ResultCompanyInfo> getCompany(int uid) {
        MutableLiveData<ApiResult.ResultCompanyInfo> data = new MutableLiveData<>();
        return repository.searchCompanyInfo(data, uid);
    }

    public static class CompanyInfoViewModelFactory implements ViewModelProvider.Factory {

        CompanyApi repository;

        public CompanyInfoViewModelFactory(CompanyApi repository) {
            this.repository = repository;
        }

        /**
         * modelClass is ignored, so this factory only suits requests for CompanyInfoViewModel.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new CompanyInfoViewModel(repository);
        }
    }
}
