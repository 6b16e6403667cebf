/*
 * Renders nearby people (PersonalLocation) on the shared NameCardItemBinding row. Each row shows
 * an avatar or initial, name, company, part and level, an optional company badge and the distance
 * in kilometres. The list is fixed at construction and read by position when each row binds.
 * Header taps go to the AdapterView.OnItemClickListener and close-button taps go to
 * OnLocationClickListener, both with the bound position.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.NameCardItemBinding;
import com.melrorio.nameq.objects.api.PersonalLocation;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PersonalLocationAdapter extends RecyclerView.Adapter<PersonalLocationAdapter.PersonalLocationViewHolder> {

    /**
     * Held by reference, and the adapter has no method that changes it, so callers who alter the
     * list must notify the adapter themselves.
     */
    private final ArrayList<PersonalLocation> locations;
    private AdapterView.OnItemClickListener itemClickListener;
    private OnLocationClickListener listener;

    /**
     * Has the same signature as AdapterView.OnItemClickListener.onItemClick. It receives a null
     * parent and id 0.
     */
    public interface OnLocationClickListener {
        void onLocationClick(AdapterView<?> parent, View view, int position, long id);
    }

    public PersonalLocationAdapter(ArrayList<PersonalLocation> locations, AdapterView.OnItemClickListener itemClickListener, OnLocationClickListener listener) {
        this.locations = locations;
        this.itemClickListener = itemClickListener;
        this.listener = listener;
    }

    public PersonalLocation getLocation(int position) {
        return locations.get(position);
    }

    @Override
    public void onBindViewHolder(PersonalLocationViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public PersonalLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NameCardItemBinding binding = NameCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PersonalLocationViewHolder(binding);
    }

    public class PersonalLocationViewHolder extends RecyclerView.ViewHolder {

        NameCardItemBinding binding;

        public PersonalLocationViewHolder(NameCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Forwards headerLayout as the view, whatever v was. itemClickListener must be non-null
         * here.
         */
        private void onButtonClick(int position, View v) {
            itemClickListener.onItemClick(null, binding.headerLayout, position, 0);
        }

        public void bind(int position) {
            PersonalLocation location = getLocation(position);

            boolean isUrl = false;

            if (StringUtils.hasValue(location.photo)) {
                isUrl = true;
            }

            // With a photo, Glide loads it center-cropped at the image view's current width and
            // height, and the initial view is hidden.
            if (isUrl) {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.outlineName.setVisibility(View.GONE);
                Glide.with(binding.iconImage.getContext())
                        .load(location.photo)
                        .centerCrop()
                        .override(binding.iconImage.getWidth(), binding.iconImage.getHeight())
                        .placeholder(R.drawable.img_main_profile_default)
                        .into(binding.iconImage);
            } else {
                // Without a photo, an outlined first letter replaces the image, with its line
                // colour chosen by row position. For example, a name starting with "S" shows "S".
                binding.iconImage.setVisibility(View.GONE);
                binding.outlineName.setVisibility(View.VISIBLE);
                binding.outlineName.setLineColorByPosition(position);

                if (StringUtils.hasValue(location.name)) {
                    binding.outlineName.setText(location.name.substring(0, 1));
                } else {
                    binding.outlineName.setText("");
                }
            }

            // Fields are mapped as follows: name into phoneText, company into nameText, and part
            // and level into mailText.
            if (StringUtils.hasValue(location.name)) {
                binding.phoneText.setText(location.name);
            } else {
                binding.phoneText.setText("");
            }

            if (StringUtils.hasValue(location.company)) {
                binding.nameText.setText(location.company);
            } else {
                binding.nameText.setText("");
            }

            // When both exist, part and level are joined with " / ", so "Sales" and "Manager" give
            // "Sales / Manager". Otherwise whichever one exists is shown alone.
            if (StringUtils.hasValue(location.part) && StringUtils.hasValue(location.level)) {
                binding.mailText.setText(location.part + " / " + location.level);
            } else if (StringUtils.hasValue(location.part)) {
                binding.mailText.setText(location.part);
            } else if (StringUtils.hasValue(location.level)) {
                binding.mailText.setText(location.level);
            } else {
                binding.mailText.setText("");
            }

            // group_type defaults to 11 when empty, and only a parsed value of 10 shows
            // companyText. A non-numeric group_type throws NumberFormatException.
            int type = 11;

            if (StringUtils.hasValue(location.group_type)) {
                type = Integer.valueOf(location.group_type);
            }
            if (type == 10) {
                binding.companyText.setVisibility(View.VISIBLE);
            } else {
                binding.companyText.setVisibility(View.GONE);
            }

            // distance must be a numeric string; "1.234" becomes "1.23 km". String.format uses the
            // default locale, so the decimal separator follows that locale.
            binding.levelText.setText(String.format("%.2f km", Double.parseDouble(location.distance)));

            // listener is called without a null check, so close taps need a non-null
            // OnLocationClickListener.
            binding.closeButton.setOnClickListener(v -> {
                listener.onLocationClick(null, binding.closeButton, position, 0);
            });

            binding.headerLayout.setOnClickListener(v -> {
                onButtonClick(position, v);
            });
        }
    }
}
