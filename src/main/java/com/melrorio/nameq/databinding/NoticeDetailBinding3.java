/*
 * Maps the notice-detail views into NoticeDetailBinding2: a header, a web view, title, date and
 * text views, an attachment area with three text views, and a cancel view. It also accepts an
 * activity under variable id 12. The activity is only stored, and executeBindings just clears the
 * flags. Pending state therefore comes only from the start value and invalidateAll.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.NoticeDetailActivity;

public class NoticeDetailBinding3 extends NoticeDetailBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Ten ids map to slots 1 to 10. The 11 passed to mapBindings adds slot 0 for the
        // LinearLayout root, which is kept in a private field rather than passed to super.
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.webview, 2);
        viewsWithIds.put(R.id.tvContentTitle, 3);
        viewsWithIds.put(R.id.tvContentDate, 4);
        viewsWithIds.put(R.id.tvContentText, 5);
        viewsWithIds.put(R.id.loAttached, 6);
        viewsWithIds.put(R.id.tvAttached1, 7);
        viewsWithIds.put(R.id.tvAttached2, 8);
        viewsWithIds.put(R.id.tvAttached3, 9);
        viewsWithIds.put(R.id.btn_cancel, 10);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    public NoticeDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11,
                includes, viewsWithIds));
    }
    private NoticeDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[10]
                , (com.melrorio.nameq.objects.DefaultHeader) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.webkit.WebView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 is the only one accepted; other ids return false without touching mActivity.
        if (12 == variableId) {
            setActivity((NoticeDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setActivity(NoticeDetailActivity Activity) {
        // Stores the activity without notifying observers or requesting a rebind.
        this.mActivity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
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
