/*
 * Abstract binding holding eighteen views: two ImageButtons, an EditText, a RelativeLayout, three
 * ImageViews, a RecyclerView and ten TextViews. It also holds a WriteExpenseReportActivity
 * reference. A subclass locates the views and passes them to the constructor, which stores each
 * once in a final field. The subclass also implements setHandler to supply the activity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.enterprise.WriteExpenseReportActivity;

public abstract class EnterpriseBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnLeft;
    @NonNull
    public final ImageButton btnRight;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvBottomNumber;
    @NonNull
    public final TextView tvBottomTitle;
    @NonNull
    public final TextView tvContentTitle;
    @NonNull
    public final TextView tvContentTitle2;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView titleText;

    /**
     * Set through setHandler, which also accepts null.
     */
    protected WriteExpenseReportActivity activity;

    /**
     * The ten TextView parameters are positional and share a type, so a swapped argument still
     * compiles but puts the wrong view in a field, for example the status view into dateText. The
     * subclass's argument order must follow this list exactly.
     */
    protected EnterpriseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnLeft, ImageButton btnRight, EditText searchInput, RelativeLayout header
        , ImageView img1, ImageView img2, ImageView img3, RecyclerView recyclerView
        , TextView tvBottomNumber, TextView tvBottomTitle, TextView tvContentTitle
        , TextView tvContentTitle2, TextView dateText, TextView countText, TextView statusText
        , TextView typeText, TextView txtName, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.searchInput = searchInput;
        this.header = header;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.recyclerView = recyclerView;
        this.tvBottomNumber = tvBottomNumber;
        this.tvBottomTitle = tvBottomTitle;
        this.tvContentTitle = tvContentTitle;
        this.tvContentTitle2 = tvContentTitle2;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.txtName = txtName;
        this.titleText = titleText;
    }
    /**
     * Abstract here, so the activity field is filled only by a concrete subclass's implementation;
     * until setHandler runs, the field holds null.
     */
    public abstract void setHandler(@Nullable WriteExpenseReportActivity activity);
}
