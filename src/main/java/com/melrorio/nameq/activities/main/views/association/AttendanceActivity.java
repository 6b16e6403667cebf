/*
 * Shows the companions passed in the intent and removes one through MemberApi when the adapter
 * reports a removal. A row leaves the list only after the server confirms the deletion; a refusal
 * shows the server's message.
 */
package com.melrorio.nameq.activities.main.views.association;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.databinding.AttendanceActivityBinding;
import com.melrorio.nameq.exchange.adapter.AttendanceAdapter;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Attendance;
import com.melrorio.nameq.repository.MemberApi;

import java.util.ArrayList;

/**
 * The companions who come along to a meeting notice (extra "uid" the notice, "puid" the member's
 * attendance, "list" the companions); a companion is removed from the meeting through the server.
 */
public class AttendanceActivity extends BaseActivity implements AttendanceAdapter.OnRemoveListener {

    private AttendanceActivityBinding binding;
    private AttendanceAdapter adapter;
    private int noticeUid;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        // Set to -1 when the extra is absent; the value is sent unchanged with each deletion.
        noticeUid = getIntent().getIntExtra("uid", -1);
        adapter = new AttendanceAdapter(this, this);
        Object list = getIntent().getSerializableExtra("list");
        // Anything that is not an ArrayList, including a missing extra, results in an empty list.
        adapter.setAttendances(list instanceof ArrayList ? (ArrayList<Attendance>) list : new ArrayList<>());
        binding.list.setAdapter(adapter);

        binding.header.setTitle("동반참석자");
        binding.header.setOnBackButtonClickListener(v -> finish());
    }

    @Override
    public void onRemove(int position) {
        Attendance attendance = adapter.getItem(position);
        // A new LiveData is made for each removal, so each answer acts on its own attendance.
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        result.observe(this, apiResult -> {
            if (apiResult.result) {
                // Removed by uid instead of position, since rows may have shifted while the
                // request was pending.
                adapter.removeByUid(attendance.uid);
            } else {
                showToast(apiResult.msg);
            }
        });
        MemberApi.getInstance().deleteMember(result, noticeUid, attendance.uid);
    }
}
