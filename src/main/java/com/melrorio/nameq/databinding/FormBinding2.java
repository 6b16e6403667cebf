/*
 * Holds references to two buttons, an edit text, a container and two text views of one layout,
 * plus two bindable strings. Concrete subclasses assign those strings through the abstract setters
 * and decide how they reach the views.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding2 extends ViewDataBinding {
    // variables
    @Bindable
    protected String secondText;
    @Bindable
    protected String firstText;
    // holder fields
    @NonNull
    public final Button buttonFirst;
    @NonNull
    public final Button buttonSecond;
    @NonNull
    public final EditText editText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    /**
     * The superclass records the binding component, the root and the number of observable local
     * fields before each view reference is stored.
     */
    protected FormBinding2(Object bindingComponent, View root, int localFieldCount
        , Button buttonFirst
        , Button buttonSecond
        , EditText editText
        , RelativeLayout container
        , TextView textFirst
        , TextView textSecond
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.editText = editText;
        this.container = container;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
    /**
     * Implementations assign secondText and control any rebinding. The parameter is nullable, so
     * null must be accepted.
     */
    abstract public void setSecondText(@Nullable String SecondText);

    abstract public void setFirstText(@Nullable String FirstText);
}
