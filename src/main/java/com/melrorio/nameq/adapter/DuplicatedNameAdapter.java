/*
 * Shows a filterable RecyclerView list of DuplicatedNameCard entries, each with a name and a
 * duplicate count, and reports row taps through an AdapterView.OnItemClickListener. setItems
 * points both originalItems and filteredItems at the list it is given. The Filter from getFilter
 * builds a narrowed list from originalItems in performFiltering and swaps it into filteredItems in
 * publishResults. getItem, getItemCount and bind all read filteredItems, so a position passed to
 * the click listener refers to the currently filtered list.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ItemDuplicatePersonBinding;
import com.melrorio.nameq.objects.DuplicatedNameCard;

import java.util.ArrayList;
import java.util.List;

public class DuplicatedNameAdapter extends RecyclerView.Adapter<DuplicatedNameAdapter.DuplicatedNameViewHolder> implements Filterable {

    /**
     * Full, unfiltered list; only performFiltering reads it.
     */
    List<DuplicatedNameCard> originalItems = new ArrayList<>();
    /**
     * List the RecyclerView displays; it is replaced either by setItems or by a filter result.
     */
    List<DuplicatedNameCard> filteredItems = new ArrayList<>();

    /**
     * Must be set before any row is tapped, because the click lambda in bind calls it directly.
     */
    AdapterView.OnItemClickListener itemClickListener;

    /**
     * Indexes filteredItems, so the position matches what is on screen rather than originalItems.
     */
    public DuplicatedNameCard getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull DuplicatedNameViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public DuplicatedNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDuplicatePersonBinding binding = ItemDuplicatePersonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DuplicatedNameAdapter.DuplicatedNameViewHolder(binding);
    }

    public class DuplicatedNameViewHolder extends RecyclerView.ViewHolder {

        ItemDuplicatePersonBinding binding;

        public DuplicatedNameViewHolder(@NonNull ItemDuplicatePersonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            DuplicatedNameCard item = getItem(position);
            // A name without a value is shown as empty text.
            binding.subtitleText.setText(StringUtils.hasValue(item.name) ? item.name : "");
            // Shows a label followed by item.count; for example, a count of 3 renders the label
            // with 3 after the colon.
            binding.titleText.setText(String.format("중복 개수 : %d", item.count));
            // The listener receives null for the AdapterView and 0 for the id, so only the view
            // and the position captured at bind time carry information.
            binding.getRoot().setOnClickListener(v -> itemClickListener.onItemClick(null, v, position, 0));
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString();
                List<DuplicatedNameCard> items = new ArrayList<>();

                // For an empty query the result is originalItems itself, not a copy, so
                // filteredItems and originalItems end up sharing one list again.
                if (query.isEmpty()) {
                    items = originalItems;
                } else {
                    for (DuplicatedNameCard card : originalItems) {
                        // Case-insensitive substring match, and cards without a name never match a
                        // non-empty query. Example: "kim" matches a card named "KIMBERLY".
                        if (StringUtils.hasValue(card.name) && card.name.toLowerCase().contains(query.toLowerCase())) {
                            items.add(card);
                        }
                    }
                }

                FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = items;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering always fills values with a list, so in practice this branch
                // replaces the displayed list and refreshes every row.
                if (results.values != null) {
                    filteredItems = (List) results.values;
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
     * Both fields share the list passed in, which discards any earlier filter result; later
     * filtering starts from this list.
     */
    public void setItems(List<DuplicatedNameCard> items) {
        this.originalItems = items;
        this.filteredItems = items;
        notifyDataSetChanged();
    }
}
