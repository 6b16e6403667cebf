/*
 * Shows a list of strings, each with a check box, and reports each toggle by position to the
 * listener given at construction. Check state is a set of positions, because plain strings carry
 * no flag of their own. The items field is final and never reassigned, so stored positions keep
 * pointing at the same entries.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.CheckableItemBinding2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The adapter keeps the checked positions so that rebound rows show their own state, and the
 * listener is told of each change.
 */
public class StringCheckAdapter extends RecyclerView.Adapter<StringCheckAdapter.StringCheckViewHolder> {
    private final List<String> items;
    /**
     * Set has no remove(int), so remove(position) boxes the int and removes that value, unlike
     * List.remove(int), which removes by index.
     */
    private final Set<Integer> checkedPositions = new HashSet<>();
    private OnItemCheckListener listener;

    public interface OnItemCheckListener {
        void onItemChecked(int position, boolean checked);
    }

    public StringCheckAdapter(ArrayList<String> items, OnItemCheckListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StringCheckAdapter.StringCheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckableItemBinding2 binding = CheckableItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StringCheckViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StringCheckAdapter.StringCheckViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class StringCheckViewHolder extends RecyclerView.ViewHolder {
        CheckableItemBinding2 binding;

        public StringCheckViewHolder(CheckableItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            binding.titleText.setText(items.get(position));
            // Detaching first stops setChecked on a recycled row from calling notifyChecked and
            // changing the set for that row's old position.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(checkedPositions.contains(position));
            binding.checkBox.setOnCheckedChangeListener(
                    (checkBox, isChecked) -> {
                        notifyChecked(position, checkBox, isChecked);
                    });
        }

        private void notifyChecked(int position, CompoundButton checkBox, boolean isChecked) {
            if (isChecked) {
                checkedPositions.add(position);
            } else {
                checkedPositions.remove(position);
            }
            // No null check is made, so the constructor's listener must not be null.
            listener.onItemChecked(position, isChecked);
        }
    }
}
