/*
 * Binds one profile row as a subclass of ItemDuplicateCardBinding and accepts two variables, an
 * Integer position and a SettingViewModel. mapBindings locates slots 1-7 by id and slot 0 by its
 * tag, and all eight views go to the superclass. setVariable routes each id to a setter that only
 * stores the value in a superclass field. executeBindings applies nothing to the views and just
 * clears mDirtyFlags.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class SettingProfileItemBinding extends com.melrorio.nameq.databinding.ItemDuplicateCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is absent because that RelativeLayout is found through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.tvProfile, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvLevel, 4);
        sViewsWithIds.put(R.id.tvCompany, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.btnDelete, 7);
    }

    public SettingProfileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass constructor order. For example, the Button from slot 7 is
        // passed first and the RelativeLayout from slot 0 third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // This tag is cleared after mapping, then the binding is stored on the root.
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting flags with 0x4, so hasPendingBindings reports true
            // until the scheduled pass clears it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to setPosition and id 13 to setProfile, and any other id returns false. A
        // value of the wrong type for either id throws ClassCastException at the cast.
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (13 == variableId) {
            setProfile((com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the position in the superclass field itemPosition. No dirty bit is set and no rebind
     * is requested here.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.itemPosition = Position;
    }
    /**
     * Stores the view model in settingViewModel, with no dirty bit set and no rebind requested.
     */
    public void setProfile(@Nullable com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel Profile) {
        this.settingViewModel = Profile;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
