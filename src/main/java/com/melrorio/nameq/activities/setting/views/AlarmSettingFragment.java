/*
 * Shows the alarm page of the settings flow, which leads to an app-alarm page and an
 * association-alarm page. onCreateView inflates the data-bound layout, binds this fragment to it
 * and calls init. Each click handler reads a title from resources and hands a new sub-page, built
 * around the shared SettingViewModel, to the base class's insertFragment. A per-view id cache is
 * kept and cleared in onDestroyView.
 */
package com.melrorio.nameq.activities.setting.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.databinding.FragmentAlarmSettingBinding;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlarmSettingFragment extends BaseSettingFragment {
    /**
     * Shared factory used to build this page from a view model and a title.
     */
    public static final Factory companion = new Factory(null);


    private HashMap viewCache;
    public FragmentAlarmSettingBinding binding;

    private final void init() {}

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * A hit returns the cached view; a miss with no root view returns null without caching;
     * otherwise the found view, or null, is stored, and a stored null reads back as a miss.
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

    public final void onAlarmClick(View view) {
        Context context = getContext();

        String title = context.getResources().getString(R.string.fragment_alarm_text_alarm);
        // AppAlarmFragment is built through its static newInstance, while the association page
        // uses its factory; both receive the same view model, so they share its state with this
        // page.
        insertFragment(AppAlarmFragment.newInstance(getViewModel(), title));
    }

    public final void onAssociateClick(View view) {
        Context context = getContext();

        String title = context.getResources().getString(R.string.fragment_alarm_text_associate);
        insertFragment(AssociationAlarmFragment.factory.newInstance(getViewModel(), title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarm_setting, container, false);
        binding = (FragmentAlarmSettingBinding) inflatedBinding;

        // Binds this fragment, not the view model, to the layout's viewModel variable, so the
        // layout's expressions can reach this fragment's methods.
        binding.setViewModel(this);
        ViewDataBinding rootBinding = binding;

        rootBinding.setLifecycleOwner(this);
        init();
        return rootBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }



    public AlarmSettingFragment(SettingViewModel viewModel, String title) {
        super(viewModel, title);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final AlarmSettingFragment newInstance(SettingViewModel viewModel, String title) {
            return new AlarmSettingFragment(viewModel, title);
        }
    }
}
