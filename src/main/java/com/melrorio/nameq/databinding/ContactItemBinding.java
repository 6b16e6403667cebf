/*
 * Abstract binding for a contact row: a container LinearLayout holding left and right images plus
 * title, subtitle and detail texts. It only stores the views a subclass passes in; no data is
 * bound here.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView detailText;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The two ImageViews map to left then right, and the three TextViews to title, subtitle and
     * detail, in argument order.
     */
    protected ContactItemBinding(Object obj, View view, int i, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.container = linearLayout;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }
}
