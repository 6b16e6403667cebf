/*
 * Binds a layout holding a TabLayout and a ViewPager and accepts an
 * AssociationNoticeListTitleFragment as its one variable, though no view reads it. mapBindings
 * fills a three-slot array with the root by binding tag and the two widgets by id. The constructor
 * clears the root's tag and calls invalidateAll. executeBindings only clears mDirtyFlags, so a
 * rebind leaves the views as they are.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.association.AssociationNoticeListTitleFragment;
import com.google.android.material.tabs.TabLayout;

public class TabsBinding extends TabPagerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    
    static {
        // These take slots 1 and 2. Slot 0 is the root, found by its binding tag.
        viewIdsMap.put(R.id.tabLayout, 1);
        viewIdsMap.put(R.id.viewPager, 2);
    }
    
    @NonNull
    private final LinearLayout rootLayout;
    
    public TabsBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }
    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout)bindings[1]
                , (ViewPager)bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted; any other id returns false without storing anything.
        if (12 == variableId) {
            setViewModel((AssociationNoticeListTitleFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AssociationNoticeListTitleFragment ViewModel) {
        // No dirty bit or rebind follows, because executeBindings never reads the fragment.
        this.mViewModel = ViewModel;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 keeps hasPendingBindings true until the first executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means there are no observed fields to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
