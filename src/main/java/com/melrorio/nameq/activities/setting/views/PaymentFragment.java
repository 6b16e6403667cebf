/*
 * Lets the user buy one of two Google Play products through a BillingProcessor and then registers
 * the purchase with the server. A button handler shows an InputDialog with the renewal notice, and
 * its listener checks the account before starting the purchase flow for "partial_fee2" or
 * "start_pack". The billing library reports back through onActivityResult and onProductPurchased,
 * which dispatches on the product id to the matching server request. That request's ApiResult is
 * observed and shown as a toast. The BillingProcessor is created in onCreateView and released in
 * onDetach, so purchase calls rely on a view having been created first.
 */
package com.melrorio.nameq.activities.setting.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.card.CallHelper;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ImagePairBinding2;
import com.melrorio.nameq.dialog.InputDialog;
import com.melrorio.nameq.objects.ApiResult;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.HashMap;
import java.util.Map;

public class PaymentFragment extends BaseSettingFragment implements BillingProcessor.IBillingHandler {
    private static final String TAG = PaymentFragment.class.getSimpleName();

    private ImagePairBinding2 binding;
    private BillingProcessor billingClient;
    /**
     * Shown as the dialog message for both products.
     */
    private final String notice = "본 상품은 매년 정기결제가 이루어지며,\n 다음해에 자동결제됩니다.\n정기결제가 이루어지지 않은 경우\n서비스 이용이 해지됩니다.";

    public PaymentFragment(SettingViewModel viewModel, String name) {
        super(viewModel, name);
    }

    /**
     * Runs from onCreateView, so each new view creates a fresh BillingProcessor, with this
     * fragment as the handler that receives the billing callbacks below.
     */
    private void init()
    {
        // 결제 초기화
        this.billingClient = new BillingProcessor(
                getContext(),
                "YOUR_GOOGLE_PLAY_LICENSE_KEY",
                this);
        this.billingClient.initialize();
    }

    public static PaymentFragment newInstance(SettingViewModel viewModel, String name) {
        return new PaymentFragment(viewModel, name);
    }

    /**
     * Listener for the partial-fee dialog; any nAction other than RESULT_OK does nothing. The
     * incoming msg is replaced by an error text when the account id is not positive or the profile
     * has no phone number, and a toast appears only in those cases.
     */
    private void onPhoneCheckResult(int nAction, String msg)
    {
        if(nAction == Activity.RESULT_OK) {
            if(GlobalApplication.account.values.getMuid() <= 0)
                msg = "잘못된 접근입니다.";
            else if(!StringUtils.isEmpty(GlobalApplication.account.profile.hp))
            {
                // Returning skips the toast; the outcome arrives later through onProductPurchased.
                this.billingClient.purchase(getActivity(), "partial_fee2");
                return;
            }
            else
                msg = "프로필에서 휴대폰 번호를 입력해주세요.";
            showToast(msg);
        }
    }

    /**
     * Same gate as onPhoneCheckResult, but only the account id is checked, so no phone number is
     * needed for this product.
     */
    private void onStartPackCheckResult(int nAction, String msg)
    {
        if(nAction == Activity.RESULT_OK) {
            if(GlobalApplication.account.values.getMuid() <= 0)
                msg = "회사 정보가 입력되지 않았습니다.\n확인 후 다시 시도해주세요.";
            else
            {
                this.billingClient.purchase(getActivity(), "start_pack");
                return;
            }
            showToast(msg);
        }
    }

    /**
     * On success a fixed message replaces the server text; on failure the server's msg is shown
     * unchanged.
     */
    private void onStartPackResponse(ApiResult result)
    {
        String msg = result.result ? "스타트팩에 가입되었습니다.\n기업 관리자 설정 후 3명의 유저가 사용가능합니다." : result.msg;
        showToast(msg);
    }

    private void onHappinessPackResponse(ApiResult result)
    {
        String msg = result.result ? "만원의 행복에 가입되었습니다." : result.msg;
        showToast(msg);
    }

    /**
     * Registers the start pack for the current account id with states 1. The observer is bound to
     * the view lifecycle, so a response that arrives after the view is destroyed never reaches
     * onStartPackResponse.
     */
    private void requestStartPack()
    {
        androidx.lifecycle.MutableLiveData<ApiResult> liveResult = new androidx.lifecycle.MutableLiveData<>();
        liveResult.observe(getViewLifecycleOwner(), result -> onStartPackResponse(result));
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("buid", GlobalApplication.account.values.getMuid());
        params.put("states", 1);

        // A copy without the auth token is logged, which keeps the token out of this debug line.
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("auth_token");
        AppLogger.logDebug(TAG, "onProductPurchased() -> params ->" + logParams);

        CallHelper.enqueue(ApiService.getService().v3_payment_company(params), ApiService.getDefaultCallback(liveResult));
    }

    /**
     * Works like requestStartPack but also sends the profile phone number, which
     * onPhoneCheckResult checked as non-empty before the purchase began.
     */
    private void requestPartialFee()
    {
        androidx.lifecycle.MutableLiveData<ApiResult> liveResult = new androidx.lifecycle.MutableLiveData<>();
        liveResult.observe(getViewLifecycleOwner(), result -> onHappinessPackResponse(result));
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("buid", GlobalApplication.account.values.getMuid());
        params.put("hp", GlobalApplication.account.profile.hp);

        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("auth_token");
        AppLogger.logDebug(TAG, "onProductPurchased() -> params ->" + logParams);

        CallHelper.enqueue(ApiService.getService().addCouponPayment(params), ApiService.getDefaultCallback(liveResult));
    }
    @Override
    public void onPurchaseHistoryRestored() {
        AppLogger.logDebug(TAG, "started onPurchaseHistoryRestored");
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        AppLogger.logError(TAG, "started onBillingError errorCode : %d", errorCode);
        // The message is logged only when an error object is present, and a failure while logging
        // is caught so this callback does not throw.
        if (error != null) {
            try {
                AppLogger.logError(TAG , "started onBillingError errorMessage : %s", error.getMessage());
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    @Override
    public void onBillingInitialized() {
        AppLogger.logDebug(TAG, "started onBillingInitialized");
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        AppLogger.logDebug(TAG, "started onProductPurchased productId : %s, details : %s", productId, details.toString());
        // Product ids must match the strings passed to purchase(); any other id is only logged.
        switch (productId) {
            case "start_pack":
                requestStartPack();
                break;
            case "partial_fee2":
                requestPartialFee();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library handles its own purchase result, and every other result is passed on
        // to the superclass.
        if (!billingClient.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false);
        this.binding.setSetting(this);
        this.binding.setLifecycleOwner(this);
        init();
        return this.binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The client is null when onCreateView never ran, because init creates it there.
        if(billingClient != null)
            billingClient.release();
    }

    public void onPartialFeeClick(View view) {
        InputDialog dialog = new InputDialog.Builder(getContext())
                .setTitle("안내")
                .setMessage(notice)
                .build();
        dialog.setInputListener((i,s) -> onPhoneCheckResult(i, s));
        dialog.show();
    }

    public void onStartPackClick(View view) {
        InputDialog dialog = new InputDialog.Builder(getContext())
                .setTitle("안내")
                .setMessage(notice)
                .build();
        dialog.setInputListener((i,s) -> onStartPackCheckResult(i, s));
        dialog.show();
    }
}
