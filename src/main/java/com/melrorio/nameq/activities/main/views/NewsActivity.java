/*
 * Shows three notice lists in a ViewPager under a three-tab TabLayout. Each list is a
 * MainListItemCallbacks fragment built with one shared SettingsViewModel and a category code. Tabs
 * and pages are kept in step both ways: swiping a page selects its tab through
 * TabLayoutOnPageChangeListener, and selecting a tab sets the page in onTabSelected.
 */
package com.melrorio.nameq.activities.main.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.home.MainListItemCallbacks;
import com.melrorio.nameq.association.SettingsViewModel;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.adapter.FragmentListAdapter;
import com.melrorio.nameq.databinding.NewsBinding;
import com.melrorio.nameq.repository.NoticeRepository;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class NewsActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener  {
    private static final String TAG = NewsActivity.class.getSimpleName();

    NewsBinding binding;
    SettingsViewModel viewModel;
    /**
     * These are the category codes for the three fragments, in tab order. Entry i must match the
     * i-th tab added in init; reordering one without the other pairs labels with the wrong lists.
     */
    private String[] tabTitles = {"3","1","2"};
    FragmentListAdapter adapter;

    private void init(){

        NoticeRepository noticeRepository = NoticeRepository.getInstance();
        SettingsViewModel.SettingsViewModelFactory factory = new SettingsViewModel.SettingsViewModelFactory(noticeRepository);
        // One view model scoped to this activity is handed to all three fragments, so they work on
        // the same instance.
        viewModel = new ViewModelProvider(this,factory).get(SettingsViewModel.class);

        ArrayList<Fragment> listFragment = new ArrayList<>();
        listFragment.add(MainListItemCallbacks.newInstance(viewModel, tabTitles[0] ));
        listFragment.add(MainListItemCallbacks.newInstance(viewModel, tabTitles[1] ));
        listFragment.add(MainListItemCallbacks.newInstance(viewModel, tabTitles[2] ));

        TabLayout tabLayout  = binding.tabLayout;
        // Tabs are added in the same order as listFragment, so a tab's position equals its page's
        // position.
        tabLayout.addTab(tabLayout.newTab().setText("알림"));
        tabLayout.addTab(tabLayout.newTab().setText("모집"));
        tabLayout.addTab(tabLayout.newTab().setText("소식"));
        adapter = new FragmentListAdapter(getSupportFragmentManager(), listFragment);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener( new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener( this);

        binding.header.setOnBackButtonClickListener(v->finish());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_news);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        init();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        AppLogger.logDebug(TAG, String.format("position : %d",tab.getPosition()  ));
        // A page swipe also selects its tab, which calls back here. Setting the page that is
        // already current changes nothing, so the two listeners do not loop.
        binding.viewPager.setCurrentItem(tab.getPosition() );
    }
}
