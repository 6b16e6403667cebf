/*
 * Keeps the ApiRepository passed to its constructor in a final field and adds nothing else to
 * BaseViewModel.
 */
package com.melrorio.nameq.viewmodel;

import com.melrorio.nameq.base3.BaseViewModel;
import com.melrorio.nameq.api2.ApiRepository;

public final class RepositoryViewModel extends BaseViewModel {
    private final ApiRepository v1Repository;

    public RepositoryViewModel(ApiRepository v1repository) {
        this.v1Repository = v1repository;
    }
}
