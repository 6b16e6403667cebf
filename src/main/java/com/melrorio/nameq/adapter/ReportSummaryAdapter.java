/*
 * Lists report summaries showing author, description, file and reply counts and an expense date.
 * Taps and long taps are reported by position to a ReportItemListener. Rows are appended with
 * addItems, cleared with clearItems and removed one at a time with removeItem, each followed by
 * the matching RecyclerView notification. A failure while filling in the text is logged, and the
 * click handlers are still attached.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.association.ReportViewModel;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ReportItemBinding2;
import com.melrorio.nameq.models.api.ReportSummary;

import java.util.ArrayList;
import java.util.List;

public class ReportSummaryAdapter extends RecyclerView.Adapter<ReportSummaryAdapter.ReportViewHolder> {

    ReportViewModel presenter;

    List<ReportSummary> reports = new ArrayList<>();
    ReportItemListener listener;

    public interface ReportItemListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }

    public ReportSummaryAdapter(ReportViewModel presenter) {

        this.presenter = presenter;
    }

    /**
     * Appends and announces only the new range. For example, 4 existing reports plus 3 new ones
     * report an insertion of 3 starting at index 4.
     */
    public void addItems(List<ReportSummary> items) {
        int currentLastIndex = reports.size();
        reports.addAll(items);
        notifyItemRangeInserted(currentLastIndex, items.size());
    }

    /**
     * A full refresh is used because every row disappears at once.
     */
    public void clearItems() {
        reports.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReportItemBinding2 binding = ReportItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReportViewHolder(binding);
    }

    /**
     * May be set after rows are bound, because the click lambdas read this field at tap time.
     */
    public void setListener(ReportItemListener listener) {
        this.listener = listener;
    }

    public ReportSummary getItem(int position) {
        return reports.get(position);
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        ReportItemBinding2 binding;

        public ReportViewHolder(ReportItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            ReportSummary item = getItem(position);

            try {
                String author = "";
                String level = "";

                if (StringUtils.hasValue(item.creator)) {
                    author = item.creator;
                }

                if (StringUtils.hasValue(item.creatorLevel)) {
                    level = item.creatorLevel;
                }

                // A missing creator or level becomes an empty string, so the label still formats.
                // For example, an author with no level gives "작성자 : " plus the author followed by
                // a trailing space.
                String authorInfo = String.format("작성자 : %s %s", author, level);


                binding.dateText.setText(item.contTitle);
                binding.countText.setText(authorInfo);

                if (StringUtils.hasValue(item.description)) {
                    // Only the text before the first "###" is shown, so "Lunch###note" shows
                    // "Lunch".
                    if (item.description.contains("###")) {
                        binding.statusText.setText(item.description.substring(0, item.description.indexOf("###")));
                    } else {
                        binding.statusText.setText(item.description);
                    }
                } else {
                    binding.statusText.setText("");
                }

                // The counts are Integer objects and may be null; a null count shows empty text
                // instead of a number.
                if (item.filesCount != null) {
                    binding.valueText.setText(String.format("%d", item.filesCount));
                } else {
                    binding.valueText.setText("");
                }

                if (item.repliesCount != null) {
                    binding.titleText.setText(String.format("%d", item.repliesCount));
                } else {
                    binding.titleText.setText("");
                }

                String date = "";
                // A timestamp is cut at the first "T", keeping only the part before it. A value
                // without "T" is shown whole.
                if (StringUtils.hasValue(item.expenseDate)) {
                    if (item.expenseDate.contains("T")) {
                        date = item.expenseDate.substring(0, item.expenseDate.indexOf("T"));
                    } else {
                        date = item.expenseDate;
                    }
                }
                binding.nameText.setText(date);
            } catch (Exception e) {
                AppLogger.logException(e);
            }

            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });

            binding.getRoot().setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onItemLongClick(position);
                }
                // Returning false leaves the long press unconsumed, so the view can still deliver
                // a click when the touch ends.
                return false;
            });
        }
    }

    public void removeItem(int position) {
        reports.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift down, but their click lambdas captured their old
        // positions. Rebinding from the removed position onward refreshes them; for example,
        // removing index 2 from 6 items rebinds from index 2.
        notifyItemRangeChanged(position, reports.size());
    }
}
