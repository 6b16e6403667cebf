/*
 * Abstract binding for a list screen built around a SwipeRefreshLayout and a RecyclerView. It also
 * has a floating action button, a spinner, an EditText, a checkbox and a progress bar. The
 * constructor initializes ViewDataBinding, then stores each view in a public final field. The
 * swipe layout is stored twice, so the same instance is reachable under two names. Subclasses
 * implement two abstract setters taking a MainPresenter and a ReportViewModel, next to matching
 * protected fields.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.main.views.home.MainPresenter;
import com.melrorio.nameq.association.ReportViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
    // fields
    protected MainPresenter mMainPresenter;
    protected ReportViewModel mItemPresenter;
    // views
    public final android.widget.ImageView image;
    public final android.widget.CheckBox checkBox;
    public final android.widget.EditText editText;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabButton;
    public final android.widget.LinearLayout layoutTop;
    public final android.widget.RelativeLayout layoutMiddle;
    public final android.widget.LinearLayout layoutBottom;
    public final android.widget.RelativeLayout layoutExtra;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Spinner spinner;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    // The swipe layout as MainPresenter reads it.
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * layoutTop and layoutBottom are both LinearLayouts, and layoutMiddle and layoutExtra are both
     * RelativeLayouts, so swapped arguments compile but bind the wrong views.
     */
    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image, android.widget.CheckBox checkBox, android.widget.EditText editText
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabButton, android.widget.LinearLayout layoutTop, android.widget.RelativeLayout layoutMiddle
        , android.widget.LinearLayout layoutBottom, android.widget.RelativeLayout layoutExtra, androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.Spinner spinner, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.checkBox = checkBox;
        this.editText = editText;
        this.fabButton = fabButton;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutExtra = layoutExtra;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.swipeRefresh = swipeRefresh;
        // Both swipe fields point at one object, so setRefreshing or a listener set through either
        // name affects the other; there is no separate view behind refreshLayout.
        this.refreshLayout = swipeRefresh;
    }
    public abstract void setMainPresenter( MainPresenter MainPresenter);

    public abstract void setItemPresenter( ReportViewModel ItemPresenter);

}
