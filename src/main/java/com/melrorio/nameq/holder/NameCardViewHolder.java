/*
 * Binds a NameCard database record to a row with a name label and a company label, and forwards
 * row taps to the click callback with the adapter position. Views are found once and cached per
 * holder by id in findCachedViewById. The name label gets a do-nothing listener, so taps on it are
 * consumed there instead of counting as a row tap.
 */
package com.melrorio.nameq.holder;

import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.models.database.NameCard;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

/**
 * The type Name card view holder.
 */
public final class NameCardViewHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    private final View itemView;
    private Function2<? super View, ? super Integer, Unit> clickCallback;
    private Function1<? super Integer, Unit> positionCallback;
    /**
     * Id-to-view cache, created lazily.
     */
    private HashMap cachedViews;


    /**
     * Instantiates a new Name card view holder.
     *
     * @param itemView         the item view
     * @param clickCallback    the click callback
     * @param positionCallback the position callback
     */
    public NameCardViewHolder(View itemView, Function2<? super View, ? super Integer, Unit> clickCallback, Function1<? super Integer, Unit> positionCallback)
    {
        super(itemView);
        this.itemView = itemView;
        this.clickCallback = clickCallback;
        this.positionCallback = positionCallback;
     }

    /**
     * A cache hit returns directly; a miss searches the item view and caches the result under id.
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
        NameCard customerItem = (NameCard) item;
        // An empty nameWithPosition falls back to the bare name followed by a slash, so name X is
        // shown as "X/".
        if(customerItem.nameWithPosition.length()>0) {
            ((TextView) findCachedViewById(R.id.tv_name)).setText(customerItem.nameWithPosition);
        }
        else
        {
            ((TextView) findCachedViewById(R.id.tv_name)).setText(customerItem.name + "/");
        }
        if(customerItem.company.length()>0 || customerItem.company.equals(""))
            ((TextView) findCachedViewById(R.id.tv_company)).setText(customerItem.company);

        ((TextView) findCachedViewById(R.id.tv_name)).setOnClickListener(EmptyClickListener.INSTANCE);

        // Setting any listener makes the name label clickable, so its taps stop there and never
        // reach this row listener.
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reports the current adapter position, read when the tap happens.
        Function2<? super View, ? super Integer, Unit> clickCallback = this.clickCallback;
        if (clickCallback != null) {
            clickCallback.invoke(v, getAdapterPosition());
        }
    }
}
