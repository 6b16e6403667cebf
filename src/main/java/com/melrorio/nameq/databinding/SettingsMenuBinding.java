/*
 * Binds a layout rooted at a ConstraintLayout and attaches click handlers to seven rows, each
 * forwarding to a method of the bound NameCardSettingFragment. The nine views found by id receive
 * no bindings. setModel and invalidateAll set dirty bits under a lock and request a rebind.
 * executeBindings takes and clears those bits, fetches or creates the cached listener objects,
 * points each at the model and installs them on the rows, or installs null when the model is null.
 * The five listener classes cover seven rows because one of them is shared by three rows.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.views.NameCardSettingFragment;

public class SettingsMenuBinding extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Nine views found by id occupy slots 8 to 16. Slot 0 is the root, and slots 1 to 7 are
        // filled from the layout's binding tags.
        sViewsWithIds.put(R.id.loSubMenu, 8);
        sViewsWithIds.put(R.id.tvRecent, 9);
        sViewsWithIds.put(R.id.tvImportant, 10);
        sViewsWithIds.put(R.id.tvFriendly, 11);
        sViewsWithIds.put(R.id.loMainMenu, 12);
        sViewsWithIds.put(R.id.loContact, 13);
        sViewsWithIds.put(R.id.swtContact, 14);
        sViewsWithIds.put(R.id.ivSupportLag, 15);
        sViewsWithIds.put(R.id.ivManageFriends, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    private ContactClickListener mContactClickListener;
    /**
     * One instance serves rowThird, rowFourth and rowSixth. executeBindings reads this field three
     * times but creates the object only on the first read.
     */
    private MainMenuClickListener mMainMenuClickListener;
    private RecentClickListener mRecentClickListener;
    private ImportantClickListener mImportantClickListener;
    private FriendlyClickListener mFriendlyClickListener;
    // runtime dirty flag
    private long mDirtyFlags = -1L;

    public SettingsMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are read in the superclass's parameter order, not slot order, so each index must
        // stay paired with the type it is cast to. For example, slot 14 is the Switch and slots 8
        // and 12 are the LinearLayouts.
        super(bindingComponent, root, 0,
                (ImageView) bindings[16],
                (ImageView) bindings[15],
                (RelativeLayout) bindings[13],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[2],
                (LinearLayout) bindings[12],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[8],
                (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[5],
                (Switch) bindings[14],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[9]
        );
        // Clears the tags that mapBindings used to locate the seven rows, leaving those tags free
        // for other use.
        this.rowSecond.setTag(null);
        this.rowThird.setTag(null);
        this.rowFourth.setTag(null);
        this.rowFifth.setTag(null);
        this.rowSixth.setTag(null);
        this.rowSeventh.setTag(null);
        this.rowEighth.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Sets the flags to 0x2 so a first pass runs. If no model has been set by then, every row
        // gets a null listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setModel or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the only variable id handled. Any other id returns false and leaves the binding
        // unchanged.
        if (12 == variableId) {
            setModel((NameCardSettingFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable NameCardSettingFragment model) {
        this.mModel = model;
        synchronized (this) {
            // OR rather than assignment, so a 0x2 bit still pending from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers of property 12, then schedules the rebind instead
        // of running it at once.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no field change can require a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock: a setModel that arrives during this pass sets
            // fresh bits and causes another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactClickListener modelToggleSubMenuFifthRowAndroidViewViewOnClickListener = null;
        MainMenuClickListener modelOnSettingItemClickThirdRowAndroidViewViewOnClickListener = null;
        RecentClickListener modelOpenDuplicateCardFragmentSecondRowAndroidViewViewOnClickListener = null;
        ImportantClickListener modelOpenSupportLanguageFragmentSeventhRowAndroidViewViewOnClickListener = null;
        FriendlyClickListener modelOpenTransferFragmentEighthRowAndroidViewViewOnClickListener = null;
        MainMenuClickListener modelOnSettingItemClickFourthRowAndroidViewViewOnClickListener = null;
        MainMenuClickListener modelOnSettingItemClickSixthRowAndroidViewViewOnClickListener = null;
        NameCardSettingFragment model = this.mModel;

        // Example: after construction the flags are 0x2 and with no model all seven local
        // listeners stay null. After setModel(f) the flags are 0x1, so every listener is fetched
        // or created and bound to f.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model::toggleSubMenu(model)
                    ContactClickListener modelToggleSubMenuFifthRowAndroidViewViewOnClickListenerTemp = mContactClickListener;
                    // Each listener field is created on first use and kept, so later passes only
                    // retarget the existing objects through bind.
                    modelToggleSubMenuFifthRowAndroidViewViewOnClickListener = (modelToggleSubMenuFifthRowAndroidViewViewOnClickListenerTemp == null) ? (mContactClickListener = new ContactClickListener()) : modelToggleSubMenuFifthRowAndroidViewViewOnClickListenerTemp;
                    modelToggleSubMenuFifthRowAndroidViewViewOnClickListener = modelToggleSubMenuFifthRowAndroidViewViewOnClickListener.bind(model);
                    // read model::onSettingItemClick(model)
                    MainMenuClickListener modelOnSettingItemClickThirdRowAndroidViewViewOnClickListenerTemp = mMainMenuClickListener;
                    modelOnSettingItemClickThirdRowAndroidViewViewOnClickListener = (modelOnSettingItemClickThirdRowAndroidViewViewOnClickListenerTemp == null) ? (mMainMenuClickListener = new MainMenuClickListener()) : modelOnSettingItemClickThirdRowAndroidViewViewOnClickListenerTemp;
                    modelOnSettingItemClickThirdRowAndroidViewViewOnClickListener = modelOnSettingItemClickThirdRowAndroidViewViewOnClickListener.bind(model);
                    // read model::openDuplicateCardFragment(model)
                    RecentClickListener modelOpenDuplicateCardFragmentSecondRowAndroidViewViewOnClickListenerTemp = mRecentClickListener;
                    modelOpenDuplicateCardFragmentSecondRowAndroidViewViewOnClickListener = (modelOpenDuplicateCardFragmentSecondRowAndroidViewViewOnClickListenerTemp == null) ? (mRecentClickListener = new RecentClickListener()) : modelOpenDuplicateCardFragmentSecondRowAndroidViewViewOnClickListenerTemp;
                    modelOpenDuplicateCardFragmentSecondRowAndroidViewViewOnClickListener = modelOpenDuplicateCardFragmentSecondRowAndroidViewViewOnClickListener.bind(model);
                    // read model::openSupportLanguageFragment(model)
                    ImportantClickListener modelOpenSupportLanguageFragmentSeventhRowAndroidViewViewOnClickListenerTemp = mImportantClickListener;
                    modelOpenSupportLanguageFragmentSeventhRowAndroidViewViewOnClickListener = (modelOpenSupportLanguageFragmentSeventhRowAndroidViewViewOnClickListenerTemp == null) ? (mImportantClickListener = new ImportantClickListener()) : modelOpenSupportLanguageFragmentSeventhRowAndroidViewViewOnClickListenerTemp;
                    modelOpenSupportLanguageFragmentSeventhRowAndroidViewViewOnClickListener = modelOpenSupportLanguageFragmentSeventhRowAndroidViewViewOnClickListener.bind(model);
                    // read model::openTransferFragment(model)
                    FriendlyClickListener modelOpenTransferFragmentEighthRowAndroidViewViewOnClickListenerTemp = mFriendlyClickListener;
                    modelOpenTransferFragmentEighthRowAndroidViewViewOnClickListener = (modelOpenTransferFragmentEighthRowAndroidViewViewOnClickListenerTemp == null) ? (mFriendlyClickListener = new FriendlyClickListener()) : modelOpenTransferFragmentEighthRowAndroidViewViewOnClickListenerTemp;
                    modelOpenTransferFragmentEighthRowAndroidViewViewOnClickListener = modelOpenTransferFragmentEighthRowAndroidViewViewOnClickListener.bind(model);
                    // read model::onSettingItemClick(model)
                    MainMenuClickListener modelOnSettingItemClickFourthRowAndroidViewViewOnClickListenerTemp = mMainMenuClickListener;
                    // This second read of mMainMenuClickListener finds the instance created for
                    // the third row, so it rebinds the same object to the same model. rowFourth
                    // therefore shares rowThird's listener, and the read below does the same for
                    // rowSixth.
                    modelOnSettingItemClickFourthRowAndroidViewViewOnClickListener = (modelOnSettingItemClickFourthRowAndroidViewViewOnClickListenerTemp == null) ? (mMainMenuClickListener = new MainMenuClickListener()) : modelOnSettingItemClickFourthRowAndroidViewViewOnClickListenerTemp;
                    modelOnSettingItemClickFourthRowAndroidViewViewOnClickListener = modelOnSettingItemClickFourthRowAndroidViewViewOnClickListener.bind(model);
                    // read model::onSettingItemClick(model)
                    MainMenuClickListener modelOnSettingItemClickSixthRowAndroidViewViewOnClickListenerTemp = mMainMenuClickListener;
                    modelOnSettingItemClickSixthRowAndroidViewViewOnClickListener = (modelOnSettingItemClickSixthRowAndroidViewViewOnClickListenerTemp == null) ? (mMainMenuClickListener = new MainMenuClickListener()) : modelOnSettingItemClickSixthRowAndroidViewViewOnClickListenerTemp;
                    modelOnSettingItemClickSixthRowAndroidViewViewOnClickListener = modelOnSettingItemClickSixthRowAndroidViewViewOnClickListener.bind(model);
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Rows are matched to handlers here: rowSecond calls openDuplicateCardFragment,
            // rowThird, rowFourth and rowSixth call onSettingItemClick, rowFifth calls
            // toggleSubMenu, rowSeventh calls openSupportLanguageFragment and rowEighth calls
            // openTransferFragment.
            this.rowSecond.setOnClickListener(modelOpenDuplicateCardFragmentSecondRowAndroidViewViewOnClickListener);
            this.rowThird.setOnClickListener(modelOnSettingItemClickThirdRowAndroidViewViewOnClickListener);
            this.rowFourth.setOnClickListener(modelOnSettingItemClickFourthRowAndroidViewViewOnClickListener);
            this.rowFifth.setOnClickListener(modelToggleSubMenuFifthRowAndroidViewViewOnClickListener);
            this.rowSixth.setOnClickListener(modelOnSettingItemClickSixthRowAndroidViewViewOnClickListener);
            this.rowSeventh.setOnClickListener(modelOpenSupportLanguageFragmentSeventhRowAndroidViewViewOnClickListener);
            this.rowEighth.setOnClickListener(modelOpenTransferFragmentEighthRowAndroidViewViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public static class MainMenuClickListener implements View.OnClickListener{
        /**
         * Shared by three rows, so rebinding it to a new model retargets all three at once.
         * onClick dereferences value, which is non-null whenever executeBindings installed this
         * listener.
         */
        private NameCardSettingFragment value;
        public MainMenuClickListener bind(NameCardSettingFragment value) {
            this.value = value;
            // A null target returns null, which setOnClickListener takes as removing the handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            // The clicked view is the only argument that tells rowThird, rowFourth and rowSixth
            // apart.
            this.value.onSettingItemClick(view);
        }
    }
    public static class FriendlyClickListener implements View.OnClickListener{
        /**
         * The listener installed on rowEighth; it forwards clicks to openTransferFragment.
         */
        private NameCardSettingFragment value;
        public FriendlyClickListener bind(NameCardSettingFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.openTransferFragment(view);
        }
    }
    public static class ContactClickListener implements View.OnClickListener{
        /**
         * The listener installed on rowFifth; it forwards clicks to toggleSubMenu.
         */
        private NameCardSettingFragment value;
        public ContactClickListener bind(NameCardSettingFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.toggleSubMenu(view);
        }
    }
    public static class ImportantClickListener implements View.OnClickListener{
        /**
         * The listener installed on rowSeventh; it forwards clicks to openSupportLanguageFragment.
         */
        private NameCardSettingFragment value;
        public ImportantClickListener bind(NameCardSettingFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.openSupportLanguageFragment(view);
        }
    }
    public static class RecentClickListener implements View.OnClickListener{
        /**
         * The listener installed on rowSecond; it forwards clicks to openDuplicateCardFragment.
         */
        private NameCardSettingFragment value;
        public RecentClickListener bind(NameCardSettingFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.openDuplicateCardFragment(view);
        }
    }
}
