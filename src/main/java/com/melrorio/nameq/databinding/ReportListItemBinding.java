/*
 * Declares the view references for a report search list: a root layout, an icon, a title, a
 * favorite CheckBox, a search input with a clear icon, an empty-state layout and a RecyclerView.
 * The reportHandler field holds a ReportSearchViewModel that concrete subclasses may fill.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.v2.view.main.report.ReportSearchViewModel;

public abstract class ReportListItemBinding extends ViewDataBinding {
    public final CheckBox checkFavorite;
    public final EditText inputSearch;
    public final ImageView imageClear;
    public final ImageView imageIcon;
    public final RecyclerView listItems;
    public final LinearLayout layoutEmpty;
    public final LinearLayout layoutRoot;
    public final TextView textTitle;
    /**
     * Has no setter here; it stays null until a subclass assigns it.
     */
    protected ReportSearchViewModel reportHandler;

    /**
     * Each view is stored in the final field of the same name, in this parameter order.
     */
    protected ReportListItemBinding(Object dataBindingComponent, View view, int localFieldCount, LinearLayout layoutRoot, ImageView imageIcon, TextView textTitle, CheckBox checkFavorite, EditText inputSearch, ImageView imageClear, LinearLayout layoutEmpty, RecyclerView listItems) {
        super(dataBindingComponent, view, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.checkFavorite = checkFavorite;
        this.inputSearch = inputSearch;
        this.imageClear = imageClear;
        this.layoutEmpty = layoutEmpty;
        this.listItems = listItems;
    }
}
