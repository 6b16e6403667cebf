/*
 * Concrete binding for activity_news. mapBindings finds the root and the three id-mapped views,
 * which go to NewsBinding in slot order. Variable id 12 routes to setActivity, which only stores
 * the activity in the inherited field. Nothing in executeBindings reads that field, so a rebind
 * only resets the dirty flag.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/**
 * Binding of activity_news: the header, the tabs and their pager.
 */
public class NewsBinding2 extends NewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public NewsBinding2(DataBindingComponent bindingComponent, View root) {
        // Array size 4 covers root slot 0 plus the header, pager and tabs at slots 1 to 3; mapping
        // another view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NewsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.melrorio.nameq.objects.DefaultHeader) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 12 returns false, telling the caller the variable is not part of this
        // layout. A value of the wrong type for id 12 throws ClassCastException.
        if (12 == variableId) {
            setActivity((com.melrorio.nameq.activities.main.views.NewsActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(com.melrorio.nameq.activities.main.views.NewsActivity activity) {
        // The activity is stored without touching mDirtyFlags or requesting a rebind, since
        // executeBindings reads nothing from it.
        this.activity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
