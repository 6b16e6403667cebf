/*
 * Binds a shared name-card row from a SharedNameCard. It shows name and part, the sharer with a
 * count of extra sharers, the share date and the card image loaded through Glide. The row's state
 * depends on three things, checked in this order: whether the signed-in account registered the
 * card, whether the local database already holds it, and the item's shared flag. The state decides
 * whether a status label, the share button or the save button is visible. The share button calls
 * mCallback, the save button calls onSaveClick, and row taps go to onItemClick, all with the
 * adapter position. Views come from a lazily filled id-to-view cache.
 */
package com.melrorio.nameq.holder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.api.SharedNameCard;
import com.melrorio.nameq.adapter2.BaseViewHolder;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

public final class SharedNameCardHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    private HashMap _$_findViewCache;
    private final View containerView;
    private Function2<? super View, ? super Integer, Unit> onItemClick;
    private Function1<? super Integer, Unit> mCallback;
    /**
     * Called by the save button; the share button uses mCallback instead.
     */
    private Function1<? super Integer, Unit> onSaveClick;
    private final NameCardDatabaseHelper dbHelper;

    public SharedNameCardHolder(View view, Function2<? super View, ? super Integer, Unit> onItemClick,
                                Function1<? super Integer, Unit> mCallback, Function1<? super Integer, Unit> onSaveClick) {
        super(view);
        this.containerView = view;
        this.onItemClick = onItemClick;
        this.mCallback = mCallback;
        this.onSaveClick = onSaveClick;
        // Looked up once per holder from the view's context and queried on each bind.
        NameCardDatabaseHelper dbHelper = NameCardDatabaseHelper.getInstance2(view.getContext());
        this.dbHelper = dbHelper;
    }

    @Override
    public void init(Object m_Item) {
        // The cast throws ClassCastException for any item that is not a SharedNameCard.
        final SharedNameCard item = (SharedNameCard) m_Item;

        TextView tv_name = (TextView) _$_findCachedViewById(R.id.tv_name);
        tv_name.setText(item.name + " " + item.part);

        TextView tv_exp_name = (TextView) _$_findCachedViewById(R.id.tv_exp_name);
        // For example, expName "Lee" with addCount 2 gives "명함 공유자 : Lee외 2명". An addCount of 0 or
        // less adds no suffix.
        tv_exp_name.setText(
                "명함 공유자 : " + item.expName + (
                        (item.addCount > 0) ? "외 " + (item.addCount) + "명" : "")
        );

        // 명함등록자가 본인
        final int mutid = item.muid;
        // The account is read from the application-wide static on every bind. Here muid is already
        // an int, so no parsing is needed before comparing.
        final Account.Values account = GlobalApplication.account.values;

        // The user's own card shows the label with its text set here and hides both buttons.
        if (mutid == account.getMuid()) {
            TextView tv_state5 = (TextView) _$_findCachedViewById(R.id.tv_state);
            tv_state5.setText("공유함");
            TextView tv_state = (TextView) _$_findCachedViewById(R.id.tv_state);
            tv_state.setVisibility(View.VISIBLE);
            LinearLayout btn_share2 = (LinearLayout) _$_findCachedViewById(R.id.btn_share);
            btn_share2.setVisibility(View.GONE);
            TextView btn_save3 = (TextView) _$_findCachedViewById(R.id.btn_save);
            btn_save3.setVisibility(View.GONE);
        }// 명함등록자가 본인이 아닐 경우
        else {
            // Checked only for other people's cards and ahead of the shared flag. A card already
            // saved locally under the same name, company and level therefore shows the saved
            // label, even while it is still shared.
            if (dbHelper.existsByNameCompanyLevel(item.name, item.company, item.level)) {
                TextView tv_state5 = (TextView) _$_findCachedViewById(R.id.tv_state);
                tv_state5.setText("저장완료");
                TextView tv_state = (TextView) _$_findCachedViewById(R.id.tv_state);
                tv_state.setVisibility(View.VISIBLE);
                LinearLayout btn_share2 = (LinearLayout) _$_findCachedViewById(R.id.btn_share);
                btn_share2.setVisibility(View.GONE);
                TextView btn_save4 = (TextView) _$_findCachedViewById(R.id.btn_save);
                btn_save4.setVisibility(View.GONE);
            }
            //공유한 명함
            else if (item.shared) {
                // Every branch sets the label and both buttons explicitly, because a recycled row
                // otherwise keeps the previous item's visibility. The label text is left as it
                // was, since the label is hidden.
                TextView tv_exp_name2 = (TextView) _$_findCachedViewById(R.id.tv_state);
                tv_exp_name2.setVisibility(View.GONE);
                LinearLayout btn_share2 = (LinearLayout) _$_findCachedViewById(R.id.btn_share);
                btn_share2.setVisibility(View.GONE);
                TextView btn_save3 = (TextView) _$_findCachedViewById(R.id.btn_save);
                btn_save3.setVisibility(View.VISIBLE);
            }//공유해지된 명함
            else {
                TextView tv_state5 = (TextView) _$_findCachedViewById(R.id.tv_state);
                tv_state5.setVisibility(View.GONE);
                LinearLayout btn_share3 = (LinearLayout) _$_findCachedViewById(R.id.btn_share);
                btn_share3.setVisibility(View.VISIBLE);
                TextView btn_save4 = (TextView) _$_findCachedViewById(R.id.btn_save);
                btn_save4.setVisibility(View.GONE);
            }
        }
        TextView tv_shared_date3 = (TextView) _$_findCachedViewById(R.id.tv_shared_date);
        tv_shared_date3.setText(item.sharedDate);

        // Glide loads item.image asynchronously and shows the placeholder drawable while the
        // request runs. Calling into() on the same ImageView replaces any request left from an
        // earlier bind of this recycled row.
        com.bumptech.glide.Glide.with(containerView.getContext()).load(item.image).placeholder(
                R.drawable.ic_default_pictory).into((ImageView) _$_findCachedViewById(R.id.img_name_card));

        LinearLayout btn_share4 = (LinearLayout) _$_findCachedViewById(R.id.btn_share);
        // Rebound on each init. The position is read at tap time, so it stays correct if the list
        // shifts after binding.
        btn_share4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1<Integer, Unit> callback = getMCallback();
                if (callback != null) {
                    callback.invoke(getAdapterPosition());
                }
            }
        });


        TextView btn_save5 = (TextView) _$_findCachedViewById(R.id.btn_save);
        btn_save5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1<Integer, Unit> callback = getSaveCallback();
                if (callback != null) {
                    // Logged only when a save callback is present.
                    Log.d("HOLDER", "init: save bt click-> holder에서 확인");
                    callback.invoke(getAdapterPosition());
                }

            }
        });

        containerView.setOnClickListener(this);
    }

    /**
     * Unchecked cast from the wildcard field type; returns the function stored in the constructor,
     * which may be null.
     */
    public final Function1<Integer, Unit> getMCallback() {
        return (Function1<Integer, Unit>) this.mCallback;
    }

    public final Function1<Integer, Unit> getSaveCallback() {
        return (Function1<Integer, Unit>) onSaveClick;
    }

    /**
     * Looks up each id in the container once and caches it. A stored null is treated as a miss and
     * retried. Returns null if the container is null.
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

    @Override
    public void onClick(View v) {
        // Copied to a local before the null check, so the function that is invoked is the one that
        // was checked.
        Function2<? super View, ? super Integer, Unit> ponItemClick = onItemClick;
        if (ponItemClick != null) {
            ponItemClick.invoke(v, getAdapterPosition());
        }
    }
}
