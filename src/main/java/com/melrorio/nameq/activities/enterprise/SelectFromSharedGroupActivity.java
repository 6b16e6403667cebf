/*
 * Lets the user browse shared groups and their member name cards, then either return chosen cards
 * to the caller or manage groups and their members. onCreate reads the "mode" extra and builds a
 * SharedGroupViewModel whose adapter backs the member list. It then loads the group list into the
 * spinner and shows the uid -1 placeholder group. Spinner clicks go to showGroupMembers, which
 * resets selectedGroup and selectedCards before observing the member LiveData. Add, remove, create
 * and delete actions each observe a view-model LiveData and reload the members or groups on
 * success. Mode 2 is how this same activity is launched as a card picker, and its picks come back
 * through onActivityResult under "selected".
 */
package com.melrorio.nameq.activities.enterprise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.NameCardAdapter;
import com.melrorio.nameq.adapter.SharedGroupSpinnerAdapter;
import com.melrorio.nameq.activities.enterprise.viewmodel.SharedGroupViewModel;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.card.SpacingItemDecoration;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.databinding.SelectFromSharedGroupBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.dialog.InputDialog;
import com.melrorio.nameq.repository.SharedGroupRepository;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.SharedGroup;
import com.melrorio.nameq.objects.api.SharedNameCard;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SelectFromSharedGroupActivity extends BaseActivity implements NameCardAdapter.OnNameCardActionListener, SharedGroupSpinnerAdapter.SpinnerItemListener, TextWatcher {

    private static final String TAG = SelectFromSharedGroupActivity.class.getSimpleName();
    SharedGroupViewModel viewModel;
    private final int REQUEST_CODE = 100;
    SharedGroupSpinnerAdapter groupAdapter;

    /**
     * Cards checked in the member list. The list is cleared whenever a group is shown, and rebuilt
     * when select-all is toggled. It is sent back as the "selected" result or passed to
     * removeCardsFromGroup.
     */
    ArrayList<NameCard> selectedCards = new ArrayList<>();

    SelectFromSharedGroupBinding binding;
    /**
     * Read from the "mode" extra in init and 0 by default. Mode 1 hides the select-all checkbox,
     * mode 2 hides the bottom and content layouts, and onAddMemberButtonClick launches the picker
     * with mode 2.
     */
    private int mode = 0;
    /**
     * Group whose members are on screen; it is the target when cards are added to or removed from
     * a group.
     */
    private SharedGroup selectedGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_from_shared_group);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        init();
        loadGroups();
        // Shows the uid -1 placeholder group before the group list arrives; showGroupMembers hides
        // the content layout for that uid.
        showGroupMembers(new SharedGroup(-1, "전체"));
    }

    private void init() {
        // mode 초기 모드 설정
        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", 0);
        switch (mode){
            case 1:
                binding.checkBox.setVisibility(View.GONE);
                break;
            case 2:
                binding.bottomLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
        }

        // view model 초기화, view model 사용을 위한 view model factory 도 필요하다.
        SharedGroupViewModel.SharedGroupViewModelFactory factory =
                new SharedGroupViewModel.SharedGroupViewModelFactory(mode, SharedGroupRepository.getInstance());
        // The factory hands mode and the repository to the view model, so ViewModelProvider can
        // build it with constructor arguments.
        viewModel = new ViewModelProvider(this, factory).get(SharedGroupViewModel.class);

        // 그룹 Spinner 설정
        groupAdapter = new SharedGroupSpinnerAdapter(this, this);
        binding.groupSpinner.setAdapter(groupAdapter);

        // regular 값은 px 단위 값이다.
        int margin_regular = AppUtils.dpToPx(this, 4);
        int padding_regular = AppUtils.dpToPx(this, 12);

        // 그룹 멤버용 리스트
        viewModel.getAdapter().setListener(this);
        binding.recyclerView.setAdapter(viewModel.getAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(
                new SpacingItemDecoration(margin_regular, padding_regular, padding_regular, margin_regular));

        // Every text change reaches onTextChanged, which filters the member adapter.
        binding.searchEdit.addTextChangedListener(this);
    }

    // start API called with observer
    public void loadGroups(){
        // Each call observes whatever LiveData getSharedGroups returns, so it is used both at
        // start and after a group is created or deleted.
        viewModel.getSharedGroups().observe(this, (ApiResult result)->onGroupsLoaded(result));
    }

    private void onGroupsLoaded(ApiResult result) {
        if (result.result){
            // On success the result is cast to ResultSharedGroup. The uid -1 placeholder is put
            // first so spinner position 0 always stands for it, which onSpinnerItemLongClick
            // relies on to block deleting it.
            ApiResult.ResultSharedGroup resultSharedGroup = (ApiResult.ResultSharedGroup)result;

            List<SharedGroup> list = new ArrayList<>();
            list.add(new SharedGroup(-1, "전체"));
            list.addAll(resultSharedGroup.data);
            groupAdapter.setGroups(list);
        } else {
            // On failure the spinner keeps its old groups and only the message is shown.
            showToast(result.msg);
        }
    }

    private void showGroupMembers(SharedGroup group) {
        selectedGroup = group;
        // Checked cards belong to the previous list, so they are dropped before the new members
        // load.
        selectedCards.clear();
        // The content layout is shown only for a real group, never for the uid -1 placeholder.
        if (group.uid == -1){
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }

        // The uid is passed as is, so the placeholder's -1 also goes to getSharedGroupMembers.
        LiveData<ApiResult> liveData = viewModel.getSharedGroupMembers(group.uid);
        liveData.observe(this, (ApiResult result)->onMembersLoaded(result));
    }

    @SuppressLint("DiscouragedPrivateApi")
    private void restoreSpinnerSelection(int position){
        try {
            // Invokes Spinner's non-public onDetachedFromWindow through reflection, which in the
            // platform Spinner dismisses an open popup, then selects the clicked position. A
            // reflection failure is printed and the selection is left unset.
            Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            method.setAccessible(true);
            method.invoke(binding.groupSpinner);
            binding.groupSpinner.setSelection(position);
        } catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Converts each SharedNameCard into a NameCard. On failure the adapter gets an empty list, so
     * the previous group's members do not stay on screen.
     */
    private void onMembersLoaded(ApiResult result) {
        NameCardAdapter adapter = viewModel.getAdapter();
        ArrayList<NameCard> items = new ArrayList<>();
        if (result.result){
            ApiResult.ResultSharedNameCard resultSharedNameCard = (ApiResult.ResultSharedNameCard)result;
            for (SharedNameCard card : resultSharedNameCard.data){
                items.add(new NameCard(card));
            }
        }
        adapter.setItems(items);
    }

    public void onBackButtonClick(View view){
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    // 그룹 멤버 추가 버튼을 클릭하면 공유명함에 저장되어 있는 명함들 중에 선택해서 넘길 수 있도록
    // 명함선택 페이지를 열어준다.
    public void onAddMemberButtonClick(View view){
        // Opens this same activity in mode 2 as a picker; its chosen cards return through
        // onActivityResult with request code 100.
        Intent intent = new Intent(this, SelectFromSharedGroupActivity.class);
        intent.putExtra("mode", 2);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            // The picker sends its list under "selected", and only a non-empty list is added to
            // the current selectedGroup.
            ArrayList<NameCard> list = data.getParcelableArrayListExtra("selected");
            if (list.size() > 0){
                LiveData<ApiResult> liveData = viewModel.addCardsToGroup(selectedGroup, list);
                liveData.observe(this, (ApiResult result)->onAddMembersResult(result));
            }
        }
    }

    private void onAddMembersResult(ApiResult result) {
        if (result.result){
            // Reloads the members so newly added cards appear, which also clears any checked
            // cards.
            showGroupMembers(selectedGroup);
        } else {
            showToast(result.msg);
        }
    }

    public void onAddButtonClick(View view){
        // 선택한 버튼과 입력값은 등록한 listener 로 전달된다.
        InputDialog dialog = new InputDialog.Builder(this)
                .setTitle("그룹 생성")
                .setMessage("생성할 그룹명을 입력하세요.")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setImeOptions(6)
                .setShowCloseButton(true)
                .build();

        // The listener receives the pressed button and the typed group name.
        dialog.setOnInputListener((ret, text)->onAddGroupConfirmed(ret, text));
        dialog.show();
    }

    private void onAddGroupConfirmed(int which, String name) {
        // Only the positive button creates the group, and onGroupAddResult handles the result of
        // checkAndCreateGroup.
        if (which == DialogInterface.BUTTON_POSITIVE){
            // OK 버튼인 경우
            viewModel.checkAndCreateGroup(name).observe(this, result->onGroupAddResult(result));
        }
    }

    private void onGroupAddResult(ApiResult result) {
        if (result.result){
            // The message is shown on both success and failure; on success the spinner groups are
            // reloaded first.
            loadGroups(); // 그룹 추가 후에 목록 갱신
        }
        showToast(result.msg);
    }

    public void onExceptMemberButtonClick(View view){
        // Passes the current selectedCards list for the shown group, and on success the member
        // list is reloaded.
        LiveData<ApiResult> liveData = viewModel.removeCardsFromGroup(selectedGroup, selectedCards);
        liveData.observe(this, (ApiResult result)->onExceptMembersResult(result));
    }

    private void onExceptMembersResult(ApiResult result) {
        if (result.result){
            showGroupMembers(selectedGroup);
        } else {
            showToast(result.msg);
        }
    }

    @Override
    public void onItemClick(int position) {
        // 멤버 하나를 클릭하면 선택한 명함을 결과로 넘긴다.
        NameCard card = viewModel.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra("selected", (Parcelable) card);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        // 그룹멤버 RecyclerView 에서의 checkbox 처리함수이다.
        NameCard card = viewModel.getAdapter().getItem(position);
        if (checked){
            selectedCards.add(card);
        } else {
            // Unchecking removes the first element equal to the card by NameCard.equals.
            selectedCards.remove(card);
        }
    }

    public void onSelectAllButtonClick(View view){
        // 전체 선택 처리를 위한 함수이다.
        boolean checked = binding.checkBox.isChecked();
        viewModel.getAdapter().setAllChecked(checked);
        selectedCards.clear();
        if (checked){
            selectedCards.addAll(viewModel.getAdapter().getItems());
        }
    }

    public void onSelectionButtonClick(View view){
        // At least one checked card is required; otherwise a toast is shown and the activity stays
        // open.
        if (selectedCards.size() > 0){
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("selected", selectedCards);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "최소 1명 이상 선택하여야합니다.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSpinnerItemClick(View view, int position) {
        // Clicks come from the adapter's own listener, so the popup is closed and the selection
        // set by hand before the group's members load.
        restoreSpinnerSelection(position);
        SharedGroup item = groupAdapter.getItem(position);
        showGroupMembers(item);
    }

    @Override
    public void onSpinnerItemLongClick(View view, int position) {
        // Position 0 is the placeholder added in onGroupsLoaded and cannot be deleted.
        if (position == 0){
            return;
        }
        // 길게 누른 그룹
        SharedGroup item = groupAdapter.getItem(position);

        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle("그룹 삭제")
                .setMessage(String.format("그룹[%s]을 삭제하시겠습니까?", item.name))
                .setShowCloseButton(true).build();
        // The lambda captures the long-pressed group, so confirming deletes that group rather than
        // selectedGroup.
        dialog.setOnButtonClickListener((which, id)->onDeleteGroupConfirmed(item, which, id));
        dialog.show();
    }

    private void onDeleteGroupConfirmed(SharedGroup item, DialogInterface which, int id) {
        if (id == DialogInterface.BUTTON_POSITIVE){
            // 삭제를 확인했을 경우
            viewModel.deleteSharedGroup(item).observe(this, (ApiResult result)->onGroupDeleteResult(result));
        }
    }

    private void onGroupDeleteResult(ApiResult result) {
        if (result.result){
            // Reloads the spinner groups on success; the message is shown either way.
            loadGroups();
        }
        showToast(result.msg);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters the member adapter with the full current search text.
        viewModel.getAdapter().getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
