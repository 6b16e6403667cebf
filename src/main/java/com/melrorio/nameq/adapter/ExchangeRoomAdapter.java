/*
 * Renders a growing list of ExchangeRoom entries and routes four kinds of taps per row to an
 * ExchangeRoomListener, identified by position. Rooms are appended with addItems and removed all
 * at once with clearItems. Each bound row shows the room title, a participant summary, the expiry
 * text, the company and the name. A marker image appears only when the room's muid matches the
 * muid of the account held in GlobalApplication. The listener must be set through setListener
 * before a row is tapped, because every click handler calls it directly.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.ExchangeRoomItemBinding;
import com.melrorio.nameq.objects.api.ExchangeRoom;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRoomAdapter extends RecyclerView.Adapter<ExchangeRoomAdapter.ExchangeRoomViewHolder> {

    private ArrayList<ExchangeRoom> items = new ArrayList<>();
    private ExchangeRoomListener listener;

    /**
     * The parameter shadows the field, so items.size() in the notify call is the number of new
     * rooms. Example: with 10 rooms shown and 5 added, positions 10 to 14 are announced as
     * inserted.
     */
    public void addItems(List<ExchangeRoom> items) {
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * A full refresh is used because every position is removed.
     */
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public ExchangeRoom getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeRoomViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ExchangeRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExchangeRoomItemBinding binding = ExchangeRoomItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ExchangeRoomViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ExchangeRoomViewHolder extends RecyclerView.ViewHolder {

        ExchangeRoomItemBinding binding;

        public ExchangeRoomViewHolder(@NonNull ExchangeRoomItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            ExchangeRoom item = getItem(position);

            String title = String.format("교환방%s", item.room_title);
            // Joins the participant name and count into one summary line; for example, a count of
            // 3 puts 3 before the closing unit.
            String body = "참여자 " + item.name + " 외 " + item.count + "명";
            // Both branches are needed because rows are recycled: a row that showed the marker for
            // an owned room must hide it again, and GONE also frees the space.
            if (item.muid == GlobalApplication.account.values.getMuid()) {
                binding.rightImage.setVisibility(View.VISIBLE);
            } else {
                binding.rightImage.setVisibility(View.GONE);
            }

            // Data lands in views whose ids do not match it: countText shows the expiry, dateText
            // the title, timeText the participant summary and typeText the name.
            binding.countText.setText(item.expire_date);
            binding.dateText.setText(title);
            binding.timeText.setText(body);
            binding.subtitleText.setText(item.company);
            binding.typeText.setText(item.name);

            // Every handler passes the position captured at bind time.
            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });

            // priceText acts as the share button, titleText as the more button and statusText as
            // the invite button.
            binding.priceText.setOnClickListener(v -> listener.onShareButtonClick(position));
            binding.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreButtonClick(position);
                }
            });

            binding.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onInviteButtonClick(position);
                }
            });
        }
    }

    public void setListener(ExchangeRoomListener listener) {
        this.listener = listener;
    }

    public interface ExchangeRoomListener {
        void onItemClick(int position);
        void onShareButtonClick(int position);
        void onMoreButtonClick(int position);
        void onInviteButtonClick(int position);
    }
}
