/*
 * A RecyclerView holder that fills its row with fixed text in tvName and tvCompany, whatever item
 * init receives. Child views are looked up once per id and kept in a map, so later lookups avoid
 * findViewById. Three click handlers are stored at construction alongside the root view.
 */
package com.melrorio.nameq.adapter;

import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.NotImplementedError;
import kotlin.Unit;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class PlaceholderViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener, LayoutContainer {

    private final View containerView;
    private Function2<? super View, ? super Integer, Unit> onItemClickHandler;
    private Function1<? super Integer, Unit> onPositionClickHandler;
    private Function2<? super View, ? super Integer, Unit> onItemLongClickHandler;

    /**
     * Created on the first lookup; maps a view id to the child view found for it.
     */
    private HashMap cachedViews;

    public PlaceholderViewHolder(View view, Function2<? super View, ? super Integer, Unit> onItemClickHandler, Function1<? super Integer, Unit> onPositionClickHandler, Function2<? super View, ? super Integer, Unit> onItemLongClickHandler) {
        super(view);
        // The holder's root view, which is also the container the cached lookups search.
        this.containerView = view;
        this.onItemClickHandler = onItemClickHandler;
        this.onPositionClickHandler = onPositionClickHandler;
        this.onItemLongClickHandler = onItemLongClickHandler;
    }

    public View _$_findCachedViewById(int i) {
        if(cachedViews == null) {
            cachedViews = new HashMap();
        }

        // A null result, for an id not yet looked up or not found, leads to a fresh findViewById;
        // a null found view is stored but is looked up again next time.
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

    @Override
    public void init(Object item) {
        // The text is fixed and does not depend on item.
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
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
