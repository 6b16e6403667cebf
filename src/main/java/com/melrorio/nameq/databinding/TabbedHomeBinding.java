/*
 * Abstract binding for a screen with a TabLayout, a DefaultHeader, three RecyclerViews, a
 * ConstraintLayout, a divider and several text and image views. The constructor initializes
 * ViewDataBinding with the component, root and local field count. It then stores each of the
 * twelve views in a public final field, so callers reach them through the binding. A protected
 * field holds an AssociationViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.association.AssociationViewModel;

public abstract class TabbedHomeBinding extends ViewDataBinding {
    // fields
    protected AssociationViewModel presenter;
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView title;
    public final android.widget.TextView description;
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final android.view.View divider;
    public final com.melrorio.nameq.objects.DefaultHeader headerDefault;
    public final android.widget.TextView tvDate;
    public final androidx.recyclerview.widget.RecyclerView listNotice;
    public final androidx.recyclerview.widget.RecyclerView listView2;
    public final android.widget.TextView textView;
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * recyclerView, listNotice and listView2 are all RecyclerViews, and title, description, tvDate
     * and textView are all TextViews, so argument order alone decides which field holds which list
     * or text.
     */
    protected TabbedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView imageView, android.widget.TextView title
        , android.widget.TextView description, androidx.constraintlayout.widget.ConstraintLayout content, android.view.View divider
        , com.melrorio.nameq.objects.DefaultHeader headerDefault, android.widget.TextView tvDate, androidx.recyclerview.widget.RecyclerView listNotice
        , androidx.recyclerview.widget.RecyclerView listView2, android.widget.TextView textView, com.google.android.material.tabs.TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.title = title;
        this.description = description;
        this.content = content;
        this.divider = divider;
        this.headerDefault = headerDefault;
        this.tvDate = tvDate;
        this.listNotice = listNotice;
        this.listView2 = listView2;
        this.textView = textView;
        this.tabLayout = tabLayout;
    }

}
