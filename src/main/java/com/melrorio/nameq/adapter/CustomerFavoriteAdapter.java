/*
 * Lists customers with a case-insensitive company search, a favorites toggle, sorting and a
 * favorite check box per row. items holds the full list from setItems, and filteredItems the shown
 * subset. Search, filterByFavorite and sort each replace or reorder filteredItems, and positions
 * given to the listener index filteredItems. The check box only reports clicks; setFavorite writes
 * the flag and, in the favorites-only view, also drops the row.
 */
package com.melrorio.nameq.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.CustomerItemBinding2;
import com.melrorio.nameq.objects.api.Customer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CustomerFavoriteAdapter extends RecyclerView.Adapter<CustomerFavoriteAdapter.FavoriteCustomerViewHolder> implements Filterable {

    private List<Customer> items = new ArrayList<>();
    private List<Customer> filteredItems = new ArrayList<>();

    private CustomerFavoriteAdapter.OnCustomerFavoriteListener listener;

    /**
     * Set by filterByFavorite; while true, setFavorite removes any row whose favorite flag is
     * cleared.
     */
    private boolean favoritesOnly = false;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @SuppressLint("SimpleDateFormat")
    public CustomerFavoriteAdapter() {
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence keyword) {
                String searchString = keyword.toString();
                List<Customer> filteredList = new ArrayList<>();

                if (searchString.isEmpty()) {
                    // An empty query restores items itself, which drops any favorites-only subset
                    // or sort order on the previous filteredItems.
                    filteredList = items;
                } else {
                    for (Customer item : items) {
                        // Both sides are lower-cased with the default locale, so the query "abc"
                        // matches the company "ABC Ltd".
                        if (StringUtils.hasValue(item.company) && item.company.toLowerCase().contains(searchString.toLowerCase())) {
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
                    filteredItems = (List<Customer>)results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    public List<Customer> getItems() {
        return items;
    }

    // for filter
    public Customer getItem(int index) {
        return this.filteredItems.get(index);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerFavoriteAdapter.FavoriteCustomerViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public CustomerFavoriteAdapter.FavoriteCustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomerItemBinding2 binding = CustomerItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CustomerFavoriteAdapter.FavoriteCustomerViewHolder(binding);
    }

    public void setListener(OnCustomerFavoriteListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the shown customer in items by equals and sets the flag there. When the row stays, the
     * flag is also set on the filtered entry, so both lists agree even if they hold different but
     * equal objects.
     */
    public void setFavorite(int position, boolean favorite) {
        Customer filteredCustomer = filteredItems.get(position);
        Customer customer = items.get(items.indexOf(filteredCustomer));
        customer.favorite = favorite;
        if (favoritesOnly && !favorite) {
            // If filteredItems still aliases items (after setItems or an empty search), it is
            // copied first, so removing the row from the view leaves the full list intact.
            if (filteredItems == items) {
                filteredItems = new ArrayList<>(items);
            }
            filteredItems.remove(position);
            notifyItemRemoved(position);
            // Rebinds rows from the removed position onward, because each row's click lambdas
            // captured the position it had when bound.
            notifyItemRangeChanged(position, filteredItems.size());
        } else {
            filteredItems.get(position).favorite = favorite;
        }
    }

    /**
     * Keeps customers whose flag equals the argument, so false shows only non-favorites, not
     * everyone. The full items list is used, so any current search is dropped.
     */
    public void filterByFavorite(boolean favoritesOnly) {
        this.favoritesOnly = favoritesOnly;
        List<Customer> newFilteredItems = new ArrayList<>();
        for (Customer customer : items) {
            if (customer.favorite == this.favoritesOnly) {
                newFilteredItems.add(customer);
            }
        }
        this.filteredItems = newFilteredItems;
        notifyDataSetChanged();
    }

    /**
     * Mode 0 sorts by signdate and then falls through into case 1's redraw; 1 only redraws; 2
     * sorts by company; any other value does nothing. Sorting is done in place on filteredItems,
     * which reorders the caller's list too when the two alias.
     */
    public void sort(int mode) {
        switch (mode) {
            case 0: // sort by latest sign date
                // Comparing c2 before c1 puts the newest first, e.g. signdates 300, 100, 200
                // become 300, 200, 100.
                Collections.sort(filteredItems, (c1, c2) -> Long.compare(c2.signdate, c1.signdate));
            case 1: // refresh only
                notifyDataSetChanged();
                break;
            case 2: // sort by company
                // A customer without a company sorts as an empty name, first; compareTo is
                // case-sensitive, so uppercase Latin sorts before lowercase.
                Collections.sort(filteredItems, (c1, c2) -> {
                    return (c1.company == null ? "" : c1.company).compareTo(c2.company == null ? "" : c2.company);
                });
                notifyDataSetChanged();
                break;
        }
    }

    public void setItems(List<Customer> items) {
        this.items = items;
        this.filteredItems = items;
        notifyDataSetChanged();
    }

    public class FavoriteCustomerViewHolder extends RecyclerView.ViewHolder {

        CustomerItemBinding2 binding;

        public FavoriteCustomerViewHolder(CustomerItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            try {
                Customer customer = getItem(position);
                if (StringUtils.hasValue(customer.company)) {
                    binding.companyText.setText(customer.company);
                } else {
                    binding.companyText.setText("");
                }

                String name = StringUtils.hasValue(customer.createrName) ? customer.createrName : "";
                String level = StringUtils.hasValue(customer.createrLevel) ? customer.createrLevel : "";
                binding.levelText.setText(String.format("%s %s", name, level));

                if (customer.signdate > 0) {
                    String dateText = dateFormat.format(new Date(customer.signdate * 1000));
                    binding.partText.setText(dateText);
                } else {
                    binding.partText.setText("");
                }

                binding.nameText.setText(customer.founded_date);

                // No listener is detached before this, because the box uses a click listener,
                // which setChecked does not trigger.
                binding.checkBox.setChecked(customer.favorite);
            } catch (Exception ex) {
                AppLogger.logException(ex);
            }
            // These lambdas capture the bind-time position, so they stay correct only while rows
            // are rebound after each change, as setFavorite and the notify calls do.
            binding.layoutMiddle.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            binding.layoutMiddle.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onItemLongClick(position);
                }
                return true;
            });
            binding.checkBox.setOnClickListener(b -> onFavoriteClick(position, b));
        }

        /**
         * Reads the box state after the click has toggled it. customer.favorite is not changed
         * here; setFavorite is the adapter method that writes it.
         */
        private void onFavoriteClick(int position, View checkBox) {
            if (listener != null)
                listener.onFavoriteChanged(position, binding.checkBox.isChecked());
        }
    }

    public interface OnCustomerFavoriteListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
        void onFavoriteChanged(int position, boolean isChecked);
    }

}
