/*
 * Abstract binding for a large layout built around two ViewFlippers, four RecyclerViews and a row
 * of ImageButtons. All of its work happens in the constructor. ViewDataBinding is first set up
 * with the component, root and local field count. Then each of the thirty-six views passed in is
 * stored in a public final field, so callers reach every view through the binding. A protected
 * field holds a SummaryViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.association.SummaryViewModel;

public abstract class MainPagerBinding2 extends ViewDataBinding {
    // fields
    protected SummaryViewModel presenter;
    // views
    public final android.widget.RelativeLayout content;
    public final android.widget.ViewFlipper viewFlipper;
    /**
     * The eight ImageButtons from here to button_close are final; changing one means changing the
     * layout and the constructor arguments together.
     */
    public final android.widget.ImageButton button_back;
    public final android.widget.ImageButton button_search;
    public final android.widget.ImageButton button_add;
    public final android.widget.ImageButton button_filter;
    public final android.widget.ImageButton button_refresh;
    public final android.widget.ImageButton button_sort;
    public final android.widget.ImageButton button_menu;
    public final android.widget.ImageButton button_close;
    public final android.widget.RelativeLayout layout_empty;
    public final android.widget.TextView title;
    public final android.widget.ImageView icon1;
    public final android.widget.ImageView icon2;
    public final android.widget.ImageView icon3;
    public final android.widget.RelativeLayout layout_header;
    public final android.widget.LinearLayout layout_list1;
    public final android.widget.LinearLayout layout_list2;
    public final android.widget.LinearLayout layout_list3;
    public final android.widget.RelativeLayout layout_footer;
    public final android.widget.RelativeLayout layout_bottom;
    public final android.widget.LinearLayout layout_actions;
    public final android.widget.ImageView imageView;
    public final android.widget.RelativeLayout relativeLayout5;
    /**
     * ContentLoadingProgressBar from androidx.core applies a minimum delay before showing and a
     * minimum time once shown, so its visibility can lag behind show and hide calls.
     */
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    /**
     * None of the four RecyclerViews gets an adapter or layout manager here; whoever uses the
     * binding must attach them before any rows can appear.
     */
    public final androidx.recyclerview.widget.RecyclerView listView1;
    public final androidx.recyclerview.widget.RecyclerView listView2;
    public final androidx.recyclerview.widget.RecyclerView listView3;
    public final androidx.recyclerview.widget.RecyclerView listView4;
    /**
     * This ViewFlipper is separate from viewFlipper; each keeps its own displayed child, so
     * flipping one does not move the other.
     */
    public final android.widget.ViewFlipper flipperList;
    public final android.widget.TextView label1;
    public final android.widget.TextView label2;
    public final android.widget.TextView label3;
    public final android.widget.TextView label4;
    public final android.widget.TextView label5;
    public final android.widget.TextView label6;

    /**
     * Parameters arrive in field order, and many share a type: eight ImageButtons, four
     * RecyclerViews, and seven TextViews counting title and the six labels. A subclass that passes
     * views in the wrong order still compiles, but binds them to the wrong fields.
     */
    protected MainPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout content, android.widget.ViewFlipper viewFlipper, android.widget.ImageButton button_back
        , android.widget.ImageButton button_search, android.widget.ImageButton button_add, android.widget.ImageButton button_filter
        , android.widget.ImageButton button_refresh, android.widget.ImageButton button_sort, android.widget.ImageButton button_menu
        , android.widget.ImageButton button_close, android.widget.RelativeLayout layout_empty, android.widget.TextView title
        , android.widget.ImageView icon1, android.widget.ImageView icon2, android.widget.ImageView icon3
        , android.widget.RelativeLayout layout_header
        , android.widget.LinearLayout layout_list1, android.widget.LinearLayout layout_list2, android.widget.LinearLayout layout_list3
        , android.widget.RelativeLayout layout_footer, android.widget.RelativeLayout layout_bottom, android.widget.LinearLayout layout_actions
        , android.widget.ImageView imageView, android.widget.RelativeLayout relativeLayout5, androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView listView1, androidx.recyclerview.widget.RecyclerView listView2, androidx.recyclerview.widget.RecyclerView listView3
        , androidx.recyclerview.widget.RecyclerView listView4, android.widget.ViewFlipper flipperList, android.widget.TextView label1
        , android.widget.TextView label2, android.widget.TextView label3, android.widget.TextView label4
        , android.widget.TextView label5, android.widget.TextView label6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.viewFlipper = viewFlipper;
        this.button_back = button_back;
        this.button_search = button_search;
        this.button_add = button_add;
        this.button_filter = button_filter;
        this.button_refresh = button_refresh;
        this.button_sort = button_sort;
        this.button_menu = button_menu;
        this.button_close = button_close;
        this.layout_empty = layout_empty;
        this.title = title;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.layout_header = layout_header;
        this.layout_list1 = layout_list1;
        this.layout_list2 = layout_list2;
        this.layout_list3 = layout_list3;
        this.layout_footer = layout_footer;
        this.layout_bottom = layout_bottom;
        this.layout_actions = layout_actions;
        this.imageView = imageView;
        this.relativeLayout5 = relativeLayout5;
        this.progressBar = progressBar;
        this.listView1 = listView1;
        this.listView2 = listView2;
        this.listView3 = listView3;
        this.listView4 = listView4;
        this.flipperList = flipperList;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

}
