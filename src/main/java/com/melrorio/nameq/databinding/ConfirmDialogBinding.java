/*
 * Binds a dialog layout with a header, a message TextView, negative and positive buttons, an
 * EditText and a second TextView, and feeds it two String variables. setVariable sends id 11 to
 * setSecondText and id 1 to setFirstText. Each setter stores a field, sets its dirty bit, notifies
 * the property id and requests a rebind. executeBindings then applies the secondText field as the
 * EditText hint and the firstText field as the text of textSecond, touching each view only when
 * its bit or the all-dirty bit is set.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class ConfirmDialogBinding extends FormBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 belongs to the firstText field, bit 2 to the secondText field and bit 4 forces a full
     * rebind.
     */
    private long mDirtyFlags;
    private final LinearLayout root;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 3);
        sViewsWithIds.put(R.id.tvText, 4);
        sViewsWithIds.put(R.id.btnNegative, 5);
        // Slots 3 to 6 are found by id; slots 0, 1 and 2 (root, textSecond, editText) are found by
        // binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.btnPositive, 6);
    }

    public ConfirmDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes the buttons from slots 5 and 6 first, then editText from slot 2,
        // the header from 3, tvText from 4 and textSecond from 1.
        super(dataBindingComponent, view, 0, (Button) bindings[5], (Button) bindings[6], (EditText) bindings[2], (RelativeLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.editText.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        linearLayout.setTag((Object) null);
        this.textSecond.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Values are cast to String, so a non-String value for id 11 or 1 throws
        // ClassCastException; any other id returns false.
        if (11 == variableId) {
            setSecondText((String) variable);
        } else if (1 == variableId) {
            setFirstText((String) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setFirstText(String str) {
        // Writes the secondText field, which executeBindings uses as the EditText hint, and marks
        // bit 2.
        this.secondText = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String str) {
        // Writes the firstText field, which executeBindings uses as the text of textSecond, and
        // marks bit 1.
        this.firstText = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which both masks in executeBindings include, so
            // both views are refreshed on the next bind.
            this.mDirtyFlags = 4;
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.firstText;
        String hint = this.secondText;
        // flag 1 marks the text, flag 2 the hint, flag 4 everything
        long textDirty = dirtyFlags & 5;
        // For example, after only setFirstText("x") the flags are 2: 2 & 6 is non-zero, so the
        // hint is set, and 2 & 5 is zero, so the text is left alone.
        if ((dirtyFlags & 6) != 0) {
            this.editText.setHint(hint);
        }
        if (textDirty != 0) {
            // Goes through the data binding text adapter, which skips the call when the new
            // content equals what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
