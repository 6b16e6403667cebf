/*
 * Exposes the views of a dialog layout (five text views, a divider, a text input with its layout
 * and a recycler view) as final fields, and carries one DialogItem3 variable. A concrete subclass
 * passes the views in through the constructor in the declared order and implements setItem.
 * getItem only returns whatever has been placed in mItem.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.v3.mypage.DialogItem3;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogItem3Binding2 extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText inputEditText;
    @NonNull
    public final RecyclerView list;
    /**
     * Stays null until something assigns it, so getItem returns null before any item is bound.
     */
    protected DialogItem3 mItem;

    /**
     * Views arrive positionally, so reordering these parameters without changing the subclass's
     * call would put views into the wrong fields.
     */
    protected DialogItem3Binding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView
        , TextView secondTextView
        , TextView thirdTextView
        , View divider
        , TextView fourthTextView
        , TextView fifthTextView
        , TextInputLayout inputLayout
        , TextInputEditText inputEditText
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.divider = divider;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
        this.list = list;
    }

    public abstract void setItem(@Nullable DialogItem3 Item);

    @Nullable
    public DialogItem3 getItem() {
        return mItem;
    }
}
