/*
 * Lists the member's associations through the adapter that MainViewModel exposes via getState,
 * filled when loadData answers. A tap pushes a notice-title page for that association onto the
 * hosting activity. The controller comes in through the constructor and is passed on to each
 * pushed page. Clicks cast the host to AssociationNoticeListActivity, so the fragment needs that
 * host.
 */
package com.melrorio.nameq.activities.main.views.association;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.AssociationNoticeListActivity;
import com.melrorio.nameq.association.MainViewModel;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.databinding.AssociationListBinding3;
import com.melrorio.nameq.objects.ApiResult;

/**
 * The root of AssociationNoticeListActivity: the member's associations (MainViewModel.loadData);
 * an association opens its notices (AssociationNoticeListTitleFragment) on the activity's stack.
 */
public class AssociationNoticeFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Passed on unchanged to every AssociationNoticeListTitleFragment pushed from here.
     */
    private final MainViewModel controller;
    private AssociationListBinding3 binding;

    public AssociationNoticeFragment(MainViewModel controller) {
        this.controller = controller;
    }

    public static AssociationNoticeFragment newInstance(MainViewModel controller) {
        return new AssociationNoticeFragment(controller);
    }

    /**
     * Header text for this page of the activity's stack.
     */
    public String getTitle() {
        return "단체 소식";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_association_list, container, false);
        binding.setViewModel(this);
        binding.setLifecycleOwner(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(controller.getState());
        // The listener is set on the adapter before loading, so taps on filled rows reach
        // onItemClick.
        controller.getState().setOnItemClickListener(this);
        // Observed with the view's lifecycle, so answers stop reaching a view that was destroyed.
        // A successful result is cast to ResultAssociationList to read its data.
        controller.loadData().observe(getViewLifecycleOwner(), result -> {
            if (result.result) {
                controller.getState().setItems(((ApiResult.ResultAssociationList) result).data);
            } else {
                showToast(result.msg);
            }
        });
        return binding.getRoot();
    }

    /**
     * The position indexes the adapter's contents, and that item is handed to the new page.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((AssociationNoticeListActivity) requireActivity()).pushFragment(
                new AssociationNoticeListTitleFragment(controller, controller.getState().getContents(position)));
    }
}
