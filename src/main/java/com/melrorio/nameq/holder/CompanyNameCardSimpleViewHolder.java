/*
 * Binds a CompanyNameCardItem to a compact card row: company, name, level and shared date as text,
 * plus the card image loaded with Glide. Views are looked up through findCachedViewById, which
 * fills a per-holder id-to-view map on first use so recycled rows reuse them. A row tap is passed
 * to the click callback with the holder's adapter position.
 */
package com.melrorio.nameq.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.v2.item.company.CompanyNameCardItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

public final class CompanyNameCardSimpleViewHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    private final View itemView;
    private Function2<? super View, ? super Integer, Unit> clickCallback;
    private Function1<? super Integer, Unit> positionCallback;
    /**
     * Lazily created cache keyed by view id, filled by findCachedViewById.
     */
    private HashMap cachedViews;


    /**
     * method description : Company Name Card View Holder
     *
     * @param itemView         the item view
     * @param clickCallback    the click callback
     * @param positionCallback the position callback
     */
    public CompanyNameCardSimpleViewHolder(View itemView, Function2<? super View, ? super Integer, Unit> clickCallback, Function1<? super Integer, Unit> positionCallback)
    {
        super(itemView);
        this.itemView = itemView;
        this.clickCallback = clickCallback;
        this.positionCallback = positionCallback;

    }

    /**
     * On a cache miss, searches the container once and stores the view under its id. If the
     * container were null, the method returns null without caching.
     */
    public View findCachedViewById(int id) {
        View view;
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = getContainerView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            this.cachedViews.put(id, view);
        }
        return view;
    }

    @Override
    public View getContainerView() {
        return this.itemView;
    }


    @Override
    public void init(Object item) {
        // Fails with a cast error if the adapter passes anything other than a CompanyNameCardItem.
        final CompanyNameCardItem customerItem = (CompanyNameCardItem) item;
        ((TextView) findCachedViewById(R.id.tv_company)).setText(customerItem.getCompany());
        ((TextView) findCachedViewById(R.id.tv_name)).setText(customerItem.getName());
        ((TextView) findCachedViewById(R.id.tv_partandlevel)).setText(customerItem.getLevel());
        ((TextView) findCachedViewById(R.id.tv_shared_date)).setText(customerItem.getShared_date());

        // The placeholder drawable is shown until the image loads, so a recycled row does not keep
        // showing the previous card's image.
        RequestBuilder<Drawable> request = Glide.with(this.itemView.getContext()).load(customerItem.getVcard_image1()).placeholder(R.drawable.img_no_name_card);
        request.into((ImageView) findCachedViewById(R.id.iv_name_card));

        // Attached again on each bind so taps always go to this holder's onClick.
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        Function2<? super View, ? super Integer, Unit> clickCallback = this.clickCallback;
        if (clickCallback != null) {
            clickCallback.invoke(v, getAdapterPosition());
        }
    }

}
