/*
 * Lists AssociationContents entries in a RecyclerView, showing each entry's company text in a
 * dialog item row. Items arrive through setItems, which stores the list without copying it and
 * redraws every row. A click on a row reports its position to the listener set by
 * setOnItemClickListener, with a null parent and an id of 0.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.DialogItemBinding;
import com.melrorio.nameq.objects.api.AssociationContents;

import java.util.ArrayList;
import java.util.List;

public class AssociationAdapter extends RecyclerView.Adapter<AssociationAdapter.AssociationViewHolder> {
    private AdapterView.OnItemClickListener listener;

    /**
     * Package-visible and replaced whole by setItems; it starts empty, so getItemCount returns 0
     * before any items are set.
     */
    List<AssociationContents> contents = new ArrayList<>();

    public AssociationContents getContents(int position) {
       return contents.get(position);
    }

    @Override
    public void onBindViewHolder(AssociationViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public AssociationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogItemBinding binding = DialogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AssociationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<AssociationContents> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    public class AssociationViewHolder extends RecyclerView.ViewHolder {
        DialogItemBinding binding;

        public AssociationViewHolder(@NonNull DialogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int position) {
            AssociationContents item =  getContents(position);
            binding.itemText.setText(item.company);

            // The position is captured at bind time, but the listener field is read when the click
            // happens, so a listener set after binding still receives clicks.
            binding.getRoot().setOnClickListener(v-> {
                if( listener != null)
                    listener.onItemClick(null, binding.getRoot(), position, 0);
            });
        }
    }
}
