/*
 * Shows a ViewPager of image pages built from a list of path strings, plus one trailing add page
 * while fewer than three paths are set. getCount and getItem agree on this: any position past the
 * list maps to the "_ADD" marker. instantiateItem renders the marker by showing firstImage, and
 * renders a real path by loading it into secondImage with Glide. Clicks, and long clicks on
 * images, go to the CardImageActionListener with the page position. Every mutator calls
 * notifyDataSetChanged, and because getItemPosition returns POSITION_NONE the pager rebuilds all
 * pages each time.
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
import com.melrorio.nameq.databinding.ImagePairBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

public class CardImageAdapter extends PagerAdapter {
    private static final String TAG = "CardImageAdapter";
    private Context context;
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Marker for the add page; a real path equal to "_ADD" would also be drawn as the add page.
     */
    private final String ADD = "_ADD";
    private CardImageActionListener listener;

    public CardImageAdapter(Context context, CardImageActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One extra page for the add button while fewer than 3 images are set
        if (items.size() < 3) {
            // For example, 2 paths give 3 pages with the add page at position 2, while 3 paths
            // give 3 image pages and no add page.
            return items.size() + 1;
        } else return items.size();
    }

    public String getItem(int pos) {
        // With 2 paths, position 2 returns the marker, which is the extra page counted by
        // getCount.
        if (pos > items.size() - 1) {
            return ADD;
        } else return items.get(pos);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged,
        // so the positions captured by the click lambdas match the current list.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImagePairBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_card_image, container, false);
        String item = getItem(position);
        if (item.equals(ADD)) {
            binding.secondImage.setVisibility(View.GONE);
            binding.firstImage.setVisibility(View.VISIBLE);
        } else {
            binding.secondImage.setVisibility(View.VISIBLE);
            binding.firstImage.setVisibility(View.GONE);

            // Sizing is taken from firstImage's current width and height rather than from
            // secondImage.
            Glide.with(binding.secondImage.getContext())
                    .load(item)
                    .dontAnimate()
                    .transition(new DrawableTransitionOptions().crossFade())
                    .override(binding.firstImage.getWidth(), binding.firstImage.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.secondImage);
        }

        // The listener must be non-null; each lambda keeps the position the page was built for.
        binding.firstImage.setOnClickListener(v -> {
            listener.onAddButtonClick(position);
        });

        binding.secondImage.setOnClickListener(v -> {
            listener.onItemClick(position);
        });
        binding.secondImage.setOnLongClickListener(v -> {
            listener.onItemLongClick(position);
            return true;
        });
        // The root is both added to the container and returned as the page key, which
        // isViewFromObject matches by identity.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void removeItem(int index) {
        // An index outside the list throws IndexOutOfBoundsException.
        items.remove(index);
        notifyDataSetChanged();
        getItemPosition(null);
    }

    public void replaceItem(int index, String path) {
        // Builds a copy with path put in place of the entry at index; for example [a, b, c] with
        // index 1 and x becomes [a, x, c].
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (i == index) {
                temp.add(path);
            } else {
                temp.add(items.get(i));
            }
        }
        // The list last passed to setItems is held, not copied, so it takes the new contents too.
        // An index outside the list leaves the contents unchanged.
        items.clear();
        items.addAll(temp);
        notifyDataSetChanged();
        getItemPosition(null);
    }

    public void setItems(ArrayList<String> items) {
        // Holds the caller's list itself, so the caller's later edits show up at the next rebuild.
        this.items = items;
        notifyDataSetChanged();
        getItemPosition(null);
    }

    public interface CardImageActionListener {
        void onAddButtonClick(int pos);

        void onItemClick(int pos);

        void onItemLongClick(int pos);
    }
}
