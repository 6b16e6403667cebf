/*
 * Shows NameCard rows, each with either a photo or the first letter of the name, plus name,
 * company, level and a line joining the phone number with the signing date. setItems swaps in a
 * new list and redraws it. removeItem deletes one row and rebinds the rows after it. Each row's
 * action button reports its position through an AdapterView.OnItemClickListener set with
 * setItemClickListener. Reported positions refer to the current list, so callers read the card
 * with getCard before calling removeItem.
 */
package com.melrorio.nameq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ItemDuplicateCardBinding;
import com.melrorio.nameq.models.database.NameCard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NameCardAdapter2 extends RecyclerView.Adapter<NameCardAdapter2.NameCardViewHolder> {
    /**
     * One formatter serves every row and prints year-month-day in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<NameCard> cards = new ArrayList<>();
    private AdapterView.OnItemClickListener itemClickListener;
    private Activity activity;

    public NameCardAdapter2(Activity activity) {
        this.activity = activity;
    }

    public NameCard getCard(int position) {
        return cards.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull NameCardViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @NonNull
    @Override
    public NameCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDuplicateCardBinding binding =
                ItemDuplicateCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NameCardViewHolder(binding);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Rows from the removed index onward are rebound, because each row's click handler captured
     * its old position. Without this, a tap on a row that moved up would report a stale index. For
     * example, removing index 2 of 6 rebinds the rows that are now at 2 to 4.
     */
    public void removeItem(int position) {
        cards.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, cards.size());
    }

    public void setItems(List<NameCard> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public class NameCardViewHolder extends RecyclerView.ViewHolder {
        ItemDuplicateCardBinding binding;

        public NameCardViewHolder(@NonNull ItemDuplicateCardBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(int position) {
            NameCard card = getCard(position);
            // With a photo, the image is shown and the letter view is hidden. Without a photo, the
            // first character of the name is shown instead, so "Kim" shows "K". With neither a
            // photo nor a name, the letter view keeps whatever visibility and text a recycled row
            // had.
            if (StringUtils.hasValue(card.photo)) {
                binding.cardImage.setVisibility(View.VISIBLE);
                binding.emailText.setVisibility(View.GONE);
                Glide.with(binding.cardImage.getContext())
                        .load(card.photo)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.cardImage);
            } else {
                binding.cardImage.setVisibility(View.GONE);
                if (StringUtils.hasValue(card.name)) {
                    binding.emailText.setText(card.name.substring(0, 1));
                    binding.emailText.setVisibility(View.VISIBLE);
                }
            }

            try {
                if (card.name != null) {
                    binding.telText.setText(card.name);
                }
            } catch (Exception e) {}

            try {
                if (card.company != null) {
                    binding.nameText.setText(card.company);
                }
            } catch (Exception e) {}

            try {
                if (card.level != null) {
                    binding.partText.setText(card.level);
                }
            } catch (Exception e) {}

            // Builds the phone number followed by two spaces, then the date. For example, hp
            // "010-1" with signDate 0 gives "010-1  ". With neither value present, the text is
            // empty.
            String text = "";
            try {
                if (StringUtils.hasValue(card.hp)) {
                    text = String.format("%s  ", card.hp);
                }

                if (card.signDate > 0) {
                    // signDate is in seconds and is multiplied by 1000 for Date's milliseconds. A
                    // value of 0 or less leaves the date out.
                    String date = dateFormat.format(new Date(card.signDate * 1000));
                    text += date;
                }
                binding.companyText.setText(text);
            } catch (Exception e) {
            }

            // The click listener receives no parent view and id 0; only the clicked view and the
            // bound position carry information. The listener must be set before any tap.
            binding.actionButton.setOnClickListener(v -> itemClickListener.onItemClick(null, v, position, 0));
        }
    }
}
