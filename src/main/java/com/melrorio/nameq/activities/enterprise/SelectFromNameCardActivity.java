/*
 * Lists the user's name cards through an adapter held by NameCardViewModel so the user can pick
 * one card or check several and return them to the caller. The mode extra hides the select-all
 * check in mode 1, and in mode 2 adds a customer check for each newly checked card. That check
 * calls shareNameCard; success records the card's company name, otherwise the company is loaded
 * and a dialog offers to register it, recording its name if registration succeeds. Tapping a card
 * returns it alone in any mode, the selection button returns all checked cards, and typing in the
 * search field filters the adapter.
 */
package com.melrorio.nameq.activities.enterprise;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.viewmodel.NameCardViewModel;
import com.melrorio.nameq.adapter.NameCardAdapter;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.card.SpacingItemDecoration;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.databinding.SelectFromNameCardBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.repository.CompanyApi;
import com.melrorio.nameq.repository.CustomerApi;
import com.melrorio.nameq.repository.NameCardRepository;

import java.util.ArrayList;

public class SelectFromNameCardActivity extends BaseActivity implements NameCardAdapter.OnNameCardActionListener, TextWatcher {
    private static final String TAG = SelectFromNameCardActivity.class.getSimpleName();

    NameCardViewModel viewModel;
    SelectFromNameCardBinding binding;
    /**
     * Mirrors the checked state; onItemChecked and onSelectAllClick keep it in step.
     */
    ArrayList<NameCard> selectedCards = new ArrayList<>();
    /**
     * Returned under "customer" only in mode 2.
     */
    ArrayList<String> customerNames = new ArrayList<>();
    int mode;
    /**
     * When true the list shows signed cards instead of all cards by date.
     */
    boolean liveCardOnly = false;

    private void checkCustomer(NameCard nameCard) {
        // Cards with a code of 0 or less skip the customer check.
        if (nameCard.cmpCd > 0) {
            LiveData<ApiResult> res = viewModel.shareNameCard(nameCard);
            res.observe(this, it -> {
                onCustomerChecked(nameCard, it);
            });
        }
    }

    private void loadCompanyForCard(NameCard nameCard) {
        LiveData<Company> res2 = viewModel.loadCompany(nameCard);
        res2.observe(this, it -> {
            onCompanyLoaded(it);
        });
    }

    private void observeItems() {
        if (liveCardOnly) {
            // Each emission replaces the adapter's items, so the list refreshes whenever the
            // chosen data changes.
            viewModel.getSignedNameCards().observe(this, viewModel.getPageState()::setItems);
        } else {
            viewModel.getNameCardsByDate().observe(this, viewModel.getPageState()::setItems);
        }

    }

    /**
     * Success records the card's own company text; failure moves on to loading the company to
     * offer registration.
     */
    private void onCustomerChecked(NameCard nameCard, ApiResult apiResult) {
        if (apiResult.result) {
            customerNames.add(nameCard.company);
        } else {
            loadCompanyForCard(nameCard);
        }

    }


    private void onCompanyLoaded(Company company) {
        // A null company means nothing could be loaded, so no dialog appears.
        if (company != null) {
            showRegisterDialog(company);
        }
    }


    private void onCompanyRegistered(Company company, ApiResult apiResult) {
        if (apiResult.result) {
            customerNames.add(company.cmp_nm);
        }


        // The server message is toasted whether or not registration succeeded.
        showToast(apiResult.msg);
    }

    private void onRegisterConfirmed(Company company, DialogInterface dialogInterface, int i) {
        // Only the positive button registers; cancelling leaves customerNames unchanged.
        if (i == DialogInterface.BUTTON_POSITIVE) {

            LiveData<ApiResult> res = viewModel.shareCompany(company);
            res.observe(this, result -> {
                onCompanyRegistered(company, result);
            });
        }
    }


    private void showRegisterDialog(Company company) {

        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle("거래처 등록")
                .setMessage(String.format("[%s]를 신규 거래처로 등록합니다.", company.cmp_nm))
                .setNegativeText(getString(R.string.btn_cancel))
                .setPositiveText("등록")
                .setCancelable2(true)
                .build();
        dialog.setOnButtonClickListener((dialogInterface, i) -> onRegisterConfirmed(company, dialogInterface, i));
        dialog.show();
    }

    private void init() {
        // Reads binding, so it must run after setContentView in onCreate.
        mode = getIntent().getIntExtra("mode", 0);
        liveCardOnly = getIntent().getBooleanExtra("isLiveCardOnly", false);

        if (mode == 1) {
            binding.selectCheck.setVisibility(View.GONE);
        }

        NameCardRepository nameCardRepository = NameCardRepository.getInstance(this);

        // The factory passes mode into the ViewModel; ViewModelProvider reuses an existing
        // instance for this activity, so the factory is only used when none exists.
        NameCardViewModel.NameCardViewModelFactory factory = new NameCardViewModel.NameCardViewModelFactory(nameCardRepository, CompanyApi.getInstance(), CustomerApi.getInstance(), mode);
        viewModel = new ViewModelProvider(this, factory).get(NameCardViewModel.class);
        // The adapter lives in the ViewModel as page state and is reached through getPageState
        // everywhere.
        NameCardAdapter adapter = viewModel.getPageState();
        adapter.setListener(this);

        int padding1 = AppUtils.dpToPx(this, 4.0F);
        int padding2 = AppUtils.dpToPx(this, 12.0F);

        binding.listView.setAdapter(adapter);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.addItemDecoration(new SpacingItemDecoration(padding1, padding2, padding2, padding1));

        binding.searchEdit.addTextChangedListener(this);
    }

    /*
     *
     * Events
     * */

    @Override
    public void onItemChecked(int index, boolean state) {
        NameCard nameCard = viewModel.getPageState().getItem(index);
        if (state) {

            // The check runs only on checking; unchecking removes the card but leaves any name
            // already added.
            if (mode == 2) {
                checkCustomer(nameCard);
            }

            selectedCards.add(nameCard);
        } else {
            selectedCards.remove(nameCard);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Returns RESULT_CANCELED with no data.
     */
    public void onBackButtonClick(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_from_name_card);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        init();
        observeItems();
    }

    @Override
    public void onItemClick(int index) {
        NameCard nameCard = viewModel.getPageState().getItem(index);

        Intent intent = new Intent();
        // Returns the tapped card alone and closes, ignoring any checked cards.
        intent.putExtra("selected", (Parcelable) nameCard);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onSelectAllClick(View view) {
        boolean checked = binding.selectCheck.isChecked();
        // Replaces the selection with the adapter's items when checked, or empties it; the mode 2
        // customer check is not run here.
        viewModel.getPageState().setAllChecked(checked);
        selectedCards.clear();
        if (checked) {
            selectedCards.addAll(viewModel.getPageState().getItems());
        }
    }

    public void onSelectionButtonClick(View view) {
        // At least one checked card is required; otherwise a toast is shown and the screen stays
        // open.
        if (selectedCards.size() > 0) {

            Intent intent = new Intent();

            if (mode == 2) {
                intent.putExtra("customer", customerNames);
            }

            intent.putParcelableArrayListExtra("selected", selectedCards);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "최소 1명 이상 선택하여야합니다.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each keystroke passes the full current text to the adapter's filter.
        viewModel.getPageState().getFilter().filter(charSequence);
    }
}
