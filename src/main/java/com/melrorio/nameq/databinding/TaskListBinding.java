/*
 * Abstract binding for a task list screen. It keeps its root layout, search field, sort spinner,
 * tabs, swipe-to-refresh container, list, add button, progress bar and empty-state views as final
 * fields, with a protected TaskListViewModel slot. The constructor only stores references in the
 * order given and writes no view, and no setter for the view model is declared.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrorio.nameq.v3.task.TaskListViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TaskListBinding extends ViewDataBinding {
    public final LinearLayout layoutRoot; public final ImageView iconEmpty; public final EditText searchText; public final FloatingActionButton fabAdd; public final TextView textTitle;
    public final ImageView iconFilter; public final LinearLayout layoutEmpty; public final ProgressBar progressLoading; public final RecyclerView recyclerTasks; public final Spinner spinnerSort;
    public final SwipeRefreshLayout swipeRefresh;
    public final TabLayout tabLayout;
    /**
     * Declared only; no method in this class assigns or reads it.
     */
    protected TaskListViewModel viewModel;

    /**
     * The first LinearLayout becomes layoutRoot and the second layoutEmpty, and the two ImageViews
     * become iconEmpty then iconFilter. Order among same-typed arguments decides which field names
     * which view.
     */
    protected TaskListBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout, ImageView imageView, EditText editText, FloatingActionButton floatingActionButton,
                              TextView textView, ImageView imageView2, LinearLayout linearLayout2, ProgressBar progressBar, RecyclerView recyclerView, Spinner spinner, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout2) {
        super(obj, view, localFieldCount); this.layoutRoot = linearLayout; this.iconEmpty = imageView; this.searchText = editText;
        this.fabAdd = floatingActionButton; this.textTitle = textView; this.iconFilter = imageView2; this.layoutEmpty = linearLayout2; this.progressLoading = progressBar; this.recyclerTasks = recyclerView; this.spinnerSort = spinner;
        this.swipeRefresh = swipeRefreshLayout; this.tabLayout = tabLayout2;
    }
}
