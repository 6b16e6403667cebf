/*
 * Shows a fixed list of strings as selectable rows. The strings are copied from the array given at
 * construction, and tapping a row's text reports its position to the listener passed to the
 * constructor. The list never changes after construction, so no change notifications are needed
 * and reported positions always match the original array's indexes.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.SelectableItemBinding;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {
    private final List<String> items = new ArrayList<>();
    private OnSelectListener listener;

    public StringListAdapter(String[] items, OnSelectListener listener) {

        // Copies each element into the adapter's own list, so later changes to the caller's array
        // do not affect the rows. A null array throws here.
        for (String item : items) {
            this.items.add(item);
        }

        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull StringViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SelectableItemBinding binding = SelectableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StringViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {
        SelectableItemBinding binding;

        public StringViewHolder(@NonNull SelectableItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(int position) {
            binding.itemText.setText(items.get(position));
            // Only the text view handles the tap, and the listener is called directly, so it must
            // be non-null. The position is the one captured at bind time.
            binding.itemText.setOnClickListener(v -> listener.onSelect(position));
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
