/*
 * Gives the main screen member data through MemberApi. It keeps one AssociationAdapter, created
 * with the ViewModel, as screen state that survives configuration changes.
 */
package com.melrorio.nameq.association;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.adapter.AssociationAdapter;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.MemberApi;

public class MainViewModel extends ViewModel {
    MemberApi repository;
    private AssociationAdapter state;

    public MainViewModel(MemberApi repository) {
        this.repository = repository;
        this.state = new AssociationAdapter();
    }

    public AssociationAdapter getState() {
        return state;
    }

    public MutableLiveData<ApiResult> loadData() {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        return repository.getMembers(observable);
    }

    /**
     * Unlike loadData, the caller supplies the LiveData, so several requests can report into one
     * observer; all other arguments go to getNoticeList unchanged.
     */
    public MutableLiveData<ApiResult> request(MutableLiveData<ApiResult> observable, int muid, char kind, int kdate, String auth, String updatetype) {
        return repository.getNoticeList(observable, muid, kind, kdate, auth, updatetype);
    }

    public static class MainViewModelFactory implements ViewModelProvider.Factory {
        MemberApi repository;

        public MainViewModelFactory(MemberApi repository) {
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a MainViewModel.
            return (T) new MainViewModel(repository);
        }
    }
}
