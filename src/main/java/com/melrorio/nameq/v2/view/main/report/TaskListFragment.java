/*
 * Connects the report list screen to TaskListViewModel. Every user event reads the current keyword
 * and tab and asks the view model for tasks. Results come back through the reportItem LiveData,
 * which replaces the local list and refreshes the adapter. The view model is fetched from Koin
 * once and cached. init builds the tabs and the list, initListener attaches the controls, and
 * initDatabinding subscribes to the search-row flag and the results.
 */
package com.melrorio.nameq.v2.view.main.report;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melrorio.nameq.R;
import com.melrorio.nameq.base3.BaseFragment;
import com.melrorio.nameq.databinding.TaskListBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.holder.TaskViewHolder;
import com.melrorio.nameq.v3.task.AddTaskActivity;
import com.melrorio.nameq.v3.task.TaskDetailActivity;
import com.melrorio.nameq.v3.task.TaskListItem;
import com.melrorio.nameq.v3.task.TaskListViewModel;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The main screen's task tab ("2"): every shared work report or only one's own, keyword search,
 * pull to refresh and more on scrolling to the end. A row opens the report, its delete button
 * removes one's own report, and the button writes a new one. The list reloads on every resume, so
 * a report written or edited meanwhile shows up.
 */
public class TaskListFragment extends BaseFragment<TaskListBinding, TaskListViewModel> {
    /**
     * Filled on the first getViewModel call; later calls reuse it.
     */
    private TaskListViewModel viewModel;
    /**
     * The adapter's backing list. Only the reportItem observer changes it, and the holders'
     * positions index into it.
     */
    private final List<TaskListItem> items = new ArrayList<>();
    private final RecyclerView.Adapter<TaskViewHolder> adapter = new RecyclerView.Adapter<TaskViewHolder>() {
        @NonNull
        @Override
        public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_list, parent, false);
            // A row click opens the report, and the delete button asks for confirmation. The
            // lambdas return Unit.INSTANCE because Java code must give Kotlin function types a
            // value.
            return new TaskViewHolder(view, parent.getContext(), (v, position) -> {
                openTask(position);
                return Unit.INSTANCE;
            }, position -> {
                confirmDelete(position);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
            holder.init(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_report_list_fragment;
    }

    @Override
    public TaskListViewModel getViewModel() {
        if (viewModel == null) {
            // A Koin lookup with no qualifier and no parameters, done only once because of the
            // null check.
            viewModel = (TaskListViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(TaskListViewModel.class), null, null);
        }
        return viewModel;
    }

    private String keyword() {
        // Read fresh on every call; an empty field gives an empty keyword.
        return viewDataBinding.searchText.getText().toString();
    }

    private int tab() {
        // getSelectedTabPosition returns -1 when no tab is selected, for example before any tabs
        // exist. max turns that into 0, so the first tab is used.
        return Math.max(viewDataBinding.tabLayout.getSelectedTabPosition(), 0);
    }

    // TaskListBinding names the layout's views by slot: layoutRoot is btn_search, iconEmpty
    // btn_search_send, searchText et_search, layoutEmpty layout_search, fabAdd fbMain, tabLayout
    // tabs, swipeRefresh swipeContainer and recyclerTasks repo_list.
    @Override
    protected void init() {
        // Adds one tab per label in the view model's current list, in list order. TabLayout
        // selects the first tab added.
        for (String label : getViewModel().getTabsItems().getValue()) {
            viewDataBinding.tabLayout.addTab(viewDataBinding.tabLayout.newTab().setText(label));
        }
        viewDataBinding.recyclerTasks.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerTasks.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        viewDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs keeps the typed keyword and reloads for the new tab's position.
                getViewModel().getTaskWithOwner(keyword(), tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // the search icon opens and closes the search row; the send icon and the keyboard search
        viewDataBinding.layoutRoot.setOnClickListener(v -> getViewModel().checkSearch());
        viewDataBinding.iconEmpty.setOnClickListener(v -> getViewModel().getTaskWithOwner(keyword(), tab()));
        viewDataBinding.searchText.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the field handles them as usual.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            getViewModel().getTaskWithOwner(keyword(), tab());
            return true;
        });
        // The spinner is turned off in the reportItem observer when the answer arrives.
        viewDataBinding.swipeRefresh.setOnRefreshListener(() -> getViewModel().getTaskWithOwner(keyword(), tab()));
        viewDataBinding.recyclerTasks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads more only while scrolling down, once the list cannot scroll further down,
                // and while onaddprogress is not true. A null value counts as not true.
                if (dy > 0 && !recyclerView.canScrollVertically(1)
                        && !Boolean.TRUE.equals(getViewModel().getOnaddprogress().getValue())) {
                    getViewModel().getMoreTask(keyword());
                }
            }
        });
        viewDataBinding.fabAdd.setOnClickListener(v -> startActivity(new Intent(getContext(), AddTaskActivity.class)));
    }

    @Override
    protected void initDatabinding() {
        // Both observers use the view's lifecycle, so they stop when the fragment's view is
        // destroyed.
        getViewModel().isSearch().observe(getViewLifecycleOwner(), search ->
                viewDataBinding.layoutEmpty.setVisibility(search ? View.VISIBLE : View.GONE));
        getViewModel().getReportItem().observe(getViewLifecycleOwner(), list -> {
            // Runs for every result, not only for pulls, so the spinner never stays on. A null
            // list leaves the screen empty.
            viewDataBinding.swipeRefresh.setRefreshing(false);
            items.clear();
            if (list != null) items.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().getTaskWithOwner(keyword(), tab());
    }

    private void openTask(int position) {
        // A position outside items, such as -1, does nothing.
        if (position < 0 || position >= items.size()) return;
        Intent intent = new Intent(getContext(), TaskDetailActivity.class);
        intent.putExtra("uid", items.get(position).getSharedContentUid().intValue());
        startActivity(intent);
    }

    private void confirmDelete(int position) {
        ConfirmDialog dialog = new ConfirmDialog.Builder(getContext())
                .setTitle("삭제")
                .setMessage("업무 보고를 삭제하시겠습니까?")
                .setPositiveButtonText("삭제")
                .setNegativeButtonText("취소")
                .build();
        dialog.setOnButtonClickListener((d, which) -> {
            // Only the positive button deletes. The position used is the one captured when the
            // dialog was built.
            if (which == DialogInterface.BUTTON_POSITIVE) getViewModel().delTask(position);
        });
        dialog.show();
    }
}
