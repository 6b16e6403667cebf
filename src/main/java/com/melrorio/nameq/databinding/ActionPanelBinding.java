/*
 * Abstract data-binding holder for a panel with cancel and save buttons, a content RelativeLayout,
 * two LinearLayouts and ten TextViews, each kept in a final public field. A subclass passes the
 * views in through the protected constructor and implements setViewModel to supply the
 * GradeFriendlyDialog held in viewModel. Screens then read the fields directly instead of looking
 * views up by id.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.dialog.GradeFriendlyDialog;

public abstract class ActionPanelBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final RelativeLayout contentLayout;
    public final TextView eighthText;
    public final LinearLayout firstLayout;
    public final TextView fifthText;
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView ninthText;
    public final Button saveButton;
    public final LinearLayout secondLayout;
    public final TextView secondText;
    public final TextView seventhText;
    public final TextView sixthText;
    public final TextView tenthText;
    public final TextView thirdText;
    /**
     * Holds the bound dialog; it is protected so a subclass can read it when it binds.
     */
    protected GradeFriendlyDialog viewModel;

    /**
     * Cancel comes before save, then the content and two linear layouts. The ten TextViews then
     * map first to tenth in argument order.
     */
    protected ActionPanelBinding(Object obj, View view, int i, Button button, Button button2, RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        // The object, root view and int go to ViewDataBinding unchanged before any field is
        // assigned.
        super(obj, view, i);
        this.cancelButton = button;
        this.saveButton = button2;
        this.contentLayout = relativeLayout;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
        this.seventhText = textView7;
        this.eighthText = textView8;
        this.ninthText = textView9;
        this.tenthText = textView10;
    }

    /**
     * Each subclass decides whether setting the dialog marks bindings dirty; nothing declared here
     * triggers a rebind.
     */
    public abstract void setViewModel(GradeFriendlyDialog gradeFriendlyDialog);
}
