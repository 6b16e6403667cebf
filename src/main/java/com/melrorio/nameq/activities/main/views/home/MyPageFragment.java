/*
 * Hosts three tabbed child screens (profile, promotion and service) and an edit control in the
 * title. init adds the tabs and all three child fragments to the same container, leaving only the
 * profile visible, and currentFragment records whichever one is shown. onTabSelected hides
 * currentFragment and shows the chosen one, hiding the title on the service tab. Tapping the title
 * starts an edit activity for the current tab, and onActivityResult shows the matching fragment
 * again after a successful edit.
 */
package com.melrorio.nameq.activities.main.views.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.my.MyServiceFragment;
import com.melrorio.nameq.activities.main.views.my.PromotionFragment;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.databinding.MainBinding2;
import com.melrorio.nameq.module.callback.listener.OnCallBackListener;
import com.melrorio.nameq.v2.view.menu.PromotionEditActivity;
import com.melrorio.nameq.v3.mypage.MyProfileEditActivity3;
import com.melrorio.nameq.v3.mypage.ProfileFragment2;
import com.google.android.material.tabs.TabLayout;

public class MyPageFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    private static final String TAG = MyPageFragment.class.getSimpleName();

    /**
     * Request codes that tie an edit activity's result back to the fragment to show in
     * onActivityResult.
     */
    private final int promotionEditRequestCode = 201;
    private final int profileEditRequestCode = 202;

    OnCallBackListener callbackListener;
    private FragmentManager fragmentManager;
    /**
     * The three children are created once per MyPageFragment and kept, so switching tabs shows and
     * hides the same instances instead of replacing them.
     */
    final ProfileFragment2 profileFragment = new ProfileFragment2();
    final PromotionFragment promotionFragment = new PromotionFragment();
    final MyServiceFragment serviceFragment = new MyServiceFragment();
    /**
     * Must always point at the fragment now shown, because every switch hides it; a stale value
     * would leave two children visible.
     */
    private Fragment currentFragment;

    private MainBinding2 binding;

    private void init() {
        fragmentManager = getChildFragmentManager();

        // add tabs
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("My 프로필"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("My 홍보"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("My 서비스"));
        binding.tabLayout.addOnTabSelectedListener(this);

        // Service and promotion are added already hidden, and profile is added last and left
        // visible, matching the first tab, which TabLayout selects by default.
        fragmentManager.beginTransaction().add(binding.secondFrameLayout.getId(), serviceFragment, "53").hide(serviceFragment).commit();
        fragmentManager.beginTransaction().add(binding.secondFrameLayout.getId(), promotionFragment,"52").hide(promotionFragment).commit();
        fragmentManager.beginTransaction().add(binding.secondFrameLayout.getId(), profileFragment,"51").commit();
        currentFragment = profileFragment;

        binding.titleText.setOnClickListener(v -> {
            Log.d(TAG, "editBtn: ");
            Intent intent;
            int requestCode;

            // Only tabs 0 and 1 have an edit screen; on tab 2 the click returns without starting
            // anything.
            if (binding.tabLayout.getSelectedTabPosition() == 0) {
                intent = new Intent(getContext(), MyProfileEditActivity3.class);
                requestCode = profileEditRequestCode;
            } else if (binding.tabLayout.getSelectedTabPosition() == 1) {
                intent = new Intent(getContext(), PromotionEditActivity.class);
                requestCode = promotionEditRequestCode;
            } else return;
            startActivityForResult(intent, requestCode);
        });
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.d(TAG, "onTabSelected: tab=" + tab.getPosition());
        BaseFragment selectedFragment = null;

        switch (tab.getPosition()) {
            // default comes first but covers every position other than 1 and 2, so tab 0 shows the
            // profile.
            default:
                selectedFragment = profileFragment;
                binding.titleText.setVisibility(View.VISIBLE);
                break;
            case 1:
                selectedFragment = promotionFragment;
                binding.titleText.setVisibility(View.VISIBLE);
                break;
            case 2:
                selectedFragment = serviceFragment;
                // The title acts as the edit control, so it is hidden on the service tab, which
                // has no edit screen.
                binding.titleText.setVisibility(View.GONE);
                break;
        }

        // Hide-and-show keeps each child's views and state alive between switches.
        fragmentManager.beginTransaction().hide(currentFragment).show(selectedFragment).commit();
        currentFragment = selectedFragment;
    }

    public void setCallbackListener(OnCallBackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled or failed edit leaves the display unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == promotionEditRequestCode) {
                binding.titleText.setVisibility(View.VISIBLE);
                fragmentManager.beginTransaction().hide(currentFragment).show(promotionFragment).commit();
                currentFragment = promotionFragment;
            } else if (requestCode == profileEditRequestCode) {
                binding.titleText.setVisibility(View.VISIBLE);
                fragmentManager.beginTransaction().hide(currentFragment).show(profileFragment).commit();
                currentFragment = profileFragment;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init must follow inflation because it reads the tab layout, container id and title from
        // the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_page, container, false);
        binding.setViewModel(this);
        binding.setLifecycleOwner(this);
        init();
        return binding.getRoot();
    }
}
