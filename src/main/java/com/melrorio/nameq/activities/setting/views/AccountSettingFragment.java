/*
 * Shows the account page of the settings flow: the partner's name, plus change-password, partner,
 * withdrawal and logout actions. onCreateView inflates the data-bound layout, binds this fragment
 * as its model and calls init, which observes the partner-name LiveData against the view's
 * lifecycle. The click methods open sub-pages through the base class's insertFragment, each built
 * around the shared SettingViewModel and a title read from resources. Logout instead asks for
 * confirmation in a dialog, clears stored user info and restarts at LoginActivity. A small
 * id-to-view cache is emptied whenever the view is destroyed.
 */
package com.melrorio.nameq.activities.setting.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.intro.views.LoginActivity;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.FragmentAccountSettingBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.objects.ApiResult;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountSettingFragment extends BaseSettingFragment {
    /**
     * Shared factory instance; SettingActivity uses companion.newInstance to build this page.
     */
    public static final Factory companion = new Factory(null);


    private static final String TAG = AccountSettingFragment.class.getSimpleName();
    public FragmentAccountSettingBinding binding;

    /**
     * Passed to getPartnerName on every init, so the same holder is reused each time the view is
     * recreated.
     */
    private final MutableLiveData<ApiResult> partnerNameObserver = new MutableLiveData<>();

    private HashMap viewCache;

    private final void init() {
        LiveData data = getViewModel().getPartnerName(partnerNameObserver);
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed, so
        // a late result can't reach a stale binding.
        data.observe(viewLifecycleOwner, new Observer() {
           @Override
           public final void onChanged(Object o) {
               ApiResult result = (ApiResult) o;
               // On success msg holds the text shown as the partner; on failure the label is
               // hidden but keeps its space, since INVISIBLE rather than GONE is used.
               if(result.result){
                   TextView textView = binding.tvPartner;
                   textView.setText(result.msg);
               } else {
                   TextView textView = binding.tvPartner;
                   textView.setVisibility(View.INVISIBLE);
               }
           }
        });


    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns the cached view for an id, or else looks it up in the current root view and caches
     * it; with no root view it returns null without caching. A lookup that finds nothing stores
     * null, which reads back as a miss, so it is tried again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            } else {
                View foundView = view1.findViewById(id);
                viewCache.put(id, foundView);
                return foundView;
            }
        } else {
            return view;
        }
    }

    public final FragmentAccountSettingBinding getBinding() {
        return binding;
    }

    public final void onChangePasswordClick(View v) {
        Context context = getContext();

        String title = context.getResources().getString(R.string.fragment_account_text_change_pw);
        insertFragment(ChangePasswordFragment.factory.newInstance(getViewModel(), title));
    }

    public final void onLogoutClick(View v) {
        Context context = getContext();

        ConfirmDialog dialog = (new ConfirmDialog.Builder(context))
                .setTitle(R.string.dialog_setting_account_title_logout)
                .setMessage(R.string.dialog_setting_account_text_logout)
                .setPositiveText(getResources().getString(R.string.btn_done))
                .setNegativeText(getResources().getString(R.string.btn_cancel))
                .setCancelable(true)
                .build();
        dialog.setOnButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only the positive button starts the
                // logout; any other button does nothing here.
                if (which == -1) {
                    LiveData data = getViewModel().clearUserInfo();
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

                    data.observe(viewLifecycleOwner, new Observer() {
                       @Override
                       public final void onChanged(Object o) {
                           // True means the stored user info was cleared; the global account is
                           // then emptied and LoginActivity started with NEW_TASK and CLEAR_TASK,
                           // which removes every activity in the task, before this activity
                           // finishes.
                           if ((Boolean) o) {
                               GlobalApplication.account.clear();

                               Intent intent = new Intent(getActivity(), LoginActivity.class);
                               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                               startActivity(intent);
                               Activity activity = getActivity();

                               activity.finish();
                           } else {
                               showToast("로그아웃에 실패하였습니다.");
                           }
                       }
                    });
                }
            }
        });
        dialog.show();
    }

    public final void onPartnerClick(View v) {
        Context context = getContext();

        String title = context.getResources().getString(R.string.fragment_account_text_partner);
        // The partner page receives whatever text the label currently shows, which is the loaded
        // name only once the lookup in init has succeeded.
        insertFragment(PartnerFragment.FACTORY.create(getViewModel(), title, binding.tvPartner.getText().toString()));
    }

    public final void onWithdrawalClick(View v) {
        Context context = getContext();

        String title = context.getResources().getString(R.string.fragment_account_text_withdrawal);
        insertFragment(WithdrawalFragment.FACTORY.create(getViewModel(), title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_setting, container, false);
        binding = (FragmentAccountSettingBinding) inflatedBinding;

        binding.setModel(this);
        ViewDataBinding rootBinding = binding;

        // Lets LiveData used in the layout's expressions update with this fragment's lifecycle.
        rootBinding.setLifecycleOwner(this);
        init();
        return rootBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the id cache so a later view does not get views from the destroyed one.
        _$_clearFindViewByIdCache();
    }

    public AccountSettingFragment(SettingViewModel viewModel, String title) {
        super(viewModel, title);
    }


    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final AccountSettingFragment newInstance(SettingViewModel viewModel, String title) {
            return new AccountSettingFragment(viewModel, title);
        }
    }
}
