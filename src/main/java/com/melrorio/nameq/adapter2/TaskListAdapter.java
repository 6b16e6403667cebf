/*
 * Feeds a RecyclerView from one mutable list of untyped items, with a single view type shared by
 * every row at any one time. addItems appends and replaceItems swaps the list; each sets that type
 * and refreshes the whole list. onCreateViewHolder picks a holder class from the layout given at
 * construction plus the current view type, and hands it the click, card and position callbacks
 * stored at that moment. Binding passes each item to the holder's init.
 */
package com.melrorio.nameq.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.holder.CompanyNameCardSimpleViewHolder;
import com.melrorio.nameq.holder.CompanyNameCardViewHolder;
import com.melrorio.nameq.holder.NameCardHolder;
import com.melrorio.nameq.holder.SharedNameCardHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class TaskListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private int layoutResId;
    /**
     * Held by reference: addItems changes the caller's list, and replaceItems makes the adapter
     * share the passed list instead of copying it.
     */
    private ArrayList<Object> items;
    /**
     * Applies to every position, so one list can't mix row kinds; the last add or replace call
     * decides it.
     */
    private int viewType;
    private Function2<? super View, ? super Integer, Unit> onClickListener;
    private Function1<? super Integer, Unit> cardViewCallback;
    private Function1<? super Integer, Unit> positionCallback;

    public TaskListAdapter(int layoutResId, ArrayList<Object> items) {
        super();
        this.layoutResId = layoutResId;
        this.items = items;
    }


    public final void addItems(ArrayList<?> items, int viewType) {
        this.viewType = viewType;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final void replaceItems(ArrayList<?> items, int viewType) {
        this.viewType = viewType;
        this.items = (ArrayList<Object>) items;
        notifyDataSetChanged();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holderCustom, int position) {
        holderCustom.init(items.get(position));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // With payloads present, the row is rebound through init with the full item rather than
        // with a partial update.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.init(items.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutResId, parent, false);

        // Only the item_list_company layout uses the view type. For example, type 2 gives a
        // NameCardHolder on item_list_company3, and an unknown type such as 7 falls back to the
        // type 0 holder.
        if (layoutResId == R.layout.item_list_company) {
            switch (viewType) {
                case 0:
                    return new CompanyNameCardViewHolder(view, onClickListener, cardViewCallback);
                case 1:
                    return new CompanyNameCardSimpleViewHolder(inflater.inflate(R.layout.item_list_company2, parent, false), onClickListener, cardViewCallback);
                case 2:
                    return new NameCardHolder(inflater.inflate(R.layout.item_list_company3, parent, false), onClickListener, cardViewCallback, positionCallback);
                case 3:
                    return new SharedNameCardHolder(inflater.inflate(R.layout.item_list_company3, parent, false), onClickListener, cardViewCallback, positionCallback);
                default:
                    return new CompanyNameCardViewHolder(view, onClickListener, cardViewCallback);
            }
        } else if (layoutResId == R.layout.item_list_company3) {
            return new SharedNameCardHolder(inflater.inflate(R.layout.item_list_company3, parent, false), onClickListener, cardViewCallback, positionCallback);
        } else {
            return new CompanyNameCardViewHolder(view, onClickListener, cardViewCallback);
        }

    }


    /**
     * Holders receive the callback in their constructor, so a holder built before this call keeps
     * the value it was given.
     */
    public final void setOnClickListener(Function2<? super View, ? super Integer, Unit> onClickListener) {
        this.onClickListener = onClickListener;
        notifyDataSetChanged();
    }

    public final void setOnCardViewCallback(Function1<? super Integer, Unit> onCardViewCallbackListener) {
        this.cardViewCallback = onCardViewCallbackListener;
        notifyDataSetChanged();
    }

    public final void setOnPositionCallback(Function1<? super Integer, Unit> onPositionCallbackListener2) {
        this.positionCallback = onPositionCallbackListener2;
        notifyDataSetChanged();
    }

}
