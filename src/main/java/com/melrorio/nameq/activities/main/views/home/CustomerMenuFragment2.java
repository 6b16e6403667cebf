/*
 * Shows the customer-menu screen and turns taps on its entries into screens to open. onCreateView
 * inflates the layout and then calls init, which shows one extra entry only for paid or free users
 * and registers this fragment as the click listener. onClick routes each tapped view by its id to
 * an open method. Most open methods first ask the shared PaymentInfoChecker whether the feature is
 * allowed, then either start an activity or show a refusal toast. The two web entries pass a URL
 * built from the account's muid and buid, plus a screen title.
 */
package com.melrorio.nameq.activities.main.views.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.CustomerInquireActivity;
import com.melrorio.nameq.activities.customer.CustomerListActivity;
import com.melrorio.nameq.activities.customer.CustomerRiskJoinActivity;
import com.melrorio.nameq.activities.enterprise.NewCustomerWebView;
import com.melrorio.nameq.activities.enterprise.WebViewActivity;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.MainMenuBinding;
import com.melrorio.nameq.objects.PaymentInfoChecker;
import com.melrorio.nameq.activities.customer.SharedNameCardActivity;

public class CustomerMenuFragment2 extends BaseFragment implements View.OnClickListener {
    private static final String TAG = CustomerMenuFragment2.class.getSimpleName();

    MainMenuBinding binding;

    private void init(){
        // Only PAID_USER and FREE_USER see layoutNinth; every other service state falls to default
        // and hides it.
        switch (PaymentInfoChecker.getInstance().getServiceState()){
            case PAID_USER:
            case FREE_USER:
                binding.layoutNinth.setVisibility(View.VISIBLE); break;
            default: binding.layoutNinth.setVisibility(View.GONE);
        }

        // Without these registrations onClick never runs; tapped views reach it with their own
        // ids, which onClick matches against the layout's R.id values.
        binding.layoutSecond.setOnClickListener(this);
        binding.layoutFifth.setOnClickListener(this);
        binding.layoutFirst.setOnClickListener(this);
        binding.layoutThird.setOnClickListener(this);
        binding.layoutSixth.setOnClickListener(this);
        binding.layoutSeventh.setOnClickListener(this);
    }

    public void openCompanyNameCard(){
        // The argument 2 is the feature code handed to PaymentInfoChecker.check; a false result
        // shows the toast instead of the screen.
        boolean isOpenable = PaymentInfoChecker.getInstance().check(getContext(), 2);
        if (isOpenable){
            startActivity(new Intent(getContext(), SharedNameCardActivity.class));
        }else{
            Toast.makeText(getContext(), "기업서비스 사용 계정이 아닙니다.", Toast.LENGTH_SHORT).show();
        }
    }

    public void openCreportJoin(){
        // String.valueOf turns a null value into the text "null", so the check below tests both
        // empty text and that literal before allowing the join screen.
        String creport_id = String.valueOf(GlobalApplication.account.values.getCreportPW());
        if (StringUtils.isEmpty(creport_id) || creport_id.equals("null")) {
            Toast.makeText(getContext(), "기업서비스 사용 계정이 아닙니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), CustomerRiskJoinActivity.class);
        startActivity(intent);
    }

    public void openFavorite(){
        boolean isOpenable = PaymentInfoChecker.getInstance().check(getContext(), 7);
        if (isOpenable){
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            // The %d placeholders take the account's muid and buid, so the page receives both
            // identifiers in its query; the url and title travel as extras.
            intent.putExtra("url", String.format("http://portal.example/app/environment/favorite.php?muid=%d&buid=%d", GlobalApplication.account.values.getMuid(), GlobalApplication.account.values.getBuid()));
            intent.putExtra("title", "관심 고객");
            startActivity(intent);
        }else{
            Toast.makeText(getContext(), "기업서비스 사용 계정이 아닙니다.", Toast.LENGTH_SHORT).show();
        }
    }

    public void openCustomerList(){
        boolean isOpenable = PaymentInfoChecker.getInstance().check(getContext(), 1);
        if (isOpenable){
            startActivity(new Intent(getContext(), CustomerListActivity.class));
        }else{
            Toast.makeText(getContext(), "기업서비스 사용 계정이 아닙니다.", Toast.LENGTH_SHORT).show();
        }
    }

    public void openCustomerInquire(){
        // Unlike the other entries, this one has no PaymentInfoChecker gate and always opens.
        startActivity(new Intent(getActivity(), CustomerInquireActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Ids with no case here are ignored.
        switch (v.getId()){
            case R.id.newCustomerLayout: openNewCustomer(); break;
            case R.id.favoriteLayout: openFavorite(); break;
            case R.id.historyLayout: openCustomerList(); break;
            case R.id.inquireLayout: openCustomerInquire(); break;
            case R.id.creportLayout: openCreportJoin(); break;
            case R.id.companyNamecardLayout: openCompanyNameCard(); break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init must run after inflation because it reads and configures views on the binding;
        // setViewModel(this) lets the layout's bindings call this fragment's public methods.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_customer, container, false);
        binding.setViewModel(this);
        binding.setLifecycleOwner(this);
        init();
        return binding.getRoot();
    }

    public void openNewCustomer() {
        boolean isOpenable = PaymentInfoChecker.getInstance().check(getContext(), 5);
        if (isOpenable) {
            Intent intent = new Intent(getContext(), NewCustomerWebView.class);
            // Same query format as openFavorite but a different page; the URL is also logged
            // before launch.
            String url = String.format("http://portal.example/app/environment/main.php?muid=%d&buid=%d", GlobalApplication.account.values.getMuid(), GlobalApplication.account.values.getBuid());
            intent.putExtra("url", url);
            intent.putExtra("title", "신규 거래처 발굴");
            Log.d(TAG, "onNewCustomerButtonClick: " + url);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "기업서비스 사용 계정이 아닙니다.", Toast.LENGTH_SHORT).show();
        }
    }
}
