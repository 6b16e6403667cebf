/*
 * Shows a list of AssociationContents rows in a RecyclerView, each inflated from
 * SummaryAssociationItemBinding. setContents swaps in a whole list and redraws every row. Each
 * holder reads the adapter's current list by position when it binds. A tap goes to an optional
 * AdapterView.OnItemClickListener along with the row's position, and the caller can pass that
 * position to getContent to fetch the tapped item.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.association.SummaryViewModel;
import com.melrorio.nameq.databinding.SummaryAssociationItemBinding;
import com.melrorio.nameq.objects.api.AssociationContents;

import java.util.ArrayList;

public class AssociationContentsAdapter2 extends RecyclerView.Adapter<AssociationContentsAdapter2.AssociationContentsViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setContents is first called.
     */
    private ArrayList<AssociationContents> contents = new ArrayList<>();
    private SummaryViewModel presenter;
    private AdapterView.OnItemClickListener itemClickListener;

    public AssociationContentsAdapter2(SummaryViewModel presenter) {
        this.presenter = presenter;
    }

    public AssociationContents getContent(int position) {
        return contents.get(position);
    }

    @Override
    public void onBindViewHolder(AssociationContentsViewHolder holder, int position) {
        holder.bind(presenter, position);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public AssociationContentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SummaryAssociationItemBinding binding = SummaryAssociationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AssociationContentsViewHolder(binding);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear only
     * after another notify call.
     */
    public void setContents(ArrayList<AssociationContents> items) {
        this.contents = items;
        notifyDataSetChanged();
    }

    public class AssociationContentsViewHolder extends RecyclerView.ViewHolder {

        SummaryAssociationItemBinding binding;

        public AssociationContentsViewHolder(SummaryAssociationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SummaryViewModel presenter, int position) {
            // Fields are placed exactly as mapped here: notice_title into tvPeriod, company into
            // tvTitle and show_date into tvCompany.
            binding.tvPeriod.setText(contents.get(position).notice_title);
            binding.tvTitle.setText(contents.get(position).company);
            binding.tvCompany.setText(contents.get(position).show_date);

            // The position is captured when the row is bound. The listener gets a null parent and
            // id 0, so receivers can rely only on the view and the position.
            binding.getRoot().setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(null, v, position, 0);
                }
            });
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
