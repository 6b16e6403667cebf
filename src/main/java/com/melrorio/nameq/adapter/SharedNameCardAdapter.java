/*
 * Shows shared name cards, each with a photo or lettered badge and a check box, and keeps check
 * state in the checked array indexed by row position. setItems installs the list with a fresh
 * all-false array. Toggles and setAllChecked write the array, and getSelectedItems reads it back
 * in list order. There is no filtering, so row positions and list indexes are the same.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.CheckableNameCardBinding;
import com.melrorio.nameq.objects.api.SharedNameCard;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SharedNameCardAdapter extends RecyclerView.Adapter<SharedNameCardAdapter.SharedNameCardViewHolder> {

    private List<SharedNameCard> items = new ArrayList<>();
    OnSharedCardCheckListener listener;

    boolean[] checked;

    @NonNull
    @Override
    public SharedNameCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckableNameCardBinding binding = CheckableNameCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SharedNameCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SharedNameCardAdapter.SharedNameCardViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * With 4 items checked at 1 and 3, this returns items 1 and 3 in that order; it returns an
     * empty list when nothing is checked.
     */
    public List<SharedNameCard> getSelectedItems() {
        List<SharedNameCard> list = new ArrayList<>();
        for(int i = 0; i< getItemCount(); i++) {
            if(checked[i]) {
                list.add(getItem(i));
            }
        }
        return list;
    }

    public SharedNameCard getItem(int index) {
        return items.get(index);
    }

    /**
     * Redraws every row so the visible boxes match the array.
     */
    public void setAllChecked(boolean checkAll) {
        for(int i=0; i<checked.length; i++) {
            checked[i] = checkAll;
        }
        notifyDataSetChanged();
    }

    public void setItems(List<SharedNameCard> items) {
        this.items = items;
        // The new array is sized to the list and discards all earlier checks.
        this.checked = new boolean[this.items.size()];
        notifyDataSetChanged();
    }

    public class SharedNameCardViewHolder extends RecyclerView.ViewHolder {
        CheckableNameCardBinding binding;
        public SharedNameCardViewHolder(CheckableNameCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            SharedNameCard item = getItem(position);
            if (StringUtils.hasValue(item.photo1)) {
                binding.imageView.setVisibility(View.VISIBLE);
                binding.badgeView.setVisibility(View.GONE);
                Glide.with(binding.imageView.getContext()).load(item.photo1).centerCrop().
                        placeholder(R.drawable.img_main_profile_default).into(binding.imageView);
            }
            else {
                binding.imageView.setVisibility(View.GONE);
                binding.badgeView.setVisibility(View.VISIBLE);

                // The badge color is chosen from the row position passed in.
                binding.badgeView.setLineColorByPosition(position);
                if (StringUtils.hasValue(item.name)) {
                    binding.badgeView.setText(item.name.substring(0, 1));
                }
            }

            binding.nameText.setText(item.name);
            binding.dateText.setText(item.company);
            binding.titleText.setText(item.part + " / " + item.level);
            // Detaching first stops setChecked on a recycled row from calling notifyChecked and
            // writing this state into the row's old position.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(checked[position]);
            binding.checkBox.setOnCheckedChangeListener((checkBox, isChecked) -> notifyChecked(position, checkBox, isChecked));
        }

        private void notifyChecked(int position, CompoundButton checkBox, boolean isChecked) {
            // The array is updated before the listener runs, so a listener calling
            // getSelectedItems already sees this change.
            checked[position] = isChecked;
            if (listener != null)
                listener.onItemChecked(position, isChecked);
        }
    }


    public interface OnSharedCardCheckListener {
        void onItemChecked(int position, boolean isChecked);
    }
}
