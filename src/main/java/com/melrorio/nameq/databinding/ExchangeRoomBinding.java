/*
 * Abstract binding that holds seven views: an EditText, a DefaultHeader, two LinearLayouts, a
 * RecyclerView, a Spinner and a SwipeRefreshLayout. It also keeps an ExchangeRoomActivity
 * reference. The constructor only stores the views, and the activity arrives through a subclass's
 * setActivity implementation.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrorio.nameq.activities.namecard.views.ExchangeRoomActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class ExchangeRoomBinding extends ViewDataBinding {
    /**
     * Null until setActivity stores a value, and setActivity accepts null too, so any reader must
     * check it.
     */
    protected ExchangeRoomActivity activity;
    @NonNull
    public final EditText searchText;
    @NonNull
    public final DefaultHeader header;
    @NonNull
    public final LinearLayout loContent;
    @NonNull
    public final LinearLayout loEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Spinner filterSpinner;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Only stores references, so finding each view and keeping the argument order right are left
     * to the subclass.
     */
    protected ExchangeRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchText, DefaultHeader header, LinearLayout loContent, LinearLayout loEmpty
        , RecyclerView recyclerView, Spinner filterSpinner, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchText = searchText;
        this.header = header;
        this.loContent = loContent;
        this.loEmpty = loEmpty;
        this.recyclerView = recyclerView;
        this.filterSpinner = filterSpinner;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setActivity(@Nullable ExchangeRoomActivity activity);
}
