/*
 * Maps the ten child views of a card row and its LinearLayout root into the NameCardItemBinding
 * fields, and tracks only whether a rebind is pending. Construction maps the views, clears the
 * root's tag, registers the binding on the root and calls invalidateAll. Because nothing is bound
 * from variables or observable fields, each executeBindings just resets the dirty flag.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CardItemBinding extends NameCardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow these ids, and mapBindings gets 11 so that slot 0 can hold the
        // root. Adding a view means raising that count and passing the new slot to super in the
        // right position.
        viewsWithIds.put(com.melrorio.nameq.R.id.tvDate, 1);
        viewsWithIds.put(com.melrorio.nameq.R.id.loProfile, 2);
        viewsWithIds.put(com.melrorio.nameq.R.id.ivProfile, 3);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvProfile, 4);
        viewsWithIds.put(com.melrorio.nameq.R.id.loText, 5);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvName, 6);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvPosition, 7);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvCompany, 8);
        viewsWithIds.put(com.melrorio.nameq.R.id.tvLive, 9);
        viewsWithIds.put(com.melrorio.nameq.R.id.btnMore, 10);
    }
    private long dirtyFlags = -1;
    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11,
                includes, viewsWithIds));
    }
    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments go in the superclass's parameter order, not slot order. For example, slot 10
        // (the more button) comes first and slot 0 (the header layout) comes third.
        super(bindingComponent, view, 0
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.melrorio.nameq.objects.CircularOutLineTextView) bindings[4]
        );
        // Clears the tag that marked this view for mapping. setRootTag then ties this binding to
        // the root view so it can be found from the view.
        this.headerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
}
