/*
 * Starts with no value, so getValue returns null and observers hear nothing until the field or
 * code sets some text.
 */
package com.melrorio.nameq.modules.company.search.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The view model of activity_company_name_card (TabListBinding): its search field is bound two
 * ways to {@link #getSearchText()}.
 */
public class CompanySearchViewModel extends ViewModel {
    private final MutableLiveData<String> searchText = new MutableLiveData<>();

    /**
     * Returns the same final instance every time.
     */
    public MutableLiveData<String> getSearchText() {
        return searchText;
    }
}
