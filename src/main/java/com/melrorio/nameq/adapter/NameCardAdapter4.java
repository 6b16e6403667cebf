/*
 * Shows name cards in a RecyclerView while keeping two lists: allItems, everything set by
 * setItems, and displayItems, the subset currently shown. setItems and clearItems make both fields
 * refer to one list. filterByCloseness, filterByImportance and the text Filter each build a new
 * displayItems from allItems, so filters replace one another rather than stacking. Positions used
 * by getItem, getItems, removeItem and the row clicks all index displayItems, and clicks reach an
 * OnItemActionListener as row positions.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.NameCardItemBinding;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.api.Closeness;
import com.melrorio.nameq.objects.api.Important;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NameCardAdapter4 extends RecyclerView.Adapter<NameCardAdapter4.NameCardViewHolder> implements Filterable {


    /**
     * This can be the very list the caller passed to setItems, so clearItems and removeItem change
     * the caller's list as well.
     */
    List<NameCard> allItems = new ArrayList<>();
    List<NameCard> displayItems = new ArrayList<>();
    OnItemActionListener listener;

    /**
     * Formats with the default locale and time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public NameCardAdapter4() {

    }

    public void clearItems() {
        // Empties the stored list in place, then points displayItems at it, dropping any filtered
        // subset.
        allItems.clear();
        displayItems = allItems;
        notifyDataSetChanged();
    }


    /**
     * Keeps each card that has a Closeness entry with the same type and uid and a closeness no
     * greater than mode; with mode 2, values 1 and 2 pass and 3 does not. Cards with no matching
     * entry are left out, and the break stops a card from being added twice when several entries
     * match.
     */
    public void filterByCloseness(List<Closeness> viewItems, int mode) {
        List<NameCard> result = new ArrayList<>();
        for( NameCard item: allItems) {
            for( Closeness closeness: viewItems) {
                if( item.type == closeness.type && item.uid == closeness.uid)
                    if( closeness.closeness <= mode) {
                        result.add(item);
                        break;
                    }
            }
        }
        displayItems = result;
        notifyDataSetChanged();
    }

    public void filterByImportance(List<Important> viewItems, String grade) {
        List<NameCard> result = new ArrayList<>();
        for( NameCard item: allItems) {
            for( Important important: viewItems) {
                if( item.type == important.type && item.uid == important.uid)
                    if( important.grade.compareTo(grade) <= 0) {
                        result.add(item);
                        break;
                    }
            }
        }
        displayItems = result;
        notifyDataSetChanged();
    }

    public NameCard getItem(int position) {
        return  displayItems.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull NameCardAdapter4.NameCardViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<NameCard> filteredList = new ArrayList<>();
                // An empty query shows the full list itself, not a copy.
                if (charString.isEmpty()) {
                    filteredList = allItems;
                } else {

                    // A card matches when its name, company or address contains the query,
                    // ignoring case. They are checked in that order and checking stops at the
                    // first hit, so "kim" matches a name "Kim Lee".
                    for (NameCard row : allItems) {
                        boolean founded = false;
                        if( StringUtils.hasValue(row.name)) {
                            founded = row.name.toLowerCase().contains(charString.toLowerCase());
                        }

                        if( !founded) {
                            if( StringUtils.hasValue(row.company)) {
                                founded = row.company.toLowerCase().contains(charString.toLowerCase());
                            }
                        }

                        if( !founded) {
                            if( StringUtils.hasValue(row.address)) {
                                founded = row.address.toLowerCase().contains(charString.toLowerCase());
                            }
                        }

                        if( founded)
                            filteredList.add(row);
                    }

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            // Filter runs performFiltering on a worker thread and publishResults on the main
            // thread, so displayItems is only swapped on the main thread.
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if( filterResults.values != null) {
                    displayItems = (List<NameCard>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    /**
     * Returns the shown list itself, so changes made through it affect what the adapter displays.
     */
    public List<NameCard> getItems() {
        return displayItems;
    }

    @NonNull
    @Override
    public NameCardAdapter4.NameCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NameCardItemBinding binding = NameCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NameCardViewHolder(binding);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public class NameCardViewHolder extends RecyclerView.ViewHolder {
        NameCardItemBinding binding;

        public NameCardViewHolder(NameCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position ) {
            NameCard item = getItem(position);

            // With a photo, Glide loads it center-cropped at the image view's current size and
            // shows a default image while loading. Without a photo, an outline shows the first
            // character of the name, coloured by position.
            if( StringUtils.hasValue(item.photo)) {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.outlineName.setVisibility(View.GONE);
                Glide.with(binding.iconImage.getContext()).load(item.photo).centerCrop().override(binding.iconImage.getWidth(), binding.iconImage.getHeight()).placeholder(R.drawable.img_main_profile_default).into(binding.iconImage);
            }
            else {
                binding.iconImage.setVisibility(View.GONE);
                binding.outlineName.setVisibility(View.VISIBLE);
                binding.outlineName.setLineColorByPosition(position);
                if( StringUtils.hasValue(item.name)) {
                    binding.outlineName.setText(item.name.substring(0,1));
                }
                else {
                    binding.outlineName.setText("");
                }
            }

            // Fields go into views whose names differ from their content: name into phoneText,
            // company into nameText, part and level into mailText, and signDate into levelText.
            if( StringUtils.hasValue(item.name)) {
                binding.phoneText.setText(item.name);
            }
            else {
                binding.phoneText.setText("");
            }

            if( StringUtils.hasValue(item.company)) {
                binding.nameText.setText(item.company);
            }
            else {
                binding.nameText.setText("");
            }

            // Part and level are joined as "part / level" when both are set; otherwise whichever
            // one exists is shown alone.
            if( StringUtils.hasValue(item.part) && StringUtils.hasValue(item.level)) {
                binding.mailText.setText(item.part + " / " + item.level);
            }
            else if( StringUtils.hasValue(item.part)) {
                binding.mailText.setText(item.part);
            }
            else if( StringUtils.hasValue(item.level)) {
                binding.mailText.setText(item.level);
            }
            else {
                binding.mailText.setText("");
            }

            // Only type 10 shows companyText.
            if( item.type == 10) {
                binding.companyText.setVisibility(View.VISIBLE);
            }
            else {
                binding.companyText.setVisibility(View.GONE);
            }


            // signDate is in seconds and is multiplied by 1000 for Date; a value of 0 or less
            // leaves the date blank.
            if( item.signDate > 0) {
                String dateValue = dateFormat.format(new Date(item.signDate * 1000L));
                binding.levelText.setText( dateValue);
            }
            else {
                binding.levelText.setText("");

            }

            // Unread cards (read 0) get the primary background; all others get the bright one.
            if( item.read == 0)
                binding.headerLayout.setBackgroundResource(R.drawable.shape_round_square_primary);
            else
                binding.headerLayout.setBackgroundResource(R.drawable.shape_round_square_primary_bright);

            binding.headerLayout.setOnClickListener(v-> {
                if( listener != null)
                    listener.onItemClick(position);
            });

            // The close button reports onCallClick through the listener.
            binding.closeButton.setOnClickListener(v -> {
                onCallButtonClick(position, v);
            });

        }

        private void onCallButtonClick(int position, View v) {
            if( listener != null)
                listener.onCallClick(position);
        }
    }

    public void removeItem(int index) {
        // The index refers to displayItems; List.remove(Object) then takes the first equal card
        // out of allItems.
        NameCard selectedItem = displayItems.get(index);
        allItems.remove(selectedItem);
        // When displayItems is the same list as allItems, the removal above already shrank it, so
        // no second removal happens.
        if( allItems != displayItems) {
            displayItems.remove(index);
        }
        notifyItemRemoved(index);
        // Rebinds the rows from the removed one on, so the positions captured in their click
        // handlers are refreshed.
        notifyItemRangeChanged(index, displayItems.size() - index);
    }

    public interface OnItemActionListener {
        void onItemClick(int position);

        void onCallClick(int position);
    }


    /**
     * Both lists become the caller's list itself, with no copy, which clears any filter.
     */
    public void setItems(List<NameCard> items) {
        allItems = items;
        displayItems = allItems;
        notifyDataSetChanged();
    }
}
