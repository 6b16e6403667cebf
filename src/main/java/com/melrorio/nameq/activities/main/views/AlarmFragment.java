/*
 * Lists the user's alarms in a RecyclerView and handles a tapped alarm by its action name. A tap
 * either opens a card detail screen or shows a dialog whose answer goes back through
 * AlarmViewModel. init must run before loadAlarmList: init builds the view model and wires the
 * adapter. loadAlarmList then fetches alarms and passes the result through alarmsLiveData into
 * that adapter. Most server calls return LiveData observed with the view lifecycle owner.
 */
package com.melrorio.nameq.activities.main.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity;
import com.melrorio.nameq.association.AlarmViewModel;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.databinding.RecyclerListBinding2;
import com.melrorio.nameq.dialog.ExchangeDialog;
import com.melrorio.nameq.dialog.InquiryDialog;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Alarm;
import com.melrorio.nameq.repository.AlarmApi;
import com.melrorio.nameq.repository.NameCardRepository;

import java.util.ArrayList;
import java.util.List;

public class AlarmFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = AlarmFragment.class.getName();

    private AlarmViewModel viewModel;
    /**
     * These are the action names given to saveAlarm: accept_live for a positive answer and
     * deny_live for a negative one.
     */
    private final String acceptAction = "accept_live";
    private final String denyAction = "deny_live";
    private RecyclerListBinding2 binding;
    /**
     * Holds the most recently loaded list. The observer set up in init copies each new value into
     * the adapter.
     */
    private MutableLiveData<List<Alarm>> alarmsLiveData = new MutableLiveData<>();

    private void checkAlarmThenOpen(Alarm alarm) {
        // The server is asked about this alarm first. The detail screen opens only if that result
        // reports success.
        viewModel.sendAlarm(alarm).observe(getViewLifecycleOwner(),
                apiResult -> openDetailIfValid(alarm, apiResult)
        );
    }

    private void showLiveRequestDialog(Alarm item) {
        ExchangeDialog requestDialog = new ExchangeDialog(getContext(), item, 1);
        requestDialog.setListener((dialog, which) -> onRequestDialogClick(item, dialog, which));
        requestDialog.show();
    }

    private void showLiveOkDialog(Alarm item) {
        ExchangeDialog okDialog = new ExchangeDialog(getContext(), item, 2);
        okDialog.setListener((dialog, which) -> onAcceptDialogClick(item, dialog, which));
        okDialog.show();
    }

    private void showInquiryDialog(Alarm item) {
        InquiryDialog dialog = new InquiryDialog(getContext(), item,
                answer -> respondInquiry(item, answer)
        );
        dialog.show();
    }

    private void init() {
        AlarmViewModel.AlarmViewModelFactory factory = new AlarmViewModel.AlarmViewModelFactory(
                getContext(),
                AlarmApi.getInstance(),
                NameCardRepository.getInstance(getContext()));

        viewModel = new ViewModelProvider(this, factory).get(AlarmViewModel.class);
        // The adapter starts on an empty list so the RecyclerView can bind before the first load
        // returns.
        viewModel.getSignedDate().setItems(new ArrayList<>() );
        // Taps on list rows come back to this fragment's onItemClick.
        viewModel.getSignedDate().setOnItemClickListener(this);

        binding.listView.setAdapter(viewModel.getSignedDate());

        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));


        // This is tied to the view lifecycle, so list updates stop reaching the adapter once the
        // view is destroyed.
        alarmsLiveData.observe( getViewLifecycleOwner(), alarmList-> updateAlarmList(alarmList)    );
    }

    private void loadAlarmList() {
        // The load runs once for each view creation, since onCreateView is its only caller here.
        viewModel.loadAlarms(0).observe(
                getViewLifecycleOwner(),
                apiResult -> onAlarmListLoaded(apiResult)
        );
    }

    private void onAlarmListLoaded(ApiResult apiResult) {
        // On success the result is read as a ResultAlarm carrying the list. On failure its message
        // is shown as a toast and the list stays as it was.
        if (apiResult.result) {
            ApiResult.ResultAlarm alarmList = (ApiResult.ResultAlarm) apiResult;
            alarmsLiveData.setValue(alarmList.data);
        } else {
            showToast(apiResult.msg);
        }
    }

    private void updateAlarmList(List<Alarm> alarmList)  {
        viewModel.getSignedDate().setItems(alarmList );
    }

    private void showResultMessage(ApiResult result) {
        showToast(result.msg);
    }

    /**
     * 명함볼 수 있는지 아닌지 확인
     *
     * @param alarm     - 알람
     * @param apiResult - 결과
     */
    private void openDetailIfValid(Alarm alarm, ApiResult apiResult) {
        // On success the detail screen opens with type 10 and the alarm's fmuid as uid. Otherwise
        // a fixed toast is shown.
        if (apiResult.result) {
            Intent intent = new Intent(getContext(), NameCardDetailActivity.class);
            intent.putExtra("type", 10);
            intent.putExtra("uid", alarm.fmuid);
            startActivity(intent);
        } else {
            showToast("해당 명함은 삭제되어 존재하지 않습니다.");
        }
    }

    private void onRequestDialogClick(Alarm item, DialogInterface dialog, int which) {
        // Stays null for any button other than positive or negative, so nothing is saved in that
        // case.
        String actionName = null;

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                actionName = acceptAction;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                actionName = denyAction;
                break;
        }

        if (actionName != null) {
            viewModel.saveAlarm(item, actionName);
        }
    }

    private void onAcceptDialogClick(Alarm alarm, DialogInterface dialog, int which) {
        // Only a positive click saves. Any other button value saves nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.saveAlarm(alarm, acceptAction);
        }
    }

    private void respondInquiry(Alarm alarm, String text) {
        // Only alert type 5 sends the answer. Both inquiry_req and inquiry_res open the dialog,
        // but answers for other types are ignored here.
        if (alarm.alertType != 5) { return;}
        viewModel.sendInquiry(alarm, text).observe(
                this,
                apiResult -> showResultMessage(apiResult)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarm, null, false);
        // The layout's viewModel variable is bound to this fragment itself, not to AlarmViewModel.
        binding.setViewModel(this);
        binding.setLifecycleOwner( getViewLifecycleOwner() );

        init();
        loadAlarmList();

        return binding.getRoot();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position is the adapter index. The action name picks the response: live_no asks for a
        // confirm, live_ok checks the card and then opens it, live_req offers accept or deny, both
        // inquiry kinds open the inquiry dialog, and any other name does nothing.
        Alarm alarm = viewModel.getSignedDate().getAlarm(position);

        AppLogger.logDebug(TAG, alarm.title);
        switch (alarm.actName) {
            case "live_no":
                showLiveOkDialog(alarm);
                break;
            case "live_ok":
                checkAlarmThenOpen(alarm);
                break;
            case "live_req":
                showLiveRequestDialog(alarm);
                break;
            case "inquiry_req":
            case "inquiry_res":
                showInquiryDialog(alarm);
                break;
            default:
                break;
        }
    }


}
