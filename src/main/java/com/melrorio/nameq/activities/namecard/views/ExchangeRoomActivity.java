/*
 * Shows the members of one exchange room, named by the "room_title" extra, in a RecyclerView that
 * a spinner and a search field both filter. Tapping a member's action opens a confirm dialog that
 * sends or answers a card exchange request. The list is reloaded from ExchangeRoomApi on swipe
 * refresh, on every onResume, after a successful exchange, and when SelectMemberActivity returns
 * OK for request 100. Without the title extra, init never runs, memberAdapter stays null and
 * onResume skips loading.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.adapter.MemberAdapter2;
import com.melrorio.nameq.adapter.SpinnerTextAdapter;
import com.melrorio.nameq.databinding.ExchangeRoomBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.ExchangeRoom;
import com.melrorio.nameq.repository.ExchangeRoomApi;

import java.util.ArrayList;

public class ExchangeRoomActivity extends BaseActivity implements MemberAdapter2.MemberClickListener {

    private static final String TAG = ExchangeRoomActivity.class.getSimpleName();

    /**
     * Null until init runs; onResume checks it before loading.
     */
    private MemberAdapter2 memberAdapter;

    ExchangeRoomBinding binding;
    String roomTitle;
    ExchangeRoomApi repository;

    /**
     * One LiveData instance handed to every member load.
     */
    MutableLiveData<ApiResult> resultLiveData = new MutableLiveData<>();

    private int selectedFilter = 0;
    private boolean isLoading = false;
    private boolean isPaused = false;
    /**
     * The spinner reports its initial selection once its adapter is set; this flag swallows that
     * first callback so only user choices filter the list.
     */
    private boolean isFirstSelection = true;

    private InputMethodManager inputMethodManager;

    private void onSwipeRefresh() {
        refreshMemberList(true);
    }


    /**
     * Sends the room title and the members with status 0; request code 100 is the one
     * onActivityResult checks.
     */
    private void onOptionButtonClick(View v) {
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("room_title", roomTitle);
        intent.putExtra("items", memberAdapter.getMembersByStatus(0));


        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.slide_left_enter, R.anim.slide_left_exit);
    }

    /**
     * On success the list reloads first; the message is shown in both cases.
     */
    private void handleExchangeResult(ApiResult apiResult) {
        if (apiResult.result) {
            refreshMemberList(true);
        }
        showToast(apiResult.msg);

    }

    /**
     * On success the result is cast to the members subtype. An empty list leaves the adapter's
     * earlier items in place, and the refresh indicator is stopped in every case.
     */
    private void handleMembersResult(ApiResult apiResult) {

        if (apiResult.result) {
            ApiResult.ResultExchangeRoomMembers members = (ApiResult.ResultExchangeRoomMembers) apiResult;
            if (members.list.size() > 0) {
                memberAdapter.setItems(members.list);
            }
        } else {
            showToast(apiResult.msg);
        }
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);

        }
    }

    /**
     * Only the positive button sends the exchange; the negative button does nothing here.
     */
    private void onExchangeDialogClick(ExchangeRoom.Member member, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            exchangeMember(member);
        }
    }



    private void exchangeMember(ExchangeRoom.Member member) {

        repository.sendRoomRequest(roomTitle, member)
                .observe(this, this::handleExchangeResult);
    }

    private void loadMembers() {
        repository.getRoomMembers(resultLiveData, roomTitle)
                .observe(this, this::handleMembersResult);
    }

    /**
     * Members with status 2 get reject and accept buttons, all others get cancel and OK; either
     * way the positive button leads to exchangeMember.
     */
    private void showExchangeDialog(ExchangeRoom.Member member) {

        String negativeText;
        String positiveText;
        if (member.status == 2) {
            negativeText = "거절";
            positiveText = "수락";
        } else {
            negativeText = "취소";
            positiveText = "확인";
        }
        String message = String.format("%s 님과 명함을 교환하시겠습니까?", member.name);

        ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle("교환 신청")
                .setMessage(message)
                .setNegativeText(negativeText)
                .setPositiveText(positiveText)
                .setCancelable2(true)
                .build();


        confirmDialog.setOnButtonClickListener((dialog, which) -> onExchangeDialogClick(member, dialog, which));

        confirmDialog.show();
    }


    private void init() {
        // 전역변수 값 설정
        repository = ExchangeRoomApi.getInstance();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        binding.header.setTitle(String.format("교환방 %s", roomTitle));

        memberAdapter = new MemberAdapter2(this);
        memberAdapter.setListener(this);

        binding.recyclerView.setAdapter(memberAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.refreshLayout.setOnRefreshListener(this::onSwipeRefresh);

        // Position 0 shows all members; positions 1 to 3 map to filter strings "0" to "2" in
        // onItemSelected.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("전체");
        strings.add("교환요청");
        strings.add("승인대기");
        strings.add("승인하기");

        binding.filterSpinner.setAdapter(new SpinnerTextAdapter(this, strings));

        binding.searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH); //검색(엔터)

        binding.filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isFirstSelection) {
                    isFirstSelection = false;
                } else {

                    // Example: picking position 2 filters with "1"; picking position 0 filters
                    // with an empty string.
                    if ((position == 1) || (position == 2) || (position == 3)) {
                        int filterType = position -1;
                        memberAdapter.getFilter().filter(String.valueOf(filterType));
                        Log.d(TAG, "onItemSelected() filter adapter " + String.valueOf(filterType));

                    } else {
                        memberAdapter.getFilter().filter("");
                        Log.d(TAG, "onItemSelected() filter adapter");

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 필터텍스트
        binding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit hands the whole current text to the adapter's filter.
                memberAdapter.getFilter().filter(s.toString());
                Log.d(TAG, "onTextChanged() filter adapter '" + s.toString() + "'");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // header 클릭 이벤트 리스너 설정
        binding.header.setOnBackButtonClickListener(view -> finish());
        binding.header.setOnOptionButtonClickListener(this::onOptionButtonClick);
    }

    /**
     * Called by MemberAdapter2 when a row's action is tapped; opens the exchange dialog for that
     * member.
     */
    @Override
    public void onActionClick(int position) {
        ExchangeRoom.Member item = memberAdapter.getItem(position);
        showExchangeDialog(item);
    }

    /**
     * The flag is not consulted; every call reloads the members.
     */
    public void refreshMemberList(boolean isForseRefresh) {

        loadMembers();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_room);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        // The title is required: it names the room for every API call and the header.
        roomTitle = getIntent().getStringExtra("room_title");
        if (roomTitle != null) {
            init();
        }
    }

    /**
     * Opens the member's card in NameCardDetailActivity.
     */
    @Override
    public void onItemClick(int position) {
        ExchangeRoom.Member item = memberAdapter.getItem(position);
        Intent intent = new Intent(this, NameCardDetailActivity.class);
        // The member's live card: type 10 with its muid as "uid", the extras the detail reads.
        intent.putExtra("uid", item.muid);
        intent.putExtra("type", 10);
        intent.putExtra("MUID", item.muid);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 matches the request started in onOptionButtonClick.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            refreshMemberList(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so this check handles the first load as well as
        // every return to the screen.
        if (memberAdapter != null) {
            refreshMemberList(true);

        }

    }
}
