/*
 * Maps only the root LinearLayout of its layout. It passes null for both includes and the id
 * table, so mapBindings fills a one-slot array. It takes no variables (setVariable always returns
 * false) and observes no fields, so its binding pass only clears the pending flag that
 * invalidateAll sets.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_card_search. No screen inflates this layout and no view of it is bound, so
 * the binding holds its root only.
 */
public class CardSearchBinding extends ViewDataBinding {
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 marks the binding pending from construction; the constructor's invalidateAll lowers it to
     * 1.
     */
    private long mDirtyFlags = -1;

    public CardSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CardSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is needed only while mapBindings locates views, so it is cleared
        // once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
