/*
 * Shows a customer-management menu whose second section appears only for free or paid users, as
 * reported by PaymentInfoChecker. Most buttons first call PaymentInfoChecker.check with a feature
 * number and open their screen only when it returns true. The two web pages receive a URL carrying
 * the account's muid and buid, while the risk-join screen opens without a check.
 */
package com.melrorio.nameq.activities.main.views.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.CustomerListActivity;
import com.melrorio.nameq.activities.customer.CustomerRiskJoinActivity;
import com.melrorio.nameq.activities.enterprise.NewCustomerWebView;
import com.melrorio.nameq.activities.enterprise.WebViewActivity;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.LinearPairBinding;
import com.melrorio.nameq.objects.PaymentInfoChecker;
import com.melrorio.nameq.activities.customer.SharedNameCardActivity;

public class CustomerMenuFragment extends BaseFragment {

    private static final String TAG = CustomerMenuFragment.class.getSimpleName();

    LinearPairBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds this fragment as the layout's item so its click methods are reachable, then
        // applies the service-state rule once the views exist.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_menu,
                container, false);
        binding.setItem(this);
        binding.setLifecycleOwner(this);

        init();
        return binding.getRoot();
    }

    /**
     * Any state other than FREE_USER or PAID_USER hides loSecond. The state is read once per view
     * creation, so a change only shows after the view is rebuilt.
     */
    private void init() {
        switch (PaymentInfoChecker.getInstance().getServiceState()) {
            case FREE_USER:
            case PAID_USER: {
                binding.loSecond.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                binding.loSecond.setVisibility(View.GONE);
                break;
            }
        }
    }

    // region 고객관리 (페이지이동)
    public void onNewCustomerClick(View view) { // 신규거래처 발굴
        PaymentInfoChecker checker = PaymentInfoChecker.getInstance();
        // The check alone decides whether anything happens; a false result starts nothing here.
        if (checker.check(getContext(), 5)) {
            Intent intent = new Intent(getContext(), NewCustomerWebView.class);

            // This template is filled twice with the same muid and buid, once for the extra and
            // once for the log line.
            final String host = "http://cards.example/app/environment/main.php?muid=%d&buid=%d";

            intent.putExtra("url", String.format(host,
                    GlobalApplication.account.values.getMuid(),
                    GlobalApplication.account.values.getBuid()));

            intent.putExtra("title", "신규 거래처 발굴");
            Log.d(TAG, "onNewCustomerButtonClick: " + String.format(host,
                    GlobalApplication.account.values.getMuid(),
                    GlobalApplication.account.values.getBuid()));
            startActivity(intent);
        }
    }

    public void onRiskJoinClick(View view) {
        // MARK : 리스크가입조회.
        Intent intent = new Intent(getContext(), CustomerRiskJoinActivity.class);
        startActivity(intent);
    }

    public void onInterestCustomerClick(View view) {
        PaymentInfoChecker checker = PaymentInfoChecker.getInstance();
        // Same gate with feature number 7; the page gets muid and buid as query values and a fixed
        // title.
        if (checker.check(getContext(), 7)) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", String.format("http://cards.example/app/environment/favorite.php?muid=%d&buid=%d",
                    GlobalApplication.account.values.getMuid(),
                    GlobalApplication.account.values.getBuid()));
            intent.putExtra("title", "관심 고객");
            startActivity(intent);
        }
    }

    public void onCustomerListClick(View view) {
        PaymentInfoChecker checker = PaymentInfoChecker.getInstance();
        // Gated by check with 1; onCompanyCardClick below follows the same pattern with 2.
        if (checker.check(getContext(), 1)) {
            startActivity(new Intent(getContext(), CustomerListActivity.class));
        }
    }

    public void onCompanyCardClick(View view) {
        PaymentInfoChecker checker = PaymentInfoChecker.getInstance();
        if (checker.check(getContext(), 2)) {
            startActivity(new Intent(getContext(), SharedNameCardActivity.class));
        }
    }
    // endregion
}
