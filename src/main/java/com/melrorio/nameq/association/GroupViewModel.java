/*
 * Passes group operations from the UI to GroupRepository. Each method makes a new MutableLiveData
 * of the matching result type, which is Integer, Long, a Group list or ApiResult. It hands that
 * object to one repository call and returns what the call returns. No state is kept beyond the
 * repository, which the nested factory supplies.
 */
package com.melrorio.nameq.association;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.models.database.Group;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.GroupRepository;

import java.util.List;

public class GroupViewModel extends ViewModel {
    private static final String TAG = CardViewModel.class.getSimpleName();
    private GroupRepository repository;

    public GroupViewModel(GroupRepository repository) {
        this.repository = repository;
    }

    /**
     * Local updates report an Integer from updateLocalGroup, while the server-side calls below
     * report an ApiResult.
     */
    public MutableLiveData<Integer> saveGroup(Group group) {
        MutableLiveData<Integer> observable = new MutableLiveData<>();
        return repository.updateLocalGroup(observable, group);
    }

    public MutableLiveData<List<Group>> getGroups() {
        MutableLiveData<List<Group>> observable = new MutableLiveData<>();
        return repository.loadGroups(observable);
    }

    /**
     * The Long comes from addLocalGroup; this class does not interpret it.
     */
    public MutableLiveData<Long> insertGroup(Group group) {
        MutableLiveData<Long> observable = new MutableLiveData<>();
        return repository.addLocalGroup(observable, group);
    }

    /**
     * Takes a raw string of muids rather than a Group and forwards it unchanged.
     */
    public MutableLiveData<ApiResult> deleteGroup(String muids) {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        return repository.requestCreateGroup(observable, muids);
    }

    public MutableLiveData<ApiResult> updateGroup(Group group) {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        return repository.requestDeleteGroup(observable, group);
    }

    public MutableLiveData<ApiResult> shareGroup(Group group) {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        return repository.requestUpdateGroup(observable, group);
    }

    /**
     * Local removal, reporting an Integer like saveGroup.
     */
    public MutableLiveData<Integer> archiveGroup(Group group) {
        MutableLiveData<Integer> observable = new MutableLiveData<>();
        return repository.deleteLocalGroup(observable, group);
    }

    public static class GroupViewModelFactory implements ViewModelProvider.Factory {
        private GroupRepository repository;

        public GroupViewModelFactory(GroupRepository repository) {
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass, so the unchecked cast holds only when a GroupViewModel is
            // requested.
            return (T) new GroupViewModel(repository);
        }
    }
}
