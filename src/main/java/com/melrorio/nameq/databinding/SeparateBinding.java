/*
 * Concrete binding for a screen with a header, a RecyclerView, a progress bar and an action button
 * whose clicks go to the bound SeparateActivity. setActivity stores the activity, sets dirty bit 1
 * and requests a rebind. executeBindings reads the flags and, when bit 1 or 2 is set, installs a
 * ClickHandler wrapping the activity, or clears the listener if no activity is bound. The handler
 * instance is created once and reused across rebinds.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.SeparateActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public class SeparateBinding extends SeparateActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first binding that has an activity and reused afterwards.
     */
    private ClickHandler mHandler;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public SeparateBinding(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root, the button at slot 1 and the three ids at slots 2 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private SeparateBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (Button) objArr[1], (DefaultHeader) objArr[2],
                (ContentLoadingProgressBar) objArr[4], (RecyclerView) objArr[3]);
        this.mDirtyFlags = -1;
        // Clears the tag mapBindings used to find the button, which has no entry in the id table.
        this.actionButton.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only id 12 is accepted; the object is then cast to SeparateActivity.
        if (12 != i) {
            return false;
        }
        setActivity((SeparateActivity) obj);
        return true;
    }

    @Override
    public void setActivity(SeparateActivity separateActivity) {
        this.activity = separateActivity;
        synchronized (this) {
            // Bit 1 records that the activity changed; OR keeps a bit 2 that invalidateAll may
            // have left pending.
            this.mDirtyFlags |= 1;
        }
        // Notifies property listeners of id 12 before scheduling the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the listener step in executeBindings even when no activity has been
            // set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SeparateActivity separateActivity = this.activity;
        View.OnClickListener onClickListener = null;
        // Mask 3 covers both bits: after invalidateAll j is 2, and after setActivity it is 1 or 3,
        // so either case triggers the listener update.
        long j2 = 3 & j;
        // The click listener is only wired when an activity is bound.
        if (!(j2 == 0 || separateActivity == null)) {
            ClickHandler clickHandler2 = this.mHandler;
            if (clickHandler2 == null) {
                clickHandler2 = new ClickHandler();
                this.mHandler = clickHandler2;
            }
            onClickListener = clickHandler2.withActivity(separateActivity);
        }
        // When j2 is nonzero and no activity is bound, setOnClickListener receives null and
        // removes any earlier listener.
        if (j2 != 0) {
            this.actionButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public static class ClickHandler implements View.OnClickListener {
        private SeparateActivity value;

        public ClickHandler withActivity(SeparateActivity separateActivity) {
            this.value = separateActivity;
            // Returning null for a null activity lets executeBindings clear the listener instead
            // of installing a handler with no target.
            return separateActivity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the activity last set by withActivity.
            this.value.onSelectButtonClick(view);
        }
    }
}
