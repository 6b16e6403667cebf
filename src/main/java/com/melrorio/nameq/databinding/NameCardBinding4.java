/*
 * Binds a profile form layout to a ProfileFragment, routing clicks on four views to four fragment
 * methods: the save button to onSearchCompanyClick, the cancel button to onSaveClick, the cover
 * image to onProfileImageButtonClick and the card image to onPickImageClick. The constructor finds
 * 23 views through mapBindings, hands 21 of them to the superclass and keeps the root and card
 * image itself, then calls invalidateAll. setViewModel and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings consumes those bits and attaches or clears all four
 * listeners, each a cached instance re-targeted on every rebind.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.my.ProfileFragment;
import com.viewpagerindicator.CirclePageIndicator;

public class NameCardBinding4 extends ProfileFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Eighteen ids fill slots 5 to 22 of the 23-slot array. Slots 0 to 4 hold the views located by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    
    static {
        viewIdsMap.put(R.id.loNameCard, 5);
        viewIdsMap.put(R.id.viewPager, 6);
        viewIdsMap.put(R.id.indicator, 7);
        viewIdsMap.put(R.id.ivNameCard, 8);
        viewIdsMap.put(R.id.loProfile, 9);
        viewIdsMap.put(R.id.tvName, 10);
        viewIdsMap.put(R.id.tvLevel, 11);
        viewIdsMap.put(R.id.tvCompany, 12);
        viewIdsMap.put(R.id.btnPromotion, 13);
        viewIdsMap.put(R.id.etName, 14);
        viewIdsMap.put(R.id.etHP, 15);
        viewIdsMap.put(R.id.etMail, 16);
        viewIdsMap.put(R.id.etCompany, 17);
        viewIdsMap.put(R.id.etPart, 18);
        viewIdsMap.put(R.id.etLevel, 19);
        viewIdsMap.put(R.id.etTel, 20);
        viewIdsMap.put(R.id.etFax, 21);
        viewIdsMap.put(R.id.etAddress, 22);
    }
    
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView cardImage;
    
    public NameCardBinding4(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // The slot count is 23: the 18 id-mapped views plus the 5 tagged ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdsMap));
    }
    private NameCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button)bindings[3]
                , (Button)bindings[4]
                , (Button)bindings[13]
                , (EditText)bindings[22]
                , (EditText)bindings[17]
                , (EditText)bindings[21]
                , (EditText)bindings[15]
                , (EditText)bindings[19]
                , (EditText)bindings[16]
                , (EditText)bindings[14]
                , (EditText)bindings[18]
                , (EditText)bindings[20]
                , (CirclePageIndicator)bindings[7]
                , (ImageView)bindings[8]
                , (ImageView)bindings[1]
                , (RelativeLayout)bindings[5]
                , (RelativeLayout)bindings[9]
                , (TextView)bindings[12]
                , (TextView)bindings[11]
                , (TextView)bindings[10]
                , (ViewPager)bindings[6]
        );
        // Clears the binding tags that mapBindings used to find the tagged views. The root's own
        // tag is reset by setRootTag.
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardImage = (ImageView) bindings[2];
        this.cardImage.setTag(null);
        setRootTag(root);
        // Overwrites the field's initial -1 with 0x2, so the first rebind attaches the listeners
        // without any setViewModel call.
        invalidateAll();
    }

    /**
     * Accepts only id 12 and casts the value to ProfileFragment. A non-null value of another type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((ProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies within the 0x3 mask in executeBindings, so a new fragment re-targets
            // all four listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which drops a pending 0x1. That is harmless, since 0x2
            // triggers the same branch.
            mDirtyFlags = 0x2L;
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
        // Returns false because no observable fields are registered; the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets setters on other threads add bits for
        // a later pass without this pass wiping them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileFragment viewModel = mViewModel;
        com.melrorio.nameq.databinding.NameCardBinding4.PromotionClickListener ooPromotionClickListener = null;
        com.melrorio.nameq.databinding.NameCardBinding4.ProfileImageClickListener ooProfileImageClickListener = null;
        com.melrorio.nameq.databinding.NameCardBinding4.ButtonClickListener ooButtonClickListener = null;
        com.melrorio.nameq.databinding.NameCardBinding4.CardImageClickListener ooCardImageClickListener = null;

        // For example, after setViewModel dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the listeners
        // are rebuilt. With flags of 0, both blocks are skipped and the views keep their current
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment none of the four locals is assigned, so each view below
                // receives null.
                if (viewModel != null) {
                    // read viewModel::onSearchCompanyClick
                    ooPromotionClickListener = (mOOPromotionClickListener == null) ? (mOOPromotionClickListener = new com.melrorio.nameq.databinding.NameCardBinding4.PromotionClickListener()) : mOOPromotionClickListener;
                    ooPromotionClickListener = ooPromotionClickListener.bind(viewModel);
                    // read viewModel::onProfileImageButtonClick
                    ooProfileImageClickListener = (mOOProfileImageClickListener == null) ? (mOOProfileImageClickListener = new com.melrorio.nameq.databinding.NameCardBinding4.ProfileImageClickListener()) : mOOProfileImageClickListener;
                    ooProfileImageClickListener = ooProfileImageClickListener.bind(viewModel);
                    // read viewModel::onSaveClick
                    ooButtonClickListener = (mOOButtonClickListener == null) ? (mOOButtonClickListener = new com.melrorio.nameq.databinding.NameCardBinding4.ButtonClickListener()) : mOOButtonClickListener;
                    ooButtonClickListener = ooButtonClickListener.bind(viewModel);
                    // read viewModel::onPickImageClick
                    ooCardImageClickListener = (mOOCardImageClickListener == null) ? (mOOCardImageClickListener = new com.melrorio.nameq.databinding.NameCardBinding4.CardImageClickListener()) : mOOCardImageClickListener;
                    ooCardImageClickListener = ooCardImageClickListener.bind(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The save button is wired to onSearchCompanyClick and the cancel button to
            // onSaveClick. Passing null removes a view's click handler.
            this.saveButton.setOnClickListener(ooPromotionClickListener);
            this.cancelButton.setOnClickListener(ooButtonClickListener);
            this.coverImage.setOnClickListener(ooProfileImageClickListener);
            this.cardImage.setOnClickListener(ooCardImageClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PromotionClickListener implements View.OnClickListener {
        /**
         * Assigned only by bind. Whenever executeBindings attaches this listener, the target is
         * non-null.
         */
        private ProfileFragment target;

        @Override
        public void onClick(View arg0) {
            target.onSearchCompanyClick(arg0);
        }

        public PromotionClickListener bind(ProfileFragment value) {
            this.target = value;
            // Returns null for a null fragment, so callers clear the view's handler rather than
            // attach one whose onClick would dereference null.
            return value == null ? null : this;
        }
    }

    public static class ProfileImageClickListener implements View.OnClickListener {
        private ProfileFragment target;

        @Override
        public void onClick(View arg0) {
            target.onProfileImageButtonClick(arg0);
        }

        public ProfileImageClickListener bind(ProfileFragment value) {
            this.target = value;
            return value == null ? null : this;
        }
    }

    public static class ButtonClickListener implements View.OnClickListener {
        private ProfileFragment target;

        @Override
        public void onClick(View arg0) {
            target.onSaveClick(arg0);
        }

        public ButtonClickListener bind(ProfileFragment value) {
            this.target = value;
            return value == null ? null : this;
        }
    }

    public static class CardImageClickListener implements View.OnClickListener {
        private ProfileFragment target;

        @Override
        public void onClick(View arg0) {
            target.onPickImageClick(arg0);
        }

        public CardImageClickListener bind(ProfileFragment value) {
            this.target = value;
            return value == null ? null : this;
        }
    }

    /**
     * The initial -1 lasts only until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each of these stays null until the first pass with a non-null fragment.
     */
    private com.melrorio.nameq.databinding.NameCardBinding4.PromotionClickListener mOOPromotionClickListener;
    private com.melrorio.nameq.databinding.NameCardBinding4.ProfileImageClickListener mOOProfileImageClickListener;
    private com.melrorio.nameq.databinding.NameCardBinding4.ButtonClickListener mOOButtonClickListener;
    private com.melrorio.nameq.databinding.NameCardBinding4.CardImageClickListener mOOCardImageClickListener;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
