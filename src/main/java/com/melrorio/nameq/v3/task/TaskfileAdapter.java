/*
 * RecyclerView adapter that shows a list of text labels, each paired by index with a link string
 * kept in a parallel list. The add, remove and clear calls that change both lists keep index i of
 * items matched with index i of links, so getURL(position) returns the link of the row at that
 * position. Each row puts its label into the bound text view, and a tap calls the registered
 * item-click listener with the row position that was captured when the row was bound.
 */
package com.melrorio.nameq.v3.task;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.ItemReportAttachedBinding;

import java.util.ArrayList;
import java.util.List;

public final class TaskfileAdapter extends RecyclerView.Adapter<TaskfileAdapter.ViewHolder>  {

    /**
     * Labels and links are parallel lists: the row count comes from items alone, and links is read
     * only through getURL and getLinks.
     */
    private List<String> items = new ArrayList<>();
    private List<String> links = new ArrayList<>();
    private OnItemClickListener mListener;
    private OnItemLongClickListener listener;


    public void addItem(String item,String link) {
        // The size is read before adding, so it is the new row's index: with 3 items, the new one
        // is inserted and announced at 3.
        int position = items.size();
        items.add(item);
        links.add(link);
        notifyItemInserted(position);
    }

    public void addItems(List<String> item) {
        // The inserted range starts at the old size and is as long as the incoming list, e.g. 2
        // rows added to 3 fill positions 3 and 4.
        int startPosition = items.size();
        items.addAll(item);
        notifyItemRangeInserted(startPosition, item.size());
    }


    public void clearItems() {
        items.clear();
        links.clear();
        // Every row is gone, so the whole data set is announced as changed.
        notifyDataSetChanged();
    }


    /**
     * Returns the backing list itself, so a caller's edits reach the adapter without any change
     * notification.
     */
    public List<String> getItems() {
        return items;
    }

    public String getItem(int position) {
        return items.get(position);
    }


    public String getURL(int position){
        return links.get(position);
    }

    public List<String> getLinks() {
        return links;
    }


    /**
     * Replaces the reference without notifying, so visible rows update only on the next rebind.
     */
    public void setLinks(List<String> links) {
        this.links = links;
    }

    /**
     * The same index is removed from both lists to keep labels and links paired.
     */
    public void removeItem(int position) {
        items.remove(position);
        links.remove(position);
        notifyItemRemoved(position);
        // The rows after the removed one are rebound so that their click listeners capture their
        // new, shifted positions.
        notifyItemRangeChanged(position, items.size());
    }


    @NonNull
    @Override
    public TaskfileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReportAttachedBinding binding = ItemReportAttachedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskfileAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder  {
        private ItemReportAttachedBinding binding;

        public ViewHolder(ItemReportAttachedBinding binding1) {
            super(binding1.getRoot());
            binding = binding1;
        }

        /**
         * The position is fixed into the click listener here, which is why removeItem rebinds the
         * rows that follow.
         */
        public void bind(int position) {
            final String item = getItem(position);
            binding.tvAttached.setText(item);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("TAG", "bind: click view");
                    // The listener is read at click time, so one set after binding still receives
                    // taps.
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });

        }

        public ItemReportAttachedBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemReportAttachedBinding binding) {
            this.binding = binding;
        }
    }

    /** 아이템 클릭 리스너 */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(int position);
    }
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.listener = listener;
    }


    public OnItemLongClickListener getListener() { return listener; }

    public void setListener(OnItemLongClickListener listener) { this.listener = listener; }

    public OnItemClickListener getMListener() { return mListener; }

    public void setMListener(OnItemClickListener mListener) {this.mListener = mListener; }

    /**
     * Swaps the list reference without notifying, unlike setItems1 below.
     */
    public void setItems(List<String> items) { this.items = items; }

    /**
     * Copies into the existing list and refreshes every row, so earlier references from getItems
     * see the new contents.
     */
    public void setItems1(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }



}
