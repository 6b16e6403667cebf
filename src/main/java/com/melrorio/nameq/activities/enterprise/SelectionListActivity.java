/*
 * Lets the user pick customer companies, view each picked company's shared name cards in a
 * right-side drawer, and return the chosen companies and cards. init builds a
 * CustomerListViewModel whose customer adapter fills the main list and whose shared-card adapter
 * fills the drawer list, then observes the customer list. Checking a customer records its company
 * and loads its cards. onSelectButtonClick copies checked drawer cards into selectedCards without
 * duplicates and closes the drawer. onDoneButtonClick returns both lists under "customer" and
 * "selected".
 */
package com.melrorio.nameq.activities.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.viewmodel.CustomerListViewModel;
import com.melrorio.nameq.adapter.CustomerAdapter;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.SelectionListBinding;
import com.melrorio.nameq.repository.CustomerApi;
import com.melrorio.nameq.repository.SharedCardRepository;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Customer;
import com.melrorio.nameq.objects.api.SharedNameCard;

import java.util.ArrayList;
import java.util.List;

public class SelectionListActivity extends BaseActivity implements CustomerAdapter.OnCustomerCheckListener,
        TextWatcher {

    private static final String TAG = SelectionListActivity.class.getSimpleName();
    /**
     * Company names of checked customers; unchecking removes one matching name.
     */
    private ArrayList<String> selectedCompanies = new ArrayList<>();
    /**
     * Cards gathered across drawer selections, kept free of entries sharing name, company and
     * level.
     */
    private ArrayList<NameCard> selectedCards = new ArrayList<>();
    private SelectionListBinding binding;
    private CustomerListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selection_list);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        init();
    }

    private void init(){
        // 1) 뷰모델 초기화
        CustomerListViewModel.CustomerListViewModelFactory factory = new CustomerListViewModel.CustomerListViewModelFactory(
                CustomerApi.getInstance(), SharedCardRepository.getInstance());
        viewModel = new ViewModelProvider(this, factory).get(CustomerListViewModel.class);


        // 2) customer list 설정
        viewModel.getCustomerAdapter().setListener(this);
        binding.list.setAdapter(viewModel.getCustomerAdapter());
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.searchInput.addTextChangedListener(this);

        // 3) selected list 설정
        binding.selectedList.setAdapter(viewModel.getSharedCardAdapter());
        binding.selectedList.setLayoutManager(new LinearLayoutManager(this));

        // The progress bar stays visible until the first customer list arrives in showCustomers.
        viewModel.getCustomerList().observe(this, list->showCustomers(list));
    }

    private void showCustomers(List list){
        viewModel.getCustomerAdapter().setItems(list);
        binding.progressBar.hide();
    }

    public void onBackButtonClick(View view) {
        // When the drawer is open, back only closes it; otherwise the activity finishes without
        // setting a result.
        if (binding.drawer.isDrawerOpen(Gravity.RIGHT)) {
            collapseSheet();
        } else {
            finish();
        }
    }

    private void collapseSheet() {
        binding.drawer.closeDrawer(Gravity.RIGHT);

        // The bottom bar is hidden together with the drawer and shown again in
        // onCustomerCardsLoaded.
        binding.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onItemChecked(int position, boolean checked){
        Customer customer = viewModel.getCustomerAdapter().getItem(position);
        Log.d(TAG, "onSelectButtonClick: aaaa");
        if (checked){
            // Only checking loads cards; unchecking does not remove cards already added to
            // selectedCards.
            selectedCompanies.add(customer.company);
            onCustomerSelected(customer);
        } else {
            selectedCompanies.remove(customer.company);
        }
    }

    private void onCustomerSelected(Customer customer) {
        // A customer with an empty company is still recorded, but no cards load.
        if (StringUtils.isNotEmpty(customer.company)) {
            binding.progressBar.show();
            // Requests the company's cards with "signdate" as the second argument and the drawer
            // adapter's current item count as the third.
            viewModel.loadCustomer(customer.company, "signdate", viewModel.getSharedCardAdapter().getItemCount()).observe(this, (ApiResult result)->onCustomerCardsLoaded(result));
        }
    }

    private void onCustomerCardsLoaded(ApiResult result) {
        // The drawer opens only when the load succeeds with at least one card. The select-all box
        // is then reset and the drawer list is replaced by this company's cards.
        if (result.result && ((ApiResult.ResultSharedNameCard) result).data.size() > 0) {
            ApiResult.ResultSharedNameCard resultSharedNameCard = (ApiResult.ResultSharedNameCard) result;

            binding.drawer.openDrawer(Gravity.RIGHT);
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.selectAllBox.setChecked(false);
            viewModel.getSharedCardAdapter().setItems(resultSharedNameCard.data);

            binding.progressBar.hide();
        } else {
            // On failure or an empty result a toast is shown, and the progress bar is hidden in
            // both cases.
            showToast("해당 거래처의 명함정보가 존재하지 않습니다.");
        }
        binding.progressBar.hide();
    }

    public void onDoneButtonClick(View v) {
        Intent intent = new Intent();
        // Both lists are put even when empty, and the result is always RESULT_OK.
        intent.putExtra("customer", selectedCompanies);
        intent.putExtra("selected", selectedCards);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onSelectAllButtonClick(View view){
        // selectAllBox is flipped by hand here, then every drawer card is checked or unchecked to
        // match.
        boolean checked = !binding.selectAllBox.isChecked();
        binding.selectAllBox.setChecked(checked);
        viewModel.getSharedCardAdapter().setAllChecked(checked);
    }

    public void onSelectButtonClick(View view) {
        List<SharedNameCard> list = viewModel.getSharedCardAdapter().getSelectedItems();
        if (list.size() > 0) {
            boolean flag;
            for (SharedNameCard card : list) {
                flag = false;
                for (NameCard selected : selectedCards) {
                    // A card is skipped when an earlier selection matches it on name, company and
                    // level. For example, selecting the same company's cards twice adds each card
                    // once.
                    if (selected.name.equals(card.name)
                            && selected.company.equals(card.company)
                            && selected.level.equals(card.level)) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    selectedCards.add(new NameCard(card));
                    Log.d(TAG, "selected name : " + card.name);
                }
            }
        }
        // The drawer closes even when no card was checked.
        collapseSheet();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters the customer list with the full text of searchInput, not only the changed range.
        viewModel.getCustomerAdapter().getFilter().filter(binding.searchInput.getText());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
