/*
 * Renders CompanyLocation records as list rows. String-typed numeric fields become grouped
 * numbers, the distance gets two decimals, and the profit line is colored by sign. The list and
 * click listener are fixed at construction. Each row tap is forwarded to the AdapterView listener
 * with a null parent, the row layout, the position and id 0, so the caller looks up the record
 * with getLocation.
 */
package com.melrorio.nameq.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.databinding.ItemMapBinding;
import com.melrorio.nameq.objects.api.CompanyLocation;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CompanyLocationAdapter extends RecyclerView.Adapter<CompanyLocationAdapter.CompanyLocationViewHolder> {

    private AdapterView.OnItemClickListener itemClickListener;
    private final ArrayList<CompanyLocation> locations;

    public CompanyLocationAdapter(ArrayList<CompanyLocation> locations, AdapterView.OnItemClickListener itemClickListener) {
        this.locations = locations;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CompanyLocationAdapter.CompanyLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMapBinding binding = ItemMapBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CompanyLocationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyLocationAdapter.CompanyLocationViewHolder holder,
                                 int position) {
        holder.bind(position);
    }

    /**
     * Parses the value as an int and formats it with thousands grouping, e.g. "1234567" becomes
     * "1,234,567". Any parse failure (null, empty, a decimal point, beyond int range) is logged
     * and yields "", so the row shows only the unit text.
     */
    private String formatNumber(String number) {
        String result = "";
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            result = decimalFormat.format(Integer.parseInt(number));
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
        return result;
    }

    public CompanyLocation getLocation(int position) {
        return locations.get(position);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public class CompanyLocationViewHolder extends RecyclerView.ViewHolder {
        ItemMapBinding binding;
        public CompanyLocationViewHolder(@NonNull ItemMapBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // Worked values: distance "3.14159" shows as "3.14 km". profit_account "-1500" with
            // profit "-3.2" shows "-1,500", the unit, then "(-3.2%)", because %% emits a literal
            // percent sign.
            CompanyLocation location = getLocation(position);
            // 회사명
            binding.fourthText.setText(location.company);
            // 대표자명
            binding.thirdText.setText(location.ceo);
            // 회사 주소
            binding.firstText.setText(location.address);
            // 주 생산품
            binding.secondText.setText(location.main_business);
            // 종업원 수
            binding.sixthText.setText(String.format("%s 명", formatNumber(location.employee)));
            // 거리(km)
            binding.fifthText.setText(String.format("%.2f km",
                    Double.parseDouble(location.distance)));
            // 매출
            binding.eighthText.setText(String.format("%s 백만원", formatNumber(location.sales)));
            // 영업이익
            binding.seventhText.setText(String.format("%s 백만원(%s%%)",
                    formatNumber(location.profit_account),
                    location.profit));
            // Color follows the sign of profit_account parsed as an int, not the profit
            // percentage: below zero is red, zero or above is green. Both branches set a color
            // because recycled rows would otherwise keep the previous row's color.
            if (Integer.parseInt(location.profit_account) < 0) {
                binding.seventhText.setTextColor(Color.parseColor("#FF0000"));
            } else {
                binding.seventhText.setTextColor(Color.parseColor("#008000"));
            }
            // 아이템 클릭 리스너 설정
            binding.containerLayout.setOnClickListener(v -> itemClickListener.onItemClick(null,
                    binding.containerLayout, position, 0));
        }
    }
}
