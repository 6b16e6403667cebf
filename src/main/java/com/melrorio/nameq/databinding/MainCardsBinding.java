/*
 * Wires the five cards of a home menu layout to click handlers on a CustomerMenuFragment and
 * passes the header and state views to LinearPairBinding. setItem stores the fragment, sets bit 0,
 * notifies variable 12 and requests a rebind. The constructor's invalidateAll sets bit 1, and any
 * pass with either bit rebuilds the listeners. That pass creates each handler once, rebinds it to
 * the current fragment and attaches it to one card. A null fragment leaves all five listeners
 * null, which removes them from the cards. Each handler calls exactly one fragment method with the
 * clicked view.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class MainCardsBinding extends LinearPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header and state views have ids. The five cards at slots 1 to 5 are read
        // straight from the array in the constructor, and the 8 passed to mapBindings covers slots
        // 0 to 7.
        sViewsWithIds.put(com.melrorio.nameq.R.id.header, 6);
        sViewsWithIds.put(com.melrorio.nameq.R.id.tvState, 7);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CardView firstCard;
    @NonNull
    private final CardView fifthCard;
    @NonNull
    private final CardView fourthCard;
    @NonNull
    private final CardView secondCard;
    @NonNull
    private final CardView thirdCard;
    /**
     * Handlers are created lazily and kept across passes, so each rebind reuses the same listener
     * instance and only swaps its fragment.
     */
    private MainCardsBinding.MainCardFifthClickHandler fifthHandler;
    private MainCardsBinding.MainCardSecondClickHandler secondHandler;
    private MainCardsBinding.MainCardFirstClickHandler firstHandler;
    private MainCardsBinding.MainCardFourthClickHandler fourthHandler;
    private MainCardsBinding.MainCardThirdClickHandler thirdHandler;

    public MainCardsBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainCardsBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields, so only setItem and invalidateAll mark the
        // binding dirty.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The cards are held here rather than in the superclass, whose constructor takes only the
        // header and state views.
        firstCard = (CardView) bindings[1];
        firstCard.setTag(null);
        fifthCard = (CardView) bindings[5];
        fifthCard.setTag(null);
        fourthCard = (CardView) bindings[4];
        fourthCard.setTag(null);
        secondCard = (CardView) bindings[2];
        secondCard.setTag(null);
        thirdCard = (CardView) bindings[3];
        thirdCard.setTag(null);
        setRootTag(root);
        // Sets only bit 1, so the first pass runs even before setItem and attaches null listeners
        // if no fragment has been set yet.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and its value must be a CustomerMenuFragment or the
        // cast throws. Any other id returns false.
        if (12 == variableId) {
            setItem((com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setItem(@Nullable com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment Item) {
        this.item = Item;
        synchronized (this) {
            // For example, the flags are 0x2 after construction and setItem makes them 0x3; the
            // mask 0x3 matches either way, so one pass handles both.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setItem call during the pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment localItem = this.item;
        MainCardsBinding.MainCardFourthClickHandler itemOnNewCustomerClickJavaLangObjectAndroidViewViewOnClickListener = null;
        MainCardsBinding.MainCardSecondClickHandler itemOnCustomerListClickJavaLangObjectAndroidViewViewOnClickListener = null;
        MainCardsBinding.MainCardFirstClickHandler itemOnCompanyCardClickJavaLangObjectAndroidViewViewOnClickListener = null;
        MainCardsBinding.MainCardFifthClickHandler itemOnInterestCustomerClickJavaLangObjectAndroidViewViewOnClickListener = null;
        MainCardsBinding.MainCardThirdClickHandler itemOnRiskJoinClickJavaLangObjectAndroidViewViewOnClickListener = null;



        if ((dirtyFlags & 0x3L) != 0) {



                // Each ternary creates its handler on first use; setValue then stores the fragment
                // and returns the handler. With a null fragment this block is skipped and every
                // local stays null.
                if (localItem != null) {
                    // read item::onCompanyCardClick
                    itemOnCompanyCardClickJavaLangObjectAndroidViewViewOnClickListener = (((firstHandler == null) ? (firstHandler = new MainCardsBinding.MainCardFirstClickHandler()) : firstHandler).setValue(localItem));
                    // read item::onCustomerListClick
                    itemOnCustomerListClickJavaLangObjectAndroidViewViewOnClickListener = (((secondHandler == null) ? (secondHandler = new MainCardsBinding.MainCardSecondClickHandler()) : secondHandler).setValue(localItem));
                    // read item::onRiskJoinClick
                    itemOnRiskJoinClickJavaLangObjectAndroidViewViewOnClickListener = (((thirdHandler == null) ? (thirdHandler = new MainCardsBinding.MainCardThirdClickHandler()) : thirdHandler).setValue(localItem));
                    // read item::onNewCustomerClick
                    itemOnNewCustomerClickJavaLangObjectAndroidViewViewOnClickListener = (((fourthHandler == null) ? (fourthHandler = new MainCardsBinding.MainCardFourthClickHandler()) : fourthHandler).setValue(localItem));
                    // read item::onInterestCustomerClick
                    itemOnInterestCustomerClickJavaLangObjectAndroidViewViewOnClickListener = (((fifthHandler == null) ? (fifthHandler = new MainCardsBinding.MainCardFifthClickHandler()) : fifthHandler).setValue(localItem));
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // Which card calls which method is decided by these assignments, not by the handler
            // class names. firstCard calls onCustomerListClick, secondCard onRiskJoinClick,
            // thirdCard onCompanyCardClick, fourthCard onNewCustomerClick and fifthCard
            // onInterestCustomerClick.
            this.firstCard.setOnClickListener(itemOnCustomerListClickJavaLangObjectAndroidViewViewOnClickListener);

            this.fifthCard.setOnClickListener(itemOnInterestCustomerClickJavaLangObjectAndroidViewViewOnClickListener);

            this.fourthCard.setOnClickListener(itemOnNewCustomerClickJavaLangObjectAndroidViewViewOnClickListener);

            this.secondCard.setOnClickListener(itemOnRiskJoinClickJavaLangObjectAndroidViewViewOnClickListener);

            this.thirdCard.setOnClickListener(itemOnCompanyCardClickJavaLangObjectAndroidViewViewOnClickListener);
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
        return false;
    }

    // Listener Stub Implementations
    public static class MainCardFirstClickHandler implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment value;
        /**
         * Returns null for a null fragment, so no listener is attached; a returned handler
         * therefore holds a fragment, which onClick relies on.
         */
        public MainCardFirstClickHandler setValue(com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment unchanged.
            this.value.onCompanyCardClick(arg0); 
        }
}
    public static class MainCardFifthClickHandler implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment value;
        /**
         * Same null contract as the other handlers; a handler that is returned is always bound to
         * a non-null fragment.
         */
        public MainCardFifthClickHandler setValue(com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInterestCustomerClick(arg0); 
        }
}
    public static class MainCardFourthClickHandler implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment value;
        /**
         * Same null contract: a null fragment gives a null listener, which detaches the card's
         * click handling.
         */
        public MainCardFourthClickHandler setValue(com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNewCustomerClick(arg0); 
        }
}
    public static class MainCardSecondClickHandler implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment value;
        /**
         * Same null contract as the other handlers.
         */
        public MainCardSecondClickHandler setValue(com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCustomerListClick(arg0); 
        }
}
    public static class MainCardThirdClickHandler implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment value;
        /**
         * Same null contract as the other handlers.
         */
        public MainCardThirdClickHandler setValue(com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRiskJoinClick(arg0); 
        }
}
    // dirty flag; bit 0: item changed, bit 1: everything invalidated
    private  long dirtyFlags = -1L;
}
