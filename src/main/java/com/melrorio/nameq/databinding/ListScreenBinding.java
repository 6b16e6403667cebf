/*
 * Holds final references to a list screen's views: back and submit buttons, a container, a
 * progress bar, a RecyclerView and two text views. The binding component, root and local field
 * count go on to ViewDataBinding. No variables or rebind logic are declared here.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView messageView;

    /**
     * Arguments are stored by position, and emptyView and messageView share a type. Swapping them
     * compiles and silently mixes up the two text views.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Button submitButton, FrameLayout container, ContentLoadingProgressBar progressBar, RecyclerView recyclerView, TextView emptyView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.messageView = messageView;
    }

}
