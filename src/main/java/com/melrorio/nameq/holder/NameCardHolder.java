/*
 * Binds a company name-card row and decides which action it offers. init writes the name, sharer
 * and share date, then picks one of four states. The choice depends on the signed-in account's id,
 * the local card database and the item's shared flag. It also wires the share and save buttons to
 * their callbacks. The database helper is obtained once per holder in the constructor and queried
 * on every bind. Row taps go to onItemClick, and all views come from a lazily filled id-to-view
 * cache.
 */
package com.melrorio.nameq.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.v2.item.company.CompanyNameCardItem;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

public final class NameCardHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    private HashMap _$_findViewCache;
    private final View containerView;
    private Function2<? super View, ? super Integer, Unit> onItemClick;
    /**
     * Called by the save button with the adapter position and read through getMCallback. May be
     * null, in which case the tap does nothing.
     */
    private Function1<? super Integer, Unit> mCallback;
    /**
     * Called by the share button with the adapter position and read through getShareCallback. May
     * be null.
     */
    private Function1<? super Integer, Unit> onShareClick;
    private final NameCardDatabaseHelper dbHelper;

    public NameCardHolder(View view, Function2<? super View, ? super Integer, Unit> onItemClick,
                          Function1<? super Integer, Unit> mCallback, Function1<? super Integer, Unit> onShareClick) {
        super(view);
        this.containerView = view;
        this.onItemClick = onItemClick;
        this.mCallback = mCallback;
        this.onShareClick = onShareClick;

        // Fetched once from the view's context and reused by every init of this holder.
        NameCardDatabaseHelper dbHelper = NameCardDatabaseHelper.getInstance2(view.getContext());

        this.dbHelper = dbHelper;
    }


    @Override
    public void init(Object poItem) {
        CompanyNameCardItem item = (CompanyNameCardItem) poItem;

        TextView tv_name = (TextView) _$_findCachedViewById(R.id.tv_name);
        // Name and part are joined with one space; for example name "Kim" and part "Sales" shows
        // "Kim Sales".
        tv_name.setText(item.getName() + " " + item.getPart());

        TextView tv_exp_name = (TextView) _$_findCachedViewById(R.id.tv_exp_name);
        tv_exp_name.setText("명함 공유자 : " + item.getExp_name());

        TextView tv_shared_date = (TextView) _$_findCachedViewById(R.id.tv_shared_date);
        tv_shared_date.setText(item.getShared_date());

        // 본인(명함등록자)
        if (Integer.parseInt(item.getMuid()) == GlobalApplication.account
                .values.getMuid()) {
            // The item's muid is a string that is parsed as an int, so a non-numeric value throws
            // NumberFormatException before any state is set. When it matches the signed-in
            // account, the card is the user's own: the label shows and both buttons are hidden.
            TextView tv_state = (TextView) _$_findCachedViewById(R.id.tv_state);
            tv_state.setText("공유함");
            TextView tv_state2 = (TextView) _$_findCachedViewById(R.id.tv_state);
            tv_state2.setVisibility(View.VISIBLE);

            LinearLayout btn_share = (LinearLayout) _$_findCachedViewById(R.id.btn_share);
            btn_share.setVisibility(View.GONE);

            TextView btn_save = (TextView) _$_findCachedViewById(R.id.btn_save);
            btn_save.setVisibility(View.GONE);
        }
        else {
            // Checked only for other people's cards and before the shared flag. So a card already
            // stored under the same name, company and level shows the saved label even if it is
            // still shared, and the save button is never offered for it.
            if(dbHelper.existsByNameCompanyLevel(item.getName(), item.getCompany(), item.getLevel())){
                TextView tv_state2 = (TextView) _$_findCachedViewById(R.id.tv_state);
                tv_state2.setText("저장완료");
                TextView tv_state3 = (TextView) _$_findCachedViewById(R.id.tv_state);
                tv_state3.setVisibility(View.VISIBLE);
                LinearLayout btn_share = (LinearLayout) _$_findCachedViewById(R.id.btn_share);
                btn_share.setVisibility(View.GONE);
                TextView btn_save = (TextView) _$_findCachedViewById(R.id.btn_save);
                btn_save.setVisibility(View.GONE);
            }//공유된 명함 상태
            else if (item.getShared()) {
                // Each branch sets the visibility of the label and both buttons, because a
                // recycled holder keeps whatever the previous bind left. The label text is not
                // reset here because the label is hidden.
                TextView tv_state4 = (TextView) _$_findCachedViewById(R.id.tv_state);
                tv_state4.setVisibility(View.GONE);
                LinearLayout btn_share = (LinearLayout) _$_findCachedViewById(R.id.btn_share);
                btn_share.setVisibility(View.GONE);
                TextView btn_save = (TextView) _$_findCachedViewById(R.id.btn_save);
                btn_save.setVisibility(View.VISIBLE);
            }//공유해지된 명함 상태
            else {
                TextView tv_state5 = (TextView) _$_findCachedViewById(R.id.tv_state);
                tv_state5.setVisibility(View.GONE);
                LinearLayout btn_share = (LinearLayout) _$_findCachedViewById(R.id.btn_share);
                btn_share.setVisibility(View.VISIBLE);
                TextView btn_save = (TextView) _$_findCachedViewById(R.id.btn_save);
                btn_save.setVisibility(View.GONE);
            }
        }

        ImageView img_name_card = (ImageView) _$_findCachedViewById(R.id.img_name_card);
        // The card image is hidden in every state for this row type.
        img_name_card.setVisibility(View.GONE);

        LinearLayout btn_share3 = (LinearLayout) _$_findCachedViewById(R.id.btn_share);
        // A new listener is attached on each bind. It reads the position when tapped, not when
        // bound, so it follows the row if items shift after binding.
        btn_share3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                Function1<Integer, Unit> shareCallback = getShareCallback();
                if (shareCallback != null) {
                    shareCallback.invoke(getAdapterPosition());
                }

            }
        });

        TextView btn_save2 = (TextView) _$_findCachedViewById(R.id.btn_save);
        // In this holder the save button invokes mCallback.
        btn_save2.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Function1<Integer, Unit> callback = getMCallback();
                if (callback != null) {
                    callback.invoke(getAdapterPosition());
                }

            }
        });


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
     * Caches views by id after the first container lookup. A null lookup is stored but treated as
     * a miss, so it is retried. Returns null when there is no container.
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

    /**
     * Unchecked cast from the wildcard type; it returns the same function object that was stored
     * in the constructor.
     */
    public final Function1<Integer, Unit> getShareCallback() {
        return (Function1<Integer, Unit>) onShareClick;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    public final Function1<Integer, Unit> getMCallback() {
        return (Function1<Integer, Unit>) mCallback;
    }
}
