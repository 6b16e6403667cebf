/*
 * Lists exchange-room members, each with a photo, company, name and checkbox. A SparseBooleanArray
 * remembers which positions are checked, so the state survives view recycling. setItems replaces
 * the whole list and redraws it. bind loads the photo with Glide, fills the texts, restores the
 * stored check state and then reports each user toggle to the listener registered through
 * setListener. Checked state is keyed by position, not by member, and setItems does not clear it.
 */
package com.melrorio.nameq.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.databinding.ExchangeRoomMemberItemBinding;
import com.melrorio.nameq.objects.api.ExchangeRoom;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {
    private Activity activity;
    private List<ExchangeRoom.Member> members = new ArrayList<>();
    private OnMemberCheckedListener listener;
    /**
     * get returns false for any position that was never put, so unchecked is the default.
     */
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();


    public MemberAdapter(Activity activity) {
        this.activity = activity;
    }

    public ExchangeRoom.Member getMember(int position) {
        return members.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExchangeRoomMemberItemBinding binding =
                ExchangeRoomMemberItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MemberViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public void setListener(OnMemberCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row. Previously stored
     * checked positions stay in place.
     */
    public void setItems(List<ExchangeRoom.Member> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        ExchangeRoomMemberItemBinding binding;

        public MemberViewHolder(@NonNull ExchangeRoomMemberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            ExchangeRoom.Member member = getMember(position);

            // The photo skips the disk cache but may still come from the memory cache. The default
            // profile drawable shows while the image loads.
            Glide.with(binding.badge.getContext())
                .load(member.photo1)
                    .centerCrop()
                    .placeholder(R.drawable.img_main_profile_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .into(binding.badge);

            // The company goes into nameText and the member's name into roleText.
            binding.nameText.setText(member.company);
            binding.roleText.setText(member.name);

            binding.root.setVisibility(View.GONE);
            binding.checkBox.setVisibility(View.VISIBLE);
            // The old handler is removed before setChecked. Otherwise, restoring the state on a
            // recycled holder would fire the previous row's callback and overwrite that row's
            // stored state.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(checkedPositions.get(position));

            binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The state is recorded first so a later rebind restores it, and then the
                    // listener is told. setListener must be called before any box can be toggled,
                    // because the listener is used directly.
                    checkedPositions.put(position, isChecked);
                    listener.onMemberChecked(position, isChecked);
                }
            });
        }
    }

    public interface OnMemberCheckedListener {
        void onMemberChecked(int position, boolean checked);
    }
}
