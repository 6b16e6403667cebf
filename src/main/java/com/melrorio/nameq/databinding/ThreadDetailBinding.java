/*
 * Resolves a seventeen-view layout under a LinearLayout root, passes the views to AppBarWebBinding
 * and then schedules the first bind. The views include an app bar, a collapsing toolbar, a web
 * view, two list views and a reply input. The public constructor lets mapBindings fill an
 * eighteen-slot array from sViewsWithIds. The private constructor casts each slot to the widget
 * type the superclass takes, clears the root's tag and stores this binding on the root. With no
 * variables and no observed fields, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear dirtyFlags.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class ThreadDetailBinding extends AppBarWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 17 with no gaps, and the root holds slot 0. Adding a view
        // therefore means taking slot 18 and raising the count passed to mapBindings to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.tvContentTitle, 4);
        sViewsWithIds.put(R.id.typetv, 5);
        sViewsWithIds.put(R.id.divider2, 6);
        sViewsWithIds.put(R.id.tvShowDate, 7);
        sViewsWithIds.put(R.id.divider3, 8);
        sViewsWithIds.put(R.id.labeltv, 9);
        sViewsWithIds.put(R.id.webView, 10);
        sViewsWithIds.put(R.id.loAttached, 11);
        sViewsWithIds.put(R.id.lvAttached, 12);
        sViewsWithIds.put(R.id.loReply, 13);
        sViewsWithIds.put(R.id.tvReplyCount, 14);
        sViewsWithIds.put(R.id.lvReplies, 15);
        sViewsWithIds.put(R.id.etReply, 16);
        sViewsWithIds.put(R.id.btnWrite, 17);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;
    public ThreadDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ThreadDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 17
        // (R.id.btnWrite) comes second as a Button, and slots 6 and 8 (R.id.divider2,
        // R.id.divider3) are passed as plain View. A layout that gives any of these ids a
        // different widget type makes the matching cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[17]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[16]
            , (com.melrorio.nameq.objects.DefaultHeader) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ListView) bindings[12]
            , (android.widget.ListView) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is only needed while mapBindings locates the root, so it is cleared here,
        // and setRootTag then stores this binding on root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all to trigger a bind.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("deprecation")
    public boolean hasPendingBindings() {
        // dirtyFlags starts at -1 and invalidateAll sets it to 1, so this returns true from
        // construction until executeBindings resets it to 0.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This class binds no variables, so the pass writes nothing to the views and only marks
        // the binding clean.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
