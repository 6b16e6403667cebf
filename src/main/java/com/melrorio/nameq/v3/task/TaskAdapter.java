/*
 * Displays report summaries as rows of a RecyclerView and keeps them in one list that clearItems,
 * addItems and removeItem change, each sending the matching change notice. ViewHolder.bind fills a
 * row from the summary at its position and shortens or blanks empty fields. Clicks and long clicks
 * on a row are passed as that position to the ReportListener set through setReportListener.
 */
package com.melrorio.nameq.v3.task;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ReportItemBinding2;
import com.melrorio.nameq.models.api.ReportSummary;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {
    /**
     * Backing list for getItemCount and getItem; changes go through the methods below so the
     * RecyclerView is told of each one.
     */
    List<ReportSummary> items = new ArrayList<>();

    TaskDetailViewModel2 viewModel;
    ReportListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ReportItemBinding2 binding;

        public ViewHolder(ReportItemBinding2 binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        /**
         * The position is captured by the click lambdas at bind time, which is why removeItem
         * rebinds the later rows so they report their new index.
         */
        public void bind(final int position) {
            ReportSummary item = getItem(position);

            // A failure while formatting any field is logged and the remaining fields may stay
            // unset, but the click listeners below are still attached.
            try {
                // A missing creator or level becomes an empty string, so creator "A" without a
                // level gives "작성자 : A " with a trailing space.
                String authorInfo = String.format("작성자 : %s %s",
                        (StringUtils.hasValue(item.creator) ? item.creator : ""),
                        (StringUtils.hasValue(item.creatorLevel) ? item.creatorLevel : ""));

                binding.dateText.setText(item.contTitle);
                binding.countText.setText(authorInfo);
                if(StringUtils.hasValue(item.description)) {
                    // only the part before the "###" marker is shown
                    if(item.description.contains("###")) {
                        // For "memo###rest" only "memo" is shown.
                        binding.statusText.setText(item.description.substring(0,item.description.indexOf("###")));
                    }
                    else {
                        binding.statusText.setText(item.description);
                    }
                }
                else {
                    binding.statusText.setText("");
                }
                if(item.filesCount != null) {
                    binding.valueText.setText(String.format("%d", item.filesCount));
                }
                else {
                    binding.valueText.setText("");
                }
                if(item.repliesCount != null) {
                    binding.titleText.setText(String.format("%d", item.repliesCount));
                }
                else {
                    binding.titleText.setText("");
                }

                String expenseDate = "";
                if(StringUtils.hasValue(item.expenseDate)) {
                    // Text like "xTy" keeps only "x", the part before the first T; text without a
                    // T is shown whole.
                    if(item.expenseDate.contains("T")) {
                        expenseDate = item.expenseDate.substring(0, item.expenseDate.indexOf("T"));
                    }
                    else {
                        expenseDate = item.expenseDate;
                    }
                }
                binding.nameText.setText(expenseDate);
            }catch (Exception e) {
                AppLogger.logException(e);
            }

            binding.getRoot().setOnClickListener(view -> {
                if(listener != null) {
                    listener.onItemClick(position);
                }
            });

            binding.getRoot().setOnLongClickListener(view -> {
                if(listener != null) {
                    listener.onItemLongClick(position);
                }

                // Returning false leaves the long press unconsumed, so when the finger lifts the
                // view's normal click can also run and onItemClick fires after onItemLongClick.
                return false;
            });
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<ReportSummary> items) {
        // The start index of the new rows is the old size: with 3 rows and 2 added, rows 3 and 4
        // are reported as inserted.
        int position = this.items.size();
        this.items.addAll(items);
        // Here items is the parameter, so the count is the size of the added batch, not of the
        // whole list.
        notifyItemRangeInserted(position, items.size());
    }

    public ReportSummary getItem(int position) {
        return items.get(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Rebinding from the removed index onward refreshes the positions that the click listeners
        // of later rows captured.
        notifyItemRangeChanged(position, items.size());
    }

    public TaskAdapter(TaskDetailViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public void setReportListener(ReportListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create view holder to hold reference
        ReportItemBinding2 binding = ReportItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Positions passed here are indices into items at the time the row was bound, usable with
     * getItem.
     */
    public interface ReportListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }
}
