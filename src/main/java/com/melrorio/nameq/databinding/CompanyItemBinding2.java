/*
 * Abstract binding for the item_simple_company layout with three TextViews, created by inflating
 * that layout through the static inflate methods.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class CompanyItemBinding2 extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    protected CompanyItemBinding2(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    /**
     * The four-argument form takes an explicit binding component and casts inflateInternal's
     * result; it is deprecated in favour of the three-argument overload.
     */
    @Deprecated
    public static CompanyItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CompanyItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_simple_company, viewGroup, z, obj);
    }

    /**
     * Passes DataBindingUtil's default component; z controls whether the new view is attached to
     * viewGroup.
     */
    public static CompanyItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
