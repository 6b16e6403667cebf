/*
 * Abstract data-binding class that holds a row's divider view and title text view. It declares no
 * inflate methods, so every instance is a concrete subclass that passes both views up through the
 * protected constructor.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding2 extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;
    protected TextRowBinding2(Object bindingComponent, View root, int localFieldCount, View divider, TextView title
    ) {
        super(bindingComponent, root, localFieldCount);

        this.divider = divider;
        this.title = title;
    }

}
