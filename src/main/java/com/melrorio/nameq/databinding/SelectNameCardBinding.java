/*
 * Wires three controls of the name card selection layout to click handlers on a
 * SelectFromNameCardActivity. setActivity stores the activity, sets bit 0x1 and asks for a rebind,
 * while invalidateAll sets 0x2. When executeBindings sees either bit, it retargets three reusable
 * listener stubs at the current activity and installs them on the close button, the select-all
 * check box and the select button, or removes all three handlers when the activity is null. No
 * LiveData is observed.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SelectFromNameCardActivity;

public class SelectNameCardBinding extends SelectFromNameCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 4 to 7 of the eight-slot bindings array come from these ids; slot 0 is the root, and
     * slots 1 to 3 are the three controls that get listeners.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 4);
        viewsWithIds.put(R.id.tvTitle, 5);
        viewsWithIds.put(R.id.etSearch, 6);
        viewsWithIds.put(R.id.rvList, 7);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * Kept here rather than in the superclass; it fills slot 3 and receives the selection handler.
     */
    private final Button selectButton;
    // listeners
    private SelectAllClickListener selectAllListener;
    private BackClickListener backListener;
    /**
     * The stubs are created lazily on the first bind and reused afterwards; each rebind only
     * changes which activity they call.
     */
    private SelectionClickListener selectionListener;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1;

    public SelectNameCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private SelectNameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 1 becomes closeButton and slot 2
        // selectCheck, the two superclass views that get listeners.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (CheckBox) bindings[2]
                , (EditText) bindings[6]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[5]
        );
        // Clears the binding tag on each view found by tag: these two, the root and selectButton
        // below.
        this.closeButton.setTag(null);
        this.selectCheck.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectButton = (Button) bindings[3];
        this.selectButton.setTag(null);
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
        // Only id 12 is accepted; another type throws ClassCastException, and other ids return
        // false.
        if (12 == variableId) {
            setActivity((SelectFromNameCardActivity) variable);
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
    /**
     * The activity is stored before 0x1 is set under the lock, so the pass that sees the bit reads
     * it; property 12 is then notified and a rebind scheduled.
     */
    @Override
    public void setActivity(SelectFromNameCardActivity Activity) {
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
            // Copies and clears the flags in one locked step, so a setActivity during the pass
            // sets the bit again and leads to another pass.
            this.dirtyFlags = 0;
        }
        com.melrorio.nameq.activities.enterprise.SelectFromNameCardActivity activity = this.activity;
        BackClickListener androidViewViewOnClickListenerOnBackButtonClickAndroidViewView = null;
        SelectionClickListener androidViewViewOnClickListenerOnSelectionButtonClickAndroidViewView = null;
        SelectAllClickListener androidViewViewOnClickListenerOnSelectAllClickAndroidViewView = null;

        // Mask 0x3 takes both bits this class sets. For example, after the constructor dirtyFlags
        // is 0x2 and activity is null, so all three handlers are removed; a later setActivity(a)
        // sets 0x1, and the next pass installs stubs that call a.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // (view) -> activity.onBackButtonClick(view)
                    androidViewViewOnClickListenerOnBackButtonClickAndroidViewView = (((backListener == null) ? (backListener = new BackClickListener()) : backListener).withActivity(activity));
                    // (view) -> activity.onSelectionButtonClick(view)
                    androidViewViewOnClickListenerOnSelectionButtonClickAndroidViewView = (((selectionListener == null) ? (selectionListener = new SelectionClickListener()) : selectionListener).withActivity(activity));
                    // (view) -> activity.onSelectAllClick(view)
                    androidViewViewOnClickListenerOnSelectAllClickAndroidViewView = (((selectAllListener == null) ? (selectAllListener = new SelectAllClickListener()) : selectAllListener).withActivity(activity));
                }
        }
        // The close button calls onBackButtonClick, the check box calls onSelectAllClick and the
        // select button calls onSelectionButtonClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(androidViewViewOnClickListenerOnBackButtonClickAndroidViewView);
            this.selectCheck.setOnClickListener(androidViewViewOnClickListenerOnSelectAllClickAndroidViewView);
            this.selectButton.setOnClickListener(androidViewViewOnClickListenerOnSelectionButtonClickAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class SelectionClickListener implements android.view.View.OnClickListener {
        private SelectFromNameCardActivity value;
        /**
         * Returns this after retargeting, or null for a null activity, so no stub that would call
         * through null gets installed.
         */
        public SelectionClickListener withActivity(SelectFromNameCardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectionButtonClick(arg0);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener {
        private SelectFromNameCardActivity value;
        /**
         * Same contract as SelectionClickListener.withActivity, for the back handler.
         */
        public BackClickListener withActivity(SelectFromNameCardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackButtonClick(arg0);
        }
    }
    public static class SelectAllClickListener implements android.view.View.OnClickListener {
        private SelectFromNameCardActivity value;
        /**
         * Same contract as SelectionClickListener.withActivity, for the select-all handler.
         */
        public SelectAllClickListener withActivity(SelectFromNameCardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectAllClick(arg0);
        }
    }

}
