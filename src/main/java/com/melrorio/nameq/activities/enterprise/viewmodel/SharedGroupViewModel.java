/*
 * Gives screens a ViewModel for shared groups: listing groups, creating a group by name, deleting
 * it, loading its members, and adding or removing name cards. Each request method makes a new
 * MutableLiveData, hands it to the SharedGroupRepository and returns whatever the repository
 * returns. A NameCardAdapter built from the login type lives as long as the ViewModel. The nested
 * factory supplies the constructor arguments when ViewModelProvider builds the model.
 */
package com.melrorio.nameq.activities.enterprise.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.activities.customer.viewmodel.CustomerActivity;
import com.melrorio.nameq.adapter.NameCardAdapter;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.SharedGroup;
import com.melrorio.nameq.repository.SharedGroupRepository;

import java.util.ArrayList;

public class SharedGroupViewModel extends ViewModel {

    private static final String TAG = CustomerActivity.class.getSimpleName();

    private SharedGroupRepository sharedGroupRepository;

    /**
     * Built once in the constructor and returned by getAdapter, so all callers share this one
     * adapter for the ViewModel's lifetime.
     */
    private NameCardAdapter pageState;

    public SharedGroupViewModel(int loginType, SharedGroupRepository sharedGroupRepository) {
        this.sharedGroupRepository = sharedGroupRepository;
        pageState = new NameCardAdapter(loginType);
    }

    public MutableLiveData<ApiResult> deleteSharedGroup(SharedGroup group) {
        // Each call gets its own LiveData object rather than a shared field.
        MutableLiveData<ApiResult> data = new MutableLiveData<>();
        return sharedGroupRepository.deleteGroup(data, group);
    }

    public NameCardAdapter getAdapter() {
        return pageState;
    }

    /**
     * Builds a comma-separated uid list by prefixing every uid with a comma; for uids 3 and 17 the
     * loop yields ",3,17".
     */
    private String joinUids(ArrayList<NameCard> cards) {

        String joined = "";
        for (NameCard card : cards) {
            joined += String.format(",%d", card.uid);
        }
        // Drops the leading comma, giving "3,17"; an empty list leaves "" here, and substring(1)
        // then throws StringIndexOutOfBoundsException.
        return joined.substring(1);
    }

    /**
     * shared group members 관련 함수
     */
    public MutableLiveData<ApiResult> getSharedGroupMembers(int groupId) {
        MutableLiveData<ApiResult> data = new MutableLiveData<>();
        return sharedGroupRepository.loadNameCards(data, groupId);
    }

    public MutableLiveData<ApiResult> checkAndCreateGroup(String groupName) {
        MutableLiveData<ApiResult> data = new MutableLiveData<>();
        return sharedGroupRepository.checkAndCreateGroup(data, groupName);
    }

    public MutableLiveData<ApiResult> removeCardsFromGroup(SharedGroup group, ArrayList<NameCard> cards) {
        MutableLiveData<ApiResult> data = new MutableLiveData<>();
        // The repository receives the cards only as the joined uid string, so at least one card
        // must be passed.
        return sharedGroupRepository.removeMembers(data, group, joinUids(cards));
    }

    public MutableLiveData<ApiResult> addCardsToGroup(SharedGroup group, ArrayList<NameCard> cards) {
        MutableLiveData<ApiResult> data = new MutableLiveData<>();
        return sharedGroupRepository.addMembers(data, group, joinUids(cards));
    }

    public MutableLiveData<ApiResult> getSharedGroups() {
        MutableLiveData<ApiResult> data = new MutableLiveData<>();
        return sharedGroupRepository.getGroupList(data);
    }

    /**
     * ViewModel을 위한 Factory 객체
     */
    public static class SharedGroupViewModelFactory implements ViewModelProvider.Factory {

        private int loginType;
        private SharedGroupRepository sharedGroupRepository;

        /**
         * Holds the arguments the ViewModel constructor needs.
         */
        public SharedGroupViewModelFactory(int loginType, SharedGroupRepository sharedGroupRepository) {
            this.loginType = loginType;
            this.sharedGroupRepository = sharedGroupRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new SharedGroupViewModel(loginType, sharedGroupRepository);
        }
    }
}
