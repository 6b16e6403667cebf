/*
 * Concrete binding for a profile editing screen with a header, a ViewPager with a dots indicator,
 * a photo card, ten text inputs, search and send controls and a progress overlay. The constructor
 * collects 21 slots with mapBindings using the id table, casts them into ProfileEditBinding's
 * constructor order and clears the tag on the FrameLayout root. No variables are bound, so the
 * dirty flag only tracks whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.textfield.TextInputEditText;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public class ProfileBinding extends ProfileEditBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty ids fill slots 1 to 20; slot 0 is the FrameLayout root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.spring_dots_indicator, 3);
        sViewsWithIds.put(R.id.ed_name, 4);
        sViewsWithIds.put(R.id.myprofileimg, 5);
        sViewsWithIds.put(R.id.image_photo, 6);
        sViewsWithIds.put(R.id.ed_level, 7);
        sViewsWithIds.put(R.id.ed_part, 8);
        sViewsWithIds.put(R.id.ed_company, 9);
        sViewsWithIds.put(R.id.btn_search, 10);
        sViewsWithIds.put(R.id.ed_phone, 11);
        sViewsWithIds.put(R.id.ed_email, 12);
        sViewsWithIds.put(R.id.ed_tel, 13);
        sViewsWithIds.put(R.id.ed_fax, 14);
        sViewsWithIds.put(R.id.ed_address, 15);
        sViewsWithIds.put(R.id.ed_website, 16);
        sViewsWithIds.put(R.id.btn_send, 17);
        sViewsWithIds.put(R.id.progresslayout, 18);
        sViewsWithIds.put(R.id.textView5, 19);
        sViewsWithIds.put(R.id.progressBar3, 20);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        // 21 is the root slot plus the twenty ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Order is the superclass's, not the table's: btn_search (10) is cast to ImageView and
        // btn_send (17) to TextView, followed by the inputs ed_address, ed_company, ed_email,
        // ed_fax, ed_level, ed_name, ed_part, ed_phone, ed_tel and ed_website, then header,
        // image_photo, myprofileimg, progressBar3, progresslayout, spring_dots_indicator,
        // textView5 and viewPager. A cast that does not match the view's real type throws
        // ClassCastException during construction.
        super(bindingComponent, view, 0, (ImageView) objArr[10], (TextView) objArr[17], (TextInputEditText) objArr[15],
                (TextInputEditText) objArr[9], (TextInputEditText) objArr[12], (TextInputEditText) objArr[14],
                (TextInputEditText) objArr[7], (TextInputEditText) objArr[4], (TextInputEditText) objArr[8],
                (TextInputEditText) objArr[11], (TextInputEditText) objArr[13], (TextInputEditText) objArr[16],
                (DefaultHeader) objArr[1], (ImageView) objArr[6], (CardView) objArr[5], (ProgressBar) objArr[20],
                (ConstraintLayout) objArr[18], (SpringDotsIndicator) objArr[3], (TextView) objArr[19],
                (ViewPager) objArr[2]);
        // -1 sets every bit until invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        // Clears the root's layout tag before setRootTag ties the root view to this binding.
        frameLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing anything.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }
}
