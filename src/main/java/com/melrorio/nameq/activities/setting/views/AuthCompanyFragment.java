/*
 * Shows the signed-in account's company on a settings item, or a prompt when the account has no
 * positive buid. onCreateView inflates the layout, binds the fragment as the view model variable,
 * and then runs init, which reads the shared GlobalApplication.account to decide what the label
 * shows. The authorize handler only forwards to the view model's createEmptyResult. Instances come
 * from the static factory.
 */
package com.melrorio.nameq.activities.setting.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.SettingItemBinding;
import com.melrorio.nameq.objects.Account;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthCompanyFragment extends BaseSettingFragment {
	private HashMap _$_findViewCache;
	public SettingItemBinding binding;

	public static final AuthCompanyFragment.AuthCompanyFragmentFactory factory = new AuthCompanyFragment.AuthCompanyFragmentFactory((DefaultConstructorMarker)null);

	/**
	 * Three outcomes: buid above zero with a non-empty profile company puts the company in the
	 * label and changes the authorize button's visibility; buid above zero with no company leaves
	 * the layout as inflated; buid of zero or less writes a fixed prompt into the label. For
	 * example buid 0 always takes the prompt branch, whatever the company holds.
	 */
	private final void init() {
		Account.Values values = GlobalApplication.account.values;
		Intrinsics.checkExpressionValueIsNotNull(values, "GlobalApplication.account.values");
		Button authorizeButton;
		SettingItemBinding itemBinding;
		if (values.getBuid() > 0) {
			if (StringUtils.hasValue(GlobalApplication.account.profile.company)) {
				itemBinding = this.binding;
				if (itemBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
				}

				TextView companyView = itemBinding.label;
				Intrinsics.checkExpressionValueIsNotNull(companyView, "binding!!.tvCompany");
				companyView.setText((CharSequence)GlobalApplication.account.profile.company);
				itemBinding = this.binding;
				if (itemBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
				}

				authorizeButton = itemBinding.button;
				Intrinsics.checkExpressionValueIsNotNull(authorizeButton, "binding!!.btnAuthorize");
				authorizeButton.setVisibility(8);
			}
		} else {
			itemBinding = this.binding;
			if (itemBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}

			TextView companyView = itemBinding.label;
			Intrinsics.checkExpressionValueIsNotNull(companyView, "binding!!.tvCompany");
			companyView.setText((CharSequence)"인증이 필요합니다.");
		}

	}

	public void _$_clearFindViewByIdCache() {
		if (this._$_findViewCache != null) {
			this._$_findViewCache.clear();
		}

	}

	/**
	 * Returns the cached view for id, or searches the root view and caches what it finds; returns
	 * null when the fragment has no view yet.
	 */
	public View _$_findCachedViewById(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		View view = (View)this._$_findViewCache.get(id);
		if (view == null) {
			View root = this.getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this._$_findViewCache.put(id, view);
		}

		return view;
	}

	public final void authorize(View view) {
		this.getViewModel().createEmptyResult();
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	/**
	 * binding must be assigned before init runs, because init reads label and button from it;
	 * setting the fragment as the view model variable lets the layout call authorize.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_auth_company, container, false);
		Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…ompany, container, false)");
		this.binding = (SettingItemBinding)inflated;
		SettingItemBinding itemBinding = this.binding;
		if (itemBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		itemBinding.setViewModel(this);
		itemBinding = this.binding;
		if (itemBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		itemBinding.setLifecycleOwner(this);
		this.init();
		itemBinding = this.binding;
		if (itemBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		return itemBinding.getRoot();
	}

	public void onDestroyView() {
		super.onDestroyView();
		// Drops views cached from the hierarchy that has just been destroyed.
		this._$_clearFindViewByIdCache();
	}


	public AuthCompanyFragment(SettingViewModel vm, String title) {
		super(vm, title);

		assert vm!=null;
	}

	/**
	 * Only reachable through the static factory field, since the no-argument constructor is
	 * private; the marker parameter is unused.
	 */
	public static final class AuthCompanyFragmentFactory {
		public final AuthCompanyFragment newInstance(SettingViewModel vm, String title) {
			return new AuthCompanyFragment(vm, title);
		}

		private AuthCompanyFragmentFactory() {
		}

		public AuthCompanyFragmentFactory(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
