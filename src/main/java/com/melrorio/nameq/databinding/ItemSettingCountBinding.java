/*
 * Binds a setting row with a name text view and a count text view to two variables. Id 4 carries
 * an Integer stored as itemPosition, and id 13 carries a SettingViewModel stored as settingsModel.
 * Both setters only assign the superclass fields; neither marks a dirty bit nor requests a rebind.
 * invalidateAll sets flag 4 and schedules executeBindings, which clears the flags without touching
 * the views.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;

public class ItemSettingCountBinding extends ItemDuplicatePersonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRootLayout;

    static {
        sIncludes = null;
        // View ids and their index in the mapped bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvCount, 2);
    }

    public ItemSettingCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count view from slot 2 comes before the name view from slot 1, matching the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            // A null value passes the Integer cast; any other type throws ClassCastException.
            setCount((Integer) variable);
        }
        else if (13 == variableId) {
            setSettingItem((SettingViewModel) variable);
        }
        else  {
            // Unknown ids leave both fields untouched and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask with 4 rather than adding to it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setCount(Integer value) {
        this.itemPosition = value;
    }
    public void setSettingItem(SettingViewModel value) {
        this.settingsModel = value;
    }

}
