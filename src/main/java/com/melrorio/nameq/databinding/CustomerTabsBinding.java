/*
 * Declares the view references for a customer screen with tabs: a search icon and input, a header,
 * a content frame, a tab container, a sort Spinner and a TabLayout. The customer field holds a
 * SharedNameCardActivity that concrete subclasses store through their setCustomer implementation.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.customer.SharedNameCardActivity;
import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.tabs.TabLayout;

public abstract class CustomerTabsBinding extends ViewDataBinding {
    /**
     * Filled only by a subclass's setCustomer; it stays null until then.
     */
    protected SharedNameCardActivity customer;
    public final EditText inputQuery;
    public final DefaultHeader header;
    public final FrameLayout frameContent;
    public final ImageView imageSearch;
    public final LinearLayout layoutTabs;
    public final Spinner spinnerSort;
    public final TabLayout tabs;

    /**
     * Each view is stored in the final field of the same name; the parameter order differs from
     * the field order, so subclasses must pass views in this signature's order.
     */
    protected CustomerTabsBinding(Object dataBindingComponent, View view, int localFieldCount, ImageView imageSearch, EditText inputQuery, DefaultHeader header, FrameLayout frameContent, LinearLayout layoutTabs, Spinner spinnerSort, TabLayout tabs) {
        super(dataBindingComponent, view, localFieldCount);
        this.imageSearch = imageSearch;
        this.inputQuery = inputQuery;
        this.header = header;
        this.frameContent = frameContent;
        this.layoutTabs = layoutTabs;
        this.spinnerSort = spinnerSort;
        this.tabs = tabs;
    }

    /**
     * Implemented by the concrete binding, which decides whether a change triggers a rebind.
     */
    public abstract void setCustomer(SharedNameCardActivity sharedNameCardActivity);
}
