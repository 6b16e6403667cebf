/*
 * Binds the customer info layout. mapBindings locates 28 views: 26 go to the MainPagerBinding
 * superclass, one included header is bound separately, and the root is kept here. Nothing is
 * observed and executeBindings reads no variable, so a binding pass only clears dirtyFlags, and
 * the presenter passed through setVariable is simply stored in mPageModel.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.company.info.view.presenter.CompanyInfoPresenter;

public class CustomerInfoBinding extends MainPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 27 of the 28-slot bindings array come from this table; slot 0 is the root and
     * slot 1 is the included header.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewPager, 2);
        viewsWithIds.put(R.id.btn_company_Info, 3);
        viewsWithIds.put(R.id.btn_memo, 4);
        viewsWithIds.put(R.id.btn_close_connection, 5);
        viewsWithIds.put(R.id.btn_rank, 6);
        viewsWithIds.put(R.id.tv_rank, 7);
        viewsWithIds.put(R.id.btn_close_company, 8);
        viewsWithIds.put(R.id.tv_name, 9);
        viewsWithIds.put(R.id.tv_part, 10);
        viewsWithIds.put(R.id.tv_company, 11);
        viewsWithIds.put(R.id.img_photo, 12);
        viewsWithIds.put(R.id.layout_link_text, 13);
        viewsWithIds.put(R.id.tv_add_link, 14);
        viewsWithIds.put(R.id.tv_hp, 15);
        viewsWithIds.put(R.id.btn_message, 16);
        viewsWithIds.put(R.id.btn_phone, 17);
        viewsWithIds.put(R.id.tv_email, 18);
        viewsWithIds.put(R.id.btn_email, 19);
        viewsWithIds.put(R.id.tv_address, 20);
        viewsWithIds.put(R.id.btn_navi, 21);
        viewsWithIds.put(R.id.btn_map, 22);
        viewsWithIds.put(R.id.tv_tel, 23);
        viewsWithIds.put(R.id.btn_tel, 24);
        viewsWithIds.put(R.id.tv_signDate, 25);
        viewsWithIds.put(R.id.btn_add_namecard, 26);
        viewsWithIds.put(R.id.btn_del_namecard, 27);
    }

    // views
    private final LinearLayout rootLayout;
    private final HeaderBinding headerBinding;

    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long dirtyFlags = -1;

    public CustomerInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    private CustomerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing here is observed; arguments follow the superclass
        // constructor's order, not slot order, so slot 26 goes first and slot 2 last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[27]
                , (ImageView) bindings[19]
                , (ImageButton) bindings[22]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[16]
                , (ImageButton) bindings[21]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[24]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[25]
                , (TextView) bindings[23]
                , (ViewPager) bindings[2]
        );
        // When mapBindings found nothing in slot 1, the field stays null and any user must check
        // it.
        this.headerBinding = bindings[1] != null ? HeaderBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted; another type fails the cast with ClassCastException, and any
        // other id returns false.
        if (13 == variableId) {
            setPresenter((CompanyInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no slot whose change could need a rebind.
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets, and hasPendingBindings reports it until the
            // next executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public void setPresenter(CompanyInfoPresenter Presenter) {
        // Stores without touching dirtyFlags or requesting a rebind, since no view in this binding
        // reads the presenter.
        this.mPageModel = Presenter;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false after each pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
