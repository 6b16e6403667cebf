/*
 * Keeps a reference to one ContentLoadingProgressBar and a protected mStatus slot holding an
 * AssociationViewModel; no setter is declared, so only subclasses or same-package code can write
 * mStatus.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    protected com.melrorio.nameq.association.AssociationViewModel mStatus;

    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

}
