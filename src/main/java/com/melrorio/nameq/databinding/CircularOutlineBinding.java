/*
 * Holds final references to one button, a relative layout container, a circular outline text view
 * and five text views, which a concrete subclass supplies from an inflated layout. It declares no
 * binding logic, so variable handling and rebinding belong to that subclass.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.objects.CircularOutLineTextView;

public abstract class CircularOutlineBinding extends ViewDataBinding {


    @NonNull
    public final Button button;


    @NonNull
    public final RelativeLayout container;


    @NonNull
    public final TextView label;


    @NonNull
    public final CircularOutLineTextView circularText;


    @NonNull
    public final TextView firstText;


    @NonNull
    public final TextView secondText;


    @NonNull
    public final TextView thirdText;


    @NonNull
    public final TextView fourthText;


    /**
     * Subclasses must pass the views in this parameter order; each is stored as given after the
     * base constructor has taken the root and the local field count.
     */
    protected CircularOutlineBinding(Object dataBindingComponent, View root, int localFieldCount,
                                     Button button, RelativeLayout container, TextView label, CircularOutLineTextView circularText,
                                     TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(dataBindingComponent, root, localFieldCount);
        this.button = button;

        this.container = container;


        this.label = label;

        this.circularText = circularText;

        this.firstText = firstText;

        this.secondText = secondText;

        this.thirdText = thirdText;

        this.fourthText = fourthText;
    }


}
