/*
 * Shows a list of AssociationContents as rows with a title and a check box, and stores each row's
 * selection on the item itself so getSelectedItems can collect the checked ones later. setItems
 * swaps in the whole list and redraws. bind reads the item at the row's position and makes a row
 * tap flip both the box and the item's flag.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.ItemDefaultSelectionBinding;
import com.melrorio.nameq.objects.api.AssociationContents;

import java.util.ArrayList;
import java.util.List;

public class AssociationContentsAdapter extends RecyclerView.Adapter<AssociationContentsAdapter.AssociationViewHolder> {

    /**
     * setItems assigns the caller's list by reference, so selection flags written here are visible
     * through that same list.
     */
    List<AssociationContents> items = new ArrayList<>();

    public AssociationContentsAdapter() {}

    /**
     * Walks the whole list in order and keeps items whose flag is set; returns an empty list when
     * nothing is selected.
     */
    public List<AssociationContents> getSelectedItems() {
        List<AssociationContents> list = new ArrayList<>();
        for(AssociationContents item : items) {
            if (item.isSelected()) {
                list.add(item);
            }
        }
        return list;
    }

    @NonNull
    @Override
    public AssociationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDefaultSelectionBinding binding = ItemDefaultSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AssociationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AssociationViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AssociationViewHolder extends RecyclerView.ViewHolder {

        ItemDefaultSelectionBinding binding;

        public AssociationViewHolder(ItemDefaultSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            AssociationContents item = items.get(position);
            binding.titleText.setText(item.company);
            binding.checkBox.setChecked(item.isSelected());
            // The whole row is the tap target. toggleSelection takes the new state from the box's
            // current state, not from the item's flag.
            binding.container.setOnClickListener(v -> toggleSelection(item, v));
        }

        private void toggleSelection(AssociationContents item, View view) {
            // Box and item flag are set together, so a recycled row shows the right state when it
            // is bound again.
            boolean checked = !binding.checkBox.isChecked();
            binding.checkBox.setChecked(checked);
            item.setSelected(checked);
        }
    }

    public void setItems(List<AssociationContents> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
