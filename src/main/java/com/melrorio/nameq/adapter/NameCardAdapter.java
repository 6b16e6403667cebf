/*
 * Shows name cards with a photo or a lettered badge, a name/company search, and either check boxes
 * (the default) or plain item clicks (selectMode 1). Check state lives in the checked array,
 * indexed by each card's position in the full items list, so checks survive searching. bind and
 * handleTouch convert a filtered position to that index with items.indexOf. Touches on both the
 * check box and the content area go through handleTouch.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.CheckableNameCardBinding;
import com.melrorio.nameq.models.database.NameCard;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class NameCardAdapter extends RecyclerView.Adapter<NameCardAdapter.NameCardViewHolder> implements Filterable {
    List<NameCard> items = new ArrayList<>();
    List<NameCard> filteredItems = new ArrayList<>();

    /**
     * Sized to items and reset to all false in setItems. Slot i belongs to items.get(i); because
     * indexOf returns the first match, equal cards share one slot.
     */
    boolean[] checked;
    /**
     * Only the selectMode 1 constructor clears it. It then stays fixed, so every row of one
     * adapter is bound the same way.
     */
    boolean selectable = true;

    OnNameCardActionListener listener;

    public NameCardAdapter() {
        this.selectable = true;
    }

    public NameCardAdapter(int selectMode) {
        // selectMode 1: no check boxes, touches are reported as item clicks
        if (selectMode == 1) {
            this.selectable = false;
        }
    }

    public void setListener(OnNameCardActionListener listener) {
        this.listener = listener;
    }

    public NameCard getItem(int index) {
        return filteredItems.get(index);
    }

    public List<NameCard> getItems() {
        return items;
    }

    @NonNull
    @Override
    public NameCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckableNameCardBinding binding = CheckableNameCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NameCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NameCardViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence keyword) {
                String searchString = keyword.toString();
                List<NameCard> filteredList = new ArrayList<>();

                // An empty query yields items itself. Otherwise the name is checked first and the
                // company only if the name fails, both case-insensitive; e.g. "kim" matches the
                // name "Kim Minsu" or the company "Kimchi Co".
                if (searchString.isEmpty()) {
                    filteredList = items;
                } else {
                    for(NameCard item : items) {
                        boolean match = false;
                        if (StringUtils.hasValue(item.name))
                            match = item.name.toLowerCase().contains(searchString.toLowerCase());
                        if (!match) {
                            if (StringUtils.hasValue(item.company))
                                match = item.company.toLowerCase().contains(searchString.toLowerCase());
                        }
                        if (match) {
                            filteredList.add(item);
                        }
                    }
                }

                FilterResults result = new FilterResults();
                result.values = filteredList;
                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    filteredItems = (List<NameCard>)results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Sets every card, including ones hidden by the current search, then redraws the visible rows.
     */
    public void setAllChecked(boolean checkAll) {
        for(int i=0; i<checked.length; i++) {
            checked[i] = checkAll;
        }
        notifyDataSetChanged();
    }

    public void setItems(List<NameCard> items) {
        this.items = items;
        this.filteredItems = items;
        // A new array each time, so checks from any earlier list are discarded.
        this.checked = new boolean[this.items.size()];
        notifyDataSetChanged();
    }

    public class NameCardViewHolder extends RecyclerView.ViewHolder {
        CheckableNameCardBinding binding;

        public NameCardViewHolder(CheckableNameCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            NameCard item = getItem(position);

            if (StringUtils.hasValue(item.photo)) {
                binding.imageView.setVisibility(View.VISIBLE);
                binding.badgeView.setVisibility(View.GONE);
                Glide.with(binding.imageView.getContext()).load(item.photo).centerCrop().
                        placeholder(R.drawable.img_main_profile_default).into(binding.imageView);
            }
            else {
                binding.imageView.setVisibility(View.GONE);
                binding.badgeView.setVisibility(View.VISIBLE);

                // Receives the filtered position, so the same card can be passed a different value
                // after a search.
                binding.badgeView.setLineColorByPosition(position);
                if (StringUtils.hasValue(item.name)) {
                    // The badge shows the first character of the name.
                    binding.badgeView.setText(item.name.substring(0, 1));
                }
            }

            binding.nameText.setText(item.name);
            binding.dateText.setText(item.company);
            binding.titleText.setText(item.part + " / " + item.level);
            binding.checkBox.setChecked(checked[items.indexOf(item)]);
            // Rows are only ever hidden here, never made visible again. That holds up because
            // selectable does not change after construction.
            if (!selectable) {
                binding.checkBox.setVisibility(View.GONE);
            }
            View.OnTouchListener listener = (v, event) -> handleTouch(position, v, event);
            // The box delegates to the same listener, so a tap on the box and a tap on the content
            // behave the same. handleTouch returns true, which consumes the event, so the box
            // never toggles itself; handleTouch toggles it instead.
            binding.checkBox.setOnTouchListener((v, event) -> listener.onTouch(v, event));
            binding.contentLayout.setOnTouchListener(listener);
        }

        private boolean handleTouch(int position, View v, MotionEvent event) {
            // Only the finger-up event acts; down and move events are consumed with no effect.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (selectable) {
                    boolean checked = !binding.checkBox.isChecked();
                    binding.checkBox.setChecked(checked);
                    // Stores the state at the card's full-list index, while the listener receives
                    // the filtered position.
                    NameCardAdapter.this.checked[items.indexOf(getItem(position))] = checked;
                    if (NameCardAdapter.this.listener != null)
                        NameCardAdapter.this.listener.onItemChecked(position, checked);
                } else {
                    if (NameCardAdapter.this.listener != null)
                        NameCardAdapter.this.listener.onItemClick(position);
                }
            }
            return true;
        }
    }


    public interface OnNameCardActionListener {
        void onItemClick(int position);
        void onItemChecked(int position, boolean isChecked);
    }
}
