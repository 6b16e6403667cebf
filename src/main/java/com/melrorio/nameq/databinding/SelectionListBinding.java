/*
 * Base type for a selection list screen inside a drawer layout. It holds a search input, a
 * select-all checkbox, a main list, a list of selected items, a count text, a progress bar, a
 * bottom bar with confirm and cancel buttons, and a back button. Subclasses pass these views in
 * and store a SelectionListActivity through setActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.enterprise.SelectionListActivity;

public abstract class SelectionListBinding extends ViewDataBinding {

    public final ImageButton backButton;
    /**
     * Stays null after construction until setActivity assigns it.
     */
    protected SelectionListActivity mActivity;
    public final LinearLayout bottomBar;
    public final Button cancelButton;
    public final RelativeLayout container;
    public final TextView countText;
    public final DrawerLayout drawer;
    public final Button confirmButton;
    public final RecyclerView list;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView selectedList;
    public final CheckBox selectAllBox;
    public final EditText searchInput;
    /**
     * Argument order differs from field order. The buttons and checkbox come first, then the
     * drawer, input, layouts, progress bar, the two lists and the count text; subclasses must
     * follow this order.
     */
    protected SelectionListBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Button confirmButton, Button cancelButton, CheckBox selectAllBox, DrawerLayout drawer, EditText searchInput, RelativeLayout container, LinearLayout bottomBar, ContentLoadingProgressBar progressBar, RecyclerView list, RecyclerView selectedList, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.selectAllBox = selectAllBox;
        this.drawer = drawer;
        this.searchInput = searchInput;
        this.container = container;
        this.bottomBar = bottomBar;
        this.progressBar = progressBar;
        this.list = list;
        this.selectedList = selectedList;
        this.countText = countText;
    }

    public abstract void setActivity(SelectionListActivity activity);
}
