/*
 * Lists company customers through a CustomerViewModel whose selection adapter holds the items and
 * does the filtering, sorting and favorite marking. The list is fetched in onCreate and again in
 * onResume, then put into the adapter and sorted. The search field's text filters the list, the
 * spinner position picks the sort, and the favorite checkbox narrows it. Favorite toggles are
 * saved through the view model and applied to the row only on success. Adding a customer goes from
 * a name prompt to a company list dialog to a registration call, and a successful registration
 * reloads the list. Tapping a row opens CustomerActivity for that customer.
 */
package com.melrorio.nameq.activities.customer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.viewmodel.CustomerViewModel;
import com.melrorio.nameq.adapter.CustomerFavoriteAdapter;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.databinding.CustomerListBinding3;
import com.melrorio.nameq.dialog.CompanyListDialog;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.objects.api.Customer;
import com.melrorio.nameq.repository.CustomerApi;
import com.melrorio.nameq.dialog2.DialogItem;
import com.melrorio.nameq.dialog2.MessageInputDialog;
import com.melrorio.nameq.adapter2.CardSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 거래처 목록 선택화면
 */
public class CustomerListActivity extends BaseActivity
	implements CustomerFavoriteAdapter.OnCustomerFavoriteListener, TextWatcher, AdapterView.OnItemSelectedListener {

	private static final String TAG = CustomerListActivity.class.getSimpleName();

	CustomerListBinding3 binding;
	CustomerViewModel viewModel;

	/**
	 * Whether the search field is open; toggleSearch flips it after switching the views, so the
	 * flag describes the state just shown.
	 */
	boolean searchShown = false;

	private void init() {

		binding.searchText.setCompoundDrawablePadding(15);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		CustomerApi api = CustomerApi.getInstance();
		// The factory hands the CustomerApi instance to the view model; ViewModelProvider keeps
		// returning the same view model when this activity is recreated.
		viewModel = new ViewModelProvider(this, new CustomerViewModel.CustomerViewModelFactory(api)).get(CustomerViewModel.class);


		binding.setViewModel(viewModel);


		ArrayList<String> items = new ArrayList<>();
		items.add("생성일순");
		items.add("최근 변경순");
		items.add("회사순");
		// The positions 0, 1 and 2 of these labels go straight to sort in onItemSelected, so
		// reordering the labels changes which order each label selects.
		binding.spinnerSort.setAdapter(new CardSpinnerAdapter(this, items, R.layout.spinner_item_cardlist, R.layout.spinner_item_cardlist_dropdown));
		binding.spinnerSort.setOnItemSelectedListener(this);


		int padding = 8;
		AppUtils.dpToPx(this, padding);

		binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerList.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
		binding.recyclerList.setAdapter(viewModel.getSelection());
		binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				Log.d(TAG, "onScrollStateChanged: " + newState);

				// Hides the keyboard as soon as the user starts dragging the list.
				if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					imm.hideSoftInputFromWindow(binding.searchText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		});
		// Row clicks and favorite toggles from the adapter are delivered to this activity.
		viewModel.getSelection()
			.setListener(this);

		binding.searchText.addTextChangedListener(this);
		binding.headerBar.setOnBackButtonClickListener(view -> onBackPressed());
		binding.headerBar.setOnOptionButtonClickListener(view -> onAddButtonClick(view));
		binding.layoutContent.setOnClickListener(view -> toggleSearch(imm, view));
	}

	/**
	 * Closing the search clears the text, and that setText fires onTextChanged, which re-filters
	 * with an empty string.
	 */
	private void toggleSearch(InputMethodManager imm, View view) {
		if (searchShown) {
			binding.layoutEmpty.setVisibility(View.GONE);
			binding.imageFilter.setImageResource(R.drawable.ic_select2);
			binding.searchText.setText("");
			imm.hideSoftInputFromWindow(binding.searchText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			binding.searchText.requestFocus();
			imm.showSoftInput(binding.searchText, InputMethodManager.SHOW_IMPLICIT);
			binding.layoutEmpty.setVisibility(View.VISIBLE);
			binding.imageFilter.setImageResource(R.drawable.ic_select);
		}
		searchShown = !searchShown;
	}

	@Override
	public void onFavoriteChanged(int position, boolean favorite) {
		// The row is looked up by its position when the toggle happens, and the same position is
		// later passed to onFavoriteResult.
		Customer customer = viewModel.getSelection().getItem(position);
		viewModel.saveCustomer(customer, favorite).observe(this, result -> onFavoriteResult(position, favorite, result));
	}

	private void onFavoriteResult(int position, boolean favorite, ApiResult result) {
		// The adapter's favorite flag changes only when the save succeeds, but the result message
		// is shown either way.
		if (result.result) {
			viewModel.getSelection().setFavorite(position, favorite);
		}
		showToast(result.msg);
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {

		String logMsg = String.format("sequence : %s, start : %d, before : %d, count : %d", sequence.toString(), start, before, count);
		Log.d(TAG, logMsg);

		// Each text change re-runs the adapter filter with the whole current text, not just the
		// changed part.
		viewModel.getSelection().getFilter().filter(sequence);
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	public void onBackButtonClick(View view) {
		finish();
	}

	public void onAddButtonClick(View view) {
		MessageInputDialog dlg = new MessageInputDialog(this, new DialogItem(
			"거래처 추가",
			"",
			"기업명을 입력해주세요.",
			"추가",
			"취소",
			null, ""));
		// Dismiss fires for both buttons, so onAddDialogDismissed checks isConfirmed before
		// searching for companies.
		dlg.setOnDismissListener(dialogInterface -> onAddDialogDismissed(dlg, dialogInterface));
		dlg.show();
	}

	private void onAddDialogDismissed(MessageInputDialog dlg, DialogInterface dialogInterface) {
		if (dlg.isConfirmed()) {
			addCompany(dlg.getText());
		}
	}

	private void addCompany(String query) {
		// The typed name is the query for a list of companies; picking one registers it through
		// the view model.
		CompanyListDialog dialog = new CompanyListDialog(this, query, new CompanyListDialog.CompanyListDialogListener() {
			@Override
			public void onDialogCreated(Dialog dialog) {

			}

			@Override
			public void onCompanySelected(Company company) {

				viewModel.registerCompany(company)
					.observe(CustomerListActivity.this, result -> {
						showAddResult(result);
					});
			}

			@Override
			public void onAddRequested() {

			}

			private void showAddResult(ApiResult result) {
				showToast(result.msg);
				// Reloads only on success, so the new customer appears and the header count is
				// updated.
				if (result.result) {
					loadCustomers();
				}
			}
		});
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_list);
		// init reads views from binding and creates viewModel, so it must run after the binding
		// exists and before loadCustomers uses viewModel.
		binding.setActivity(this);
		binding.setLifecycleOwner(this);
		init();

		loadCustomers();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every return to the screen as well as right after onCreate, so the list is
		// fetched again each time the screen becomes visible.
		loadCustomers();
	}

	private void loadCustomers() {
		viewModel.getCustomerList()
			.observe(this, list -> applyCustomerList(list));
	}

	private void applyCustomerList(List list) {
		// If building the title fails, the exception is only logged and the items are still
		// applied; for example, 12 customers give a count of 12 in the title.
		try {
			binding.headerBar.setTitle(String.format("회사 거래처(%d)", list.size()));
		} catch (Exception e) {
			AppLogger.logException(e);
		}

		viewModel.getSelection().setItems(list);
		// Each newly loaded list gets order 0, the first spinner label's order.
		viewModel.getSelection().sort(0);
	}

	public void onFoundationButtonClick(View view) {
		Intent intent = new Intent(this, FoundationListActivity.class);

		ArrayList<Customer> array = new ArrayList<>();
		// A parcelable list extra must be an ArrayList, so the selection's items are copied into
		// one and passed under "object".
		array.addAll(viewModel.getSelection().getItems());
		intent.putParcelableArrayListExtra("object", array);

		startActivity(intent);
	}

	public void onFindFavoriteButtonClick(View view) {
		// The checkbox state decides the favorite filter; checked passes true to filterByFavorite.
		boolean checked = binding.checkBox.isChecked();
		viewModel.getSelection().filterByFavorite(checked);
	}

	@Override
	public void onItemClick(int position) {
		Customer customer = viewModel.getSelection().getItem(position);
		Intent intent = new Intent(this, CustomerActivity.class);
		// CustomerActivity reads this "customer" extra and closes itself when it is missing.
		intent.putExtra("customer", customer);
		startActivity(intent);
	}

	@Override
	public void onItemLongClick(int position) {

	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		// The spinner position is used directly as the sort index; for example, picking the third
		// label calls sort(2).
		viewModel.getSelection().sort(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}
}
