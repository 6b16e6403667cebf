/*
 * Binds a task list screen and keeps one view in step with the view model: the progressLoading bar
 * is shown while the onaddprogress LiveData holds true and hidden otherwise. setViewModel, the
 * LiveData observer (through onFieldChange) and invalidateAll each set a bit in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits, re-registers the observer
 * against the current LiveData and applies the visibility. The other views are only located
 * through mapBindings and passed to TaskListBinding.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrorio.nameq.R;
import com.melrorio.nameq.v3.task.TaskListViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class TaskListBinding2 extends TaskListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Views found by id fill slots 2 to 12; slot 0 is the root and slot 1 the expression-bound
        // progress bar, for 13 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.img_search, 5);
        sViewsWithIds.put(R.id.layout_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.btn_search_send, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.swipeContainer, 10);
        sViewsWithIds.put(R.id.repo_list, 11);
        sViewsWithIds.put(R.id.fbMain, 12);
    }

    public TaskListBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private TaskListBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 1 local field reserves observer slot 0, the one used for onaddprogress in
        // updateLiveDataRegistration and onFieldChange; the views are cast in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[8]
                , (EditText) bindings[7]
                , (FloatingActionButton) bindings[12]
                , (TextView) bindings[2]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[11]
                , (Spinner) bindings[3]
                , (SwipeRefreshLayout) bindings[10]
                , (TabLayout) bindings[9]
        );
        // Clears the tags mapBindings used to locate the progress bar and the root, leaving View
        // tags free for other use.
        this.progressLoading.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces the next executeBindings to recompute the visibility even when
            // neither the view model nor its LiveData changed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the id setViewModel announces; any other id returns false so the caller knows this
        // layout has no such variable.
        if (13 == variableId) {
            setViewModel((TaskListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TaskListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 records a new view model; the next pass re-reads onaddprogress from it and
            // moves the observer to the new LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        // Schedules the pass rather than running it, so several changes before it runs are applied
        // once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the onaddprogress observer; no other slot is registered, so other ids fall
        // through to false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOnaddprogress((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOnaddprogress(LiveData<Boolean> ViewModelOnaddprogress, int fieldId) {
        switch (fieldId) {
            // fieldId 0 signals that the LiveData value changed; returning true makes
            // ViewDataBinding schedule a rebind, and 0x1 makes that pass re-read the value.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a flag set while the pass runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean taskListViewModelOnaddprogressGetValue = null;
        int progressLoadingVisibility = 0;
        com.melrorio.nameq.v3.task.TaskListViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> taskListViewModelOnaddprogress = null;

        // 0x7 covers all three causes (LiveData value, new view model, invalidateAll), so any
        // pending flag recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null view model leaves the LiveData null; updateLiveDataRegistration then
                // drops any earlier observer and the value unboxes as false.
                if (viewModel != null) {
                    // read viewModel.onaddprogress
                    taskListViewModelOnaddprogress = viewModel.getOnaddprogress();
                }
                // LiveData changes reach onFieldChange only while a LifecycleOwner is set on the
                // binding.
                updateLiveDataRegistration(0, taskListViewModelOnaddprogress);


                if (taskListViewModelOnaddprogress != null) {
                    // read viewModel.onaddprogress.getValue()
                    taskListViewModelOnaddprogressGetValue = taskListViewModelOnaddprogress.getValue();
                }


                // read ViewModel.onaddprogress.getValue()).booleanValue()
                boolean viewModelOnaddprogressBooleanValue = ViewDataBinding.safeUnbox(taskListViewModelOnaddprogressGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelOnaddprogressBooleanValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewModel.onaddprogress.getValue()).booleanValue() ? View.VISIBLE : View.GONE
                progressLoadingVisibility = viewModelOnaddprogressBooleanValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written under the same mask as the computation, so the visibility is always the
            // value computed in this pass.
            this.progressLoading.setVisibility(progressLoadingVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.onaddprogress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.onaddprogress.getValue()).booleanValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.onaddprogress.getValue()).booleanValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
