/*
 * Binds the customer list layout and wires two click listeners to CustomerListActivity.
 * setActivity sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings snapshots and clears the flags. For either bit it reuses or creates the cached
 * CustomerFindClick and CustomerFoundationClick, points them at the current activity and installs
 * them on the checkbox and the search layout. With a null activity both handlers stay null, so the
 * listeners are cleared. The view model is only stored.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.CustomerListActivity;
import com.melrorio.nameq.activities.enterprise.viewmodel.CustomerViewModel;
import com.melrorio.nameq.objects.DefaultHeader;

public class CustomerListBinding4 extends CustomerListBinding3 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 3–11 come from these ids. Slots 0–2 (the root, the checkbox and the search layout)
        // are found by mapBindings through the views' binding tags, for 12 slots in total.
        viewIds.put(R.id.header, 3);
        viewIds.put(R.id.loSearchBar, 4);
        viewIds.put(R.id.spnOrder, 5);
        viewIds.put(R.id.btn_search, 6);
        viewIds.put(R.id.img_search, 7);
        viewIds.put(R.id.layout_search, 8);
        viewIds.put(R.id.etSearch, 9);
        viewIds.put(R.id.icon, 10);
        viewIds.put(R.id.rvCustomer, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Kept per binding so every rebind reuses the same listener object and only swaps the activity
     * it calls.
     */
    private CustomerFindClick clickHandler1;
    private CustomerFoundationClick clickHandler2;
    // util methods
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 12 routes to setActivity and 13 to setViewModel; any other id returns false.
        if (12 == variableId) {
            setActivity((CustomerListActivity) value);
        } else if (13 == variableId) {
            setViewModel((CustomerViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable CustomerListActivity activity) {
        this.activity = activity;

        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind (0x4) is not lost.
            dirtyFlags |= 0x1L;
        }
        // Fires change callbacks registered on this binding for variable 12; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CustomerViewModel viewModel) {
        // Stores the value only: no dirty bit is set, no rebind is requested and executeBindings
        // never reads this field.
        this.viewModel = viewModel;
    }

    // 0x1: activity changed, 0x4: everything needs to be rebound
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Bind variables
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CustomerFindClick clickHandlerA = null;
        CustomerFoundationClick clickHandlerB = null;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CustomerListActivity activity = this.activity;
        // 0x5 covers both bits. After invalidateAll the flags are 4 and 4 & 5 = 4; after
        // setActivity they are 1 and 1 & 5 = 1. Either way the handlers are rebuilt.
        if ((dirtyFlags & 0x5L) != 0 && activity != null) {

            CustomerFoundationClick value = clickHandler2;
            if (value == null) {
                value = new CustomerFoundationClick();
                clickHandler2 = value;
            }
            clickHandlerB = (value.bind(activity));

            CustomerFindClick value2 = clickHandler1;
            if (value2 == null) {
                value2 = new CustomerFindClick();
                clickHandler1 = value2;
            }
            clickHandlerA = (value2.bind(activity));
        }
        // Tested separately from the null check, so with a null activity the still-null handlers
        // are installed and any earlier listeners are removed.
        if ((dirtyFlags & 0x5) != 0) {

            this.checkBox.setOnClickListener(clickHandlerA);
            this.layoutSearch.setOnClickListener(clickHandlerB);
        }
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CustomerListBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private CustomerListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1–11 go to the superclass in the order its constructor declares; slot 0 is kept
        // below as the root.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (CheckBox) bindings[1]
                , (EditText) bindings[9]
                , (DefaultHeader) bindings[3]
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[11]
                , (Spinner) bindings[5]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.checkBox.setTag(null);
        this.layoutSearch.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flags, set to -1 when super() returned, end at 4, so the first pass binds both
        // listeners once an activity is set.
        invalidateAll();
    }

    /**
     * Holds the activity from its last bind and forwards each click on the checkbox to
     * onFindFavoriteButtonClick.
     */
    public static class CustomerFindClick implements View.OnClickListener {
        private CustomerListActivity activity;

        public CustomerFindClick bind(CustomerListActivity activity) {
            this.activity = activity;
            // Returning null for a null activity means the caller installs no listener at all
            // rather than one holding a null activity.
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.onFindFavoriteButtonClick(arg0);
        }

    }

    /**
     * Holds the activity from its last bind and forwards each click on the search layout to
     * onFoundationButtonClick.
     */
    public static class CustomerFoundationClick implements View.OnClickListener {
        private CustomerListActivity activity;

        public CustomerFoundationClick bind(CustomerListActivity activity) {
            this.activity = activity;
            // Same null-for-null rule as CustomerFindClick.bind, so the search layout's listener
            // is cleared when there is no activity.
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.onFoundationButtonClick(arg0);
        }

    }
}
