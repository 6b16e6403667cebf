/*
 * Loads notices for the settings screen through NoticeRepository; the caller provides the LiveData
 * the result arrives on. Factory only inherits SettingsViewModelFactory's constructor and create,
 * so either factory builds the same ViewModel.
 */
package com.melrorio.nameq.association;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.NoticeRepository;

public class SettingsViewModel extends ViewModel {
    private NoticeRepository repository;

    public SettingsViewModel(NoticeRepository repository) {
        this.repository = repository;
    }

    /**
     * A caller-owned observable lets requests for different types share one observer.
     */
    public MutableLiveData<ApiResult> requestNotices(MutableLiveData<ApiResult> observable, String type) {
        return repository.loadNotice(observable, type);
    }
    public static class SettingsViewModelFactory implements ViewModelProvider.Factory {
        NoticeRepository repository;

        public SettingsViewModelFactory(NoticeRepository repository) {
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a SettingsViewModel.
            return (T) new SettingsViewModel(repository);
        }
    }

    public static class Factory extends SettingsViewModelFactory {
        public Factory(NoticeRepository repository) {
            super(repository);
        }
    }
}
