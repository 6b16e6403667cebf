/*
 * Binds one row of a selectable list of CompanyShareItem entries: a name label plus a check icon
 * that toggles the item's checked flag. The checked state lives on the item, so init redraws the
 * icon from it whenever a row is rebound. The icon listener flips the flag and swaps the drawable
 * in place. Taps elsewhere on the row go through onClick to the caller's click callback with the
 * adapter position.
 */
package com.melrorio.nameq.companyshare.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.v2.item.company.CompanyShareItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

/**
 * description : 회사 명함 공유 리스트
 */

public final class CompanyShareViewHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {

    private final String tag = CompanyShareViewHolder.class.getSimpleName();
    private final View view;
    private Function2<? super View, ? super Integer, Unit> clickCallback;
    private Function1<? super Integer, Unit> positionCallback;

    public CompanyShareViewHolder(View view, Function2<? super View, ? super Integer, Unit> clickCallback, Function1<? super Integer, Unit> positionCallback) {
        super(view);
        this.view = view;
        this.clickCallback = clickCallback;
        this.positionCallback = positionCallback;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public View getContainerView() {
        return this.view;
    }

    public final View getView() {
        return this.view;
    }

    @Override
    public void init(Object item) {
        // The item must be a CompanyShareItem; any other type fails this cast.
        final CompanyShareItem shareItem = (CompanyShareItem) item;

        TextView view = (TextView) this.view.findViewById(R.id.tv_text);
        view.setText(shareItem.getName());
        ((ImageView) this.view.findViewById(R.id.iv_check)).setImageResource(shareItem.getChecked() ? R.drawable.ic_bt_check_on : R.drawable.ic_bt_check_off);


        // A fresh listener captures this bind's item and replaces the one from the previous bind,
        // so a recycled row toggles the item it now shows.
        this.view.findViewById(R.id.iv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Log.d(CompanyShareViewHolder.this.getTag(), "init: Item check bt 눌러짐");
                // Flipping the flag on the item itself keeps the choice when the row scrolls away
                // and is rebound.
                shareItem.setChecked(!shareItem.getChecked());

                ImageView checkIcon;
                int iconRes;
                if(shareItem.getChecked()){
                    checkIcon = (ImageView) CompanyShareViewHolder.this.getView().findViewById(R.id.iv_check);
                    iconRes = R.drawable.ic_bt_check_on;

                }else {

                    checkIcon = (ImageView) CompanyShareViewHolder.this.getView().findViewById(R.id.iv_check);
                    iconRes = R.drawable.ic_bt_check_off;

                }
                checkIcon.setImageResource(iconRes);
            }
        });

        // The check icon has its own listener, so taps on it toggle the flag and are not reported
        // through onClick.
        this.view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Function2<? super View, ? super Integer, Unit> clickCallback = this.clickCallback;
        if (clickCallback != null) {
            clickCallback.invoke(v, getAdapterPosition());
        }
    }
}
