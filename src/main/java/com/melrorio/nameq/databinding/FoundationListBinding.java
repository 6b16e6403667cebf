/*
 * Declares the view references for a foundation list screen: a back button inside a toolbar, a
 * content layout, a RecyclerView and four TextViews. The activity field holds a
 * FoundationListActivity that concrete subclasses store through setActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.customer.FoundationListActivity;

public abstract class FoundationListBinding extends ViewDataBinding {
    /**
     * Filled only by a subclass's setActivity; it stays null until then.
     */
    protected FoundationListActivity activity;
    public final ImageButton buttonBack;
    public final LinearLayout layoutContent;
    public final RecyclerView listFoundations;
    public final RelativeLayout layoutToolbar;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;

    /**
     * textOne to textFour are all TextViews passed next to each other, so swapping two of them
     * still compiles and only shows up as wrong text on screen.
     */
    protected FoundationListBinding(Object dataBindingComponent, View view, int localFieldCount, ImageButton buttonBack, RelativeLayout layoutToolbar, LinearLayout layoutContent, RecyclerView listFoundations, TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
        super(dataBindingComponent, view, localFieldCount);
        this.buttonBack = buttonBack;
        this.layoutToolbar = layoutToolbar;
        this.layoutContent = layoutContent;
        this.listFoundations = listFoundations;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * Implemented by the concrete binding, which stores the activity in the field above.
     */
    public abstract void setActivity(FoundationListActivity foundationListActivity);
}
