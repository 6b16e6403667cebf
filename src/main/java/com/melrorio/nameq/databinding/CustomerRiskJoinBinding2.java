/*
 * Wires two buttons of the risk join layout to methods of a CustomerRiskJoinActivity. setActivity
 * stores the activity, sets bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. When
 * either bit is set, executeBindings points two reusable listener stubs at the current activity
 * and installs them, or installs null on both buttons when there is no activity. No LiveData is
 * observed, so onFieldChange never triggers work.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.CustomerRiskJoinActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public class CustomerRiskJoinBinding2 extends CustomerRiskJoinBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 to 15 of the 16-slot bindings array come from these ids; slot 0 is the root, and
     * slots 1 and 2 are the two buttons that get click listeners.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 3);
        viewsWithIds.put(R.id.ll_bottom, 4);
        viewsWithIds.put(R.id.btn_login, 5);
        viewsWithIds.put(R.id.et_cert_num1, 6);
        viewsWithIds.put(R.id.et_cert_num2, 7);
        viewsWithIds.put(R.id.et_cert_num3, 8);
        viewsWithIds.put(R.id.et_company, 9);
        viewsWithIds.put(R.id.et_ceo, 10);
        viewsWithIds.put(R.id.et_name, 11);
        viewsWithIds.put(R.id.et_tel1_1, 12);
        viewsWithIds.put(R.id.et_tel1_2, 13);
        viewsWithIds.put(R.id.et_tel1_3, 14);
        viewsWithIds.put(R.id.cbAgree, 15);
    }

    // views
    private final RelativeLayout rootLayout;
    // listeners
    private TermsClickListener termsListener;
    /**
     * Both listener stubs are created on first use in executeBindings and then reused, so
     * rebinding with a new activity retargets the same objects.
     */
    private JoinClickListener joinListener;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1;

    public CustomerRiskJoinBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private CustomerRiskJoinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 2 becomes cancelButton and slot 1
        // confirmButton, which decides which handler each button gets below.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[1]
                , (Button) bindings[5]
                , (CheckBox) bindings[15]
                , (EditText) bindings[10]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (EditText) bindings[11]
                , (EditText) bindings[12]
                , (EditText) bindings[13]
                , (EditText) bindings[14]
                , (DefaultHeader) bindings[3]
                , (LinearLayout) bindings[4]
        );
        // Clears the tags that located the two buttons in mapBindings.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted; another type throws ClassCastException, and any other id returns
        // false.
        if (12 == variableId) {
            setActivity((CustomerRiskJoinActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public void setActivity(CustomerRiskJoinActivity Activity) {
        // Stored before 0x1 is set under the lock, so the pass that sees the bit reads this
        // activity.
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melrorio.nameq.activities.customer.CustomerRiskJoinActivity activity = this.activity;
        JoinClickListener androidViewViewOnClickListenerJoinButtonClickAndroidViewView = null;
        TermsClickListener androidViewViewOnClickListenerTermsActivityAndroidViewView = null;

        // Mask 0x3 covers both bits this class sets: 0x1 from setActivity and 0x2 from
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null activity both locals stay null, so the setOnClickListener calls
                // below remove any earlier handlers.
                if (activity != null) {
                    // (view) -> activity.onJoinButtonClick(view)
                    androidViewViewOnClickListenerJoinButtonClickAndroidViewView = (((joinListener == null) ? (joinListener = new JoinClickListener()) : joinListener).withActivity(activity));
                    // (view) -> activity.showTermsActivity(view)
                    androidViewViewOnClickListenerTermsActivityAndroidViewView = (((termsListener == null) ? (termsListener = new TermsClickListener()) : termsListener).withActivity(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // cancelButton calls showTermsActivity and confirmButton calls onJoinButtonClick.
            this.cancelButton.setOnClickListener(androidViewViewOnClickListenerTermsActivityAndroidViewView);
            this.confirmButton.setOnClickListener(androidViewViewOnClickListenerJoinButtonClickAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class TermsClickListener implements android.view.View.OnClickListener {
        private CustomerRiskJoinActivity value;
        /**
         * Retargets the stub and returns it, or returns null for a null activity, so the caller
         * installs no listener rather than one whose onClick would call through null.
         */
        public TermsClickListener withActivity(CustomerRiskJoinActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showTermsActivity(arg0);
        }
    }
    public static class JoinClickListener implements android.view.View.OnClickListener {
        private CustomerRiskJoinActivity value;
        /**
         * Same contract as TermsClickListener.withActivity, for the join handler.
         */
        public JoinClickListener withActivity(CustomerRiskJoinActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onJoinButtonClick(arg0);
        }
    }

}
