/*
 * Abstract holder for an ImageView and a LinearLayout that a subclass supplies, passing the root
 * and local field count on to ViewDataBinding.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoPanelBinding extends ViewDataBinding {

    public final ImageView photo;
    public final LinearLayout contentLayout;

    protected PhotoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView photo
        , LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
        this.contentLayout = contentLayout;
    }
}
