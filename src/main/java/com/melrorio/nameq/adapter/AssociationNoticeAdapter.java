/*
 * Backs a growable RecyclerView list of AssociationNotice rows. Pages of notices are appended
 * through addItems, and each holder looks up its notice by position when it binds. A tap on a row
 * goes to an optional AdapterView.OnItemClickListener with the row's position, which the caller
 * can pass to getNotice.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.AssociationNoticeItemBinding;
import com.melrorio.nameq.objects.api.AssociationNotice;

import java.util.ArrayList;
import java.util.List;

public class AssociationNoticeAdapter extends RecyclerView.Adapter<AssociationNoticeAdapter.AssociationNoticeViewHolder> {
    private List<AssociationNotice> notices = new ArrayList<>();

    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Appends at the end and announces only the new range, so existing rows are not rebound. For
     * example, 10 existing notices plus 5 new ones report an insertion of 5 starting at index 10.
     */
    public void addItems(List<AssociationNotice> items) {
        int currentLastIndex = notices.size();
        notices.addAll(items);
        notifyItemRangeInserted(currentLastIndex, items.size());
    }

    public AssociationNotice getNotice(int position) {
        return notices.get(position);
    }

    @Override
    public void onBindViewHolder(AssociationNoticeViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public AssociationNoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AssociationNoticeItemBinding binding = AssociationNoticeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AssociationNoticeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    public class AssociationNoticeViewHolder extends RecyclerView.ViewHolder {

        AssociationNoticeItemBinding binding;

        public AssociationNoticeViewHolder(AssociationNoticeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            AssociationNotice notice = getNotice(position);
            // The notice title goes into bodyText and showDate goes into titleText.
            binding.bodyText.setText(notice.title);
            binding.titleText.setText(notice.showDate);

            // Taps do nothing until setOnItemClickListener has supplied a listener. The parent
            // argument is null and the id is 0.
            binding.getRoot().setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(null, binding.getRoot(), position, 0);
                }
            });
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
