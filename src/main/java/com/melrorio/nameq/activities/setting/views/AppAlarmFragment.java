/*
 * Shows a single settings switch that the layout can flip through this fragment. onCreateView
 * inflates the alarm layout and hands the fragment to the binding as its settings item, so the
 * layout's click handler can reach toggleSwitch.
 */
package com.melrorio.nameq.activities.setting.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.databinding.SettingsSwitchBinding;

public class AppAlarmFragment extends BaseSettingFragment {

	SettingsSwitchBinding binding;

	public AppAlarmFragment(SettingViewModel vm, String title) {
		super(vm ,title);
	}

	public static AppAlarmFragment newInstance(SettingViewModel vm, String title) {
		return new AppAlarmFragment(vm, title);
	}

	/**
	 * Inverts the switch's current checked state, so true becomes false and back again. binding is
	 * only assigned in onCreateView, so this must not run before the view exists.
	 */
	public void toggleSwitch(View view) {
		binding.switchToggle.setChecked(!binding.switchToggle.isChecked());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_alarm, container, false);
		binding.setSettingsItem(this);
		binding.setLifecycleOwner(this);
		return binding.getRoot();
	}
}
