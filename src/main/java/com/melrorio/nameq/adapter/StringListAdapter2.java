/*
 * Shows a fixed array of strings as tappable rows and reports the tapped index to a
 * StringItemListener.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.DialogItemBinding;

public class StringListAdapter2 extends RecyclerView.Adapter<StringListAdapter2.StringViewHolder> {
    /**
     * Set once in the constructor and never changed, so no change notifications are needed.
     */
    private final String[] items;
    private StringItemListener listener;

    public StringListAdapter2(String[] items, StringItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull StringViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DialogItemBinding binding = DialogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StringViewHolder(binding);
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {
        DialogItemBinding binding;

        public StringViewHolder(@NonNull DialogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per view holder rather than on each bind, so it reads
            // the row's current position at click time instead of capturing one.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();

                    // NO_POSITION means the row is not currently tied to a data position, so such
                    // taps are dropped.
                    if (pos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(pos);
                    }
                }
            });
        }

        public void bind(int position) {
            binding.itemText.setText(getItem(position));
        }
    }

    public String getItem(int position) {
        return this.items[position];
    }

    public interface StringItemListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // The count always equals the array length, since the array never changes.
        return items.length;
    }
}
