/*
 * Binds one text row of a share list and forwards row taps to a caller-supplied callback. init
 * accepts either a CompanyShareItem, whose name is shown, or a plain String, which is shown as is.
 * Any other item leaves the label unchanged. Each bind registers the holder again as the row's
 * click listener. onClick reports the tapped view with the holder's current adapter position.
 */
package com.melrorio.nameq.companyshare.ui;

import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.v2.item.company.CompanyShareItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

/**
 * The type Company share text view holder.
 */
public final class CompanyShareTextViewHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {

    private final View view;
    /**
     * Receives the tapped view and the adapter position. It may be null, in which case taps are
     * ignored.
     */
    private Function2<? super View, ? super Integer, Unit> clickCallback;
    private Function1<? super Integer, Unit> positionCallback;

    /**
     * method description : CompanyShareTextViewHolder View
     *
     * @param view the view
     * @param clickCallback the click callback
     * @param positionCallback the position callback
     */
    public CompanyShareTextViewHolder(View view, Function2<? super View, ? super Integer, Unit> clickCallback, Function1<? super Integer, Unit> positionCallback) {
        super(view);
        this.view = view;
        this.clickCallback = clickCallback;
        this.positionCallback = positionCallback;
    }

    @Override
    public View getContainerView() {
        return this.view;
    }

    @Override
    public void init(Object item) {
        if (item instanceof CompanyShareItem) {
            TextView view = (TextView) this.view.findViewById(R.id.tv_text);
            view.setText(((CompanyShareItem) item).getName());
        } else if (item instanceof String) {
            TextView view = (TextView) this.view.findViewById(R.id.tv_text);
            view.setText((String) item);
        }

        // Set on every bind, even for unsupported items, so a recycled row always routes taps back
        // to this holder.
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
