/*
 * Holds typed references to the views of one item_customer row, so callers reach them without
 * looking views up by id. The data binding runtime builds a concrete subclass that passes the
 * views to the protected constructor, and inflate is the entry point that produces it.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrorio.nameq.R;

/**
 * A favourite customer row: a check box and the customer texts.
 */
public abstract class CustomerItemBinding2 extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView nameText;
    public final LinearLayout dateLayout;
    public final LinearLayout layoutMiddle;
    public final LinearLayout textLayout;
    public final TextView companyText;
    public final TextView partText;
    public final TextView levelText;

    /**
     * Each view is stored once in a final field, so a binding never points at another view after
     * construction. The component, root and field count go to ViewDataBinding unchanged.
     */
    protected CustomerItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox
            , TextView nameText
            , LinearLayout dateLayout
            , LinearLayout layoutMiddle
            , LinearLayout textLayout
            , TextView companyText
            , TextView partText
            , TextView levelText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.dateLayout = dateLayout;
        this.layoutMiddle = layoutMiddle;
        this.textLayout = textLayout;
        this.companyText = companyText;
        this.partText = partText;
        this.levelText = levelText;
    }

    /**
     * Inflates item_customer with the default binding component and casts the result. The cast
     * throws ClassCastException if the binding made for that layout is not a CustomerItemBinding2.
     * With attachToRoot false, the row comes back unattached.
     */
    public static CustomerItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CustomerItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_customer, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
