/*
 * Connects a tab layout and a view pager to the parent binding and stores an
 * AssociationNoticeListFragment supplied as variable id 12, without binding any values to the
 * views. The constructor maps three slots (root at 0, tabs at 1, pager at 2), then invalidateAll
 * schedules a pass. executeBindings only zeros the dirty flags, so the binding reports no pending
 * work after that pass.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.association.AssociationNoticeListFragment;
import com.google.android.material.tabs.TabLayout;

public class TabViewPagerBinding extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tabLayout, 1);
        VIEWS_WITH_IDS.put(R.id.viewPager, 2);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public TabViewPagerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private TabViewPagerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // Zero local fields are reserved, so onFieldChange is never given an observable to handle.
        super(bindingComponent, root, 0, (TabLayout) objects[1], (ViewPager) objects[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean _flag = true;
        // Any other id returns false, marking it as not handled here.
        if (12 == variableId) {
            this.setViewModel((AssociationNoticeListFragment) object);
        } else {
            _flag = false;
        }

        return _flag;
    }

    @Override
    public void setViewModel(@Nullable AssociationNoticeListFragment viewModel) {
        // The fragment is stored without setting a dirty bit or requesting a rebind.
        this.viewModel = viewModel;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 replaces any earlier bits rather than adding to them.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the field here is what hasPendingBindings then checks.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
