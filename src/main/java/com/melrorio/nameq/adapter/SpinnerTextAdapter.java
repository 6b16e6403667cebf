/*
 * Plain spinner adapter over strings. The closed spinner and the dropdown rows both show each
 * string unchanged in a tvText view, each with its own layout. A layout is inflated only when
 * Android passes no reusable view. Item ids are the positions, and the list passed to the
 * constructor is used as it is.
 */
package com.melrorio.nameq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorio.nameq.R;

import java.util.ArrayList;

public class SpinnerTextAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<String> items;

    public SpinnerTextAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // A reused view is assumed to come from this same dropdown layout, so findViewById still
        // finds tvText.
        if (view == null) {
            view = inflater.inflate(R.layout.spinner_default_dropdown, parent, false);
        }

        String text = getItem(position);
        TextView textView = (TextView) view.findViewById(R.id.tvText);
        textView.setText(text);
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The closed view uses the normal layout; its tvText shows the selected string.
        if (view == null) {
            view = inflater.inflate(R.layout.spinner_default_normal, parent, false);
        }

        if (items != null) {
            String text = getItem(position);
            TextView textView = (TextView) view.findViewById(R.id.tvText);
            textView.setText(text);
        }
        return view;
    }
}
