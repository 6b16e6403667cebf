/*
 * Binds four strings to two buttons and two text views in a LinearLayout, with one dirty bit per
 * string so that a rebind touches only the views whose value changed. Each setter stores its
 * string in an inherited field, sets its bit, notifies observers of its variable id and requests a
 * rebind. executeBindings takes and clears the flags, then sets each text where its own bit or the
 * full-invalidation bit 0x10 is set.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrorio.nameq.R;

public class MenuItemBindingImpl extends TwoButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 5);
    }
    private final LinearLayout root;
    private long mDirtyFlags = -1;

    public MenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the header layout, is the only view found by id. Slots 1 to 4 are the tagged
        // text views and buttons, and slot 0 is the root.
        super(bindingComponent, root, 0
            , (Button) bindings[3], (Button) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[1]
            );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. Bits 0x1, 0x2, 0x4 and 0x8 belong to label,
                // subtitle, hint and caption.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
            // Ids pair with setters as follows: 11 is label, 5 is subtitle, 3 is hint and 7 is
            // caption. Any other id returns false.
            if (11 == variableId) {
                setLabel((String) variable);
            }
            else if (5 == variableId) {
                setSubtitle((String) variable);
            }
            else if (3 == variableId) {
                setHint((String) variable);
            }
            else if (7 == variableId) {
                setCaption((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHint(@Nullable String Hint) {
        // The hint is stored as fourthText and shown on positiveButton.
        this.fourthText = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String Subtitle) {
        // The subtitle is stored as thirdText and shown on negativeButton, not on subtitleView.
        this.thirdText = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setCaption(@Nullable String Caption) {
        // The caption is stored as secondText and shown on titleView.
        this.secondText = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setLabel(@Nullable String Label) {
        // The label is stored as firstText and shown on subtitleView.
        this.firstText = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = firstText;
        java.lang.String subtitle = thirdText;
        java.lang.String Hint = fourthText;
        java.lang.String caption = secondText;

        // Each mask is the variable's bit plus 0x10. After setSubtitle alone, dirtyFlags is 0x2,
        // so only 0x12 matches and only negativeButton is updated. After invalidateAll, 0x10
        // matches all four.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.positiveButton, Hint);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, subtitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, caption);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, label);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
