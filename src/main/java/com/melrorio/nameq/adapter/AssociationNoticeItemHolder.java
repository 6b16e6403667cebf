/*
 * Binds one association notice (AssociationNoticeList.AssoNoticeList) to a row view and reports
 * clicks and long clicks through Kotlin function callbacks. init fills in the date, a type label,
 * an optional name and the notice title, then registers this holder as the row's click and
 * long-click handler. Each handler passes the view and the holder's current adapter position to
 * its callback, if one is set. Views are looked up through _$_findCachedViewById, which stores
 * findViewById results per id in a map created on first use.
 */
package com.melrorio.nameq.adapter;

import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.objects.api.AssociationNoticeList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class AssociationNoticeItemHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener, LayoutContainer {

    private Function2<? super View, ? super Integer, Unit> clickListener;
    private Function2<? super View, ? super Integer, Unit> longClickListener;
    private Function1<? super Integer, Unit> positionCallback;

    /**
     * The row's root view, used both by the view lookup cache and for click registration.
     */
    private final View containerView;

    public AssociationNoticeItemHolder(View view, Function2<? super View, ? super Integer, Unit> clickListener, Function1<? super Integer, Unit> positionCallback, Function2<? super View, ? super Integer, Unit> longClickListener) {
        super(view);
        this.containerView = view;
        this.clickListener = clickListener;
        this.positionCallback = positionCallback;
        this.longClickListener = longClickListener;
    }


    @Override
    public View getContainerView() {
        return containerView;
    }

    @Override
    public void init(Object item) {
        // The item must be an AssoNoticeList, or the cast throws ClassCastException.
        AssociationNoticeList.AssoNoticeList viewModel = (AssociationNoticeList.AssoNoticeList) item;
        // write_date takes priority over show_date. When both are null or empty, the date text is
        // left as it was.
        if (viewModel.getWrite_date()!= null && !Intrinsics.areEqual(viewModel.getWrite_date(), "")) {
            TextView noticeDateTxt = (TextView) _$_findCachedViewById(R.id.noticeDateTxt);
            noticeDateTxt.setText(viewModel.getWrite_date());
        } else {
            if (viewModel.getShow_date() != null && !Intrinsics.areEqual(viewModel.getShow_date(), "")) {
                TextView noticeDateTxt = (TextView) _$_findCachedViewById(R.id.noticeDateTxt);
                noticeDateTxt.setText(viewModel.getShow_date());
            }
        }
        // unknown types fall back to 공지/일반
        String type = "공지/일반";
        // getNotice_type must be non-null, because switching on a null String throws
        // NullPointerException.
        switch(viewModel.getNotice_type()) {
            case  "A": // 공지/일반
                break;

            case "B": // 공지/모임
                type = "공지/모임";
                break;

            case "C": // 공지/정보
                type = "공지/정보";
                break;
        }
        TextView noticeTypeTxt = (TextView)_$_findCachedViewById(R.id.noticeTypeTxt);
        noticeTypeTxt.setText(type);

        // Visibility is set in both branches because the holder may be rebound to a different
        // item. An empty name hides the title view.
        if (StringUtils.isEmpty(viewModel.getName())) {
            TextView noticeTitleTxt = (TextView)_$_findCachedViewById(R.id.noticeTitleTxt);
            noticeTitleTxt.setVisibility(View.GONE);
        } else {
            TextView noticeTitleTxt = (TextView)_$_findCachedViewById(R.id.noticeTitleTxt);
            noticeTitleTxt.setVisibility(View.VISIBLE);
            noticeTitleTxt.setText(viewModel.getName());
        }
        TextView noticeValueTxt = (TextView)_$_findCachedViewById(R.id.noticeValueTxt);
        noticeValueTxt.setText(viewModel.getNotice_title());



        // Registered on every init, so a rebound holder keeps sending taps to this instance.
        containerView.setOnClickListener(this);
        containerView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final Function2<? super View, ? super Integer, Unit> clickListener = this.clickListener;
        if (clickListener != null) {
            // getAdapterPosition is read at click time, so the callback receives the row's current
            // position rather than the one it had when bound.
            clickListener.invoke(v, this.getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        final Function2<? super View, ? super Integer, Unit> longClickListener = this.longClickListener;
        if (longClickListener != null) {
            longClickListener.invoke(v, this.getAdapterPosition());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
    private HashMap viewCache;

    /**
     * Checks the cache by id first; on a miss it calls findViewById on the container and stores
     * the result. A null container returns null without caching anything. An id that is not found
     * is stored as null, so later calls search for it again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(i);
        if (view == null) {
            View container = this.getContainerView();
            if (container == null) {
                return null;
            }

            view = container.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }
}
