/*
 * Wires the create-room views into CreateRoomBinding and, once an activity is known, routes clicks
 * on bottomLayout to it. setActivity, or setVariable with id 12, stores the activity, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the lock, then
 * installs or removes the click listener. Slot 2, an included layout, gets its own
 * SeekBarLayoutBinding.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.namecard.views.CreateRoomActivity;

/**
 * Binds the create-room layout and sends clicks on bottomLayout to the activity's
 * onCreateButtonClick. Dirty bit 0x1 means the activity changed. Bit 0x2 is the full refresh
 * requested by invalidateAll.
 */
public class CreateRoomBinding2 extends CreateRoomBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.melrorio.nameq.R.id.header, 3);
        viewsWithIds.put(com.melrorio.nameq.R.id.etNum, 4);
        viewsWithIds.put(com.melrorio.nameq.R.id.btn_bottom, 5);
        viewsWithIds.put(com.melrorio.nameq.R.id.tv_date, 6);
        viewsWithIds.put(com.melrorio.nameq.R.id.spnPeriod, 7);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvBtn, 8);
        viewsWithIds.put(com.melrorio.nameq.R.id.background, 9);
    }
    /**
     * Reused across rebinds, so a new activity repoints the same listener instead of allocating
     * another.
     */
    private CreateRoomClickListener clickListener;
    private final CoordinatorLayout coordinatorRoot;
    private final SeekBarLayoutBinding includedBinding;
    /**
     * All bits start set, so a new binding reports pending work even before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    public CreateRoomBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The 10 slots are 0 for the CoordinatorLayout root, 1 and 2 for tagged views with no
        // entry here, and 3 to 9 from viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10,
                includes, viewsWithIds));
    }
    private CreateRoomBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.EditText) bindings[4]
                , (com.melrorio.nameq.objects.DefaultHeader) bindings[3]
                , (android.widget.Spinner) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        this.bottomLayout.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // Slot 2 is an included layout bound on its own. includedBinding stays null when that view
        // is absent.
        this.includedBinding = bindings[2] != null ? SeekBarLayoutBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(view);
        // Replaces the all-ones start value with 0x2, so the first executeBindings still sees a
        // set bit and handles the listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 12 is accepted; any other id returns false and changes nothing. A value of the
        // wrong type throws ClassCastException at the cast.
        if (12 == variableId) {
            setActivity((CreateRoomActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(CreateRoomActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 12 are told first, and requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setActivity arriving during the rebind
            // sets a fresh bit for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CreateRoomActivity mActivity = this.mActivity;
        CreateRoomClickListener activityOnCreateButtonClickAndroidViewViewNullException = null;

        // Example: on a fresh binding, setActivity makes the flags 0x2 | 0x1 = 0x3, and masking
        // with 0x3 gives a non-zero value, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mActivity != null) {
                    // read activity::onCreateButtonClick(null)
                    if (clickListener == null) {
                        clickListener = new CreateRoomClickListener();
                    }
                    activityOnCreateButtonClickAndroidViewViewNullException = clickListener.setActivity(mActivity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the activity is null the local stays null, so this call removes any earlier
            // listener from bottomLayout.
            this.bottomLayout.setOnClickListener(activityOnCreateButtonClickAndroidViewViewNullException);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    // Listener Stub Implementations
    // callbacks android.view.View.OnClickListener com.melrorio.nameq.activities.namecard.views.CreateRoomActivity::onCreateButtonClick
    public static class CreateRoomClickListener implements android.view.View.OnClickListener {
        private CreateRoomActivity value;
        public CreateRoomClickListener setActivity(CreateRoomActivity value) {
            this.value = value;
            // Returns null for a null activity, so the view receives no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCreateButtonClick(arg0);
        }
    }
}
