/*
 * Shows a ViewPager of image pages with labels, plus an add page while fewer than three images are
 * set. Once setSmartCardImage(int) records a choice, the page at position 2 shows a SmartCard
 * instead. Labels come from centerstring at the same index as items. One SmartCard instance is
 * created and then reused: each rebuild hands it the new root layout and the current choice.
 * changeSmartCardValue and setProfile forward to it only once it exists. Mutators call
 * notifyDataSetChanged, and POSITION_NONE makes every page rebuild.
 */
package com.melrorio.nameq.v3.mypage;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.melrorio.nameq.R;
import com.melrorio.nameq.databinding.CardBinding;
import com.melrorio.nameq.databinding.TextRowBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class CardImageAdapter3 extends PagerAdapter {
    private static final String TAG = "CardImageAdapter3";
    private Context context;
    private ArrayList<String> items = new ArrayList<>();
    private ArrayList<String> centerstring = new ArrayList<>();
    private final String ADD = "_ADD";
    private CardImageActionListener listener;
    private SmartCard smartCard;
    /**
     * -1 means no smart card has been chosen; setSmartCardImage(int) sets it.
     */
    private int smartCardPosition = -1;

    public CardImageAdapter3(Context context) {
        this.context = context;
        this.listener = listener;
    }

    public CardImageAdapter3(Context context, CardImageActionListener listener, ArrayList<String> centerstring ) {
        this.context = context;
        this.listener = listener;
        this.centerstring = centerstring;
    }

    /**
     * Does nothing until a SmartCard exists, either from instantiateItem at position 2 or from
     * setSmartCardImage(View, int).
     */
    public void changeSmartCardValue(String value, String key) {
        if (smartCard != null) {
            smartCard.changeTexts(value, key);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One extra page for the add button while fewer than 3 images are set
        if (items.size() < 3) {
            // 2 images give 3 pages, the last being the add page; 3 images give 3 pages.
            return items.size() + 1;
        } else return items.size();
    }

    public String getItem(int pos) {
        if (pos > items.size() - 1) {
            return ADD;
        } else return items.get(pos);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public int getSmartCardPosition() {
        return smartCardPosition;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String item = getItem(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The third page shows the smart card once one has been chosen
        if (position == 2 && smartCardPosition != -1) {
            TextRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_card_image4, container, false);
            if (smartCard == null) {
                // The first time, the card is built on this page's layout. Later rebuilds reuse it
                // and point it at the new layout, because the old page view was removed.
                smartCard = new SmartCard(context, smartCardPosition, binding.rootLayout);
            } else {
                smartCard.setParentView(binding.rootLayout);
                smartCard.setPosition(smartCardPosition);
            }
            binding.rootLayout.setTag("parentLayout");
            smartCard.initView();
            binding.textView.setText("스마트명함");
            binding.rootLayout.setOnClickListener(v -> {
                listener.onItemClick(position);
            });
            container.addView(binding.getRoot());
            return binding.getRoot();
        } else {
            CardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_card_image3, container, false);
            // The add page hides the icon, so it takes no clicks.
            if (item.equals(ADD)) {
                binding.icon.setVisibility(View.GONE);
            } else {
                binding.icon.setVisibility(View.VISIBLE);
                // centerstring needs an entry for every image position, or get throws
                // IndexOutOfBoundsException; the one-argument constructor leaves it empty.
                binding.label.setText(centerstring.get(position));

                Glide.with(binding.icon.getContext())
                        .load(item)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.icon);
            }

            // The listener must be non-null; the position is the one the page was built for.
            binding.icon.setOnClickListener(v -> {
                listener.onItemClick(position);
            });
            container.addView(binding.getRoot());
            return binding.getRoot();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void removeItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        items.remove(index);
        notifyDataSetChanged();
        getItemPosition(null);
    }

    public void replaceItem(int index, String path) {
        // Copies the list with path at index, e.g. [a, b, c], index 2, x gives [a, b, x]. Clearing
        // and refilling items changes the list passed to setItems, since it is held by reference;
        // an index outside the list changes nothing.
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (i == index) {
                temp.add(path);
            } else {
                temp.add(items.get(i));
            }
        }
        items.clear();
        items.addAll(temp);
        notifyDataSetChanged();
        getItemPosition(null);
    }

    public void setItems(ArrayList<String> items) {
        // Keeps the caller's list itself, not a copy.
        this.items = items;
        notifyDataSetChanged();
        getItemPosition(null);
    }

    public void setProfile(Uri resultUri) {
        if (smartCard != null) smartCard.setProfile(resultUri);
    }

    public void setSmartCardImage(int position) {
        smartCardPosition = position;
        // The rebuild that notifyDataSetChanged starts re-creates position 2 as the smart card
        // page.
        notifyDataSetChanged();
    }

    public void setSmartCardImage(View view, int position) {
        // Builds a card from the given view only if none exists; otherwise both the view and
        // position are ignored. The view must contain a RelativeLayout with id parentLayout.
        if (smartCard == null) {
            smartCard = new SmartCard(context, position, (RelativeLayout) view.findViewById(R.id.parentLayout));
            smartCard.initView();
        }
    }

    public interface CardImageActionListener {
        void onItemClick(int pos);
    }
}
