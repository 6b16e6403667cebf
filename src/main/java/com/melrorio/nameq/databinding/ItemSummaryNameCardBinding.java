/*
 * Declares the view references for a name card summary row: name, company, phone and email texts,
 * a card layout, and edit and delete buttons. The static inflate helpers build the concrete
 * binding from the item_summary_name_card layout through ViewDataBinding.inflateInternal, with the
 * caller's parent and attach choice.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class ItemSummaryNameCardBinding extends ViewDataBinding {
    public final ImageButton buttonDelete;
    public final ImageButton buttonEdit;
    public final LinearLayout layoutCard;
    public final TextView textCompany;
    public final TextView textEmail;
    public final TextView textName;
    public final TextView textPhone;

    /**
     * The two ImageButtons come first and the four TextViews last; same-typed arguments in the
     * wrong order still compile, so subclasses must follow this order.
     */
    protected ItemSummaryNameCardBinding(Object dataBindingComponent, View view, int localFieldCount, ImageButton buttonEdit, ImageButton buttonDelete, LinearLayout layoutCard, TextView textName, TextView textCompany, TextView textPhone, TextView textEmail) {
        super(dataBindingComponent, view, localFieldCount);
        this.buttonEdit = buttonEdit;
        this.buttonDelete = buttonDelete;
        this.layoutCard = layoutCard;
        this.textName = textName;
        this.textCompany = textCompany;
        this.textPhone = textPhone;
        this.textEmail = textEmail;
    }

    public static ItemSummaryNameCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the application's default DataBindingComponent.
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSummaryNameCardBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The parent is used when the view is inflated, and when attachToParent is true the
        // inflated root is also added to it.
        return (ItemSummaryNameCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_summary_name_card, viewGroup, attachToParent, component);
    }
}
