/*
 * Shows recommenders (ApiResult.RecommenderInfo) on the same NameCardItemBinding row layout used
 * for name cards, filling in a photo or initial, name, company and level. setItems swaps in a
 * whole new list and redraws all rows, and each holder reads its entry by position when it binds.
 * No click handling is attached here, and the layout's company badge and close button are hidden.
 */
package com.melrorio.nameq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.NameCardItemBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class RecommenderAdapter extends RecyclerView.Adapter<RecommenderAdapter.RecommenderViewHolder> {

    /**
     * Starts empty, so the list shows nothing until setItems is called.
     */
    List<ApiResult.RecommenderInfo> recommenders = new ArrayList<>();
    Activity activity;

    public RecommenderAdapter(Activity activity) {
        this.activity = activity;
    }

    public ApiResult.RecommenderInfo getRecommender(int position) {
        return recommenders.get(position);
    }

    @Override
    public void onBindViewHolder(RecommenderViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public RecommenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NameCardItemBinding binding = NameCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecommenderViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return recommenders.size();
    }

    /**
     * Keeps the given list itself, so that list's size is what getItemCount reports.
     */
    public void setItems(List<ApiResult.RecommenderInfo> items) {
        recommenders = items;
        notifyDataSetChanged();
    }

    public class RecommenderViewHolder extends RecyclerView.ViewHolder {

        NameCardItemBinding binding;

        public RecommenderViewHolder(NameCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            ApiResult.RecommenderInfo info = getRecommender(position);
            if (StringUtils.hasValue(info.photo1)) {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.outlineName.setVisibility(View.GONE);
                // DiskCacheStrategy.NONE writes nothing to Glide's disk cache, so the photo is
                // fetched again each time it is loaded.
                Glide.with(binding.iconImage.getContext())
                        .load(info.photo1)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.iconImage);
            } else {
                // Without a photo, the image view is hidden. When name has a value, its first
                // character is shown in outlineName instead.
                binding.iconImage.setVisibility(View.GONE);

                if (StringUtils.hasValue(info.name)) {
                    binding.outlineName.setText(info.name.substring(0, 1));
                    binding.outlineName.setVisibility(View.VISIBLE);
                }
            }

            // Missing values are set to empty text so that a recycled row does not keep the
            // previous item's name, company or level.
            if (StringUtils.hasValue(info.name)) {
                binding.phoneText.setText(info.name);
            } else {
                binding.phoneText.setText("");
            }

            if (StringUtils.hasValue(info.company)) {
                binding.nameText.setText(info.company);
            } else {
                binding.nameText.setText("");
            }

            if (StringUtils.hasValue(info.level)) {
                binding.mailText.setText(info.level);
            } else {
                binding.mailText.setText("");
            }

            // The shared layout's company badge and close button are hidden on every bind in this
            // list.
            binding.companyText.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
        }
    }
}
