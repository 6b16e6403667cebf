/*
 * Lists groups in a RecyclerView and lets the user pick, create, rename or delete them, with each
 * change sent through a GroupViewModel tied to the host activity. onCreate inflates the layout and
 * sets up the view model and list in setupList. loadGroups then observes getGroups, and showGroups
 * places five fixed category entries before the loaded groups. Create, rename and delete each
 * observe an ApiResult on the activity's lifecycle. Only on success do they call a second
 * view-model method and update the adapter; a failure shows apiResult.msg as a toast.
 */
package com.melrorio.nameq.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.association.GroupViewModel;
import com.melrorio.nameq.adapter.GroupAdapter;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.databinding.SearchResultBinding;
import com.melrorio.nameq.repository.GroupRepository;
import com.melrorio.nameq.models.database.Group;
import com.melrorio.nameq.objects.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class GroupListDialog extends AppCompatDialog implements GroupAdapter.GroupListener {

    private static final String TAG = GroupListDialog.class.getSimpleName();

    /**
     * Labels for the fixed entries that showGroups places at the top of the list; their array
     * order decides their ids.
     */
    private final String[] categories = new String[]{"전체","주요인맥","친한인맥","Live명함", "촬영명함"};

    public interface OnGroupSelectedListener {
        void onSelected(Group group);
    }

    private Activity activity;
    /**
     * The list handed to the adapter at construction; showGroups later gives the adapter a new
     * list.
     */
    private ArrayList<Group> groups;
    private GroupAdapter adapter;
    private SearchResultBinding binding;
    /**
     * Assigned in setupList; loading, create, rename and delete all use it, so setupList has to
     * run before any of them.
     */
    private GroupViewModel viewModel;
    private OnGroupSelectedListener selectionListener;

    public GroupListDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        groups = new ArrayList<>();
        adapter = new GroupAdapter(activity, groups, this);
    }

    /**
     * On success, calls archiveGroup and logs its integer result, then renames the row at
     * position. On failure only the toast appears and the row keeps its old text.
     */
    private void handleRenameResult(Group group, int position, String groupName, ApiResult apiResult) {
        if (apiResult.result) {
            viewModel.archiveGroup(group)
                    .observe((LifecycleOwner) activity, integer -> AppLogger.logDebug(TAG, "update group result : %d", integer));
            adapter.renameItem(position, groupName);
        } else {
            showToast(apiResult.msg);
        }
    }

    private void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty name only shows a toast. Otherwise the new name is set on the adapter's Group,
     * which is sent with shareGroup, and handleRenameResult decides from the ApiResult whether the
     * row changes.
     */
    private void renameGroup(int position, String groupName) {
        if (groupName.length() > 0) {
            Group group = adapter.getItem(position);
            group.name = groupName;

            viewModel.shareGroup(group)
                    .observe((LifecycleOwner) activity, apiResult -> handleRenameResult(group, position, groupName, apiResult));
        } else {
            showToast("그룹명은 최소 1자 이상 입력하셔야합니다.");
        }
    }

    /**
     * An empty name only shows a toast; otherwise deleteGroup(groupName) is called on the view
     * model and its ApiResult goes to handleCreateResult.
     */
    private void createGroup(String groupName) {
        if (groupName.length() > 0) {
            viewModel.deleteGroup(groupName)
                    .observe((LifecycleOwner) activity, apiResult -> handleCreateResult(groupName, apiResult));
        } else {
            showToast("그룹명은 최소 1자 이상 입력하셔야합니다.");
        }
    }

    /**
     * Reads the Group at position once the user confirms and passes it to updateGroup;
     * handleDeleteResult removes the row only on success.
     */
    private void deleteGroup(int position) {
        Group group = adapter.getItem(position);
        viewModel.updateGroup(group)
                .observe((LifecycleOwner) activity, apiResult -> handleDeleteResult(group, position, apiResult));
    }

    private void loadGroups() {
        // The loading bar stays up until showGroups handles the first emission.
        binding.loadingBar.show();
        viewModel.getGroups()
                .observe((LifecycleOwner) activity, groups -> showGroups(groups));
    }

    private void setupList() {
        GroupRepository repository = GroupRepository.getInstance(activity);
        GroupViewModel.GroupViewModelFactory factory = new GroupViewModel.GroupViewModelFactory(repository);
        // Scoped to the activity's ViewModelStore, so reopening the dialog in the same activity
        // gets the same GroupViewModel instance.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity, factory).get(GroupViewModel.class);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void handleCreateResult(String groupName, ApiResult apiResult) {
        if (apiResult.result) {
            // On success msg carries the new group's id; text that is not a whole number makes
            // Integer.valueOf throw NumberFormatException.
            int groupId = Integer.valueOf(apiResult.msg);
            Group group = new Group(groupId, 10, groupName);
            viewModel.insertGroup(group)
                    .observe((LifecycleOwner) activity, integer -> AppLogger.logDebug(TAG, "insert group result : %d", integer));
            adapter.addItem(group);
        } else {
            showToast(apiResult.msg);
        }
    }

    /**
     * Success calls saveGroup, logs its result and removes the row at position; failure only shows
     * the toast.
     */
    private void handleDeleteResult(Group group, int position, ApiResult apiResult) {
        if (apiResult.result) {
            viewModel.saveGroup(group)
                    .observe((LifecycleOwner) activity, integer -> AppLogger.logDebug(TAG, "delete group result : %d", integer));
            adapter.removeItem(position);
        } else {
            showToast(apiResult.msg);
        }
    }

    private void showGroups(List<Group> groups) {
        // --id decrements before use, so the labels get ids -1 to -5 in array order: the first
        // label gets -1 and the fifth gets -5.
        int id = 0;
        ArrayList<Group> list = new ArrayList<>();
        // Fixed categories get negative ids so they precede the loaded groups
        for(String item : categories) list.add(new Group(--id, 10, item));
        list.addAll(groups);
        // Each emission rebuilds the whole list, so the fixed entries appear once no matter how
        // often getGroups reports.
        adapter.setGroups(list);
        binding.loadingBar.hide();
    }

    private void onCreateInputResult(int which, String groupName) {
        if (which == BUTTON_POSITIVE) createGroup(groupName);
    }

    private void onDeleteConfirmed(int position, DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) deleteGroup(position);
    }

    public void onAddGroupClick(View view) {
        InputDialog dialog = new InputDialog.Builder(getContext())
                .setTitle("그룹 생성").setInputType(InputType.TYPE_CLASS_TEXT)
                .setInitialText("그룹명을 입력하세요").setCancelable3(true)
                .build();

        // Only BUTTON_POSITIVE leads to createGroup, which then rejects empty text.
        dialog.setInputListener((which, inputText) -> onCreateInputResult(which, inputText));

        dialog.show();
    }

    public void onCloseClick(View view) {
        dismiss();
    }

    public void onToggleModeClick(View view) {
        // Flips the adapter mode between 0 and 1 and relabels actionButton; any other mode value
        // is left as it is.
        switch (adapter.getMode()) {
            case 0:
                binding.actionButton.setText("그룹 선택");
                adapter.setMode(1);
                break;
            case 1:
                binding.actionButton.setText("그룹 삭제");
                adapter.setMode(0);
                break;
        }
    }

    public void setSelectionListener(OnGroupSelectedListener listener) {
        selectionListener = listener;
    }

    @Override
    public void onDeleteClick(int position) {
        String message = String.format("해당그룹을 삭제하시겠습니까?");
        ConfirmDialog dialog = new ConfirmDialog.Builder(getContext())
                .setMessage(message).setCancelable2(true).build();
        // position is captured now and used only after the user confirms; onDeleteConfirmed
        // ignores every button except BUTTON_POSITIVE.
        dialog.setOnButtonClickListener((dia, whi) -> onDeleteConfirmed(position, dia, whi));
        dialog.show();
    }

    @Override
    public void onRenameItem(int position, String title) {
        renameGroup(position, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_group_list, null, false);
        binding.setLifecycleOwner((LifecycleOwner) activity);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        // Must come before loadGroups, which needs viewModel.
        setupList();
        loadGroups();
    }

    @Override
    public void onItemClick(int position) {
        // Fixed category rows are passed on too and carry negative ids. The dialog closes whether
        // or not a listener is set.
        if (selectionListener != null) selectionListener.onSelected(adapter.getItem(position));
        dismiss();
    }
}
