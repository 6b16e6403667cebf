/*
 * RecyclerView adapter for report replies. It keeps its own list of ReportReply and tells the
 * RecyclerView about each change with the matching notify call. Each row is bound from the item at
 * its position, showing avatar, name, the date part of signdate and the comment. A long press
 * reports that bind-time position to an optional listener.
 */
package com.melrorio.nameq.v3.task;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ItemReportReplyBinding;
import com.melrorio.nameq.models.api.ReportReply;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ReportReplyAdapter extends RecyclerView.Adapter<ReportReplyAdapter.ViewHolder> {

    /**
     * Backing list that getItemCount and bind read from; change it only through the methods below
     * so the notify calls stay in step.
     */
    List<ReportReply> items = new ArrayList<>();

    /**
     * Optional long-press listener; with null, long presses report nothing.
     */
    OnItemLongClickListener listener;

    public void addItem(ReportReply item) {
        int position = items.size();
        items.add(item);
        notifyItemInserted(position);
    }

    /**
     * With 3 items already held, adding 2 notifies an inserted range starting at 3 with a count of
     * 2.
     */
    public void addItems(List<ReportReply> itemList) {
        int position = items.size();
        items.addAll(itemList);
        notifyItemRangeInserted(position, itemList.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public ReportReply getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReportReplyBinding binding =
                ItemReportReplyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    /**
     * The position must be within 0 to size-1, otherwise List.remove throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so their long-press handlers capture the new
        // positions. For example, removing index 1 of 5 refreshes from index 1 for a count of 4.
        notifyItemRangeChanged(position,items.size());
    }

    /**
     * Replaces the whole list and rebinds every row.
     */
    public void setItems(List<ReportReply> itemList) {
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemReportReplyBinding binding;

        public ViewHolder(ItemReportReplyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The position passed in is captured by the long-press handler, so it stays valid only
         * until the list changes and the row is rebound.
         */
        public void bind(int position) {
            ReportReply item = getItem(position);
            // With no photo, no load is started and the avatar is cleared.
            if (StringUtils.hasValue(item.photo)) {
                Glide.with(binding.avatarImage.getContext())
                        .load(item.photo)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.avatarImage);

            } else {
                Glide.with(binding.avatarImage.getContext()).clear(binding.avatarImage);
                binding.avatarImage.setImageDrawable(null);
            }
            binding.dateText.setText(item.name);
            // If signdate contains a space, only the text before the first one is shown ("A B"
            // gives "A"); with no space, the whole text is shown.
            int index = item.signdate.indexOf(" ");
            String signdate = index < 0 ? item.signdate : item.signdate.substring(0, index);
            binding.nameText.setText(signdate);
            binding.writerText.setText(item.comment);

            binding.getRoot().setOnLongClickListener(view -> {
                OnItemLongClickListener listener = ReportReplyAdapter.this.listener;
                if (listener != null) {
                    listener.onItemLongClick(position);
                }
                // Returning false leaves the long press unconsumed, so other handling of the event
                // still runs.
                return false;
            });
        }
    }

}
