/*
 * Fills a row of text views, an input and an image from a DialogItemShareRequest. setVariable
 * routes id 2 to setViewModel and id 12 to setDetail. setViewModel stores the item, sets dirty bit
 * 1, notifies property 2 and requests a rebind, while invalidateAll sets bit 4. executeBindings
 * takes and clears the flags under the lock. When bit 1 or 4 is set, it copies the item's strings
 * into the views and hides each view whose source string is empty.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.dialog2.DialogItemShareRequest;
import com.melrorio.nameq.dialog2.ShareRequestDialog;
import com.google.android.material.textfield.TextInputEditText;

public class ReportItemBinding extends InputBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final  SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // list_item takes slot 7, slot 0 is the root, and slots 1 to 6 are filled by mapBindings
        // from the layout, for 8 slots in all.
        sViewsWithIds.put(R.id.list_item, 7);
    }

    private long mDirtyFlags = -1L;
    private final  LinearLayout rootLayout;
    public ReportItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ReportItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 1 to 7 are cast and passed in the order InputBinding's constructor takes them;
        // changing the layout's slot numbering means changing these casts.
        super(bindingComponent, view, 0, (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[3], (TextView) objArr[1], (TextInputEditText) objArr[2], (ImageView) objArr[4], (RecyclerView) objArr[7]);
        // Tags are cleared on every view executeBindings writes and on the root; the RecyclerView
        // found by id is left as it is.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.inputEdit.setTag(null);
        this.imageView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 2 sets the item and id 12 the detail dialog; any other id returns false. A value of
        // the wrong type fails its cast.
        if (2 == variableId) {
            setViewModel((DialogItemShareRequest) value);
        } else {
            if (12 != variableId) {
                return false;
            }
            setDetail((ShareRequestDialog) value);
        }
        return true;
    }

    @Override
    public void setViewModel(DialogItemShareRequest dialogItemShareRequest) {
        mViewModel = dialogItemShareRequest;
        // Bit 1 marks the item as changed; the lock orders this against the read-and-clear in
        // executeBindings.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners of this binding hear that property 2 changed, and then executeBindings is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone. executeBindings tests mask 5, so invalidateAll makes it write every
            // view just as a new item does.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public void setDetail(ShareRequestDialog shareRequestDialog) {
        // Stores the dialog without setting a dirty bit, so this call schedules no rebind.
        mDetailViewModel = shareRequestDialog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String description;
        boolean showIcon;
        String icon;
        int descriptionVisibility;
        int hintVisibility;
        String value;
        String hint;
        String label;
        String title;
        synchronized (this) {
            // Copy and clear happen under one lock, so a setViewModel that lands during binding
            // sets a fresh bit and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DialogItemShareRequest dialogItemShareRequest = mViewModel;
        // Mask 5 covers bit 1 from setViewModel and bit 4 from invalidateAll. For example, flags 4
        // give 4 & 5 = 4, so the views are written.
        long viewModelDirty = 5 & dirtyFlags;
        if (viewModelDirty != 0) {
            // A null item leaves every string null.
            if (dialogItemShareRequest != null) {
                label = dialogItemShareRequest.getSendBtnName();
                title = dialogItemShareRequest.getTitle();
                value = dialogItemShareRequest.getEditText();
                String descriptionText = dialogItemShareRequest.getTextContent();
                String iconText = dialogItemShareRequest.getImage();
                hint = dialogItemShareRequest.getCancelBtnName();
                description = descriptionText;
                icon = iconText;
            } else {
                description = null;
                icon = null;
                hint = null;
                label = null;
                title = null;
                value = null;
            }
            // Empty description and hint hide their views; an empty icon hides the image.
            boolean emptyDescription = description != null ? description.equals("") : false;
            // The bits OR-ed in here and below (256 or 128, 16 or 8, 64 or 32) go only into the
            // local copy and record which branch each check took; mDirtyFlags was already cleared.
            if (viewModelDirty != 0) {
                dirtyFlags |= emptyDescription ? 256L : 128L;
            }
            // A null string counts as not empty, so with a null item the image and both text views
            // stay visible.
            boolean emptyIcon = icon != null ? icon.equals("") : false;
            boolean emptyHint = hint != null ? hint.equals("") : false;
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= emptyHint ? 16L : 8L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty description gives GONE for
            // titleText.
            descriptionVisibility = emptyDescription ? 8 : 0;
            boolean hasIcon = !emptyIcon;
            hintVisibility = emptyHint ? 8 : 0;
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= hasIcon ? 64L : 32L;
            }
            showIcon = hasIcon;
        } else {
            // With neither bit 1 nor bit 4 set, these defaults are never written, because the
            // block below is skipped.
            description = null;
            showIcon = false;
            icon = null;
            value = null;
            hint = null;
            label = null;
            title = null;
            descriptionVisibility = 0;
            hintVisibility = 0;
        }
        if ((dirtyFlags & 5) != 0) {
            // titleText shows the description, subtitleText the cancel button name, dateText the
            // send button name, countText the title and inputEdit the edit text. Only titleText,
            // subtitleText and imageView change visibility.
            TextViewBindingAdapter.setText(this.titleText, description);
            this.titleText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, hint);
            this.subtitleText.setVisibility(hintVisibility);
            TextViewBindingAdapter.setText(this.dateText, label);
            TextViewBindingAdapter.setText(this.countText, title);
            TextViewBindingAdapter.setText(this.inputEdit, value);
            this.imageView.setVisibility(showIcon ? 0 : 8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
