/*
 * Binds a CustomerItem to a single-line row showing company and name, and forwards row taps to the
 * caller's click callback with the holder's adapter position. The label view is found once and
 * kept in a per-holder id-to-view map by findCachedViewById.
 */
package com.melrorio.nameq.holder;

import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.v2.item.CustomerItem;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

/**
 * The type Customer view holder.
 */
public final class CustomerViewHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    private final View itemView;
    private Function2<? super View, ? super Integer, Unit> clickCallback;
    private Function1<? super Integer, Unit> positionCallback;
    /**
     * Created on the first findCachedViewById call.
     */
    private HashMap cachedViews;



    /**
     * Instantiates a new Customer view holder.
     *
     * @param itemView         the item view
     * @param clickCallback    the click callback
     * @param positionCallback the position callback
     */
    public CustomerViewHolder(View itemView, Function2<? super View, ? super Integer, Unit> clickCallback, Function1<? super Integer, Unit> positionCallback)
    {
        super(itemView);
        this.itemView = itemView;
        this.clickCallback = clickCallback;
        this.positionCallback = positionCallback;
     }


    /**
     * Looks up id in the cache first; on a miss, searches the item view and stores what it finds.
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
        // The adapter must pass a CustomerItem here.
        CustomerItem customerItem = (CustomerItem) item;
        TextView textView = (TextView) findCachedViewById(R.id.tv_company);
        // Joins the two fields with a spaced slash: company A and name B give "A / B".
        textView.setText(customerItem.getCompany() + " / " + customerItem.getName());
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Copied into a local before the null check; with no callback, a tap does nothing.
        Function2<? super View, ? super Integer, Unit> clickCallback = this.clickCallback;
        if (clickCallback != null) {
            clickCallback.invoke(v, getAdapterPosition());
        }
    }
}
