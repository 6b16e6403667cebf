/*
 * Abstract binding for a partner settings list: an avatar image, a container, three
 * RelativeLayouts, a RecyclerView and a title text. Several views can be reached under two field
 * names, so code using either name gets the same instance. A subclass implements setViewModel to
 * supply the PartnerFragment kept in viewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.setting.views.PartnerFragment;

public abstract class SettingsListBinding extends ViewDataBinding {
    public final RelativeLayout firstLayout;
    public final ImageView avatarImage;
    public final RelativeLayout thirdLayout;
    public final RelativeLayout secondLayout;
    public final LinearLayout container;
    public final TextView titleText;
    public final RecyclerView listView;
    // The same views under the names their screen reads (their ids).
    public final RelativeLayout loPartner;
    public final RelativeLayout loResult;
    public final LinearLayout loNoResult;
    public final RecyclerView rvRecommend;
    public final TextView tvPartner;
    protected PartnerFragment viewModel;

    /**
     * The RecyclerView comes before the TextView in the arguments. Alias pairs: container and
     * loNoResult share the LinearLayout, firstLayout and loPartner the first RelativeLayout,
     * thirdLayout and loResult the third, titleText and tvPartner the TextView, and listView and
     * rvRecommend the RecyclerView; secondLayout has no alias. A change made through one name
     * shows through the other.
     */
    protected SettingsListBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.avatarImage = imageView;
        this.container = linearLayout;
        this.loNoResult = linearLayout;
        this.firstLayout = relativeLayout;
        this.loPartner = relativeLayout;
        this.secondLayout = relativeLayout2;
        this.thirdLayout = relativeLayout3;
        this.loResult = relativeLayout3;
        this.titleText = textView;
        this.tvPartner = textView;
        this.listView = recyclerView;
        this.rvRecommend = recyclerView;
    }

    public abstract void setViewModel(PartnerFragment partnerFragment);
}
