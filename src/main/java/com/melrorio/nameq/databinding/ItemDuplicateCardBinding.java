/*
 * Declares typed view fields and two variables for the duplicate card list item, plus static
 * factories that inflate R.layout.item_duplicate_card. The concrete binding is created by the data
 * binding library inside inflateInternal.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;

public abstract class ItemDuplicateCardBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ImageView cardImage;
    public final RelativeLayout cardLayout;
    public final TextView nameText;
    public final TextView companyText;
    public final TextView partText;
    public final TextView telText;
    public final TextView emailText;
    // variables
    protected SettingViewModel settingViewModel;
    /**
     * settingViewModel and itemPosition are protected so a subclass can set them; nothing here
     * reads them.
     */
    protected Integer itemPosition;

    /**
     * Stores the views a subclass resolved from the inflated layout; _localFieldCount goes to
     * ViewDataBinding as the number of observable slots.
     */
    protected ItemDuplicateCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageView cardImage
        , RelativeLayout cardLayout
        , TextView nameText
        , TextView companyText
        , TextView partText
        , TextView telText
        , TextView emailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardImage = cardImage;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
        this.companyText = companyText;
        this.partText = partText;
        this.telText = telText;
        this.emailText = emailText;
    }
    public static ItemDuplicateCardBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDuplicateCardBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal creating the binding registered for this layout;
        // attachToRoot means the same as in LayoutInflater.inflate.
        return (ItemDuplicateCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_duplicate_card, root, attachToRoot, component);
    }
}
