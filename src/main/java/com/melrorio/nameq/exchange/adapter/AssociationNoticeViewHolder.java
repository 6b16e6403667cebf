/*
 * Binds one reply row of an association notice (profile photo, name, reply text and date) and
 * forwards taps and long presses, with the adapter position, to optional Kotlin function
 * callbacks. Views are found through _$_findCachedViewById, which caches findViewById results by
 * id in a lazily created map keyed on the container view. init expects an
 * AssoNoticeDetail.AssociationNoticeReply and registers the holder itself as the item's click and
 * long-click listener, which is how onClick and onLongClick get called.
 */
package com.melrorio.nameq.exchange.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.objects.api.AssoNoticeDetail;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

public final class AssociationNoticeViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener, LayoutContainer {

    private Function2<? super View, ? super Integer, Unit> onItemClickListener;
    private Function2<? super View, ? super Integer, Unit> onItemLongClickListener;
    private Function1<? super Integer, Unit> onPositionListener;

    private final View itemView;

    private HashMap cachedViews;

    public AssociationNoticeViewHolder(View view, Function2<? super View, ? super Integer, Unit> onItemClickListener,
            Function1<? super Integer, Unit> onPositionListener, Function2<? super View, ? super Integer, Unit> onItemLongClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.itemView = view;

        this.onItemClickListener = onItemClickListener;
        this.onPositionListener = onPositionListener;
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * The first lookup for an id calls findViewById and stores the result; later calls return it
     * from the map. A stored null reads back as null, so a missing view is searched again on the
     * next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(i);
        if (view == null) {
            // The container is the itemView given to the constructor, which was checked non-null
            // there.
            view = getContainerView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(i);
            this.cachedViews.put(i, view);
        }
        return view;
    }

    @Override
    public View getContainerView() {
        return this.itemView;
    }

    /**
     * Casts obj to AssociationNoticeReply, so any other type throws ClassCastException. Each text
     * field falls back to an empty string, so a recycled row never keeps the previous reply's
     * text.
     */
    public void init(Object obj) {
        CharSequence charSequence;
        CharSequence charSequence2;
        CharSequence charSequence3;
        Intrinsics.checkNotNullParameter(obj, "data");

        AssoNoticeDetail.AssociationNoticeReply replay = (AssoNoticeDetail.AssociationNoticeReply) obj;
        String localPhoto = replay.getPhoto1();
        // With no photo any pending load is cleared and the default profile image is shown.
        if (StringUtils.hasValue(localPhoto)) {
            // DATA disk caching stores the fetched source, and centerCrop fills the profile view.
            Glide.with(itemView.getContext())
                    .load(localPhoto)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.img_main_profile_default)
                    .into((ImageView) _$_findCachedViewById(R.id.ivProfile));
        } else {
            ImageView ivProfile = (ImageView) _$_findCachedViewById(R.id.ivProfile);
            Glide.with(itemView.getContext()).clear(ivProfile);
            ivProfile.setImageResource(R.drawable.img_main_profile_default);
        }

        TextView textView = (TextView) _$_findCachedViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(textView, "tvName");

        if (StringUtils.hasValue(replay.getName())) {
            charSequence = replay.getName();
        } else {
            charSequence = "";
        }
        textView.setText(charSequence);

        TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvReply);
        Intrinsics.checkNotNullExpressionValue(textView2, "tvReply");
        if (StringUtils.hasValue(replay.getReply_contents())) {
            charSequence2 = replay.getReply_contents();
        } else {
            charSequence2 = "";
        }
        textView2.setText(charSequence2);

        TextView textView3 = (TextView) _$_findCachedViewById(R.id.tvDate);
        Intrinsics.checkNotNullExpressionValue(textView3, "tvDate");
        if (StringUtils.hasValue(replay.getReg_date())) {
            // Shows only the first ten characters of reg_date.
            charSequence3 = replay.getReg_date().subSequence(0, 10);
        } else {
            charSequence3 = "";
        }
        textView3.setText(charSequence3);

        // Set on every init so each rebound view routes back to this holder.
        this.itemView.setOnClickListener(this);
        this.itemView.setOnLongClickListener(this);
    }

    public void onClick(View view) {
        Function2<? super View, ? super Integer, Unit> function2 = this.onItemClickListener;
        if (function2 != null) {
            if (view == null) {
                Intrinsics.throwNpe();
            }
            // getAdapterPosition is read at tap time, so it reflects moves since binding and is
            // RecyclerView.NO_POSITION (-1) while an update is pending.
            function2.invoke(view, Integer.valueOf(getAdapterPosition()));
        }
    }

    public boolean onLongClick(View view) {
        Function2<? super View, ? super Integer, Unit> function2 = this.onItemLongClickListener;
        if (function2 != null) {
            if (view == null) {
                Intrinsics.throwNpe();
            }
            function2.invoke(view, Integer.valueOf(getAdapterPosition()));
        }
        // Returns true even without a callback, so a long press is consumed and no click follows
        // it.
        return true;
    }
}
