/*
 * Spinner adapter over a list of strings that inflates one layout for the closed spinner and
 * another for the drop-down rows, writing each string into the child with id text. Both view
 * methods reuse a recycled view when one is passed and inflate a new one otherwise. When the
 * card-list drop-down layout is in use, the drop-down path also sets a background per row. Counts
 * and items come from the held list, not from ArrayAdapter's own storage.
 */
package com.melrorio.nameq.adapter2;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melrorio.nameq.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CardSpinnerAdapter extends ArrayAdapter<String> {
    private final int dropDownLayoutRes;
    private ArrayList<String> items;
    private final int layoutRes;

    public CardSpinnerAdapter(Context context, ArrayList<String> items, int layoutRes, int dropDownLayoutRes) {
        // The superclass gets no list, so getItem and getCount are overridden to read from items
        // instead.
        super(context, layoutRes, dropDownLayoutRes);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = items;
        this.layoutRes = layoutRes;
        this.dropDownLayoutRes = dropDownLayoutRes;
    }

    @Override
    public String getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException, and a null element fails
        // the following check.
        Object obj = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
        return (String) obj;
    }

    @Override
    public int getCount() {
        // Reads the held list's current size, so changes to that list show up on the next call.
        return this.items.size();
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View itemView = view;
        if (view == null) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(this.dropDownLayoutRes, viewGroup, false);
        }
        if (this.dropDownLayoutRes == R.layout.spinner_item_cardlist_dropdown) {
            // Each of the first three rows gets its own background
            int backgroundRes = R.drawable.spinner_drop_bg1;
            // Rows past index 2 fall through to the default bg1, so row 5 shares row 0's
            // background.
            if (position != 0) {
                if (position != 1) {
                    if (position == 2) {
                        backgroundRes = R.drawable.spinner_drop_bg3;
                    }
                } else {
                    backgroundRes = R.drawable.spinner_drop_bg2;
                }
            }
            // Context.getDrawable exists only from API 21, so older versions load the drawable
            // through Resources.getDrawable.
            if (Build.VERSION.SDK_INT >= 21) {
                if (itemView != null) {
                    itemView.setBackground(getContext().getDrawable(backgroundRes));
                }
            } else if (itemView != null) {
                Context context = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                itemView.setBackground(context.getResources().getDrawable(backgroundRes));
            }
        }
        if (itemView != null) {
            TextView textView = (TextView) itemView.findViewById(R.id.text);
            if (textView != null) {
                textView.setText(this.items.get(position));
            }
        }
        // Throws NullPointerException if no view exists here, so the method never returns null.
        if (itemView == null) {
            Intrinsics.throwNpe();
        }
        return itemView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View itemView = view;
        if (view == null) {
            // attachToRoot is false so the adapter view can add the row itself, with the parent
            // supplying layout params.
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false);
        }
        if (itemView != null) {
            // A layout without a text child is returned unchanged, with no text set.
            TextView textView = (TextView) itemView.findViewById(R.id.text);
            if (textView != null) {
                textView.setText(this.items.get(position));
            }
        }
        if (itemView == null) {
            Intrinsics.throwNpe();
        }
        return itemView;
    }
}
