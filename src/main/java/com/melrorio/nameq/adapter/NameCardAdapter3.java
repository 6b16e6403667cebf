/*
 * Shows NameCard summaries as alternating cards. Tapping the card, the edit button or the delete
 * button is passed by position to a NameCardListener. setItems replaces the whole list and rebinds
 * every row. All three click paths skip the call when no listener is set.
 */
package com.melrorio.nameq.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ItemSummaryNameCardBinding;
import com.melrorio.nameq.models.database.NameCard;

import java.util.ArrayList;

public class NameCardAdapter3 extends RecyclerView.Adapter<NameCardAdapter3.NameCardViewHolder> {

    /**
     * Replaced by reference in setItems; the adapter never changes its contents.
     */
    ArrayList<NameCard> items = new ArrayList<>();
    NameCardListener listener;

    public NameCard getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull NameCardViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public NameCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSummaryNameCardBinding binding = ItemSummaryNameCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NameCardViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(ArrayList<NameCard> items) {
        // Keeps the caller's list itself, so the caller should call setItems again after changing
        // it.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NameCardViewHolder extends RecyclerView.ViewHolder {

        ItemSummaryNameCardBinding binding;

        public NameCardViewHolder(@NonNull ItemSummaryNameCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            NameCard item = getItem(position);
            Log.d("TAG", "bind: ");

            // The four fields go into views whose ids do not match them: company into textName,
            // level into textCompany, name into textPhone and part into textEmail. A missing value
            // becomes empty text, so recycled rows are cleared.
            if (StringUtils.hasValue(item.company)) {
                binding.textName.setText(item.company);
            } else {
                binding.textName.setText("");
            }

            if (StringUtils.hasValue(item.level)) {
                binding.textCompany.setText(item.level);
            } else {
                binding.textCompany.setText("");
            }

            if (StringUtils.hasValue(item.name)) {
                binding.textPhone.setText(item.name);
            } else {
                binding.textPhone.setText("");
            }

            if (StringUtils.hasValue(item.part)) {
                binding.textEmail.setText(item.part);
            } else {
                binding.textEmail.setText("");
            }

            // buttonDelete reports onActionButtonClick, buttonEdit reports onCheckClick, and the
            // whole card reports onItemClick.
            binding.buttonDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onActionButtonClick(position);
                }
            });

            binding.buttonEdit.setOnClickListener(v -> onCheckButtonClick(position, v));

            binding.getRoot().setOnClickListener(view -> onCardClick(position, view));

            // Backgrounds alternate by position, not by item: odd positions (1, 3, ...) use the 02
            // background, and even positions, including 0, use 01.
            if (position % 2 == 1) {
                binding.layoutCard.setBackgroundResource(R.drawable.bg_main_name_card_02);
            } else {
                binding.layoutCard.setBackgroundResource(R.drawable.bg_main_name_card_01);
            }
        }

        private void onCheckButtonClick(int position, View v) {
            if (listener != null) {
                listener.onCheckClick(position);
            }
        }

        private void onCardClick(int position, View view) {
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    }

    public void setListener(NameCardListener listener) {
        this.listener = listener;
    }

    public interface NameCardListener {
        void onItemClick(int position);
        void onActionButtonClick(int position);
        void onCheckClick(int position);
    }
}
