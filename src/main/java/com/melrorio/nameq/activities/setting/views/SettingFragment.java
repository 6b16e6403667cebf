/*
 * Top-level settings menu. It inflates a data-bound layout whose viewModel variable is this
 * fragment, fills in the company name when the account's buid is positive, and exposes open*
 * handlers that take a View. Most handlers push a nested settings fragment, built from the shared
 * SettingViewModel and a title, through the base class's insertFragment, so they need the fragment
 * to be attached to a SettingActivity. openTerms instead starts TermsActivity as a separate
 * activity.
 */
package com.melrorio.nameq.activities.setting.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.intro.views.TermsActivity;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.SettingBinding4;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.v3.settings.FavoriteFunctionFragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingFragment extends BaseSettingFragment {
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);
    /**
     * Public, and assigned in onCreateView; it is null until then, and init writes through it.
     */
    public SettingBinding4 binding;
    private HashMap viewCache;

    public SettingFragment(SettingViewModel viewModel, String title) {
        super(viewModel, title);
        if (viewModel == null) {
            Intrinsics.throwNpe();
        }

    }

    private final void init() {
        Account.Values values = GlobalApplication.account.values;
        Intrinsics.checkExpressionValueIsNotNull(values, "GlobalApplication.account.values");
        // Only business accounts show their company name
        if (values.getBuid() > 0) {
            SettingBinding4 currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            if (currentBinding == null) {
                Intrinsics.throwNpe();
            }

            TextView companyText = currentBinding.tvCompany;
            Intrinsics.checkExpressionValueIsNotNull(companyText, "binding!!.tvCompany");
            // With buid 0 or below, tvCompany keeps whatever the layout sets. Example: buid 5
            // shows the profile's company, while buid 0 leaves the text untouched.
            companyText.setText((CharSequence)GlobalApplication.account.profile.company);
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void openAccountSettings(View view) {
        // The sub-screen title comes from a string resource and is passed into the new fragment
        // along with the shared view model.
        String title = this.getResources().getString(R.string.activity_setting_title_account);
        Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.st…ty_setting_title_account)");
        this.insertFragment(AccountSettingFragment.companion.newInstance(this.getViewModel(), title));
    }

    public final void openAlarmSettings(View view) {
        String title = this.getResources().getString(R.string.activity_setting_title_alarm);
        Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.st…vity_setting_title_alarm)");
        this.insertFragment(AlarmSettingFragment.companion.newInstance(this.getViewModel(), title));
    }

    public final void openAuthSettings(View view) {
        String title = this.getResources().getString(R.string.activity_setting_title_auth);
        Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.st…ivity_setting_title_auth)");
        this.insertFragment(AuthCompanyFragment.factory.newInstance(this.getViewModel(), title));
    }

    public final void openCustomerCenter(View view) {
        // Unlike the resource-based titles above, this title is a fixed literal in code, as is the
        // one in openFavoriteFunctions.
        this.insertFragment(CustomerCenterFragment.Companion.create(this.getViewModel(), "고객센터"));
    }

    public final void openFavoriteFunctions(View view) {
        this.insertFragment(FavoriteFunctionFragment.Companion.getInstance(this.getViewModel(), "자주 쓰는 기능"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // container supplies layout parameters only; the fragment manager attaches the returned
        // root.
        SettingBinding4 inflated = (SettingBinding4)DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…etting, container, false)");
        this.binding = inflated;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        inflated = this.binding;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        SettingBinding4 settingBinding = inflated;
        // The viewModel variable receives this fragment, so layout expressions using it reach this
        // fragment's public members, such as the open* handlers.
        settingBinding.setViewModel(this);
        ViewDataBinding dataBinding = (ViewDataBinding)this.binding;
        if (dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ViewDataBinding rootBinding = dataBinding;
        rootBinding.setLifecycleOwner(this);
        // Runs after binding is assigned, because init writes into binding.tvCompany.
        this.init();
        dataBinding = (ViewDataBinding)this.binding;
        if (dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        rootBinding = dataBinding;
        View root = rootBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public final void openNameCardSettings(View view) {
        String title = this.getResources().getString(R.string.activity_setting_title_name_card);
        Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.st…_setting_title_name_card)");
        this.insertFragment(NameCardSettingFragment.factory.create(this.getViewModel(), title));
    }

    public final void openTerms(View view) {
        Intent intent = new Intent(this.getContext(), TermsActivity.class);
        // Passes TermsActivity a boolean extra named load, set to true.
        intent.putExtra("load", true);
        this.startActivity(intent);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Built through the static FACTORY field; the marker constructor below exists so that
         * field can be created while the no-argument constructor stays private.
         */
        public final SettingFragment create(SettingViewModel viewModel, String title) {
            return new SettingFragment(viewModel, title);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
