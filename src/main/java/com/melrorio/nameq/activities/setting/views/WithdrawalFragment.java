/*
 * Deletes the account after the user confirms. onClick shows a dialog, and its positive button
 * starts requestWithdrawal. That method chains the server deletion, then the clearing of stored
 * user info, then the clearing of the in-memory account, and finally restarts at login on a fresh
 * task. A refusal from the server stops the chain and shows its message.
 */
package com.melrorio.nameq.activities.setting.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.intro.views.LoginActivity;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.SettingBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.objects.ApiResult;

/**
 * Withdrawal: after a confirmation the account is deleted on the server (SettingViewModel.deleteAccount
 * is that call), the saved login and local cards are cleared as on logout, and the login screen
 * starts over an empty back stack.
 */
public final class WithdrawalFragment extends BaseSettingFragment {
    /**
     * Shared factory that builds instances with a given view model and title.
     */
    public static final Factory FACTORY = new Factory();

    private SettingBinding binding;

    public WithdrawalFragment(SettingViewModel viewModel, String title) {
        super(viewModel, title);
    }

    /**
     * The dialog can be cancelled, and only the positive button leads to withdrawal.
     */
    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog.Builder(getContext())
                .setTitle(getTitle())
                .setMessage("탈퇴하면 계정과 저장된 명함이 모두 삭제됩니다.\n탈퇴하시겠습니까?")
                .setPositiveText(getResources().getString(R.string.btn_done))
                .setNegativeText(getResources().getString(R.string.btn_cancel))
                .setCancelable(true)
                .build();
        dialog.setOnButtonClickListener((dialogInterface, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                requestWithdrawal();
            }
        });
        dialog.show();
    }

    private void requestWithdrawal() {
        MutableLiveData<ApiResult> result = new MutableLiveData<>();
        // The new LiveData is handed in and the returned one is observed under the view's
        // lifecycle, so answers that arrive after the view is gone are dropped.
        getViewModel().deleteAccount(result).observe(getViewLifecycleOwner(), apiResult -> {
            if (!apiResult.result) {
                showToast(apiResult.msg);
                return;
            }
            // Local clearing runs only after the server confirms, so a failed deletion leaves the
            // login and cards in place.
            getViewModel().clearUserInfo().observe(getViewLifecycleOwner(), cleared -> {
                // The value in cleared is not checked; the steps below run whatever it holds.
                GlobalApplication.account.clear();

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // Clears the whole task, so back from the login screen cannot return to settings.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                requireActivity().finish();
            });
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawal, container, false);
        // The layout's viewModel variable is this fragment itself, not the SettingViewModel.
        binding.setViewModel(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    public static final class Factory {
        public WithdrawalFragment create(SettingViewModel viewModel, String title) {
            return new WithdrawalFragment(viewModel, title);
        }
    }
}
