/*
 * Base binding for a layout whose only exposed view is a LinearLayout, with an AddCardFragment
 * presenter set through the abstract setPresenter.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PresenterLinearBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    /**
     * Never read or written in this class.
     */
    protected com.melrorio.nameq.activities.main.views.AddCardFragment presenter;

    protected PresenterLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setPresenter(@Nullable com.melrorio.nameq.activities.main.views.AddCardFragment presenter);

}
