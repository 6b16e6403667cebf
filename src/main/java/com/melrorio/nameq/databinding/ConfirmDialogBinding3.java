/*
 * Abstract binding for a dialog with title, message and extra text views, two buttons and the
 * RelativeLayout that holds them. The constructor passes the component, root and field count to
 * ViewDataBinding, then stores each view in a public final field so callers reach the views
 * directly. Four abstract String setters are declared for subclasses, next to four protected
 * String fields.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding3 extends ViewDataBinding {
    // fields
    protected String subtitleText;
    protected String titleText3;
    protected String headerText;
    protected String negativeText;
    // views
    public final android.widget.TextView titleView;
    public final android.widget.Button positiveButton;
    public final android.widget.Button negativeButton;
    public final android.widget.RelativeLayout buttonLayout;
    public final android.widget.TextView messageView;
    public final android.widget.TextView extraView;

    /**
     * titleView, messageView and extraView share a type, as do the two buttons, so the argument
     * order alone decides which field gets which view.
     */
    protected ConfirmDialogBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView, android.widget.Button positiveButton, android.widget.Button negativeButton
        , android.widget.RelativeLayout buttonLayout, android.widget.TextView messageView, android.widget.TextView extraView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.buttonLayout = buttonLayout;
        this.messageView = messageView;
        this.extraView = extraView;
    }
    public abstract void setPositiveText( String PositiveText);

    public abstract void setMessage( String Message);

    public abstract void setTitle( String Title);

    public abstract void setNegativeText( String NegativeText);

}
