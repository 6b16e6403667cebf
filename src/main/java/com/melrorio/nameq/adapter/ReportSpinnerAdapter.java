/*
 * Spinner adapter over a list of strings. The closed spinner shows the selected string unchanged,
 * while each dropdown row splits its string on "/" and puts each non-empty piece on its own line.
 * Each view is inflated only when Android passes no reusable view, and item ids are the positions.
 */
package com.melrorio.nameq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;

import java.util.ArrayList;

public class ReportSpinnerAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> items;
    public ReportSpinnerAdapter(Context context, ArrayList<String> items) {
        this.context = context;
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
        if (view == null) {
            view = inflater.inflate(R.layout.spinner_default_dropdown, parent, false);
        }

        String text = getItem(position);
        // Empty pieces are skipped, and a newline goes before every kept piece except the one at
        // index 0. So "A/B/C" becomes three lines, and "/B" becomes a newline followed by "B"
        // because "B" sits at index 1.
        String[] parts = text.split("/");
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (StringUtils.hasValue(part)) {
                if (i != 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(part);
            }
        }
        TextView textView = (TextView) view.findViewById(R.id.tvText);
        textView.setText(stringBuilder.toString());
        // Makes the row non-clickable, so the dropdown list itself handles the selection tap.
        view.setClickable(false);
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // The closed view uses a different layout from the dropdown rows; both must contain a
            // tvText view.
            view = inflater.inflate(R.layout.spinner_report_normal, parent, false);
        }

        if (items != null) {
            String text = getItem(position);
            TextView textView = (TextView) view.findViewById(R.id.tvText);
            textView.setText(text);
        }
        return view;
    }
}
