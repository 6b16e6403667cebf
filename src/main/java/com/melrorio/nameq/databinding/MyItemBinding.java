/*
 * Binds a list row made of an avatar image and a name label to a MyServiceFragment. The fragment
 * is held in the protected viewModel field and set through the abstract setViewModel, while the
 * constructor only stores the two views once ViewDataBinding is initialised.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MyItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nameText;
    protected com.melrorio.nameq.activities.main.views.my.MyServiceFragment viewModel;

    protected MyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatar = avatar;
        this.nameText = nameText;
    }
    public abstract void setViewModel(@Nullable com.melrorio.nameq.activities.main.views.my.MyServiceFragment ViewModel);

}
