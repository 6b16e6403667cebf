/*
 * Binds an alarm settings row, a LinearLayout root holding a RelativeLayout container and a
 * Switch, and routes clicks on the container to the bound AppAlarmFragment. Setting the fragment,
 * directly or through setVariable with id 12, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the object lock and,
 * when either bit is set, installs the click listener on the container. One AlarmClickListener is
 * created lazily and reused across rebinds, and withItem points it at the current fragment each
 * time.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.views.AppAlarmFragment;

public class AlarmSwitchBinding extends SettingsSwitchBinding {
    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the Switch's view id to slot 2 of the bindings array; slots 0 and 1 are not in this map
     * and are found by mapBindings through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a fragment and kept for later rebinds, so the same
     * listener object stays installed on the container.
     */
    private AlarmClickListener mClickListener;
    /**
     * Bit 1 marks settingsItem as changed and bit 2 means rebind everything; the constructor's -1
     * is overwritten with 2 by invalidateAll before any bind runs.
     */
    private long mDirtyFlags;
    private final LinearLayout root;

    public static class AlarmClickListener implements View.OnClickListener {
        private AppAlarmFragment item;

        /**
         * Stores the fragment and returns this listener, or null when the fragment is null, so the
         * caller installs no listener rather than one with nothing to call.
         */
        public AlarmClickListener withItem(AppAlarmFragment appAlarmFragment) {
            this.item = appAlarmFragment;
            if (appAlarmFragment == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view to the fragment; this only runs once withItem has stored a
            // non-null item, because otherwise the listener is never installed.
            this.item.toggleSwitch(view);
        }
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.swtAlarm, 2);
    }

    public AlarmSwitchBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree and returns a 3-element array indexed by slot: 0 for the
        // root, 1 for the container and 2 for the Switch.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private AlarmSwitchBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 and slot 2 go to the superclass as container and Switch; the local field count is
        // 0 because there are no observable fields, which is why onFieldChange always returns
        // false.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[1], (Switch) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the binding tag that mapBindings used to find the container, so it is not matched
        // again as a binding view.
        this.container.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(view);
        // Sets the all-dirty bit and schedules the first bind, so the listener is applied even if
        // no fragment is ever set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 12 is handled; every other id returns false and leaves the binding
        // unchanged.
        if (12 == variableId) {
            setSettingsItem((AppAlarmFragment) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setSettingsItem(AppAlarmFragment appAlarmFragment) {
        this.settingsItem = appAlarmFragment;
        synchronized (this) {
            // Under the lock because executeBindings reads and clears the same flags; for example,
            // from a clean state this leaves flags at 1, and 1 & 3 is non-zero, so the next bind
            // installs the listener.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; any pending bit 1 is dropped, which is harmless
            // because mask 3 in executeBindings covers bit 2 as well.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset in one locked step, so a setter that runs during the
            // bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = null;
        AppAlarmFragment appAlarmFragment = this.settingsItem;
        // The listener is built only when something is dirty and a fragment is set; otherwise
        // onClickListener stays null.
        if (!((dirtyFlags & 3) == 0 || appAlarmFragment == null)) {
            AlarmClickListener alarmClickListener = this.mClickListener;
            if (alarmClickListener == null) {
                alarmClickListener = new AlarmClickListener();
                this.mClickListener = alarmClickListener;
            }
            onClickListener = alarmClickListener.withItem(appAlarmFragment);
        }
        // Also runs when the fragment is null, so setting a null fragment removes the container's
        // click listener.
        if ((dirtyFlags & 3) != 0) {
            this.container.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
