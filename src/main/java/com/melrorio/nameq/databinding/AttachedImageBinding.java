/*
 * Abstract data-binding class for the item_attached_image layout that exposes the layout's one
 * ImageView. inflate passes the library's default binding component to inflateWithComponent.
 * ViewDataBinding.inflateInternal then inflates the layout, creates the concrete binding and
 * returns it cast to this type.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class AttachedImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView attachedImage;

    /**
     * The subclass passes in the ImageView it has already found; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected AttachedImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView attachedImage
    ) {
        super(bindingComponent, root, localFieldCount);

        this.attachedImage = attachedImage;
    }
    @NonNull
    public static AttachedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AttachedImageBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for item_attached_image extends this
        // class; root and attachToRoot are passed straight through to the inflation.
        return (AttachedImageBinding) ViewDataBinding.inflateInternal( inflater, R.layout.item_attached_image, root, attachToRoot, component);
    }

}
