/*
 * Abstract base that exposes eleven views of a profile layout as public final fields, among them a
 * confirm button, a close image, a CircularOutLineTextView and five plain TextViews. A concrete
 * subclass finds the views and passes them in through the protected constructor. That constructor
 * assigns each view after ViewDataBinding has been initialized with the component, root and local
 * field count.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.objects.CircularOutLineTextView;

public abstract class ProfileBinding2 extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CircularOutLineTextView outlineText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    
    protected ProfileBinding2(Object _bindingComponent
            , View _root, int _localFieldCount
            , Button confirmButton
            , ImageView closeImage 
            , ImageView iconImage 
            , FrameLayout frame 
            , RelativeLayout container 
            , TextView titleText 
            , CircularOutLineTextView outlineText 
            , TextView subtitleText 
            , TextView infoText 
            , TextView detailText 
            , TextView footerText) {
        // super must run first. The view fields are final and set once here, so they stay the same
        // for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
        this.frame = frame;
        this.container = container;
        this.titleText = titleText;
        this.outlineText = outlineText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
