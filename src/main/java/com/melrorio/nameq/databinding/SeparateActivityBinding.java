/*
 * Holds final references to an action button, a header, a progress bar and a RecyclerView for a
 * SeparateActivity screen, plus a protected activity slot. Subclasses must implement setActivity,
 * the only way this type lets callers supply that activity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.namecard.views.SeparateActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class SeparateActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final DefaultHeader header;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Stays null until a subclass's setActivity stores a value.
     */
    protected SeparateActivity activity;

    protected SeparateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, DefaultHeader header, ContentLoadingProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(@Nullable SeparateActivity activity);
}
