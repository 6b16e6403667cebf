/*
 * Base for a binding that keeps the tab strip and pager views passed by a subclass constructor.
 * mViewModel holds an AssociationNoticeListTitleFragment, and the subclass's setViewModel decides
 * how it is stored or used.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melrorio.nameq.activities.main.views.association.AssociationNoticeListTitleFragment;

/** Tab strip and pager of fragment_assocation_notice_list; the variable is its fragment. */
public abstract class TabPagerBinding2 extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    protected AssociationNoticeListTitleFragment mViewModel;

    protected TabPagerBinding2(Object bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(AssociationNoticeListTitleFragment viewModel);
}
