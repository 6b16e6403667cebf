/*
 * Maps a dialog layout into ten slots and passes eight of them to FormInputBinding, keeping the
 * content and footer layouts here. setViewModel stores a DialogItem, sets dirty bit 1 and requests
 * a rebind; invalidateAll replaces the flags with bit 4. executeBindings copies and clears the
 * flags. When either bit is set, it reads the item's strings and list, derives each view's
 * visibility from which values are exactly "", and writes texts, hint and visibility in one block.
 * setActions only stores the presenter.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.dialog2.DialogItem;
import com.melrorio.nameq.dialog2.MessageInputDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Concrete binding for a dialog layout with four labels, a text input, an icon, a list and a
 * footer. Each part's visibility follows which DialogItem values are exactly empty.
 */
public class CustomViewDialogBinding extends FormInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id table, mapBindings locates all ten views by their binding tags
     * alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout footerLayout;
    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * it. Bit 1 marks a new view model and bit 4 a full refresh.
     */
    private long dirtyFlags = -1L;

    public CustomViewDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array; the private constructor below consumes slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomViewDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent's parameter order: 8, 9, 5 and 1 are the four labels, 6
        // and 7 the input layout and field, 3 the icon and 2 the list. Slots 0 and 4 are kept
        // locally.
        super(bindingComponent, root, 0, (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[5], (TextView)bindings[1], (TextInputLayout)bindings[6], (TextInputEditText)bindings[7], (ImageView)bindings[3], (RecyclerView)bindings[2]);
        // Each mapped view's tag is cleared once mapping has read it, for the eight parent views
        // and the two kept here alike.
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.inputLayout.setTag(null);
        this.inputField.setTag(null);
        this.iconView.setTag(null);
        this.listView.setTag(null);
        // Slot 0 only has its tag cleared. Slot 4 is the footer, whose visibility executeBindings
        // sets.
        this.contentLayout = (LinearLayout)bindings[0];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout)bindings[4];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 4, so the first refresh takes the full path even
        // with no view model.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            return dirtyFlags != 0L;
        }
    }

    /**
     * Variable ids differ per layout: here 2 is the view model and 12 the actions. Other ids
     * return false to show they were ignored, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((DialogItem) variable);
        } else if (12 == variableId) {
            setActions((MessageInputDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model clears every text. Because null is not treated as empty, the labels, input
     * layout, icon and footer stay visible, and only the list and third label are hidden.
     */
    @Override
    public void setViewModel(@Nullable DialogItem viewModel) {
        // Stored before the flag is set, so the pass this rebind schedules reads the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending full refresh: after invalidateAll the flags go from 4 to 5.
            dirtyFlags |= 1L;
        }
        // Property id 2 is the same id setVariable maps to the view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        // Assigns rather than ORs, so earlier bits are dropped; bit 4 alone passes the mask 5
        // test.
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Stores the presenter without setting a dirty bit or requesting a rebind. executeBindings
     * never reads it.
     */
    public void setActions(MessageInputDialog action) {
        presenter = action;
    }

    // Mask 5 covers a changed view model (1) and a full invalidation (4).
    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock. A setter that runs during the refresh
        // therefore sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The model is read once, after the flags are taken. A setViewModel arriving later sets
        // bit 1 again and gets its own pass.
        DialogItem viewModel = this.viewModel;
        // Nonzero exactly when bit 1 or bit 4 is set: 1 after setViewModel alone, 4 after
        // invalidateAll, 5 after both.
        long viewModelChanged = dirtyFlags & 5L;
        // Only this text starts as null, because the null-model branch and the else branch below
        // both leave it unassigned.
        String firstLabelText = null;
        String secondLabelText;
        String editHint;
        int secondLabelVisible;
        int listViewVisible;
        String thirdLabelText;
        int imageViewVisible;
        int footerLayoutVisible;
        int thirdLabelVisible;
        int firstLabelVisible;
        String fourthLabelText;
        int inputLayoutVisible;
        int fourthLabelVisible;

        if (viewModelChanged != 0L) {
            String iconImageURL;
            ArrayList viewModelItems;
            // Each getter is called once per pass; the values are only compared with "" or null.
            if (viewModel != null) {
                // read viewModel.textContent
                thirdLabelText = viewModel.getTextContent();
                // read viewModel.title
                fourthLabelText = viewModel.getTitle();
                // read viewModel.cancelBtnName
                firstLabelText = viewModel.getCancelBtnName();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
                // read viewModel.editHint
                editHint = viewModel.getEditHint();
                // read viewModel.image
                iconImageURL = viewModel.getImage();
                // read viewModel.sendBtnName
                secondLabelText = viewModel.getSendBtnName();
            } else {
                // Every string and the list are null here. Since null never equals "", all the
                // empty tests below come out false.
                iconImageURL = null;
                secondLabelText = null;
                viewModelItems = null;
                editHint = null;
                thirdLabelText = null;
                fourthLabelText = null;
            }

            // Empty means exactly ""; a null title counts as not empty and leaves the fourth label
            // visible.
            boolean viewModelTitleEmpty = fourthLabelText != null ? fourthLabelText.equals("") : false;
            // Same exact-empty test as the title: "" hides the first label, while null or " "
            // leaves it visible.
            boolean viewModelCancelBtnNameEmpty;
            if (firstLabelText != null) {
                viewModelCancelBtnNameEmpty = firstLabelText.equals("");
            } else {
                viewModelCancelBtnNameEmpty = false;
            }
            if (viewModelChanged != 0L) {
                // The bits OR-ed into the local copy from here on only record which branch was
                // taken. They never reach this.dirtyFlags, and nothing later reads them.
                dirtyFlags |= viewModelCancelBtnNameEmpty ? 262144L : 131072L;
            }

            boolean viewModelItemsNotNull = viewModelItems != null;
            if ((dirtyFlags & 5L) != 0) {
                if (viewModelItemsNotNull) {
                    dirtyFlags |= 16384L | 65536L;
                } else {
                    dirtyFlags |= 8192L | 32768L;
                }
            }

            // Only "" counts as no hint. A null hint shows the input layout and hides the third
            // label, as does any text such as "Name".
            boolean viewModelEditHintEmpty;
            if (editHint != null) {
                viewModelEditHintEmpty = editHint.equals("");
            } else {
                viewModelEditHintEmpty = false;
            }
            if ((dirtyFlags & 5L) != 0) {
                if (viewModelEditHintEmpty) {
                    dirtyFlags |= 16L | 64L;
                } else {
                    dirtyFlags |= 8L | 32L;
                }
            }

            boolean viewModelImageEmpty = iconImageURL != null ? iconImageURL.equals("") : false;
            // An empty send name hides the second label, just as an empty cancel name hides the
            // first.
            boolean viewModelSendBtnNameEmpty;
            if (secondLabelText != null) {
                viewModelSendBtnNameEmpty = secondLabelText.equals("");
            } else {
                viewModelSendBtnNameEmpty = false;
            }
            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags |= viewModelSendBtnNameEmpty ? 1024L : 512L;
            }

            boolean viewModelTitleNotEmpty = !viewModelTitleEmpty;
            // 8 and 0 are View.GONE and View.VISIBLE.
            firstLabelVisible = viewModelCancelBtnNameEmpty ? 8 : 0;
            // The footer and the list are exclusive: any non-null item list, even an empty one,
            // shows the list and hides the footer.
            footerLayoutVisible = viewModelItemsNotNull ? 8 : 0;
            listViewVisible = viewModelItemsNotNull ? 0 : 8;
            // the plain text shows when there is no edit hint, the input field otherwise
            thirdLabelVisible = viewModelEditHintEmpty ? 0 : 8;
            // Always the opposite of thirdLabelVisible, so after each pass exactly one of the
            // third label and the input layout is shown.
            inputLayoutVisible = viewModelEditHintEmpty ? 8 : 0;
            boolean viewModelImageNotEmpty = !viewModelImageEmpty;
            secondLabelVisible = viewModelSendBtnNameEmpty ? 8 : 0;
            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags |= viewModelTitleNotEmpty ? 256L : 128L;
            }
            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags |= viewModelImageNotEmpty ? 4096L : 2048L;
            }
            // The icon shows unless the image string is exactly ""; a null image still shows it.
            // The string itself is only checked, never loaded here.
            imageViewVisible = viewModelImageNotEmpty ? 0 : 8;
            fourthLabelVisible = viewModelTitleNotEmpty ? 0 : 8;
        } else {
            // Reached only when neither bit 1 nor bit 4 is set. These defaults are never applied,
            // because the view updates below use the same mask.
            thirdLabelText = null;
            fourthLabelText = null;
            secondLabelText = null;
            editHint = null;
            secondLabelVisible = 0;
            thirdLabelVisible = 0;
            fourthLabelVisible = 0;
            firstLabelVisible = 0;
            inputLayoutVisible = 0;
            imageViewVisible = 0;
            listViewVisible = 0;
            footerLayoutVisible = 0;
        }

        if ((dirtyFlags & 5L) != 0) {
            this.firstLabel.setVisibility(firstLabelVisible);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes with the same model leave the text and cursor alone.
            TextViewBindingAdapter.setText(this.firstLabel, firstLabelText);
            this.secondLabel.setVisibility(secondLabelVisible);
            TextViewBindingAdapter.setText(this.secondLabel, secondLabelText);
            TextViewBindingAdapter.setText(this.thirdLabel, thirdLabelText);
            this.thirdLabel.setVisibility(thirdLabelVisible);
            this.fourthLabel.setVisibility(fourthLabelVisible);
            TextViewBindingAdapter.setText(this.fourthLabel, fourthLabelText);
            this.inputLayout.setVisibility(inputLayoutVisible);
            // The hint is set on the TextInputLayout, not the field, and it is written even while
            // the layout is hidden.
            this.inputLayout.setHint(editHint);
            // The input field gets the text content, the same string as the third label, so
            // whichever of the two is visible shows it.
            TextViewBindingAdapter.setText(this.inputField, thirdLabelText);
            this.iconView.setVisibility(imageViewVisible);
            // The items only decide visibility; the list's adapter and contents are not set here.
            this.listView.setVisibility(listViewVisible);
            this.footerLayout.setVisibility(footerLayoutVisible);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

}
