/*
 * Shows a growing list of Company records in a RecyclerView. Callers append batches with addItems,
 * onCreateViewHolder inflates one row binding per holder, and onBindViewHolder passes the position
 * to the holder, which reads the company back through getCompany and fills three text views. A tap
 * on a row reports that row's position to the listener given at construction, so the caller can
 * resolve the tapped company with getCompany.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.CompanyItemBinding2;
import com.melrorio.nameq.objects.api.Company;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> {

    List<Company> companies = new ArrayList<>();
    OnCompanySelectListener listener;

    public CompanyAdapter(OnCompanySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Appends after the rows already held and reports only the new range. For example, with 10
     * rows held and 5 added, positions 10 to 14 are reported as inserted, so rows already on
     * screen are not rebound.
     */
    public void addItems(List<Company> companies) {
        int startRow = this.companies.size();
        this.companies.addAll(companies);
        notifyItemRangeInserted(startRow, companies.size());
    }

    public Company getCompany(int position) {
        return companies.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CompanyItemBinding2 binding =
                CompanyItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CompanyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder {

        CompanyItemBinding2 binding;

        public CompanyViewHolder(@NonNull CompanyItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            Company company = getCompany(position);
            // cmp_nm is trimmed before display and must be non-null here.
            binding.thirdText.setText(company.cmp_nm.trim());
            if (company.mgr_nm != null) {
                // When the manager field holds a comma-separated list, only its last entry is
                // shown, so "A,B,C" shows "C". When mgr_nm is null, secondText is not set, so a
                // recycled row keeps the text it showed before.
                if (company.mgr_nm.contains(",")) {
                    String[] names = company.mgr_nm.split(",");
                    binding.secondText.setText(names[names.length - 1]);
                } else {
                    binding.secondText.setText(company.mgr_nm);
                }
            }
            binding.firstText.setText(company.i_addr);

            // The handler captures the position used for this bind. A null listener means taps are
            // ignored.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCompanySelected(position);
                }
            });
        }
    }

    public interface OnCompanySelectListener {
        void onCompanySelected(int position);
    }
}
