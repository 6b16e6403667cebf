/*
 * Attaches fourteen click listeners, each forwarding to a different handler of a
 * NameCardDetailActivity. Six targets are superclass views and eight are buttons held here.
 * setItem sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * flags, and when either bit is set it refreshes every listener from the current item or removes
 * them all when the item is null. Each listener holder is created on first use and reused later
 * with only its stored activity replaced. The remaining views, such as the pager, profile fields
 * and progress bar, are only located and passed to the superclass.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class NameCardBinding3 extends NameCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 26 view ids to slots 15 to 40 of the 41-slot array from mapBindings. Slots 0 to 14 hold
     * the root and the fourteen clickable views, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.loSubMenu, 16);
        sViewsWithIds.put(R.id.tvGrade, 17);
        sViewsWithIds.put(R.id.loNameCard, 18);
        sViewsWithIds.put(R.id.viewPager, 19);
        sViewsWithIds.put(R.id.indicator, 20);
        sViewsWithIds.put(R.id.ivNameCard, 21);
        sViewsWithIds.put(R.id.loProfile, 22);
        sViewsWithIds.put(R.id.ivProfile, 23);
        sViewsWithIds.put(R.id.tvName, 24);
        sViewsWithIds.put(R.id.tvLevel, 25);
        sViewsWithIds.put(R.id.tvCompany, 26);
        sViewsWithIds.put(R.id.btnPromotion, 27);
        sViewsWithIds.put(R.id.etName, 28);
        sViewsWithIds.put(R.id.loHp, 29);
        sViewsWithIds.put(R.id.etHP, 30);
        sViewsWithIds.put(R.id.loMail, 31);
        sViewsWithIds.put(R.id.etMail, 32);
        sViewsWithIds.put(R.id.loCompany, 33);
        sViewsWithIds.put(R.id.etCompany, 34);
        sViewsWithIds.put(R.id.etPart, 35);
        sViewsWithIds.put(R.id.etLevel, 36);
        sViewsWithIds.put(R.id.etTel, 37);
        sViewsWithIds.put(R.id.etFax, 38);
        sViewsWithIds.put(R.id.etAddress, 39);
        sViewsWithIds.put(R.id.progressBar, 40);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The superclass has no field for these eight buttons; the constructor reads them from slots 6
     * to 8 and 10 to 14.
     */
    @NonNull
    private final ImageButton telButton;
    @NonNull
    private final ImageButton navigationButton;
    @NonNull
    private final ImageButton mapButton;
    @NonNull
    private final Button deleteButton;
    @NonNull
    private final Button contactButton;
    @NonNull
    private final ImageButton smsButton;
    @NonNull
    private final ImageButton phoneButton;
    @NonNull
    private final ImageButton mailButton;
    // listeners
    private SmsClickListener smsListener;
    /**
     * Each holder stays null until the first pass with a non-null item. After that,
     * executeBindings reuses the same instance and only calls setValue on it.
     */
    private NavigationClickListener navigationListener;
    private CompanyInfoClickListener companyInfoListener;
    private GradeClickListener gradeListener;
    private MailClickListener mailListener;
    private PhoneClickListener phoneListener;
    private MemoClickListener memoListener;
    private TelClickListener telListener;
    private ContactClickListener contactListener;
    private NearCompanyClickListener nearCompanyListener;
    private MapClickListener mapListener;
    private NearPeopleClickListener nearPeopleListener;
    private DeleteClickListener deleteListener;
    private CompanyClickListener companyListener;

    public NameCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 41-slot array from the view tree under root, placing the views
        // listed in sViewsWithIds at their mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private NameCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 32 views to the superclass in its parameter order, with 0 observable local
        // fields. A view of a different type at any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[27]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[37]
            , (com.melrorio.nameq.objects.DefaultHeader) bindings[15]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (com.melrorio.nameq.objects.CircularTextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // Clears the tags of the six clickable superclass views once mapBindings has located them.
        this.btnSave.setTag(null);
        this.loName.setTag(null);
        this.loTitle.setTag(null);
        this.loPosition.setTag(null);
        this.loPhone.setTag(null);
        this.loMemo.setTag(null);
        // The root and the eight buttons kept in this class come from the remaining low slots, and
        // their tags are cleared the same way.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.telButton = (ImageButton) bindings[10];
        this.telButton.setTag(null);
        this.navigationButton = (ImageButton) bindings[11];
        this.navigationButton.setTag(null);
        this.mapButton = (ImageButton) bindings[12];
        this.mapButton.setTag(null);
        this.deleteButton = (Button) bindings[13];
        this.deleteButton.setTag(null);
        this.contactButton = (Button) bindings[14];
        this.contactButton.setTag(null);
        this.smsButton = (ImageButton) bindings[6];
        this.smsButton.setTag(null);
        this.phoneButton = (ImageButton) bindings[7];
        this.phoneButton.setTag(null);
        this.mailButton = (ImageButton) bindings[8];
        this.mailButton.setTag(null);
        setRootTag(root);
        // Forces a first pass so every listener is set, or cleared when no item exists, even if
        // setItem is never called.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, one of the two bits in executeBindings' 0x3 mask, so all
     * fourteen listeners are refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit set by setItem or invalidateAll has not been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 12 is accepted and cast to NameCardDetailActivity, which throws ClassCastException
     * for another type. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity, sets bit 0x1 under the lock, notifies observers of id 12 and schedules
     * executeBindings, so the next pass reads this reference.
     */
    @Override
    public void setItem(@Nullable com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Nothing observable is registered, so no field change ever causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The local dirtyFlags shadows the field, so the field is reached through this. Copying and
     * zeroing it in one locked step lets a setItem arriving mid-pass mark a new bit for its own
     * pass. Example: setItem followed by invalidateAll leaves 0x2, because invalidateAll
     * overwrites, and 0x2 & 0x3 is non-zero, so the listeners are refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity item = this.item;
        SmsClickListener ItemOnSMSButtonClickAndroidViewViewOnClickListener = null;
        ContactClickListener ItemOnContactButtonClickAndroidViewViewOnClickListener = null;
        NearCompanyClickListener ItemOnNearCompanyButtonClickAndroidViewViewOnClickListener = null;
        GradeClickListener ItemOnGradeButtonClickAndroidViewViewOnClickListener = null;
        TelClickListener ItemOnTelButtonClickAndroidViewViewOnClickListener = null;
        DeleteClickListener ItemOnDeleteButtonClickAndroidViewViewOnClickListener = null;
        NearPeopleClickListener ItemOnNearPeopleButtonClickAndroidViewViewOnClickListener = null;
        NavigationClickListener ItemOnNavigationButtonClickAndroidViewViewOnClickListener = null;
        CompanyInfoClickListener ItemOnCompanyInfoButtonClickAndroidViewViewOnClickListener = null;
        MapClickListener ItemOnMapButtonClickAndroidViewViewOnClickListener = null;
        MemoClickListener ItemOnMemoButtonClickAndroidViewViewOnClickListener = null;
        MailClickListener ItemOnMailButtonClickAndroidViewViewOnClickListener = null;
        PhoneClickListener ItemOnPhoneButtonClickAndroidViewViewOnClickListener = null;
        CompanyClickListener ItemOnCompanyButtonClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every local stays null, and the block below detaches all
                // fourteen listeners.
                if (item != null) {
                    // read Item::onSMSButtonClick
                    ItemOnSMSButtonClickAndroidViewViewOnClickListener = (((smsListener == null) ? (smsListener = new SmsClickListener()) : smsListener).setValue(item));
                    // read Item::onContactButtonClick
                    ItemOnContactButtonClickAndroidViewViewOnClickListener = (((contactListener == null) ? (contactListener = new ContactClickListener()) : contactListener).setValue(item));
                    // read Item::onNearCompanyButtonClick
                    ItemOnNearCompanyButtonClickAndroidViewViewOnClickListener = (((nearCompanyListener == null) ? (nearCompanyListener = new NearCompanyClickListener()) : nearCompanyListener).setValue(item));
                    // read Item::onGradeButtonClick
                    ItemOnGradeButtonClickAndroidViewViewOnClickListener = (((gradeListener == null) ? (gradeListener = new GradeClickListener()) : gradeListener).setValue(item));
                    // read Item::onTelButtonClick
                    ItemOnTelButtonClickAndroidViewViewOnClickListener = (((telListener == null) ? (telListener = new TelClickListener()) : telListener).setValue(item));
                    // read Item::onDeleteButtonClick
                    ItemOnDeleteButtonClickAndroidViewViewOnClickListener = (((deleteListener == null) ? (deleteListener = new DeleteClickListener()) : deleteListener).setValue(item));
                    // read Item::onNearPeopleButtonClick
                    ItemOnNearPeopleButtonClickAndroidViewViewOnClickListener = (((nearPeopleListener == null) ? (nearPeopleListener = new NearPeopleClickListener()) : nearPeopleListener).setValue(item));
                    // read Item::onNavigationButtonClick
                    ItemOnNavigationButtonClickAndroidViewViewOnClickListener = (((navigationListener == null) ? (navigationListener = new NavigationClickListener()) : navigationListener).setValue(item));
                    // read Item::onCompanyInfoButtonClick
                    ItemOnCompanyInfoButtonClickAndroidViewViewOnClickListener = (((companyInfoListener == null) ? (companyInfoListener = new CompanyInfoClickListener()) : companyInfoListener).setValue(item));
                    // read Item::onMapButtonClick
                    ItemOnMapButtonClickAndroidViewViewOnClickListener = (((mapListener == null) ? (mapListener = new MapClickListener()) : mapListener).setValue(item));
                    // read Item::onMemoButtonClick
                    ItemOnMemoButtonClickAndroidViewViewOnClickListener = (((memoListener == null) ? (memoListener = new MemoClickListener()) : memoListener).setValue(item));
                    // read Item::onMailButtonClick
                    ItemOnMailButtonClickAndroidViewViewOnClickListener = (((mailListener == null) ? (mailListener = new MailClickListener()) : mailListener).setValue(item));
                    // read Item::onPhoneButtonClick
                    ItemOnPhoneButtonClickAndroidViewViewOnClickListener = (((phoneListener == null) ? (phoneListener = new PhoneClickListener()) : phoneListener).setValue(item));
                    // read Item::onCompanyButtonClick
                    ItemOnCompanyButtonClickAndroidViewViewOnClickListener = (((companyListener == null) ? (companyListener = new CompanyClickListener()) : companyListener).setValue(item));
                }
        }
        // Uses the same 0x3 mask as the block above, so listeners change only on passes triggered
        // by setItem or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // btnSave calls onCompanyButtonClick, loName calls onNearCompanyButtonClick, loTitle
            // calls onNearPeopleButtonClick, loPosition calls onCompanyInfoButtonClick, loPhone
            // calls onGradeButtonClick and loMemo calls onMemoButtonClick. Each of the eight
            // buttons below calls the handler that shares its name.
            this.btnSave.setOnClickListener(ItemOnCompanyButtonClickAndroidViewViewOnClickListener);
            this.loName.setOnClickListener(ItemOnNearCompanyButtonClickAndroidViewViewOnClickListener);
            this.loTitle.setOnClickListener(ItemOnNearPeopleButtonClickAndroidViewViewOnClickListener);
            this.loPosition.setOnClickListener(ItemOnCompanyInfoButtonClickAndroidViewViewOnClickListener);
            this.loPhone.setOnClickListener(ItemOnGradeButtonClickAndroidViewViewOnClickListener);
            this.loMemo.setOnClickListener(ItemOnMemoButtonClickAndroidViewViewOnClickListener);
            this.telButton.setOnClickListener(ItemOnTelButtonClickAndroidViewViewOnClickListener);
            this.navigationButton.setOnClickListener(ItemOnNavigationButtonClickAndroidViewViewOnClickListener);
            this.mapButton.setOnClickListener(ItemOnMapButtonClickAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(ItemOnDeleteButtonClickAndroidViewViewOnClickListener);
            this.contactButton.setOnClickListener(ItemOnContactButtonClickAndroidViewViewOnClickListener);
            this.smsButton.setOnClickListener(ItemOnSMSButtonClickAndroidViewViewOnClickListener);
            this.phoneButton.setOnClickListener(ItemOnPhoneButtonClickAndroidViewViewOnClickListener);
            this.mailButton.setOnClickListener(ItemOnMailButtonClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class SmsClickListener implements android.view.View.OnClickListener{
        /**
         * The activity whose onSMSButtonClick receives each smsButton click, replaced on each
         * rebind.
         */
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so a null activity never yields
         * a holder with nothing to forward to. All thirteen other holders follow the same rule.
         */
        public SmsClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSMSButtonClick(arg0);
        }
    }
    /**
     * Set on contactButton; a click passes the view to onContactButtonClick of the activity given
     * in the last setValue call.
     */
    public static class ContactClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public ContactClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContactButtonClick(arg0);
        }
    }
    /**
     * Set on the loName layout rather than on a button, so tapping that layout calls
     * onNearCompanyButtonClick.
     */
    public static class NearCompanyClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public NearCompanyClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNearCompanyButtonClick(arg0);
        }
    }
    /**
     * Set on the loPhone layout; clicks reach onGradeButtonClick.
     */
    public static class GradeClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public GradeClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGradeButtonClick(arg0);
        }
    }
    /**
     * Set on telButton and calls onTelButtonClick.
     */
    public static class TelClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public TelClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTelButtonClick(arg0);
        }
    }
    /**
     * Set on deleteButton and calls onDeleteButtonClick.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public DeleteClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteButtonClick(arg0);
        }
    }
    /**
     * Set on the loTitle layout and calls onNearPeopleButtonClick.
     */
    public static class NearPeopleClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public NearPeopleClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNearPeopleButtonClick(arg0);
        }
    }
    /**
     * Set on navigationButton and calls onNavigationButtonClick.
     */
    public static class NavigationClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public NavigationClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNavigationButtonClick(arg0);
        }
    }
    /**
     * Set on the loPosition layout and calls onCompanyInfoButtonClick.
     */
    public static class CompanyInfoClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public CompanyInfoClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCompanyInfoButtonClick(arg0);
        }
    }
    /**
     * Set on mapButton and calls onMapButtonClick.
     */
    public static class MapClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public MapClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMapButtonClick(arg0);
        }
    }
    /**
     * Set on the loMemo layout and calls onMemoButtonClick.
     */
    public static class MemoClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public MemoClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMemoButtonClick(arg0);
        }
    }
    /**
     * Set on mailButton and calls onMailButtonClick.
     */
    public static class MailClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public MailClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMailButtonClick(arg0);
        }
    }
    /**
     * Set on phoneButton and calls onPhoneButtonClick, a different handler from the one telButton
     * uses.
     */
    public static class PhoneClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public PhoneClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPhoneButtonClick(arg0);
        }
    }
    /**
     * Set on btnSave, so a btnSave click calls onCompanyButtonClick.
     */
    public static class CompanyClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value;
        public CompanyClickListener setValue(com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCompanyButtonClick(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
    flag mapping end*/
}
