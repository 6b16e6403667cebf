/*
 * Shows a list of strings as dropdown rows and reports the tapped row to an
 * AdapterView.OnItemClickListener.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.DropdownBinding;

import java.util.ArrayList;

public class StringListAdapter3 extends RecyclerView.Adapter<StringListAdapter3.StringListViewHolder> {

    /**
     * The caller's list is held directly, so the caller must follow any change to it with a notify
     * call.
     */
    private ArrayList<String> items;
    private AdapterView.OnItemClickListener itemClickListener;

    public StringListAdapter3(ArrayList<String> items, AdapterView.OnItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(StringListViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public StringListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DropdownBinding binding = DropdownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StringListViewHolder(binding);
    }

    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class StringListViewHolder extends RecyclerView.ViewHolder {

        DropdownBinding binding;

        public StringListViewHolder(DropdownBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            binding.labelText.setText(getItem(position));

            // The listener receives a null parent, rootLayout as the view, the bound position and
            // id 0. Taps are ignored while the listener is null.
            binding.rootLayout.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(null, binding.rootLayout, position, 0);
                }
            });
        }
    }
}
