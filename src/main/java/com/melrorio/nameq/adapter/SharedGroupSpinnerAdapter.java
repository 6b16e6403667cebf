/*
 * Supplies SharedGroup names to an Android Spinner, using one layout for the closed spinner in
 * getView and another for the open list in getDropDownView. Rows in the open list send click and
 * long-click to a SpinnerItemListener, so the caller decides what a tap does. setGroups refills
 * the adapter's own list from the entries it is given.
 */
package com.melrorio.nameq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.api.SharedGroup;

import java.util.ArrayList;
import java.util.List;

public class SharedGroupSpinnerAdapter extends BaseAdapter {

    private SpinnerItemListener listener;
    /**
     * Owned by the adapter: setGroups clears it and copies entries in, so later changes to the
     * caller's list are not seen.
     */
    private ArrayList<SharedGroup> groups = new ArrayList<>();
    private LayoutInflater inflater;

    public SharedGroupSpinnerAdapter(Context context, SpinnerItemListener listener) {
        this.listener = listener;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SharedGroup getItem(int position) {
        return groups.get(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setGroups(List<SharedGroup> items) {
        groups.clear();
        groups.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final View view;
        // Reuses a recycled row when the Spinner supplies one; otherwise inflates the dropdown
        // layout.
        if (null == convertView) {
            view = inflater.inflate(R.layout.spinner_default_dropdown, parent, false);
        } else {
            view = convertView;
        }

        SharedGroup item = groups.get(position);
        TextView textView = view.findViewById(R.id.tvText);
        textView.setText(item.name);
        // The listeners are reattached on every call so that a reused view reports its new
        // position.
        textView.setOnClickListener(v -> onSpinnerItemClick(position, v));
        textView.setOnLongClickListener(v -> onSpinnerItemLongClick(position, v));
        return view;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view;
        // The closed spinner uses its own layout and shows only the name, with no listeners.
        if (null == convertView) {
            view = inflater.inflate(R.layout.spinner_default_normal, parent, false);
        } else {
            view = convertView;
        }

        if(null != groups) {
            SharedGroup item = groups.get(position);
            TextView textView = view.findViewById(R.id.tvText);
            textView.setText(item.name);
        }
        return view;
    }

    private void onSpinnerItemClick(int position, View view)
    {
        if(null != listener) {
            listener.onSpinnerItemClick(view, position);
        }
    }

    private boolean onSpinnerItemLongClick(int position, View view)
    {
        if(null != listener) {
            listener.onSpinnerItemLongClick(view, position);
        }
        // Returns true so the long press is consumed and no click follows.
        return true;
    }

    public interface SpinnerItemListener {
        void onSpinnerItemClick(View v, final int position);
        void onSpinnerItemLongClick(View v, final int position);
    }
}
