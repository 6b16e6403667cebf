/*
 * Binds the settings layout and routes clicks on seven rows to SettingFragment methods.
 * setVariable(12) or setViewModel stores the fragment, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets 0x2. executeBindings snapshots and clears the flags. For either bit it
 * binds each cached SettingClick instance to the fragment and installs it on a row, or installs
 * null on all rows when no fragment is set.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.views.SettingFragment;

public class SettingItemBinding6 extends SettingBinding4  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only the company text view is mapped by id (slot 8). Slots 0–7, the root and the seven
        // rows, come from binding tags, for 9 slots in total.
        viewIds.put(R.id.tvCompany, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * One cached listener per row, created on the first bind with a fragment and reused on every
     * later pass.
     */
    private SettingClick6 clickHandler6;
    private SettingClick4 clickHandler4;
    private SettingClick7 clickHandler7;
    private SettingClick5 clickHandler5;
    private SettingClick2 clickHandler2;
    private SettingClick1 clickHandler1;
    private SettingClick3 clickHandler3;
    // util methods
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 12 carries the SettingFragment here; any other id returns false.
        if (12 == variableId) {
            setViewModel((SettingFragment) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingFragment ViewModel) {
        this.mViewModel = ViewModel;

        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind (0x2) is kept.
            dirtyFlags |= 0x1L;
        }
        // Fires change callbacks for variable 12; requestRebind then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    // 0x1: view model changed, 0x2: everything needs to be rebound
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits; 2 & 3 is nonzero, so the next pass rebuilds all seven
            // listeners.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Bind variables
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SettingClick6 clickHandlerA = null;
        SettingClick4 clickHandlerB = null;
        SettingClick7 clickHandlerC = null;
        SettingClick5 clickHandlerD = null;
        SettingClick2 clickHandlerE = null;
        SettingClick1 clickHandlerF = null;
        SettingClick3 clickHandlerG = null;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setViewModel that runs
            // during binding leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SettingFragment viewModel = this.mViewModel;
        // 0x3 covers both bits: 1 & 3 = 1 after setViewModel and 2 & 3 = 2 after invalidateAll.
        // The null check leaves every handler null when no fragment is set.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {

            // Each block reuses or creates the cached instance, then takes what bind returns: that
            // instance, or null for a null fragment.
            SettingClick7 value = clickHandler7;
            if (value == null) {
                value = new SettingClick7();
                clickHandler7 = value;
            }
            clickHandlerC = (value.bind(viewModel));

            SettingClick6 value7 = clickHandler6;
            if (value7 == null) {
                value7 = new SettingClick6();
                clickHandler6 = value7;
            }
            clickHandlerA = (value7.bind(viewModel));

            SettingClick5 value6 = clickHandler5;
            if (value6 == null) {
                value6 = new SettingClick5();
                clickHandler5 = value6;
            }
            clickHandlerD = (value6.bind(viewModel));

            SettingClick4 value5 = clickHandler4;
            if (value5 == null) {
                value5 = new SettingClick4();
                clickHandler4 = value5;
            }
            clickHandlerB = (value5.bind(viewModel));

            SettingClick3 value4 = clickHandler3;
            if (value4 == null) {
                value4 = new SettingClick3();
                clickHandler3 = value4;
            }
            clickHandlerG = (value4.bind(viewModel));

            SettingClick2 value3 = clickHandler2;
            if (value3 == null) {
                value3 = new SettingClick2();
                clickHandler2 = value3;
            }
            clickHandlerE = (value3.bind(viewModel));

            SettingClick1 value2 = clickHandler1;
            if (value2 == null) {
                value2 = new SettingClick1();
                clickHandler1 = value2;
            }
            clickHandlerF = (value2.bind(viewModel));
        }
        // Tested apart from the null check, so with no fragment every row gets a null listener and
        // loses any earlier one.
        if ((dirtyFlags & 0x3) != 0) {

            this.rowOne.setOnClickListener(clickHandlerA);
            this.rowFour.setOnClickListener(clickHandlerD);
            this.rowFive.setOnClickListener(clickHandlerE);
            this.rowSeven.setOnClickListener(clickHandlerG);
            this.rowTwo.setOnClickListener(clickHandlerB);
            this.rowSix.setOnClickListener(clickHandlerF);
            this.rowThree.setOnClickListener(clickHandlerC);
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

    public SettingItemBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array that the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private SettingItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1–8 go to the superclass in the order its constructor declares; slot 0 stays here
        // as the root.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[8]
        );
        // Clears the binding tags that mapBindings used to find the seven rows.
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rowFive.setTag(null);
        this.rowSix.setTag(null);
        this.rowSeven.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, then invalidateAll moves the flags from -1 to 2 and
        // requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each SettingClick class holds only the fragment from its last bind and passes the clicked
     * view to one fragment method; this one calls openAccountSettings.
     */
    public static class SettingClick6 implements View.OnClickListener {
        private SettingFragment activity;

        public SettingClick6 bind(SettingFragment fragment) {
            this.activity = fragment;
            // Null for a null fragment, so executeBindings installs no listener rather than one
            // whose onClick would use a null fragment.
            return (fragment == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.openAccountSettings(arg0);
        }

    }
    /**
     * Calls openAlarmSettings with the clicked view, using the fragment from its last bind.
     */
    public static class SettingClick4 implements View.OnClickListener {
        private SettingFragment activity;

        public SettingClick4 bind(SettingFragment fragment) {
            this.activity = fragment;
            return (fragment == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.openAlarmSettings(arg0);
        }

    }

    /**
     * Calls openAuthSettings with the clicked view, using the fragment from its last bind.
     */
    public static class SettingClick7 implements View.OnClickListener {
        private SettingFragment activity;

        public SettingClick7 bind(SettingFragment fragment) {
            this.activity = fragment;
            return (fragment == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.openAuthSettings(arg0);
        }

    }

    /**
     * Calls openCustomerCenter with the clicked view, using the fragment from its last bind.
     */
    public static class SettingClick5 implements View.OnClickListener {
        private SettingFragment activity;

        public SettingClick5 bind(SettingFragment activity) {
            this.activity = activity;
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.openCustomerCenter(arg0);
        }

    }

    /**
     * Calls openNameCardSettings with the clicked view, using the fragment from its last bind.
     */
    public static class SettingClick2 implements View.OnClickListener {
        private SettingFragment activity;
        public SettingClick2 bind(SettingFragment activity) {
            this.activity = activity;
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.openNameCardSettings(arg0);
        }

    }

    /**
     * Calls openFavoriteFunctions with the clicked view, using the fragment from its last bind.
     */
    public static class SettingClick1 implements View.OnClickListener {
        private SettingFragment activity;
        public SettingClick1 bind(SettingFragment activity) {
            this.activity = activity;
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.openFavoriteFunctions(arg0);
        }

    }

    /**
     * Calls openTerms with the clicked view, using the fragment from its last bind.
     */
    public static class SettingClick3 implements View.OnClickListener {
        private SettingFragment activity;
        public SettingClick3 bind(SettingFragment activity) {
            this.activity = activity;
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.openTerms(arg0);
        }

    }
}
