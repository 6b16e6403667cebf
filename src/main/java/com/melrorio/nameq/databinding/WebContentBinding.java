/*
 * Base for a layout with a single WebView, set once by the subclass constructor, and a
 * PromotionFragment slot that subclasses fill through setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.main.views.my.PromotionFragment;

public abstract class WebContentBinding extends ViewDataBinding {
    protected PromotionFragment viewModel;
    public final WebView webView;
    protected WebContentBinding(Object bindingComponent, View root, int localFieldCount
            , android.webkit.WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    /**
     * Storing the fragment and any rebind are left to subclasses.
     */
    public abstract void setViewModel(PromotionFragment viewModel);
}
