/*
 * Collects the current, new and confirming passwords, checks them locally, and asks the view model
 * to change the password. On a successful change it stores the new password in preferences, clears
 * the user's session through the view model and, if that succeeds, empties the global account and
 * opens LoginActivity before finishing the current activity. A current password passed through
 * newInstanceWithPassword is filled into the form when the view is created. Every request shares
 * the callback LiveData held by this fragment.
 */
package com.melrorio.nameq.activities.setting.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.intro.views.LoginActivity;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.PasswordFormBinding;
import com.melrorio.nameq.objects.ApiResult;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordFragment extends BaseSettingFragment {
	private HashMap _$_findViewCache;
	public PasswordFormBinding binding;
	private String oldPassword;
    /**
     * Passed into every changePassword request, so each request is given the same instance.
     */
    private final MutableLiveData<ApiResult> callback = new MutableLiveData<>();

    public void _$_clearFindViewByIdCache() {
        if(_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view =  (View)this._$_findViewCache.get(id);

        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view =  root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: empty
     * current password, empty new password, new password shorter than 8 characters, then new and
     * confirmation not equal. For example a new password of 7 characters is rejected before the
     * confirmation is compared, while one of exactly 8 passes the length check. Only when all
     * checks pass is the view model called.
     */
    public final void changePassword(View v) {
		PasswordFormBinding formBinding = this.binding;
		if (formBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		String oldPw =  String.valueOf(formBinding.oldPassword.getText());
        formBinding = this.binding;
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

		String newPw =  String.valueOf(formBinding.newPassword.getText());
        formBinding = this.binding;
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

		String confirmPw =  String.valueOf(formBinding.confirmPassword.getText());
        if (StringUtils.isEmpty(oldPw)) {
            this.showToast("현재 비밀번호를 입력하세요.");
        } else {
            if (StringUtils.isEmpty(newPw)) {
                this.showToast("변경할 비밀번호를 입력하세요.");

            } else if(newPw.length() < 8) {
	            this.showToast("비밀번호는 8자 이상만 가능합니다.");
            } else {
                if (!Intrinsics.areEqual(newPw, confirmPw)) {
                    this.showToast("비밀번호를 확인해주세요.");
                } else {
                    LiveData data =  this.getViewModel().changePassword(this.callback, oldPw, newPw);
	                assert data != null : "viewModel.requestChangeP…d(callback, oldPw, newPw)";
                    // The observer is bound to the view lifecycle owner, so it stops receiving
                    // results once the view is destroyed.
                    data.observe(this.getViewLifecycleOwner(), new Observer() {
		                public final void onChanged(Object data) {
							ApiResult apiResult = (ApiResult)data;
							// The new password is saved under last_login_pw before the session is
							// cleared; the logout request then decides whether this screen is
							// left.
							if (apiResult.result) {
								PreferenceHelper.putString(getContext(), "last_login_pw", newPw);
								showToast("변경되었습니다.");

								LiveData logoutResult = getViewModel().clearUserInfo();
								Intrinsics.checkExpressionValueIsNotNull(logoutResult, "viewModel.clearUserInfo()");
								logoutResult.observe(getViewLifecycleOwner(), new Observer() {
									public final void onChanged(Object success) {
										// Only a true result from clearUserInfo clears
										// GlobalApplication.account and replaces this activity
										// with LoginActivity using the given intent flags; a false
										// result keeps the user here with a failure toast.
										if ((Boolean) success) {
											GlobalApplication.account.clear();
											Intent intent = new Intent(getActivity(), LoginActivity.class);
											intent.setFlags(268468224);
											startActivity(intent);
											Activity activity = getActivity();
											// getActivity returns null once the fragment is
											// detached; in that case throwNpe throws instead of
											// finishing.
											if (activity == null) {
												Intrinsics.throwNpe();
											}
											activity.finish();
										} else {
											showToast("로그아웃에 실패하였습니다.");
										}
									}
								});

							} else {
								showToast(apiResult.msg);
							}
		                }
	                });
                }
            }

        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…ssword, container, false)");
        this.binding =  (PasswordFormBinding)inflated;
        PasswordFormBinding formBinding = this.binding;
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        formBinding.setModel(this);
        formBinding = this.binding;
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        formBinding.setLifecycleOwner(this);

        // oldPassword is set only by the three-argument constructor, so with the two-argument one
        // the field stays empty and the user types it.
        if (oldPassword != null) {
	        PasswordFormBinding passwordFormBinding = this.binding;
	        if (passwordFormBinding == null) {
		        Intrinsics.throwUninitializedPropertyAccessException("binding");
	        }
	        passwordFormBinding.oldPassword.setText(oldPassword);
        }
        formBinding = this.binding;
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return formBinding.getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

	/**
	 * Used by newInstanceWithPassword to prefill the current password field.
	 */
	public ChangePasswordFragment(SettingViewModel vm, String title, String oldPassword) {
		super(vm, title);
		assert vm!=null;
		this.oldPassword = oldPassword;
	}

	public ChangePasswordFragment(SettingViewModel vm, String title) {
		super(vm, title);
		assert vm!=null;
	}

	/**
	 * Static entry point offering newInstance for an empty form and newInstanceWithPassword for a
	 * prefilled current password.
	 */
	public static final ChangePasswordFragmentFactory factory = new ChangePasswordFragmentFactory((DefaultConstructorMarker)null);

	public static final class ChangePasswordFragmentFactory {
		public final ChangePasswordFragment newInstance(SettingViewModel vm, String title) {
			return new ChangePasswordFragment(vm, title);
		}

		public final ChangePasswordFragment newInstanceWithPassword(SettingViewModel vm, String title, String oldPassword) {
			return new ChangePasswordFragment(vm, title, oldPassword);
		}

		private ChangePasswordFragmentFactory() {
		}

		public ChangePasswordFragmentFactory(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
