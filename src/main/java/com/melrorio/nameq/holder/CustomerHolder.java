/*
 * Binds one customer row: init fills the company, name and sign-date text views and a read-only
 * checkbox from a CustomerItem, and onClick passes taps on the whole row to onItemClick with the
 * holder's adapter position. Every view reference comes from an id-to-view cache that
 * _$_findCachedViewById fills from the container view the first time each id is requested.
 */
package com.melrorio.nameq.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.v2.item.CustomerItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

public final class CustomerHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    private HashMap _$_findViewCache;
    private final View containerView;
    private Function2<? super View, ? super Integer, Unit> onItemClick;
    private Function1<? super Integer, Unit> onCheckClick;

    public CustomerHolder(View view, Function2<? super View, ? super Integer, Unit> onItemClick,
                          Function1<? super Integer, Unit> onCheckClick) {
        super(view);
        this.containerView = view;
        this.onItemClick = onItemClick;
        this.onCheckClick = onCheckClick;
    }

    @Override
    public void init(Object item) {
        // The cast throws ClassCastException if the adapter binds any item other than a
        // CustomerItem.
        CustomerItem customer = (CustomerItem) item;

        TextView tv_company = (TextView) _$_findCachedViewById(R.id.tv_company);
        tv_company.setText(customer.getCompany());

        TextView tv_name = (TextView) _$_findCachedViewById(R.id.tv_name);
        tv_name.setText(customer.getName());

        TextView tv_signdate = (TextView) _$_findCachedViewById(R.id.tv_signdate);
        // Date takes milliseconds, so the stored value is treated as seconds and multiplied by
        // 1000; for example 86400 becomes 86400000 ms. It is printed as yyyy.MM.dd in the device's
        // default time zone.
        tv_signdate.setText(
                new SimpleDateFormat("yyyy.MM.dd").format(
                        new Date(customer.getSigndate() * 1000)
                ).toString()
        );

        CheckBox checkBox = (CheckBox) _$_findCachedViewById(R.id.checkBox);
        // Disabled so the box only mirrors the item's check flag; tapping it does not toggle it.
        checkBox.setEnabled(false);

        CheckBox checkBox2 = (CheckBox) _$_findCachedViewById(R.id.checkBox);
        checkBox2.setChecked(customer.getCheck());

        // Set again on every bind, but the listener is always this holder, so listeners do not
        // pile up.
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
     * Returns the cached view for an id and looks it up in the container on first use. A failed
     * lookup is stored as null, which reads back as a miss, so it is retried on later calls.
     * Returns null when there is no container view.
     */
    public View _$_findCachedViewById(int pnIndex) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View mView = (View) _$_findViewCache.get(pnIndex);
        if (mView == null) {
            View view = this.getContainerView();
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
