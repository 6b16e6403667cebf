/*
 * Binds a compact menu tile. For a MyMenu item, init shows the icon and short name, logs the item
 * and stores it in the public menu field. onClick passes row taps to onItemClick with the adapter
 * position. View references come from an id-to-view cache that is filled the first time each id is
 * looked up.
 */
package com.melrorio.nameq.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorio.nameq.R;
import com.melrorio.nameq.models.database.MyMenu;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.util.debug.log.AppLog;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

public final class MyMenuHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    /**
     * Holds the last MyMenu that was bound. It is not cleared when a non-MyMenu item is bound.
     */
    public MyMenu menu;
    private HashMap _$_findViewCache;
    private final View containerView;
    private Function2<? super View, ? super Integer, Unit> onItemClick;
    private Function1<? super Integer, Unit> onLongClick;
    private String tag;

    public MyMenuHolder(View view, Function2<? super View, ? super Integer, Unit> onItemClick,
                        Function1<? super Integer, Unit> onLongClick) {
        super(view);
        this.containerView = view;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.tag = MyMenuHolder.class.getSimpleName();
    }

    @Override
    public void init(Object item) {
        // Other item types leave the icon and text from any earlier bind in place, but the click
        // listener is still attached.
        if (item instanceof MyMenu) {
            MyMenu menuItem = (MyMenu) item;
            ImageView forecast_image = (ImageView) _$_findCachedViewById(R.id.forecast_image);
            // getImage is treated as a drawable resource id and resolved with the tile's context.
            forecast_image.setImageDrawable(ContextCompat.getDrawable(containerView.getContext(), menuItem.getImage()));
            TextView favorite_text = (TextView) _$_findCachedViewById(R.id.favorite_text);
            favorite_text.setText(menuItem.getShortname());

            AppLog.log("아이템 정보: " + item);
            menu = menuItem;
        }


        // Reattached on each bind. Because the listener is always this holder, nothing
        // accumulates.
        containerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Function2<? super View, ? super Integer, Unit> ponItemClick = onItemClick;
        if (ponItemClick != null) {
            ponItemClick.invoke(v, getAdapterPosition());
        }
    }

    /**
     * Caches findViewById results per id. Stored nulls count as misses and are looked up again.
     * Returns null when the container is null.
     */
    public View _$_findCachedViewById(int pnIndex) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View mView = (View) _$_findViewCache.get(pnIndex);
        if (mView == null) {
            View view = getContainerView();
            if (view == null) {
                return null;
            }
            mView = view.findViewById(pnIndex);
            _$_findViewCache.put(pnIndex, mView);
        }
        return mView;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }
}
