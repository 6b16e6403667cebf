/*
 * Lists customers with a case-sensitive company-name filter and check boxes whose state is kept in
 * a set of Customer objects rather than in the views. items is the full list from setItems;
 * filteredItems is what the rows show, and each filter pass replaces it. Positions passed to the
 * listener index filteredItems, so the same number can name a different customer after filtering.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.CustomerItemBinding;
import com.melrorio.nameq.objects.api.Customer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> implements Filterable {

    List<Customer> items = new ArrayList<>();
    List<Customer> filteredItems = new ArrayList<>();
    /**
     * Holds the checked customers themselves, so checks survive filtering. Membership uses
     * Customer's equals and hashCode, as with any HashSet.
     */
    private final Set<Customer> checkedItems = new HashSet<>();
    OnCustomerCheckListener listener;

    /**
     * Shared by every row. signdate is treated as seconds and multiplied by 1000 to get the
     * milliseconds Date expects.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    // for filter
    public Customer getItem(int index) {
        return this.filteredItems.get(index);
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        CustomerItemBinding binding = CustomerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CustomerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position) {
        holder.bind(position);
    }

    public void setListener(OnCustomerCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query returns the items list object itself, so filteredItems and items
                // then alias each other. Matching uses contains without case folding, and a
                // customer without a company never matches a non-empty query.
                String searchString = constraint.toString();
                List<Customer> filteredList = new ArrayList<>();

                if (searchString.isEmpty()) {
                    filteredList = items;
                } else {
                    for (Customer item : items) {
                        if (StringUtils.hasValue(item.company) && item.company.contains(searchString)) {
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
                // Filter runs performFiltering off the main thread and publishResults on it, so
                // the swap of filteredItems and the redraw happen on the UI thread.
                if (results.values != null) {
                    filteredItems = (List<Customer>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    /**
     * Both fields point at the caller's list. checkedItems is not cleared here, so customers equal
     * to earlier checked ones stay checked.
     */
    public void setItems(List<Customer> items) {
        this.items = items;
        this.filteredItems = items;
        notifyDataSetChanged();
    }

    public class CustomerViewHolder extends RecyclerView.ViewHolder {

        CustomerItemBinding binding;

        public CustomerViewHolder(CustomerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            try {
                Customer item = getItem(position);
                if (StringUtils.hasValue(item.company)) {
                    binding.nameText.setText(item.company);
                } else {
                    binding.nameText.setText("");
                }

                String name = StringUtils.hasValue(item.createrName) ? item.createrName : "";
                String level = StringUtils.hasValue(item.createrLevel) ? item.createrLevel : "";
                binding.phoneText.setText(String.format("%s %s", name, level));

                // A signdate of 0 or below shows an empty date instead of the epoch.
                if (item.signdate > 0) {
                    String dateText = dateFormat.format(new Date(item.signdate * 1000));
                    binding.companyText.setText(dateText);
                } else {
                    binding.companyText.setText("");
                }
            } catch (Exception ex) {
                AppLogger.logException(ex);
            }
            // Detaching the listener first stops setChecked on a recycled row from firing
            // notifyChecked for the row's old position and changing checkedItems.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(checkedItems.contains(getItem(position)));
            binding.checkBox.setOnCheckedChangeListener((checkBox, isChecked) -> notifyChecked(position, checkBox, isChecked));
        }

        private void notifyChecked(int position, CompoundButton checkBox, boolean isChecked) {
            // The set is updated by object; the listener then gets the position in the filtered
            // list.
            if (isChecked) checkedItems.add(getItem(position));
            else checkedItems.remove(getItem(position));
            // Listener may not be set
            if (listener != null)
                listener.onItemChecked(position, isChecked);
        }
    }

    public interface OnCustomerCheckListener {
        void onItemChecked(int position, boolean isChecked);
    }
}
