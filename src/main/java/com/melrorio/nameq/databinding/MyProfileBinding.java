/*
 * Connects a profile layout's scroll view, pager, dot indicator, image and text views to the
 * parent binding and keeps a ProfileFragment2 reference, without binding any values to those
 * views. The constructor maps seventeen slots, passes sixteen of them to the parent and keeps slot
 * 0 as the root layout, then invalidateAll schedules a pass. setFragment only stores the fragment,
 * and executeBindings just clears the dirty flags. As a result, hasPendingBindings turns false
 * after the first pass and stays false until invalidateAll runs again.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.v3.mypage.ProfileFragment2;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public class MyProfileBinding extends ProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids map to slots 1 to 16 and the root takes slot 0 through its binding tag, so the
        // mapping array needs 17 entries.
        VIEWS_WITH_IDS.put(R.id.nestedScrollView, 1);
        VIEWS_WITH_IDS.put(R.id.myprofilewindow, 2);
        VIEWS_WITH_IDS.put(R.id.viewPager_layout, 3);
        VIEWS_WITH_IDS.put(R.id.viewPager, 4);
        VIEWS_WITH_IDS.put(R.id.layout_no_namecard, 5);
        VIEWS_WITH_IDS.put(R.id.spring_dots_indicator, 6);
        VIEWS_WITH_IDS.put(R.id.tv_name, 7);
        VIEWS_WITH_IDS.put(R.id.tv_partandlevel, 8);
        VIEWS_WITH_IDS.put(R.id.tv_company, 9);
        VIEWS_WITH_IDS.put(R.id.sendmycard, 10);
        VIEWS_WITH_IDS.put(R.id.img_profile, 11);
        VIEWS_WITH_IDS.put(R.id.tv_hp, 12);
        VIEWS_WITH_IDS.put(R.id.tv_email, 13);
        VIEWS_WITH_IDS.put(R.id.tv_tel, 14);
        VIEWS_WITH_IDS.put(R.id.tv_fax, 15);
        VIEWS_WITH_IDS.put(R.id.tv_address, 16);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public MyProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }
    private MyProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // Slots follow the id table, for example objects[11] is img_profile and objects[6] the dot
        // indicator, so the order must match the parent constructor's parameters.
        super(bindingComponent, root, 0, (ImageView) objects[11], (LinearLayout) objects[5], (LinearLayout) objects[2], (NestedScrollView) objects[1]
            , (TextView) objects[10], (SpringDotsIndicator) objects[6], (TextView) objects[16], (TextView) objects[9], (TextView) objects[13]
            , (TextView) objects[15], (TextView) objects[12], (TextView) objects[7], (TextView) objects[8], (TextView) objects[14], (ViewPager) objects[4]
            , (LinearLayout) objects[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean _flag = true;
        // Only id 13 is handled; any other id returns false.
        if (13 == variableId) {
            this.setFragment((ProfileFragment2) object);
        } else {
            _flag = false;
        }

        return _flag;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public void setFragment(@Nullable ProfileFragment2 fragment) {
        // The field is stored without setting a dirty bit or requesting a rebind.
        this.fragment = fragment;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This writes the field, not a local, so the bits set by invalidateAll are consumed
            // here.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so no observable is ever registered and there is
        // nothing to react to.
        return false;
    }

}
