/*
 * Lists associations in a RecyclerView and saves the user's selection. onCreateView inflates the
 * layout, binds the fragment, then runs init, which attaches the view model's adapter and starts
 * observing the association list, so the adapter is refilled whenever the view model posts a
 * successful result. saveSelectedAssociations asks the view model to store the current selection
 * and, on success, copies the selected buid values into preferences. Every observer is tied to the
 * view lifecycle owner, and _$_findViewCache is emptied in onDestroyView.
 */
package com.melrorio.nameq.activities.setting.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.adapter.AssociationContentsAdapter;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.databinding.SettingListBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.AssociationContents;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AssociationAlarmFragment extends BaseSettingFragment {
	private static final String TAG = AssociationAlarmFragment.class.getSimpleName();
	private HashMap _$_findViewCache;
	public SettingListBinding binding;

	/**
	 * Single entry point for creating instances; its newInstance passes the view model and title
	 * straight to the public constructor.
	 */
	public static final AssociationAlarmFragment.AssociationAlarmFragmentFactory factory = new AssociationAlarmFragment.AssociationAlarmFragmentFactory((DefaultConstructorMarker)null);


	/**
	 * Must run after binding is assigned in onCreateView; the null checks throw rather than
	 * continue if it is not. The adapter instance comes from the view model, so its items and
	 * selection are the ones the view model holds, and the list is filled later, asynchronously,
	 * by observeAssociationList.
	 */
	private final void init() {
		SettingListBinding listBinding = this.binding;
		if (listBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		RecyclerView recyclerView = listBinding.recyclerView;
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding!!.rvAssociation");
		recyclerView.setAdapter((AssociationContentsAdapter)this.getViewModel().getAssociations());
		listBinding = this.binding;
		if (listBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		recyclerView = listBinding.recyclerView;
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding!!.rvAssociation");
		recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
		this.observeAssociationList();
	}

	private final Unit observeAssociationList() {
		LiveData associationList = this.getViewModel().getAssociationList();

		assert associationList != null : "viewModel.associationList";

		LifecycleOwner owner = this.getViewLifecycleOwner();
		Intrinsics.checkExpressionValueIsNotNull(owner, "viewLifecycleOwner");
		// Each emission is read as an ApiResult: a true result is cast to ResultAssociationList
		// and its data replaces the adapter's items, while a false result only shows its msg and
		// leaves the previous items in place.
		associationList.observe(owner,(Observer)(new Observer() {
			public final void onChanged(Object value) {
				ApiResult apiResult = (ApiResult) value;

				if (apiResult.result) {
					ApiResult.ResultAssociationList result = (ApiResult.ResultAssociationList) value;
					getViewModel().getAssociations().setItems(result.data);
				}
				else {
					showToast(apiResult.msg);
				}
			}
		}));
		return Unit.INSTANCE;
	}

	public void _$_clearFindViewByIdCache() {
		HashMap cache = this._$_findViewCache;
		if (cache != null) {
			cache.clear();
		}

	}

	/**
	 * Lazily creates the map, returns the cached view for the id, and otherwise searches the
	 * fragment's root view and caches what it finds; before a view exists it returns null without
	 * caching anything.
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

	/**
	 * The buid of every selected item is written as a string under the association_list preference
	 * only after the view model reports success; for selected items with buid 3 and 12 the stored
	 * array is {"3", "12"}, and an empty selection stores an empty array. The result message is
	 * toasted in both the success and failure cases.
	 */
	public final void saveSelectedAssociations(View view) {
		LiveData saveResult = this.getViewModel().setAssociations();
		assert saveResult != null : "viewModel.setAssociations()";

		LifecycleOwner owner = this.getViewLifecycleOwner();
		Intrinsics.checkExpressionValueIsNotNull(owner, "viewLifecycleOwner");
		saveResult.observe(owner, (Observer)(new Observer() {
			public final void onChanged(Object value) {
				ApiResult apiResult = (ApiResult) value;
				if (apiResult.result) {
					AssociationContentsAdapter associations = getViewModel().getAssociations();
					Intrinsics.checkExpressionValueIsNotNull(associations, "viewModel.selectionAdapter");
					List<AssociationContents> selected = associations.getSelectedItems();
					String[] buids = new String[selected.size()];
					Intrinsics.checkExpressionValueIsNotNull(selected, "selected");

					int index = 0;
					for (int j = selected.size(); index < j; index++) {
						buids[index] = String.valueOf(selected.get(index).buid);
					}

					PreferenceHelper.putStringArray(getContext(), "association_list", buids);
				}

				showToast(apiResult.msg);
			}
		}));
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_association_alarm, container, false);
		Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…_alarm, container, false)");
		this.binding = (SettingListBinding)inflated;
		SettingListBinding listBinding = this.binding;
		if (listBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		listBinding.setViewModel(this);
		listBinding = this.binding;
		if (listBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		listBinding.setLifecycleOwner(this);
		this.init();
		listBinding = this.binding;
		if (listBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		return listBinding.getRoot();
	}

	public void onDestroyView() {
		super.onDestroyView();
		// Clearing here keeps views cached from the destroyed hierarchy from being returned once a
		// new view is created.
		this._$_clearFindViewByIdCache();
	}

	public void onStop() {
		super.onStop();
	}

	public AssociationAlarmFragment(SettingViewModel vm, String title) {
		super(vm, title);
		assert vm != null;
	}

	public static final class AssociationAlarmFragmentFactory {
		public final AssociationAlarmFragment newInstance(SettingViewModel vm, String data) {
			return new AssociationAlarmFragment(vm, data);
		}

		private AssociationAlarmFragmentFactory() {
		}

		public AssociationAlarmFragmentFactory(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
