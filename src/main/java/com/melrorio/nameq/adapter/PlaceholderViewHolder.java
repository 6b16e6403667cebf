package com.melrorio.nameq.adapter;

import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;

import g.b0.c.l_2;
import g.b0.c.p;
import g.m;
import g.v;

import h.a.a.a;

import java.util.HashMap;

/**
 * Holder whose init writes fixed text into tvName and tvCompany, whatever item it is given.
 */
public final class PlaceholderViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener, a {

    private final View containerView;
    private p<? super View, ? super Integer, v> onItemClickHandler;
    private l_2<? super Integer, v> onPositionClickHandler;
    private p<? super View, ? super Integer, v> onItemLongClickHandler;

    private HashMap cachedViews;

    public PlaceholderViewHolder(View view, p<? super View, ? super Integer, v> onItemClickHandler, l_2<? super Integer, v> onPositionClickHandler, p<? super View, ? super Integer, v> onItemLongClickHandler) {
        super(view);
        this.containerView = view;
        this.onItemClickHandler = onItemClickHandler;
        this.onPositionClickHandler = onPositionClickHandler;
        this.onItemLongClickHandler = onItemLongClickHandler;
    }

    /**
     * Looks up each view id once and caches the result. A missing id stores null, so it is
     * searched again on the next call. A null container returns null without touching the cache.
     */
    public View _$_findCachedViewById(int i) {
        if(cachedViews == null) {
            cachedViews = new HashMap();
        }

        View view = (View) cachedViews.get(i);
        if(view == null) {
            View containerView = getContainerView();
            if(containerView == null)
                return null;

            view = containerView.findViewById(i);
            cachedViews.put(i, view);

        }

        return view;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    /**
     * The item argument is ignored. Both views must exist in the layout, or the TextView calls
     * fail.
     */
    @Override
    public void init(Object item) {
        TextView tvName = (TextView) _$_findCachedViewById(com.melrorio.nameq.R.id.tvName);
        tvName.setText("테스트");
        TextView tvCompany = (TextView) _$_findCachedViewById(R.id.tvCompany);
        tvCompany.setText("회사");
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onLongClick(View view) {
        throw new m("An operation is not implemented: " + "Not yet implemented");
    }
}
