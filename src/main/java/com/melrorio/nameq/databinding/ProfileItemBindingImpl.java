/*
 * Binds a member-row LinearLayout to nine child views found by id: profile image and layout, name,
 * live icon, company, a request button with its icon and label, and a checkbox. It has no
 * variables or observed fields. Its only work is to look up the views once and keep the dirty flag
 * that ViewDataBinding polls.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class ProfileItemBindingImpl extends ExchangeRoomMemberItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids map to slots 1 to 9, and slot 0 is the root, which makes ten slots in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.loProfile, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.ivLive, 4);
        sViewsWithIds.put(R.id.tvCompany, 5);
        sViewsWithIds.put(R.id.btnRequest, 6);
        sViewsWithIds.put(R.id.ivRequest, 7);
        sViewsWithIds.put(R.id.tvRequest, 8);
        sViewsWithIds.put(R.id.cbCheck, 9);
    }
    private final LinearLayout root2;
    private long mDirtyFlags = -1;

    public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in alphabetical order of their ids, not slot order.
        // btnRequest from slot 6 comes first and tvRequest from slot 8 comes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6], (CheckBox) bindings[9], (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[7], (LinearLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[8]
            );
        // The root layout is kept as root2. The setRootTag call below receives the constructor's
        // root parameter, not this field.
        this.root2 = (LinearLayout) bindings[0];
        this.root2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
