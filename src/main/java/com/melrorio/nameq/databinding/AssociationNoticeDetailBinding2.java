/*
 * Binds a notice-detail screen layout whose views are only looked up and never filled from data.
 * The constructor has mapBindings collect the root and eighteen views with ids into a 19-slot
 * array, then hands those views to the superclass by slot. The only variable is an activity,
 * stored by setVariable or setActivity. Dirty bits exist only so the framework sees a pending pass
 * after invalidateAll, and executeBindings just clears them.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public class AssociationNoticeDetailBinding2 extends AssociationNoticeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings returns. Slot 0 is
        // the root, so these slots run from 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melrorio.nameq.R.id.backBtn, 1);
        sViewsWithIds.put(com.melrorio.nameq.R.id.titleTxt, 2);
        sViewsWithIds.put(com.melrorio.nameq.R.id.detailTitleTxt, 3);
        sViewsWithIds.put(com.melrorio.nameq.R.id.noticeTypeTxt, 4);
        sViewsWithIds.put(com.melrorio.nameq.R.id.noticeDateTxt, 5);
        sViewsWithIds.put(com.melrorio.nameq.R.id.viewCountTxt, 6);
        sViewsWithIds.put(com.melrorio.nameq.R.id.noticeWebView, 7);
        sViewsWithIds.put(com.melrorio.nameq.R.id.favTxt, 8);
        sViewsWithIds.put(com.melrorio.nameq.R.id.shareTxt, 9);
        sViewsWithIds.put(com.melrorio.nameq.R.id.listBtn, 10);
        sViewsWithIds.put(com.melrorio.nameq.R.id.alphaLayout, 11);
        sViewsWithIds.put(com.melrorio.nameq.R.id.bottomSheetLayout, 12);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tv_bottom, 13);
        sViewsWithIds.put(com.melrorio.nameq.R.id.btn_img_cancel, 14);
        sViewsWithIds.put(com.melrorio.nameq.R.id.shareSmsLayout, 15);
        sViewsWithIds.put(com.melrorio.nameq.R.id.shareKakaoLayout, 16);
        sViewsWithIds.put(com.melrorio.nameq.R.id.shareNaverLayout, 17);
        sViewsWithIds.put(com.melrorio.nameq.R.id.bottomSheetCloseBtn, 18);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;

    public AssociationNoticeDetailBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is one more than the highest slot in sViewsWithIds; a smaller size would
        // leave no room for slot 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private AssociationNoticeDetailBinding2(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order, so each
        // cast picks the slot that sViewsWithIds gave that view's id. The 0 is the number of
        // observed fields; there are none here.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[11]
                , (ImageButton) bindings[1]
                , (Button) bindings[18]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (Button) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (WebView) bindings[7]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's tag, then records this binding on root so the framework can find the
        // binding from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with only the full-invalidate bit 0x2 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and its value must be an
        // AssociationNoticeDetailActivity or the cast throws ClassCastException. Any other id
        // returns false, which tells the caller the variable was not set.
        if (12 == variableId) {
            setActivity((com.melrorio.nameq.activities.main.views.AssociationNoticeDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setActivity(@Nullable com.melrorio.nameq.activities.main.views.AssociationNoticeDetailActivity Activity) {
        // Only stores the activity: no dirty bit is set and no rebind is requested, which matches
        // executeBindings writing nothing to the views.
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass, so hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
