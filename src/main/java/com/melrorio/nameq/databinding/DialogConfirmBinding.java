/*
 * Binds a confirmation dialog layout to an ExchangeDialog so that tapping the name text view calls
 * the dialog's onCancelClicked. The item enters through setItem or setVariable id 12, which marks
 * dirty bit 1 and requests a rebind; invalidateAll marks bit 2. executeBindings takes and clears
 * the flags under the lock. On either bit it fetches a cached NameCardClickListener pointed at the
 * item and sets it on the name view, or sets null when no item is present.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.dialog.ExchangeDialog;

public class DialogConfirmBinding extends DetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout mRoot;
    // listeners
    private NameCardClickListener mListener;

    static {
        sIncludes = null;
        // View ids and their index in the mapped bindings array
        sViewsWithIds = new SparseIntArray();
        // Slot 0 (root) and slot 1 (name text view) are read below even though they are absent
        // here.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivNameCard, 4);
        sViewsWithIds.put(R.id.tvText, 5);
        sViewsWithIds.put(R.id.btnNegative, 6);
        sViewsWithIds.put(R.id.btnPositive, 7);
    }

    public DialogConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the negative and positive buttons come
        // first from slots 6 and 7, and nameView is the fifth argument, from slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The constructor's invalidateAll overwrites this with 2, since field initializers run after
     * super returns and before the constructor body.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((ExchangeDialog) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(ExchangeDialog item) {
        this.mItem = item;
        synchronized(this) {
            // OR preserves a pending invalidateAll bit, so 2 becomes 3.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so changes made during the update are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ExchangeDialog item = mItem;
            NameCardClickListener taskGroupItemItemClickListener = null;

        if ((dirtyFlags & 3L) != 0) {



            if ((dirtyFlags & 3L) != 0) {
                if (item != null) {
                    // read item::onCancelClicked
                    NameCardClickListener tempListener = mListener;
                    if (tempListener == null) {
                        tempListener = new NameCardClickListener();
                        mListener = tempListener;
                    }
                    taskGroupItemItemClickListener = tempListener.withCard(item);
                }
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            // With a null item the local stays null, which removes the click handler.
            this.nameView.setOnClickListener(taskGroupItemItemClickListener);
        }
    }
    // Reusable click listener forwarding to the bound dialog
    public static class NameCardClickListener implements View.OnClickListener{
        private ExchangeDialog card;
        /**
         * Returns null for a null card, so no handler is attached without a dialog behind it.
         */
        public NameCardClickListener withCard(ExchangeDialog card) {
            this.card = card;
            return (card == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {

            // Calls whichever dialog the latest withCard call stored.
            this.card.onCancelClicked(arg0); }
    }
}
