/*
 * Base binding for a list screen exposing a ContentLoadingProgressBar and a RecyclerView, with a
 * MainListItemCallbacks presenter that subclasses receive through setPresenter.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PresenterListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Any MainListItemCallbacks can be passed in; this class itself never reads the field.
     */
    protected com.melrorio.nameq.activities.main.views.home.MainListItemCallbacks presenter;

    protected PresenterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setPresenter(@Nullable com.melrorio.nameq.activities.main.views.home.MainListItemCallbacks presenter);

}
