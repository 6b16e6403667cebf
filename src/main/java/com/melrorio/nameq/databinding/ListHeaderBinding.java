/*
 * Base type for a list screen layout with a back button, a save button, a title, an empty-state
 * text, a list, a loading bar and a container, holding the view references a subclass passes in.
 * It declares no variable, so there is no setter to call before binding.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final Button saveButton;
    public final FrameLayout container;
    public final TextView emptyText;
    public final RecyclerView list;
    public final ContentLoadingProgressBar progressBar;
    public final TextView titleText;
    /**
     * The parameter order differs from the field order; subclasses must pass views in this
     * argument order.
     */
    protected ListHeaderBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Button saveButton, FrameLayout container, ContentLoadingProgressBar progressBar, RecyclerView list, TextView titleText, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.container = container;
        this.progressBar = progressBar;
        this.list = list;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }
}
