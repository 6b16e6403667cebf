/*
 * Binds a menu row from a MyMenu item: it shows the icon, long name and check state, logs the item
 * and keeps it in the public menu field. onClick passes row taps to onItemClick with the adapter
 * position. Views are resolved through an id-to-view cache that is built lazily over the container
 * view.
 */
package com.melrorio.nameq.holder;

import android.view.View;
import android.widget.CheckBox;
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

public final class MenuCheckHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    /**
     * Holds the most recently bound MyMenu. It stays unchanged when init receives any other type.
     */
    public MyMenu menu;
    private HashMap _$_findViewCache;
    private final View containerView;
    private Function2<? super View, ? super Integer, Unit> onItemClick;
    private Function1<? super Integer, Unit> onLongClick;
    private String tag;

    public MenuCheckHolder(View view, Function2<? super View, ? super Integer, Unit> onItemClick, Function1<? super Integer, Unit> onLongClick) {
        super(view);
        this.containerView = view;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.tag = MenuCheckHolder.class.getSimpleName();
    }

    @Override
    public void init(Object item) {
        // Items of other types skip all view updates, so the row keeps what an earlier bind
        // showed, but the row click listener below is still set.
        if (item instanceof MyMenu) {
            MyMenu menuItem = (MyMenu) item;

            ImageView col_img = (ImageView) _$_findCachedViewById(R.id.menuimage);
            // getImage is used as a drawable resource id and resolved against the row's context.
            col_img.setImageDrawable(ContextCompat.getDrawable(containerView.getContext(), menuItem.getImage()));
            TextView displayname_text = (TextView) _$_findCachedViewById(R.id.menutext);
            displayname_text.setText(menuItem.getLongname());
            CheckBox checkbox = (CheckBox) _$_findCachedViewById(R.id.menucheckbox);
            // Only the displayed state is set here; this holder attaches no change listener to the
            // checkbox.
            checkbox.setChecked(menuItem.getCheck());

            AppLog.log("아이템 정보: " + item);
            menu = menuItem;
        }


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
     * Looks up an id in the container once and caches the result. A null result is stored but
     * counts as a miss, so it is looked up again next time. Returns null without a container view.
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
