/*
 * Binds four string variables to four text views of a share dialog layout. Each setter stores its
 * string, sets one bit in mDirtyFlags and requests a rebind. executeBindings then writes a view
 * only when that view's bit or the full-invalidation bit 0x10 is set. The setters do not store
 * into fields of their own name. Variable 8 (setFirstText) reaches the secondText view, 9
 * (setSecondText) reaches thirdText, 10 (setThirdText) reaches firstText and 11 (setFourthText)
 * reaches footerText.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrorio.nameq.R;

public class ShareDialogBinding extends DetailTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Five ids fill slots 5 to 9. Slots 0 to 4 hold the tagged views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    
    static {
        viewIdsMap.put(R.id.header, 5);
        viewIdsMap.put(R.id.btnClose, 6);
        viewIdsMap.put(R.id.btnSMS, 7);
        viewIdsMap.put(R.id.btnKakao, 8);
        viewIdsMap.put(R.id.btnNaver, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;
    @NonNull
    private final TextView thirdText;

    public ShareDialogBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // The 10 slots hold five id-mapped views and five tagged ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsMap));
    }
    private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView)bindings[6]
                , (LinearLayout)bindings[8]
                , (LinearLayout)bindings[9]
                , (LinearLayout)bindings[7]
                , (RelativeLayout)bindings[5]
                , (TextView)bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[3];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[4];
        this.thirdText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first pass writes all four texts, including null ones.
        invalidateAll();
    }

    /**
     * Ids 8 to 11 each cast the value to String and go to one setter; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setFirstText((String) variable);
        }
        else if (11 == variableId) {
            setFourthText((String) variable);
        }
        else if (10 == variableId) {
            setThirdText((String) variable);
        }
        else if (9 == variableId) {
            setSecondText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        // Stores into mThirdText under bit 0x1, which executeBindings writes to the secondText
        // view.
        this.mThirdText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSecondText(@Nullable String SecondText) {
        // Stored in mFourthText under bit 0x8 and written to the thirdText view.
        this.mFourthText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setThirdText(@Nullable String ThirdText) {
        // Stored in mSecondText under bit 0x4 and written to the firstText view.
        this.mSecondText = ThirdText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setFourthText(@Nullable String FourthText) {
        // Stored in mFirstText under bit 0x2 and written to footerText.
        this.mFirstText = FourthText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 drops any pending setter bits. Every mask in executeBindings includes
            // 0x10, so all four texts are rewritten anyway.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock lets a concurrent setter's bit survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four fields are read on every pass, but each view is written only when its mask
        // matches.
        java.lang.String firstTextMDrawerAnimationFirstText = mThirdText;
        java.lang.String firstTextMDrawerAnimationFourthText = mFirstText;
        java.lang.String firstTextMDrawerAnimationSecondText = mSecondText;
        java.lang.String firstTextMDrawerAnimationThirdText = mFourthText;

        // For example, after only setThirdText, dirtyFlags is 0x4. Then 0x4 & 0x11, 0x4 & 0x12 and
        // 0x4 & 0x18 are all 0, and 0x4 & 0x14 is 4, so only the firstText view changes.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, firstTextMDrawerAnimationFirstText);

            
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, firstTextMDrawerAnimationFourthText);

            
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, firstTextMDrawerAnimationThirdText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, firstTextMDrawerAnimationSecondText);
        }
    }
    /**
     * The initial -1 lasts only until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): firstText
        flag 1 (0x2L): fourthText
        flag 2 (0x4L): thirdText
        flag 3 (0x8L): secondText
        flag 4 (0x10L): null
    flag mapping end*/
}
