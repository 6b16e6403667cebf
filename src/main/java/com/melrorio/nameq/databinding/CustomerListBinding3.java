/*
 * Abstract binding for a customer list screen that exposes the layout's search, sort, filter, add,
 * list, empty and bottom views as final fields. It declares setters for a CustomerListActivity and
 * a CustomerViewModel that a subclass implements. The constructor only stores references; it reads
 * no data and changes no view.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.customer.CustomerListActivity;
import com.melrorio.nameq.activities.enterprise.viewmodel.CustomerViewModel;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class CustomerListBinding3 extends ViewDataBinding {
    public final CheckBox checkBox;
    public final EditText searchText; public final DefaultHeader headerBar; public final ImageView imageAdd; public final ImageView imageFilter;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutContent; public final LinearLayout layoutEmpty; public final RelativeLayout layoutSearch; public final RecyclerView recyclerList;
    public final Spinner spinnerSort;
    /**
     * Variables for a subclass to keep; nothing in this class reads them.
     */
    protected CustomerListActivity activity;
    protected CustomerViewModel viewModel;

    /**
     * Parameter order differs from field order. The first LinearLayout becomes layoutContent, the
     * second layoutEmpty and the third layoutBottom, and the two ImageViews become imageAdd then
     * imageFilter. A subclass must pass views in exactly this order or the fields name the wrong
     * views.
     */
    protected CustomerListBinding3(Object obj, View view, int localFieldCount, LinearLayout linearLayout, CheckBox checkBox, EditText editText,
                                   DefaultHeader defaultHeader,
                                   ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, RelativeLayout relativeLayout,
                                   LinearLayout linearLayout3, RecyclerView recyclerView, Spinner spinner) {
        super(obj, view, localFieldCount); this.layoutContent = linearLayout; this.checkBox = checkBox; this.searchText = editText;
        this.headerBar = defaultHeader; this.imageAdd = imageView; this.imageFilter = imageView2;
        this.layoutEmpty = linearLayout2;
        this.layoutSearch = relativeLayout; this.layoutBottom = linearLayout3; this.recyclerList = recyclerView; this.spinnerSort = spinner;
    }

    public abstract void setActivity(CustomerListActivity customerListActivity);

    public abstract void setViewModel(CustomerViewModel customerViewModel);
}
