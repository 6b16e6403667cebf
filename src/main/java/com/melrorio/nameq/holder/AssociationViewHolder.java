/*
 * Binds one association entry to a row showing its name, its manager name and the first ten
 * characters of its insert date. Taps and long presses go to separate callbacks with the row's
 * adapter position. Label views are found once through findCachedViewById and kept in a per-holder
 * map, so rebinding a recycled row skips repeated findViewById searches. init must run before
 * clicks can reach the holder, because it attaches both listeners.
 */
package com.melrorio.nameq.holder;

import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.objects.api.AssociationInfo;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

public final class AssociationViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener, LayoutContainer {

    private final View itemView;
    private String tag;
    private Function2<? super View, ? super Integer, Unit> clickCallback;
    private Function1<? super Integer, Unit> positionCallback;
    private Function2<? super View, ? super Integer, Unit> longClickCallback;
    /**
     * Maps view ids to found views; created lazily on the first lookup.
     */
    private HashMap cachedViews;



    /**
     * Instantiates a new Association view holder.
     *
     * @param itemView         the view
     * @param clickCallback    the click callback
     * @param positionCallback the position callback
     */
    public AssociationViewHolder(View itemView, Function2<? super View, ? super Integer, Unit> clickCallback, Function1<? super Integer, Unit> positionCallback, Function2<? super View, ? super Integer, Unit> clickCallbacklong) {
        super(itemView);
        this.itemView = itemView;
        this.clickCallback = clickCallback;
        this.positionCallback = positionCallback;
        this.longClickCallback = clickCallbacklong;
        this.tag = AssociationViewHolder.class.getSimpleName();
     }


    /**
     * Returns the cached view for id, or searches the container and stores the result. A null
     * result is stored too, but since get then returns null, the search simply repeats on the next
     * call.
     */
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

    @Override
    public void init(Object item) {
        if (item instanceof AssociationInfo.AssoInfo) {
            TextView textView = (TextView) findCachedViewById(R.id.company);
            textView.setText(((AssociationInfo.AssoInfo) item).getName());
            TextView textView2 = (TextView) findCachedViewById(R.id.maker);
            textView2.setText(((AssociationInfo.AssoInfo) item).getManager_name());
            TextView textView3 = (TextView) findCachedViewById(R.id.makedate);
            // Takes characters 0 to 9 of the insert date; a value shorter than ten characters
            // makes subSequence throw.
            textView3.setText(((AssociationInfo.AssoInfo) item).getInsert_date().subSequence(0, 10));
        }
        this.itemView.setOnClickListener(this);
        this.itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Function2<? super View, ? super Integer, Unit> clickCallback = this.clickCallback;
        if (clickCallback != null) {
            clickCallback.invoke(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Function2<? super View, ? super Integer, Unit> longClickCallback = this.longClickCallback;
        if (longClickCallback != null) {
            longClickCallback.invoke(v, getAdapterPosition());
        }
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }


}
