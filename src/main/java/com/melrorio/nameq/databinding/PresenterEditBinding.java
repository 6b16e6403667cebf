/*
 * Base binding for a layout with a submit button, a text input and four labels, bound to a
 * CustomerCenterFragment presenter; a subclass fills the final view fields through the constructor
 * and implements setPresenter.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PresenterEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.EditText inputField;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView thirdLabel;
    @NonNull
    public final android.widget.TextView fourthLabel;
    // The same views under the names their screen reads (their ids).
    public final android.widget.EditText etText;
    protected com.melrorio.nameq.activities.setting.views.CustomerCenterFragment presenter;

    protected PresenterEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button submitButton
        , android.widget.EditText inputField
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
        , android.widget.TextView thirdLabel
        , android.widget.TextView fourthLabel
    ) {
        // The field count is passed unchanged; ViewDataBinding sizes its observable-field tracking
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.inputField = inputField;
        // etText and inputField hold the same EditText, so code using either name sees the same
        // text and listeners.
        this.etText = inputField;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    public abstract void setPresenter(@Nullable com.melrorio.nameq.activities.setting.views.CustomerCenterFragment presenter);

}
