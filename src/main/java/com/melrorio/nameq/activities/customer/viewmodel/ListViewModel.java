/*
 * Holds a CustomerFavoriteAdapter built once per ViewModel, so the list state outlives view
 * recreation. It also keeps the customer API it was given and a lifecycle owner that a caller may
 * set. The nested factory supplies the API.
 */
package com.melrorio.nameq.activities.customer.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import com.melrorio.nameq.adapter.CustomerFavoriteAdapter;
import com.melrorio.nameq.repository.CustomerApi;

public class ListViewModel extends ViewModel {

    private CustomerFavoriteAdapter state;
    private CustomerApi repository;

    public ListViewModel(CustomerApi customerApi) {
        this.state = new CustomerFavoriteAdapter();
        this.repository = customerApi;
    }

    public CustomerFavoriteAdapter getState() { return this.state; }

    private LifecycleOwner lifecycleOwner;
    /**
     * Stores the owner as given; the field stays null until this is called.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public static class ListViewModelFactory implements ViewModelProvider.Factory {
        CustomerApi repository;

        public ListViewModelFactory(CustomerApi customerApi) { this.repository = customerApi; }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always returns a ListViewModel built with the stored API.
            return (T) new ListViewModel(this.repository);
        }
    }
}
