/*
 * Shows one customer's detail screen, taking the Customer parcelled in the "customer" extra and
 * titling the screen with its company name. init builds three tab pages in the same order as the
 * tabs, and onTabSelected swaps the page at the selected tab's index into the content frame. The
 * header's right area starts a web search for the company name. The left area opens an in-app web
 * page about the company, but only when the first page can supply a company record.
 */
package com.melrorio.nameq.activities.customer;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.WebViewActivity;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.MainTabsBinding;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.objects.api.Customer;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends BaseActivity
	implements TabLayout.OnTabSelectedListener {

	private static final String TAG = CustomerActivity.class.getSimpleName();

	MainTabsBinding binding;
	private FragmentManager fragmentManager;

	private Customer customer;

	/**
	 * Pages indexed by tab position; onTabSelected and showCompanyInfo read it by index, so it
	 * must be filled in the same order as the tabs are added, with the CompanyPresenter at index
	 * 0.
	 */
	List<Fragment> fragments = new ArrayList<>();

	// Shows the fragment that belongs to the selected tab.
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		int position = tab.getPosition();

		// replace, rather than add, keeps only the selected tab's page in the frame.
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(binding.contentFrame.getId(), fragments.get(position));
		ft.commit();
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	/**
	 * Requires customer to be set already; onCreate calls this only after reading the extra.
	 */
	private void init() {

		binding.titleText.setText(customer.company);

		fragmentManager = getSupportFragmentManager();

		// Setup tabs
		TabLayout tabLayout = binding.tabLayout;
		tabLayout.addTab(tabLayout.newTab().setText("회사정보"));
		tabLayout.addTab(tabLayout.newTab().setText("명함정보"));
		tabLayout.addTab(tabLayout.newTab().setText("업무공유"));

		fragments.add(new CompanyPresenter(customer));

		Fragment nameCardFrag = new SharedNameCardFragment();
		// The name card page receives the company name under "keyword".
		Bundle bundle = new Bundle(1);
		bundle.putString("keyword", customer.company);
		nameCardFrag.setArguments(bundle);
		fragments.add(nameCardFrag);

		fragments.add(new CustomerReportsFragment(customer));

		binding.tabLayout.addOnTabSelectedListener(this);

		// The first tab is selected when it is added, which happens before the listener is
		// attached, so onTabSelected never runs for it and its page is shown here instead.
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(binding.contentFrame.getId(), fragments.get(0));
		ft.commit();

		binding.header.setOnBackButtonClickListener(view -> onBackPressed());
		binding.rightLayout.setOnClickListener(view -> {
			Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
			intent.putExtra(SearchManager.QUERY, customer.company);
			startActivity(intent);
		});

		binding.leftLayout.setOnClickListener(view -> showCompanyInfo(view));
	}

	private void showCompanyInfo(View view) {
		// This cast holds only while index 0 is the CompanyPresenter added in init.
		CompanyPresenter presenter = (CompanyPresenter) fragments.get(0);
		Company company = presenter.getCompany2();
		// When the presenter has no company record, a toast is shown instead of opening the web
		// page.
		if (company != null) {
			// The resource format string is filled with two arguments: the company code and the
			// signed-in account id.
			String url = String.format(getResources().getString(R.string.url_nice_newclip2), company.cmp_cd, GlobalApplication.account.values.getId());
			final Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", "기업 정보");
			startActivity(intent);
		} else {
			showToast("기업정보를 확인할 수 없습니다.");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// init builds the tabs' pages anew, so none is restored after a recreation: they take the
		// customer in their constructors, which the system can't do.
		super.onCreate(null);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_customer);
		binding.setLifecycleOwner(this);

		Intent intent = getIntent();
		// Without the extra there is no customer to show, so the screen closes before init could
		// read a null customer.
		if (intent.hasExtra("customer")) {
			customer = intent.getParcelableExtra("customer");
			init();
		} else {
			Toast.makeText(this, "잘못된 접근입니다.", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
