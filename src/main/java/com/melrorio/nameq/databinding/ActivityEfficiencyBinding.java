/*
 * Abstract holder for the efficiency screen's views. A concrete subclass maps the layout and
 * passes the back button, four image views and the root layout to this constructor, which keeps
 * them in public final fields for direct access. The EfficiencyActivity is supplied through
 * setActivity, which every subclass must implement.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.enterprise.EfficiencyActivity;

public abstract class ActivityEfficiencyBinding extends ViewDataBinding {

    // views
    public final ImageButton btnBack;
    public final ImageView imgFirst;
    public final ImageView imgSecond;
    public final ImageView imgThird;
    public final ImageView imgFourth;
    public final RelativeLayout layoutRoot;
    // variables
    protected EfficiencyActivity mActivity;

    protected ActivityEfficiencyBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton btnBack
        , ImageView imgFirst
        , ImageView imgSecond
        , ImageView imgThird
        , ImageView imgFourth
        , RelativeLayout layoutRoot
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.imgThird = imgThird;
        this.imgFourth = imgFourth;
        this.layoutRoot = layoutRoot;
    }

    public abstract void setActivity(EfficiencyActivity activity);
}
