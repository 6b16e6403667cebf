/*
 * Shows a ViewPager with exactly one page per string in the list, with no add page, since getCount
 * equals the list size. An empty string shows contentLayout in place of the photo; any other
 * string is loaded into photo with Glide. Photo clicks go to the listener's onItemClick with the
 * page position. Each mutator calls notifyDataSetChanged, and getItemPosition returning
 * POSITION_NONE makes the pager rebuild all pages.
 */
package com.melrorio.nameq.v3.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.melrorio.nameq.R;
import com.melrorio.nameq.databinding.PhotoPanelBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

public class CardImageAdapter2 extends PagerAdapter {
    private static final String TAG = "CardImageAdapter2";
    private Context context;
    private ArrayList<String> items = new ArrayList<>();
    private final String ADD = "_ADD";
    private CardImageActionListener listener;



    public CardImageAdapter2(Context context) {
        this.context = context;
        this.listener = listener;
    }

    public CardImageAdapter2(Context context, CardImageActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // No add page here, unlike the three-image adapter.
        return items.size();
    }

    public String getItem(int pos) {
        // As getCount equals the list size, the pager never asks for a position past the list;
        // only a direct call gets the marker.
        if (pos > items.size()-1){
            return ADD;
        } else
            return items.get(pos);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        PhotoPanelBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_card_image2, container, false);

        String item = getItem(position);
        if (item.equals(ADD)) {
        // The marker page hides the photo and leaves contentLayout as the layout sets it.
        binding.photo.setVisibility(View.GONE);
        } else {

            // For example, items ["", "a.jpg"] give a content page at position 0 and a photo at
            // position 1.
            if (items.get(position).equals("")){
                binding.photo.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
            }else {
                binding.photo.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                Glide.with(binding.photo.getContext())
                        .load(item)
                        .dontAnimate()
                        .transition(new DrawableTransitionOptions().crossFade())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.photo);
            }
        }

        // A photo set to GONE takes no clicks, so empty entries do not reach onItemClick.
        binding.photo.setOnClickListener(v -> {
            listener.onItemClick(position);
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void removeItem(int index){
        // Throws IndexOutOfBoundsException when index is outside the list.
        items.remove(index);
        notifyDataSetChanged();
        getItemPosition(null);
    }
    public void replaceItem(int index, String path) {
        // Copies each entry, swapping in path at index; [a, b] with index 0 and x becomes [x, b].
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (i == index) {
                temp.add(path);
            } else {
                temp.add(items.get(i));
            }
        }
        // The list last passed to setItems, held by reference, takes the new contents too. An
        // out-of-range index changes nothing.
        items.clear();
        items.addAll(temp);
        notifyDataSetChanged();
        getItemPosition(null);
    }
    public void setItems(ArrayList<String> items){
        // Keeps the caller's list itself rather than a copy.
        this.items = items;
        notifyDataSetChanged();
        getItemPosition(null);
    }
    public interface CardImageActionListener {
        void onItemClick(int pos);
    }
}
