package com.melrorio.nameq.activities.customer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.viewmodel.LastSignedViewModel;
import com.melrorio.nameq.adapter.SharedCardAdapter;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.databinding.SharedCardAlarmBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.dialog.InputDialog;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.SharedCardAlarm;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.repository.SharedCardRepository;

public class SharedCardAlarmActivity extends BaseActivity implements SharedCardAdapter.OnSharedCardActionListener {
  
  SharedCardAlarmBinding binding;
  LastSignedViewModel viewModel;
  
  private void respondToShareRequest(String message, int builderType, SharedCardAlarm item, int dialogType, String inputValue) {
    if (dialogType == -1) {
      if (!StringUtils.isEmpty(inputValue)) {
        message = inputValue;
      }
      int shareState = builderType == -1 ? 1 : 2;
      viewModel.saveSignature(item.uid, item.cuid, item.fmuid, item.groupType, shareState, message)
              .observe(this, result -> {
                boolean share = ((ApiResult) result).result;
              });
    }
  }
  
  private void deleteSharedRequest(SharedCardAlarm item, DialogInterface dialogInterface, int value) {
    if (value == -1) {
      // the list reloads once the server has deleted the request
      viewModel.checkStatus(item.uid).observe(this, result -> viewModel.loadStatus().observe(this, this::showSharedRequests));
    }
  }
  
  private void confirmShareRequest(SharedCardAlarm item, DialogInterface dialogInterface, int value) {
    String message = null;
    if (value == -1) {
      message = "명함을 공유합니다.";
      
    } else if (value == -2) {
      message = "명함공유를 거절합니다.";
    }
    
    if (message != null) {
      final String msg = message;
  
      InputDialog inputDialog = new InputDialog.Builder(this)
          .setTitle("공유요청")
          .setMessage(message)
          .setPositiveButton("전송")
          .setNegativeButton("닫기").build();
      inputDialog.setOnInputListener((dialogType, inputValue) -> respondToShareRequest(msg, value, item, dialogType, inputValue));
      inputDialog.show();
    }
  }
  
  private void showSharedRequests(ApiResult SharedCareRequestList) {
    if (SharedCareRequestList.result) {
      
      ApiResult.SharedCareRequestList result = ((ApiResult.SharedCareRequestList)SharedCareRequestList);
      viewModel.getLastSignedDate().setItems(result.list);
      
      binding.loNoResult.setVisibility(View.GONE);
    } else {
      showToast(SharedCareRequestList.msg);
      binding.loNoResult.setVisibility(View.VISIBLE);
    }
    
    binding.progressBar.hide();
  }
  
  private void init() {
    LastSignedViewModel.LastSignedViewModelFactory factory = new LastSignedViewModel.LastSignedViewModelFactory(this, NameCardRepository.getInstance(this), SharedCardRepository.getInstance());
    viewModel = new ViewModelProvider(this, factory).get(LastSignedViewModel.class);
    viewModel.getLastSignedDate().setListener(this);
    
    binding.header.setOnBackButtonClickListener(view -> finish());
    binding.rvList.setAdapter(viewModel.getLastSignedDate());
    binding.rvList.setLayoutManager(new LinearLayoutManager(this));
  }
  
  @Override
  public void onDelete(int position) {
    final SharedCardAlarm item = viewModel.getLastSignedDate().getAlarm(position);
    ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
            .setTitle("삭제")
            .setMessage("해당 요청 정보를 삭제합니다.")
            .setPositiveButton("삭제")
            .setNegativeButton("취소")
            .setCancelable(false)
            .setAutoDismiss(true)
            .build();
    dialog.setOnButtonClickListener((dialogType, builderType) -> deleteSharedRequest(item, dialogType, builderType));
    dialog.show();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    binding = (SharedCardAlarmBinding) DataBindingUtil.setContentView(this, R.layout.activity_shared_card_alarm);
    binding.setLifecycleOwner(this);
    binding.setActivity(this);
    
    init();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
  
  @Override
  public void onItemClick(int position) {
    final SharedCardAlarm item = viewModel.getLastSignedDate().getAlarm(position);
    try {
      ConfirmDialog dialog;
      switch (Integer.valueOf(item.shareState)) {
        case 0:
          if (!item.muid.equals(String.valueOf(GlobalApplication.account.values.getMuid()))) {
            dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                    .setTitle("공유 요청")
                    .setMessage(item.fmsg)
                    .setPositiveButton("수락")
                    .setNegativeButton("거절")
                    .build();
            dialog.setOnButtonClickListener((dialogType, builderType) -> confirmShareRequest(item, dialogType, builderType));
            dialog.show();
          }
          break;
        case 1:
          dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                  .setTitle("수락 메시지")
                  .setMessage(item.fmsg)
                  .setPositiveButton("명함 저장")
                  .setNegativeButton("닫기")
                  .build();
          dialog.setOnButtonClickListener((dialogType, builderType) -> { });
          dialog.show();
          break;
        case 2:
          dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                  .setTitle("거절 사유")
                  .setMessage(item.fmsg)
                  .setPositiveButton("닫기")
                  .setNegativeButton(null)
                  .build();
          dialog.setOnButtonClickListener((dialogType, builderType) -> { });
          dialog.show();
          break;
      }
  
      
    } catch (Exception exception) {
    
    }
  }
  
  @Override
  protected void onResume() {
    super.onResume();

    if (!binding.progressBar.isShown()) {
      binding.progressBar.show();
    }
    
    viewModel.loadStatus().observe(this, SharedCareRequestList -> showSharedRequests(SharedCareRequestList));
  }
}
