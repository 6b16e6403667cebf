/*
 * Base binding for a layout with positive and negative buttons, a content layout, and title and
 * subtitle texts, plus four String variables for a subclass to bind; the constructor only stores
 * the views passed to it.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button positiveButton;
    @NonNull
    public final android.widget.Button negativeButton;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * No setter for these four texts is declared in this class, and this class never reads them.
     */
    protected String firstText;
    protected String secondText;
    protected String thirdText;
    protected String fourthText;

    protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button positiveButton
        , android.widget.Button negativeButton
        , android.widget.RelativeLayout contentLayout
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
