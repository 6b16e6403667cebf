/*
 * Abstract binding that keeps one ImageView in a public final field, set once in the constructor.
 * It also has a protected PopUpImageDialog field and declares an abstract setItem that takes that
 * same type.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.dialog.PopUpImageDialog;

public abstract class AvatarBinding extends ViewDataBinding {
    // fields
    protected PopUpImageDialog mItem;
    // views
    public final android.widget.ImageView imageView;

    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setItem( PopUpImageDialog Item);

}
