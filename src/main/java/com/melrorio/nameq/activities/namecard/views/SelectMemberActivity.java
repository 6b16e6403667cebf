/*
 * Lets the user check members of an exchange room and send one request for all of them. Members
 * arrive as a serialized "items" list and the title as "room_title". The adapter reports each
 * checkbox change through onMemberChecked, which keeps selectedMembers in step. The request button
 * joins the selected muids and calls ExchangeRoomApi, and on success the screen returns RESULT_OK
 * to its caller and closes.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.adapter.MemberAdapter;
import com.melrorio.nameq.databinding.ActivitySelectMemberBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.ExchangeRoom;
import com.melrorio.nameq.repository.ExchangeRoomApi;

import java.util.ArrayList;

public class SelectMemberActivity extends BaseActivity
        implements MemberAdapter.OnMemberCheckedListener {

    private static final String simpleName = SelectMemberActivity.class.getSimpleName();

    private ActivitySelectMemberBinding binding;

    private MemberAdapter memberAdapter;

    private ExchangeRoomApi repository = ExchangeRoomApi.getInstance();

    private String roomTitle;

    /**
     * Holds members in the order they were checked; unchecking removes the matching entry.
     */
    private ArrayList<ExchangeRoom.Member> selectedMembers = new ArrayList<>();

    private void onRequestResult(ApiResult result) {
        if (result.result) {
            // RESULT_OK lets the caller know the request went through.
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(result.msg);
        }
    }

    private void init() {
        roomTitle = getIntent().getStringExtra("room_title");
        binding.header.setTitle(String.format("교환방 %s", roomTitle));

        ArrayList<ExchangeRoom.Member> members =
                (ArrayList<ExchangeRoom.Member>) getIntent().getSerializableExtra("items");

        memberAdapter = new MemberAdapter(this);
        memberAdapter.setListener(this);

        binding.recycler.setAdapter(memberAdapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter.setItems(members);

        binding.header.setOnBackButtonClickListener(v->finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_member);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        init();
    }

    public void onRequestButtonClick(View v) {
        // The empty check also guarantees that the comma removal below has a comma to find.
        if (selectedMembers.isEmpty()) { showToast("요청할 멤버를 선택해주세요."); return; }
        StringBuilder muidSet = new StringBuilder();

        for (ExchangeRoom.Member member : selectedMembers) {
            muidSet.append(String.format("%s,", member.muid));
        }

        // Drops only the trailing comma: muids a and b build "a,b," and end as "a,b".
        muidSet.deleteCharAt(muidSet.lastIndexOf(","));
        repository.requestAllMembers(roomTitle, muidSet.toString())
                .observe(this, result->onRequestResult(result));
    }

    @Override
    public void onMemberChecked(int position, boolean isChecked) {
        ExchangeRoom.Member member = memberAdapter.getMember(position);

        if (isChecked) {
            selectedMembers.add(member);
        } else {
            selectedMembers.remove(member);
        }
    }
}
