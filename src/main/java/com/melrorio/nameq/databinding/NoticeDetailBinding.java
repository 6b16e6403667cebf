/*
 * Concrete binding for activity_association_notice_info that fills the many view fields of
 * ReportFormBinding. The public constructor collects the root plus 31 id-mapped views through
 * mapBindings. The private constructor casts each slot to the type ReportFormBinding expects,
 * passes them in order, registers the root and requests a first rebind. setVariable stores an
 * AssociationViewModel for id 13. Nothing in executeBindings reads it, so a rebind only clears the
 * dirty flag.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

/**
 * Binding of activity_association_notice_info, the association notice form of ReportFormBinding.
 * Its view model is the one the base screens set (id 13).
 */
public class NoticeDetailBinding extends ReportFormBinding {
    /**
     * Each id maps to the slot its view takes in the array from mapBindings. Slot n becomes the
     * nth view argument to ReportFormBinding, so these numbers must match the argument order in
     * the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.layoutBody, 2);
        sViewsWithIds.put(R.id.layoutContainer, 3);
        sViewsWithIds.put(R.id.buttonClose, 4);
        // The radio options pair with layouts by slot: option 2 at 6 and 7, option 3 at 8 and 9.
        // Option 1 at 5 has no layout mapped.
        sViewsWithIds.put(R.id.radioOption1, 5);
        sViewsWithIds.put(R.id.radioOption2, 6);
        sViewsWithIds.put(R.id.layoutOption2, 7);
        sViewsWithIds.put(R.id.radioOption3, 8);
        sViewsWithIds.put(R.id.layoutOption3, 9);
        sViewsWithIds.put(R.id.textTitle, 10);
        sViewsWithIds.put(R.id.textSubtitle, 11);
        sViewsWithIds.put(R.id.inputText, 12);
        sViewsWithIds.put(R.id.textHint, 13);
        sViewsWithIds.put(R.id.imageFirst, 14);
        sViewsWithIds.put(R.id.imageSecond, 15);
        sViewsWithIds.put(R.id.layoutFirst, 16);
        sViewsWithIds.put(R.id.layoutSecond, 17);
        // The web view at slot 18 is cast to android.webkit.WebView, so this id must be a WebView
        // in the layout.
        sViewsWithIds.put(R.id.webView, 18);
        sViewsWithIds.put(R.id.radioGroup, 19);
        sViewsWithIds.put(R.id.frameContent, 20);
        sViewsWithIds.put(R.id.listFirst, 21);
        sViewsWithIds.put(R.id.listSecond, 22);
        sViewsWithIds.put(R.id.textOne, 23);
        sViewsWithIds.put(R.id.textTwo, 24);
        sViewsWithIds.put(R.id.textThree, 25);
        sViewsWithIds.put(R.id.textFour, 26);
        sViewsWithIds.put(R.id.textFive, 27);
        sViewsWithIds.put(R.id.textSix, 28);
        sViewsWithIds.put(R.id.textSeven, 29);
        sViewsWithIds.put(R.id.textEight, 30);
        sViewsWithIds.put(R.id.textNine, 31);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public NoticeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 32 is the highest slot, 31, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    private NoticeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in slot order. If the layout gives one of these ids to a view of another
        // type, construction fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.EditText) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (android.webkit.WebView) bindings[18]
                , (android.widget.RadioGroup) bindings[19]
                , (android.widget.FrameLayout) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag makes the root point at this
        // binding instead of the layout tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets 1 and requestRebind schedules executeBindings, which resets the
            // flag to 0; until then hasPendingBindings reports true.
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
        if (13 == variableId) {
            // The view model is stored directly, with no dirty flag or rebind, because no view
            // reads it. A value of another type throws ClassCastException.
            this.viewModel = (com.melrorio.nameq.association.AssociationViewModel) variable;
        } else {
            return false;
        }
        return true;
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
