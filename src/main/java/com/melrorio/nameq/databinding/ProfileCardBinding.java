/*
 * Connects a profile card layout's scroll view, pager, image and text views to the parent binding
 * and keeps a MyInfoViewModel reference, without binding any values to them. The constructor maps
 * sixteen slots, passes fifteen to the parent and keeps slot 0 as the root layout, then
 * invalidateAll sets bit 2 and schedules a pass. setPresenter only stores the model, and
 * executeBindings only clears the dirty flags. As a result, hasPendingBindings returns false after
 * that pass until invalidateAll is called again.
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
import com.melrorio.nameq.mypage.viewmodel.MyInfoViewModel;

public class ProfileCardBinding extends ProfileDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids occupy slots 1 to 15 and the root takes slot 0 through its binding tag, so
        // mapBindings is asked for 16 entries.
        VIEWS_WITH_IDS.put(R.id.nestedScrollView, 1);
        VIEWS_WITH_IDS.put(R.id.myprofilewindow, 2);
        VIEWS_WITH_IDS.put(R.id.layout_no_namecard, 3);
        VIEWS_WITH_IDS.put(R.id.viewPager_layout, 4);
        VIEWS_WITH_IDS.put(R.id.viewPager, 5);
        VIEWS_WITH_IDS.put(R.id.tv_name, 6);
        VIEWS_WITH_IDS.put(R.id.tv_partandlevel, 7);
        VIEWS_WITH_IDS.put(R.id.tv_company, 8);
        VIEWS_WITH_IDS.put(R.id.sendmycard, 9);
        VIEWS_WITH_IDS.put(R.id.img_profile, 10);
        VIEWS_WITH_IDS.put(R.id.tv_hp, 11);
        VIEWS_WITH_IDS.put(R.id.tv_email, 12);
        VIEWS_WITH_IDS.put(R.id.tv_tel, 13);
        VIEWS_WITH_IDS.put(R.id.tv_fax, 14);
        VIEWS_WITH_IDS.put(R.id.tv_address, 15);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ProfileCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }
    private ProfileCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // For example objects[10] is img_profile and objects[3] is layout_no_namecard; the
        // argument order must follow the parent constructor's parameter list.
        super(bindingComponent, root, 0, (ImageView) objects[10], (LinearLayout) objects[3], (LinearLayout) objects[2], (NestedScrollView) objects[1]
            , (TextView) objects[9], (TextView) objects[15], (TextView) objects[8], (TextView) objects[12], (TextView) objects[14], (TextView) objects[11]
            , (TextView) objects[6], (TextView) objects[7], (TextView) objects[13], (ViewPager) objects[5], (LinearLayout) objects[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean _flag = true;
        // Id 13 is routed to setPresenter, and any other id is reported as unhandled by returning
        // false.
        if (13 == variableId) {
            this.setPresenter((MyInfoViewModel) object);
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

    public void setPresenter(@Nullable MyInfoViewModel viewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes the field, clearing the bits that invalidateAll set.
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
        // With zero local fields passed to the parent, no observable is ever registered here.
        return false;
    }

}
