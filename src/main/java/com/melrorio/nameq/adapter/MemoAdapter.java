/*
 * Shows Memo entries as rows, appended with addItems and cleared with clearItems. Each row shows
 * an icon chosen by memo kind, the meeting date, the trimmed description, the update date and an
 * attachment marker. Click and long-click are passed by position to a MemoListener when one is
 * set.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.MemoItemBinding;
import com.melrorio.nameq.objects.api.Memo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MemoAdapter extends RecyclerView.Adapter<MemoAdapter.MemoViewHolder> {

    List<Memo> items = new ArrayList<>();

    /**
     * Shared by all rows; it shows year, month and day with two-digit month and day, each followed
     * by its unit label.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy년 MM월 dd일");
    MemoListener listener;

    /**
     * The parameter shadows the field, so the notify count is the number of new memos, inserted
     * after the existing ones.
     */
    public void addItems(List<Memo> items) {
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public Memo getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MemoViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public MemoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MemoItemBinding binding = MemoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MemoViewHolder(binding);
    }

    public void setListener(MemoListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MemoViewHolder extends RecyclerView.ViewHolder {

        MemoItemBinding binding;

        public MemoViewHolder(@NonNull MemoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            Memo item = getItem(position);

            // Kind 1 shows the meeting icon, kinds 2 to 4 share the call icon, and every other
            // kind falls back to the memo icon.
            switch(item.getKind()) {
                case 1:
                    binding.imageRight.setImageResource(R.drawable.icon_memo_list_icon_history_meeting);
                    break;

                case 2:
                case 3:
                case 4:
                    binding.imageRight.setImageResource(R.drawable.icon_memo_list_icon_history_call);
                    break;

                default:
                    binding.imageRight.setImageResource(R.drawable.icon_memo_list_icon_history_memo);
                    break;
            }

            // Each text view is set in both branches so a recycled row never keeps a previous
            // memo's text.
            if(StringUtils.hasValue(item.mettingDate)) {
                binding.bodyText.setText(item.mettingDate);
            } else {
                binding.bodyText.setText("");
            }

            if(StringUtils.hasValue(item.description)) {
                binding.titleText.setText(item.description.trim());
            } else {
                binding.titleText.setText("");
            }

            try {
                // updateDate is in seconds, and multiplying by 1000 gives the milliseconds Date
                // expects; for example, 86400 becomes 86400000, one day after the epoch. When
                // updateDate is 0 or less, dateText is not touched.
                if(item.updateDate > 0) {
                    binding.dateText.setText(dateFormat.format(new Date(item.updateDate * 1000)));
                }
            }catch(Exception e) {
                AppLogger.logException(e);
            }

            // The left icon marks a memo with at least one of its six file or image slots filled.
            if(StringUtils.hasValue(item.file1) ||
                    StringUtils.hasValue(item.file2) ||
                    StringUtils.hasValue(item.file3) ||
                    StringUtils.hasValue(item.image1) ||
                    StringUtils.hasValue(item.image2) ||
                    StringUtils.hasValue(item.image3)) {
                binding.imageLeft.setVisibility(View.VISIBLE);
            } else {
                binding.imageLeft.setVisibility(View.GONE);
            }

            // Both handlers check for a null listener, so rows can be tapped before setListener is
            // called.
            binding.getRoot().setOnClickListener(v -> {
                if(listener != null) {
                    listener.onItemClick(position);
                }
            });

            binding.getRoot().setOnLongClickListener(v -> {
                if(listener != null) {
                    listener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

    public interface MemoListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }
}
