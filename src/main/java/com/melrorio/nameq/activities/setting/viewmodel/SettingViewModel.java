/*
 * Backs the settings pages that SettingActivity and its fragments share: it forwards account,
 * partner, association and contact requests to MemberRepository and keeps one
 * AssociationContentsAdapter whose selection setAssociations reads. Methods that take a
 * MutableLiveData let the caller reuse one holder across calls, while the others create a new one
 * per call. Callers observe whatever LiveData the repository returns.
 */
package com.melrorio.nameq.activities.setting.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.adapter.AssociationContentsAdapter;
import com.melrorio.nameq.adapter.RecommenderAdapter;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.AssociationContents;
import com.melrorio.nameq.repository.MemberRepository;

import java.util.List;

public class SettingViewModel extends ViewModel {

    MemberRepository repository;

    /**
     * Created once with the view model, so selections made in the association list last as long as
     * the view model and are what setAssociations sends.
     */
    AssociationContentsAdapter associations;

    public SettingViewModel(MemberRepository repository) {
        this.repository = repository;
        associations = new AssociationContentsAdapter();
    }

    public MutableLiveData<ApiResult> createEmptyResult() {
        return new MutableLiveData<>();
    }

    public MutableLiveData<ApiResult> getAssociationList() {
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        return repository.fetchAssociationList(result);
    }

    public MutableLiveData<ApiResult> getPartnerList(MutableLiveData<ApiResult> callback) {
        return repository.fetchPartnerList(callback);
    }

    public MutableLiveData<ApiResult> getPartnerName(MutableLiveData<ApiResult> callback) {
        return repository.fetchPartnerName(callback);
    }

    /**
     * Returns a new RecommenderAdapter on each call; nothing here keeps a reference to it.
     */
    public RecommenderAdapter createDialog(Activity activity) {
        return new RecommenderAdapter(activity);
    }

    public MutableLiveData<ApiResult> getMemberInfo(MutableLiveData<ApiResult> result) {
        return repository.fetchRecommenderList(result);
    }


    public AssociationContentsAdapter getAssociations() {
        return associations;
    }

    public MutableLiveData<ApiResult> changePassword(MutableLiveData<ApiResult> result, String oldPassword, String newPassword) {
        return repository.changePassword(result, oldPassword, newPassword);
    }

    public MutableLiveData<ApiResult> contactUs(MutableLiveData<ApiResult> result, String description) {
        return repository.updateDescription(result, description);
    }

    public MutableLiveData<ApiResult> setAssociations() {
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        List<AssociationContents> list = associations.getSelectedItems();

        // comma-separated ids of the selected items
        StringBuilder id = new StringBuilder();
        // Takes each item's buid and puts a comma only between neighbours: buids 3, 7 and 9 give
        // "3,7,9", and a single selected item gives its buid alone.
        for(int i=0; i<list.size(); ++i) {
            id.append(list.get(i).buid);
            if(i < (list.size()-1)) {
                id.append(",");
            }
        }

        return repository.addAssociations(result, id.toString());
    }

    public MutableLiveData<ApiResult> setPartner(MutableLiveData<ApiResult> result, int alarmSeq) {
        return repository.fetchPartnerInfo(result, alarmSeq);
    }

    public MutableLiveData<ApiResult> deleteAccount(MutableLiveData<ApiResult> result) {
        return repository.deleteAccount(result);
    }




    /**
     * Unlike the others this yields a Boolean; AccountSettingFragment treats true as a completed
     * logout.
     */
    public MutableLiveData<Boolean> clearUserInfo() {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        return repository.clearUserInfo(result);
    }




    public static class SettingViewModelFactory implements ViewModelProvider.Factory {
        MemberRepository repository;

        public SettingViewModelFactory(MemberRepository repository) {
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always returns a SettingViewModel around the stored
            // repository; the cast is unchecked.
            return (T) new SettingViewModel(this.repository);
        }
    }
}
