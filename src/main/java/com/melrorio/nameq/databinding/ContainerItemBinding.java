/*
 * Abstract base that holds three views of an item layout (a RelativeLayout container, an image and
 * a text), which subclasses locate and pass in through the protected constructor.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;
    
    protected ContainerItemBinding(Object _bindingComponent
            , View _root, int _localFieldCount
            , RelativeLayout container
            , ImageView image 
            , TextView text) {
        // The local field count is forwarded unchanged to ViewDataBinding before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.text = text;
    }
}
