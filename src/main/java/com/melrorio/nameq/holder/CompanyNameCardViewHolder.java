/*
 * Binds a shared company name card to a row and decides whether to offer a save button or a saved
 * label. On the first bind of an item, it asks the local name card database whether a card with
 * the same name, company and level exists. It stores the answer on the item and marks the item as
 * checked, so later rebinds reuse that answer without another query. The save button reports the
 * adapter position through the position callback. Taps on the rest of the row go to the click
 * callback.
 */
package com.melrorio.nameq.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.util.debug.log.AppLog;
import com.melrorio.nameq.v2.item.company.CompanyNameCardItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

public final class CompanyNameCardViewHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    private final View itemView;
    private Function2<? super View, ? super Integer, Unit> clickCallback;
    private Function1<? super Integer, Unit> positionCallback;
    private HashMap cachedViews;


    /**
     * Obtained once per holder in the constructor from the item view's context, and used only by
     * init for the stored-card lookup.
     */
    private final NameCardDatabaseHelper dbHelper;


    /**
     * method description : Company Name Card View Holder
     *
     * @param itemView         the item view
     * @param clickCallback    the click callback
     * @param positionCallback the position callback
     */
    public CompanyNameCardViewHolder(View itemView, Function2<? super View, ? super Integer, Unit> clickCallback, Function1<? super Integer, Unit> positionCallback)
    {
        super(itemView);
        this.itemView = itemView;
        this.clickCallback = clickCallback;
        this.positionCallback = positionCallback;
        this.dbHelper = NameCardDatabaseHelper.getInstance2(itemView.getContext());

    }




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

    /**
     * Exposes the position callback narrowed to Integer so the save button listener can invoke it;
     * it is null when none was supplied.
     */
    public final Function1<Integer, Unit> getMCallback() {
        return (Function1<Integer, Unit>) this.positionCallback;
    }

    @Override
    public void init(Object item) {

        final CompanyNameCardItem customerItem = (CompanyNameCardItem) item;

        ((TextView) findCachedViewById(R.id.tv_company)).setText(customerItem.getCompany());

        ((TextView) findCachedViewById(R.id.tv_name)).setText(customerItem.getName());

        ((TextView) findCachedViewById(R.id.tv_partandlevel)).setText(customerItem.getLevel());

        ((TextView) findCachedViewById(R.id.tv_exp_name)).setText("명함 공유자 : " + customerItem.getExp_name()+ " " + customerItem.getExp_level());

        ((TextView) findCachedViewById(R.id.tv_shared_date)).setText(customerItem.getShared_date());


        // Look up once whether this card is already stored locally.
        if (!customerItem.getCheck()) {
            customerItem.setShared(dbHelper.existsByNameCompanyLevel(customerItem.getName(),customerItem.getCompany(),customerItem.getLevel()));
            // The flag sits on the item, not the holder, so it survives recycling. An item first
            // bound at one row and later rebound at another is queried only once.
            customerItem.setCheck(true);
        }
        AppLog.log("item.shared=" + customerItem.getShared() + " po=" + getAdapterPosition());
        // Exactly one of btn_save and tv_save is visible: a card not yet stored shows the button,
        // and an already stored card shows the label.
        if(customerItem.getShared() == false) {
            TextView textView = (TextView) findCachedViewById(R.id.btn_save);
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) findCachedViewById(R.id.tv_save);
            textView.setVisibility(View.GONE);
        }
        else {
            TextView textView = (TextView) findCachedViewById(R.id.btn_save);
            textView.setVisibility(View.GONE);
            textView = (TextView) findCachedViewById(R.id.tv_save);
            textView.setVisibility(View.VISIBLE);
        }



        RequestBuilder<Drawable> request = Glide.with(this.itemView.getContext()).load(customerItem.getImage()).placeholder(R.drawable.img_no_name_card);
        request.into((ImageView) findCachedViewById(R.id.iv_name_card));

        // Same btn_save view as above, found directly rather than through the cache.
        TextView btnSave = (TextView) this.itemView.findViewById(R.id.btn_save);


        // The save listener is replaced on every bind and reads the adapter position at tap time,
        // so it reports the row's current position.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function1<Integer, Unit> callback = CompanyNameCardViewHolder.this.getMCallback();
                if (callback != null) {
                    callback.invoke(CompanyNameCardViewHolder.this.getAdapterPosition());
                }

            }
        });

        // Row taps outside the save button reach onClick and the click callback.
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        Function2<? super View, ? super Integer, Unit> clickCallback = this.clickCallback;
        if (clickCallback != null) {
            clickCallback.invoke(v, getAdapterPosition());
        }
    }

}
