/*
 * Shows one type of notice as a list: the fragment asks the settings view model to load notices of
 * its type into a LiveData it owns, fills the list from the result, and opens a detail screen for
 * a tapped item. onCreateView inflates the binding, and init wires the adapter and starts
 * observing before the request is sent. Each result reaches handleNotices, which fills the adapter
 * or shows the error text, then hides the progress bar. The type is also kept in the arguments
 * bundle so a recreated fragment can restore it.
 */
package com.melrorio.nameq.activities.main.views.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.NoticeDetailActivity;
import com.melrorio.nameq.adapter.NoticeAdapter;
import com.melrorio.nameq.association.SettingsViewModel;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.databinding.PresenterListBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Notice;

public class MainListItemCallbacks extends BaseFragment implements AdapterView.OnItemClickListener {
    private final String TAG = MainListItemCallbacks.class.getSimpleName();

    private NoticeAdapter noticeAdapter;
    private PresenterListBinding binding;
    private String noticeType;
    private SettingsViewModel settingsViewModel;
    /**
     * The view model posts results into this LiveData, and handleNotices receives each one through
     * the observer set up in init.
     */
    private MutableLiveData<ApiResult> noticeLiveData = new MutableLiveData<>();


    public MainListItemCallbacks() {
    }

    /**
     * Only newInstance calls this constructor. The view model reference is held only in memory, so
     * after recreation the public constructor runs and onCreateView fills both fields again.
     */
    private MainListItemCallbacks(SettingsViewModel settingsViewModel, String type) {
        this.settingsViewModel = settingsViewModel;
        this.noticeType = type;
    }

    private void init() {
        noticeAdapter = new NoticeAdapter();
        noticeAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(noticeAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and a new one is added each time the view is created.
        noticeLiveData.observe(getViewLifecycleOwner(), res -> {
            this.handleNotices(res);
        });
    }

    /**
     * The type goes into the arguments as well as the field, since the arguments survive
     * recreation and the field does not.
     */
    public static MainListItemCallbacks newInstance(SettingsViewModel settingsViewModel, String type) {
        MainListItemCallbacks fragment = new MainListItemCallbacks(settingsViewModel, type);
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void handleNotices(ApiResult res) {
        if (res.result) {
            // A successful result is assumed to be a ResultNotice; any other subclass throws
            // ClassCastException here.
            ApiResult.ResultNotice notices = (ApiResult.ResultNotice) res;
            // The log reads the first item, so it is skipped for an empty list, while the empty
            // list still goes to the adapter.
            if (!notices.data.isEmpty()) {
                AppLogger.logDebug(TAG, String.format("called list -> type : %s, list item 1 : %s", noticeType, notices.data.get(0).title));
            }
            noticeAdapter.setItems(notices.data);
        } else {
            Toast.makeText(getContext(), res.msg, Toast.LENGTH_SHORT).show();
        }
        // Runs on success and on failure alike.
        binding.progressBar.hide();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is not used.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_notice, null, false);
        binding.setPresenter(this);
        binding.setLifecycleOwner(this);
        binding.progressBar.show();
        init();

        // A fragment the system recreated takes its type and its activity's view model again.
        if (settingsViewModel == null) {
            settingsViewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
            noticeType = requireArguments().getString("type");
        }
        // api call
        settingsViewModel.requestNotices(noticeLiveData, noticeType);
        return binding.getRoot();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Notice notice = noticeAdapter.getNotice(position);
        AppLogger.logDebug(TAG, notice.title);
        AppLogger.logDebug(TAG, "type" + notice.contents_type);
        Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
        // The whole Notice is passed as an extra, so it must be Parcelable or Serializable.
        intent.putExtra("object", notice);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
