/*
 * Base type for a dialog layout with cancel and done buttons, a spinner, a title text and a
 * container, giving typed access to each view once a subclass passes them in. The model field
 * holds an ExpandableListDialog that subclasses store through setModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.dialog.ExpandableListDialog;

public abstract class DialogSpinnerBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button doneButton;
    /**
     * The constructor does not set this field; it stays null until setModel runs.
     */
    protected ExpandableListDialog mModel;
    public final RelativeLayout container;
    public final Spinner spinner;
    public final TextView titleText;
    protected DialogSpinnerBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button doneButton, RelativeLayout container, Spinner spinner, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.container = container;
        this.spinner = spinner;
        this.titleText = titleText;
    }

    public abstract void setModel(ExpandableListDialog model);
}
