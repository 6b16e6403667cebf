/*
 * Binds four strings to the text of a dialog layout and writes each one only when it has changed.
 * Each setter stores its string in a superclass field, sets one dirty bit and asks for a rebind;
 * executeBindings later copies just the changed strings into positiveButton, negativeButton,
 * messageView and extraView. dirtyFlags is the state the setters and executeBindings share, and
 * both read and write it under the object's lock. setVariable routes numeric variable ids onto the
 * same four setters.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrorio.nameq.R;

public class DialogBinding extends ConfirmDialogBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 negative text, 2 message, 4 title, 8 positive text, 16 full refresh from
     * invalidateAll.
     */
    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is the root LinearLayout, slots 5 and 6 are filled by id through
        // sViewsWithIds, and the other slots come from the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
				(TextView) bindings[6],
				(Button) bindings[3],
				(Button) bindings[4],
				(RelativeLayout) bindings[5],
				(TextView) bindings[2],
				(TextView) bindings[1]
        );
		// Replaced by invalidateAll at the end of the constructor.
		this.dirtyFlags = -1L;
		// Clears the tags on the views this binding writes, then setRootTag ties this binding to
		// the root view.
		this.positiveButton.setTag(null);
		this.negativeButton.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.messageView.setTag(null);
		this.extraView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11, 5, 3 and 7 select the negative-text, message, title and positive-text setters.
        // Any other id returns false, and a value that is not a String throws ClassCastException
        // at the cast.
        if (11 == variableId) {
            setNegativeText((String) variable);
        } else if (5 == variableId) {
            setMessage((String) variable);
        } else if (3 == variableId) {
            setTitle((String) variable);
        } else if (7 != variableId) {
            return false;
        } else {
            setPositiveText((String) variable);
        }
        return true;
    }

    @Override
    public void setTitle(String Title) {
		// The title is kept in the field named negativeText, and executeBindings writes it to
		// positiveButton when bit 4 is set.
		this.negativeText = Title;
        synchronized(this) {
			this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setMessage(String Message) {
		// Kept in titleText3; bit 2 sends it to negativeButton.
		this.titleText3 = Message;
        synchronized(this) {
			this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPositiveText(String PositiveText) {
		// Kept in subtitleText; bit 8 sends it to messageView.
		this.subtitleText = PositiveText;
        synchronized(this) {
			this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setNegativeText(String NegativeText) {
		// Kept in headerText; bit 1 sends it to extraView.
		this.headerText = NegativeText;
        synchronized(this) {
			this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
			// Assigns rather than ORs, so any pending bits are replaced by 16, which every mask in
			// executeBindings includes.
			this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
	protected void executeBindings() {
        long j;
        String mPositiveText;
        String Message;
        String NegativeText;
        String mTitle;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while the
            // strings are being copied then sets a fresh bit and asks for another rebind, so its
            // change is not lost.
            j = this.dirtyFlags;
			this.dirtyFlags = 0L;
        }
		mPositiveText = this.headerText;
		Message = this.titleText3;
		NegativeText = this.negativeText;
		mTitle = this.subtitleText;
        // each text view is refreshed only when its own variable bit (or the full-refresh bit 16) is set
        long j2 = j & 17;
        long j3 = j & 18;
        long j4 = j & 24;
        // Example: after setMessage alone, j is 2, so only the mask-18 test passes and only
        // negativeButton is rewritten. After invalidateAll, j is 16 and all four tests pass.
        if ((j & 20) != 0) {
            TextViewBindingAdapter.setText(this.positiveButton, NegativeText);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, Message);
        }
        if (j4 != 0) {
            TextViewBindingAdapter.setText(this.messageView, mTitle);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.extraView, mPositiveText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, from construction until the first executeBindings.
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    static {
        // Maps R.id.header to slot 5 and R.id.btnClose to slot 6 for mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 5);
        sparseIntArray.put(R.id.btnClose, 6);
    }
}
