/*
 * Hosts three tabs over a single container and swaps in the fragment whose list index equals the
 * selected tab's position. The first fragment is committed at start-up. The other two are built by
 * MainListItemCallbacks.newInstance with the shared SettingsViewModel and the arguments "3" and
 * "2".
 */
package com.melrorio.nameq.activities.main.views;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.home.MainListItemCallbacks;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.association.SettingsViewModel;
import com.melrorio.nameq.databinding.AlarmActivityBinding;
import com.melrorio.nameq.repository.NoticeRepository;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AlarmActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
	private static final String TAG = AlarmActivity.class.getSimpleName();

	private AlarmActivityBinding binding;
	private FragmentManager fragmentManager;
	/**
	 * Each fragment is created once in init and reused on every switch, so the same instance
	 * returns whenever its tab is chosen again.
	 */
	List<Fragment> fragments = new ArrayList<>();
	SettingsViewModel viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm);
		binding.setLifecycleOwner(this);
		binding.setActivity(this);

		init();
	}

	private void init() {
		// The factory supplies the notice repository to the view model, and ViewModelProvider
		// keeps the same instance across configuration changes.
		SettingsViewModel.Factory factory = new SettingsViewModel.Factory(NoticeRepository.getInstance());
		viewModel = new ViewModelProvider(this, factory).get(SettingsViewModel.class);

		binding.header.setOnBackButtonClickListener(this::onBackButtonClick);

		fragmentManager = getSupportFragmentManager();

		binding.tabLayout.addTab(binding.tabLayout
				.newTab()
				.setText("내소식"));
		binding.tabLayout.addTab(binding.tabLayout
				.newTab()
				.setText("공지사항"));
		binding.tabLayout.addTab(binding.tabLayout
				.newTab()
				.setText("뉴스"));

		// Tab positions match the order of this list
		fragments.add(new AlarmFragment());
		fragments.add(MainListItemCallbacks.newInstance(viewModel, "3"));
		fragments.add(MainListItemCallbacks.newInstance(viewModel, "2"));

		binding.tabLayout.addOnTabSelectedListener(this);

		// Without this first commit the container would stay empty until the user picks a tab,
		// because only onTabSelected swaps fragments otherwise.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(binding.container.getId(), fragments.get(0));
		transaction.commit();
	}

	public void onBackButtonClick(View view) {
		finish();
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		int tabIndex = tab.getPosition();

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// replace removes the current fragment from the container before adding the chosen one. A
		// position past the list's end would throw IndexOutOfBoundsException, so tabs and list
		// entries must be added together.
		transaction.replace(binding.container.getId(), fragments.get(tabIndex));
		transaction.commit();
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
