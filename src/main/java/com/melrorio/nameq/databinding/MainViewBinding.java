/*
 * Concrete data binding for a card list screen that forwards clicks on an empty-state text and
 * five floating action buttons to a CardListFragment. The constructor maps an 18-slot view array,
 * passes the typed views to ContactListBinding and requests the first rebind. setMainViewModel
 * sets dirty bit 0x1 and invalidateAll sets 0x4; executeBindings reads and clears the flags under
 * the lock and, when either bit is set, repoints six lazily created listener objects at the
 * fragment and installs them. Each listener class forwards onClick to one fragment method, while
 * the CardViewModel variable is only stored.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import com.melrorio.nameq.activities.main.views.home.CardListFragment;
import com.melrorio.nameq.association.CardViewModel;

public class MainViewBinding extends ContactListBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 17 are found by resource id; slots 1 to 6 come from binding tags on the six
        // clickable views, and slot 0 is the root.
        sViewsWithIds.put(com.melrorio.nameq.R.id.header, 7);
        sViewsWithIds.put(com.melrorio.nameq.R.id.loSearchBar, 8);
        sViewsWithIds.put(com.melrorio.nameq.R.id.spnOrder, 9);
        sViewsWithIds.put(com.melrorio.nameq.R.id.etSearch, 10);
        sViewsWithIds.put(com.melrorio.nameq.R.id.rvNameCards, 11);
        sViewsWithIds.put(com.melrorio.nameq.R.id.background, 12);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvSub1, 13);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvSub2, 14);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvSub3, 15);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvSub4, 16);
        sViewsWithIds.put(com.melrorio.nameq.R.id.progressBar, 17);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private MainViewBinding.HeaderMenuListener mHeaderMenuListener;
    /**
     * Each listener field starts null, is created on the first executeBindings that has a
     * fragment, and is then reused on later passes.
     */
    private MainViewBinding.ShareClickListener mShareListener;
    private MainViewBinding.DeleteClickListener mDeleteListener;
    private MainViewBinding.SearchClickListener mSearchListener;
    private MainViewBinding.AddClickListener mAddListener;
    private MainViewBinding.ChangeClickListener mChangeListener;

    public MainViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is one more than the highest slot index, 17, which holds the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot number; e.g. the
        // background frame in slot 12 is passed first and the empty text in slot 1 second.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // These six views were found by binding tag; clearing the tag removes that marker once
        // mapping is done.
        this.emptyText.setTag(null);
        this.addButton.setTag(null);
        this.editButton.setTag(null);
        this.mailButton.setTag(null);
        this.deleteButton.setTag(null);
        this.callButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests a rebind, so the first pass runs even before a fragment is
        // set, leaving the views without listeners until one is.
        invalidateAll();
    }
    @Override
    public  boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setMainViewModel((CardListFragment) variable);
        } else if (13 == variableId) {
            // Id 13 is stored by setContactListItem, which sets no dirty bit and so causes no
            // rebind.
            setContactListItem((CardViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(CardListFragment MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x1 records a new fragment; the lock keeps the update atomic with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setContactListItem(CardViewModel ContactListItem) {
        this.contactListItem = ContactListItem;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1 bit; nothing is lost because executeBindings tests 0x5,
            // which includes both 0x1 and 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value also counts as pending until the first executeBindings.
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
            // Reading and zeroing under the lock lets a change made during binding set a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once gives the whole pass a single fragment reference even if
        // setMainViewModel runs meanwhile.
        com.melrorio.nameq.activities.main.views.home.CardListFragment mainViewModel = this.mainViewModel;
        android.view.View.OnClickListener mainViewModelOnGroupPickClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mainViewModelOnExportModeTwoClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mainViewModelOnExportModeZeroClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mainViewModelOnToggleMenuClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mainViewModelOnExportModeOneClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mainViewModelOnOpenMenuClickAndroidViewViewOnClickListener = null;

        // 0x5 is 0x1 | 0x4; e.g. after setMainViewModel alone the flags are 0x1, and 0x1 & 0x5 =
        // 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {



                    // With a null fragment all six locals stay null, so the setOnClickListener
                    // calls below remove the views' click listeners.
                    if (mainViewModel != null) {
                        // read mainViewModel::onGroupPickClick
                        mainViewModelOnGroupPickClickAndroidViewViewOnClickListener = (((mHeaderMenuListener == null) ? (mHeaderMenuListener = new HeaderMenuListener()) : mHeaderMenuListener).setValue(mainViewModel));
                        // read mainViewModel::onExportModeTwoClick
                        mainViewModelOnExportModeTwoClickAndroidViewViewOnClickListener = (((mShareListener == null) ? (mShareListener = new ShareClickListener()) : mShareListener).setValue(mainViewModel));
                        // read mainViewModel::onExportModeZeroClick
                        mainViewModelOnExportModeZeroClickAndroidViewViewOnClickListener = (((mSearchListener == null) ? (mSearchListener = new SearchClickListener()) : mSearchListener).setValue(mainViewModel));
                        // read mainViewModel::onToggleMenuClick
                        mainViewModelOnToggleMenuClickAndroidViewViewOnClickListener = (((mAddListener == null) ? (mAddListener = new AddClickListener()) : mAddListener).setValue(mainViewModel));
                        // read mainViewModel::onExportModeOneClick
                        mainViewModelOnExportModeOneClickAndroidViewViewOnClickListener = (((mDeleteListener == null) ? (mDeleteListener = new DeleteClickListener()) : mDeleteListener).setValue(mainViewModel));
                        // read mainViewModel::onOpenMenuClick
                        mainViewModelOnOpenMenuClickAndroidViewViewOnClickListener = (((mChangeListener == null) ? (mChangeListener = new ChangeClickListener()) : mChangeListener).setValue(mainViewModel));
                    }
            }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mapping: emptyText goes to onGroupPickClick, addButton to onToggleMenuClick,
            // editButton to onOpenMenuClick, mailButton to onExportModeTwoClick, deleteButton to
            // onExportModeOneClick, callButton to onExportModeZeroClick.
            this.emptyText.setOnClickListener(mainViewModelOnGroupPickClickAndroidViewViewOnClickListener);
            this.addButton.setOnClickListener(mainViewModelOnToggleMenuClickAndroidViewViewOnClickListener);
            this.editButton.setOnClickListener(mainViewModelOnOpenMenuClickAndroidViewViewOnClickListener);
            this.mailButton.setOnClickListener(mainViewModelOnExportModeTwoClickAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(mainViewModelOnExportModeOneClickAndroidViewViewOnClickListener);
            this.callButton.setOnClickListener(mainViewModelOnExportModeZeroClickAndroidViewViewOnClickListener);
        }
    }

    public static class ShareClickListener implements android.view.View.OnClickListener{
        private CardListFragment value;
        public ShareClickListener setValue(CardListFragment value) {
            this.value = value;
            // Returns null for a null fragment so the view gets no listener rather than one with
            // no target; every listener class below follows the same pattern.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the fragment from the last setValue; executeBindings installs this instance
            // only after a non-null value, and reuses it across rebinds.
            this.value.onExportModeTwoClick(arg0); 
        }
    }
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private CardListFragment value;
        public DeleteClickListener setValue(CardListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExportModeOneClick(arg0); 
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private CardListFragment value;
        public SearchClickListener setValue(CardListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExportModeZeroClick(arg0); 
        }
    }
    public static class HeaderMenuListener implements android.view.View.OnClickListener{
        private CardListFragment value;
        public HeaderMenuListener setValue(CardListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGroupPickClick(arg0); 
        }
    }
    public static class AddClickListener implements android.view.View.OnClickListener{
        private CardListFragment value;
        public AddClickListener setValue(CardListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToggleMenuClick(arg0); 
        }
    }
    public static class ChangeClickListener implements android.view.View.OnClickListener{
        private CardListFragment value;
        public ChangeClickListener setValue(CardListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOpenMenuClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
