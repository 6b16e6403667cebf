/*
 * Connects four menu rows in a RelativeLayout to click handlers on an AddCardFragment presenter.
 * Setting the presenter sets dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock, points one cached listener per menu action at the presenter and
 * attaches each to its row. Each listener class forwards onClick to one fragment method. Because a
 * null presenter leaves every listener local null, clearing the presenter removes all four row
 * handlers on the next rebind.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class MainMenuBindingImpl extends PresenterLinearBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the menu container is found by id, at slot 5. Slots 1 to 4 are the tagged menu rows and
     * slot 0 the root, which makes six slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loMenu, 5);
    }
    // views
    private final LinearLayout menuItem1;
    private final LinearLayout menuItem2;
    private final LinearLayout menuItem3;
    private final LinearLayout menuItem4;
    // variables
    private AddCardClickListener addCardListener;
    private AddGalleryCardClickListener addGalleryCardListener;
    private ExchangeCardClickListener exchangeCardListener;
    private GroupExchangeClickListener groupExchangeListener;
    private final RelativeLayout root;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public MainMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.menuItem1 = (LinearLayout) bindings[1];
        this.menuItem1.setTag(null);
        this.menuItem2 = (LinearLayout) bindings[2];
        this.menuItem2.setTag(null);
        this.menuItem3 = (LinearLayout) bindings[3];
        this.menuItem3.setTag(null);
        this.menuItem4 = (LinearLayout) bindings[4];
        this.menuItem4.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. Together with the presenter bit 0x1 it makes the
                // 0x3 mask tested in executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 12 is the only variable accepted. A value of another type under that id fails the
            // cast with ClassCastException.
            if (12 == variableId) {
                setPresenter((com.melrorio.nameq.activities.main.views.AddCardFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melrorio.nameq.activities.main.views.AddCardFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // The bit must be set before requestRebind so that the pending pass sees the presenter
            // change.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that variable 12 changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one synchronized block. A setter that runs during
            // this pass therefore sets a fresh bit and triggers another rebind, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrorio.nameq.activities.main.views.AddCardFragment Presenter = presenter;
        AddCardClickListener PresenterOnAddCardClickAndroidViewViewOnClickListener = null;
        AddGalleryCardClickListener PresenterOnAddGalleryCardClickAndroidViewViewOnClickListener = null;
        GroupExchangeClickListener PresenterOnGroupExchangeClickAndroidViewViewOnClickListener = null;
        ExchangeCardClickListener PresenterOnExchangeCardClickAndroidViewViewOnClickListener = null;

        // Both blocks test 0x3, so either a presenter change or a full invalidation rebuilds all
        // four listeners and reattaches them together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all four listener locals stay null.
                if (Presenter != null) {
                    // read Presenter::onAddCardClick(android.view.View)
                    PresenterOnAddCardClickAndroidViewViewOnClickListener = (addCardListener == null) ? (addCardListener = new AddCardClickListener()) : addCardListener;
                    // bind stores the fragment on the cached listener and returns that listener.
                    // It returns null only for a null fragment, which the enclosing check already
                    // excludes.
                    PresenterOnAddCardClickAndroidViewViewOnClickListener = PresenterOnAddCardClickAndroidViewViewOnClickListener.bind(Presenter);
                    // read Presenter::onAddGalleryCardClick(android.view.View)
                    PresenterOnAddGalleryCardClickAndroidViewViewOnClickListener = (addGalleryCardListener == null) ? (addGalleryCardListener = new AddGalleryCardClickListener()) : addGalleryCardListener;
                    PresenterOnAddGalleryCardClickAndroidViewViewOnClickListener = PresenterOnAddGalleryCardClickAndroidViewViewOnClickListener.bind(Presenter);
                    // read Presenter::onGroupExchangeClick(android.view.View)
                    PresenterOnGroupExchangeClickAndroidViewViewOnClickListener = (groupExchangeListener == null) ? (groupExchangeListener = new GroupExchangeClickListener()) : groupExchangeListener;
                    PresenterOnGroupExchangeClickAndroidViewViewOnClickListener = PresenterOnGroupExchangeClickAndroidViewViewOnClickListener.bind(Presenter);
                    // read Presenter::onExchangeCardClick(android.view.View)
                    PresenterOnExchangeCardClickAndroidViewViewOnClickListener = (exchangeCardListener == null) ? (exchangeCardListener = new ExchangeCardClickListener()) : exchangeCardListener;
                    PresenterOnExchangeCardClickAndroidViewViewOnClickListener = PresenterOnExchangeCardClickAndroidViewViewOnClickListener.bind(Presenter);

                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Rows do not follow the field order: row 2 runs onExchangeCardClick, row 3
            // onGroupExchangeClick and row 4 onAddGalleryCardClick. Passing null removes a row's
            // click handler.
            this.menuItem1.setOnClickListener(PresenterOnAddCardClickAndroidViewViewOnClickListener);
            this.menuItem2.setOnClickListener(PresenterOnExchangeCardClickAndroidViewViewOnClickListener);
            this.menuItem3.setOnClickListener(PresenterOnGroupExchangeClickAndroidViewViewOnClickListener);
            this.menuItem4.setOnClickListener(PresenterOnAddGalleryCardClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Forwards clicks to onAddCardClick. onClick relies on bind having received a non-null
     * fragment, which executeBindings ensures before attaching the listener.
     */
    public static class AddCardClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.main.views.AddCardFragment value;
        public AddCardClickListener bind(com.melrorio.nameq.activities.main.views.AddCardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAddCardClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onAddGalleryCardClick.
     */
    public static class AddGalleryCardClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.main.views.AddCardFragment value;
        public AddGalleryCardClickListener bind(com.melrorio.nameq.activities.main.views.AddCardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAddGalleryCardClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onGroupExchangeClick.
     */
    public static class GroupExchangeClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.main.views.AddCardFragment value;
        public GroupExchangeClickListener bind(com.melrorio.nameq.activities.main.views.AddCardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onGroupExchangeClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onExchangeCardClick.
     */
    public static class ExchangeCardClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.main.views.AddCardFragment value;
        public ExchangeCardClickListener bind(com.melrorio.nameq.activities.main.views.AddCardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onExchangeCardClick(arg0);
        }
    }
}
