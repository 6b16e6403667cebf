/*
 * Abstract data binding base that holds two ImageViews as public final fields for a subclass to
 * supply. It adds no binding logic of its own.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    /**
     * Both views have the same type, so argument order alone decides which one becomes firstImage
     * and which secondImage.
     */
    protected ImagePairBinding(final Object bindingComponent, final View root,
                               final int localFieldCount, final ImageView firstImage,
                               final ImageView secondImage) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
