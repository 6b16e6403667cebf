/*
 * Declares the two views of a reports list, an empty-state layout and a RecyclerView, together
 * with a customer field that concrete subclasses fill through setCustomer.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.customer.CustomerReportsFragment;

public abstract class ReportsBaseBinding extends ViewDataBinding {
    protected ReportsBaseBinding(Object dataBindingComponent, View view, int localFieldCount, LinearLayout noResultLayout, RecyclerView reportList) {
        super(dataBindingComponent, view, localFieldCount);
        this.noResultLayout = noResultLayout;
        this.reportList = reportList;
    }

    /**
     * Implemented by the concrete binding, which decides whether storing the fragment triggers a
     * rebind.
     */
    public abstract void setCustomer(CustomerReportsFragment customerReportsFragment);

    public final LinearLayout noResultLayout;
    public final RecyclerView reportList;
    /**
     * Stays null until a subclass's setCustomer runs.
     */
    protected CustomerReportsFragment customer;
}
