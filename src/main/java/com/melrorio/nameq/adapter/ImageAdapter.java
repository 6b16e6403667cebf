/*
 * Displays a list of images identified by integer ids. Each id is loaded into a card with Glide,
 * and taps are reported by position through ImageClickListener. The list is kept as passed in, and
 * getItemCount follows its current size.
 */
package com.melrorio.nameq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.SmartCardBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private static final String TAG = NameCardAdapter2.class.getSimpleName();

    /**
     * Glide requests are tied to this activity's lifecycle.
     */
    private Activity activity;
    private List<Integer> imageIds;
    private ImageClickListener listener;

    public ImageAdapter(Activity activity, List<Integer> imageIds) {
        this.activity = activity;
        this.imageIds = imageIds;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SmartCardBinding binding = SmartCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        SmartCardBinding binding;

        public ImageViewHolder(@NonNull SmartCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int index) {
            // The Integer is loaded as an Android resource id and scaled to fit inside the view
            // without cropping. AUTOMATIC lets Glide choose the disk caching strategy from the
            // source.
            Glide.with(activity)
                    .load(imageIds.get(index))
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.nameCardImage);

            // The listener must be set through setOnItemClickListener before a tap, because it is
            // called directly.
            binding.containerLayout.setOnClickListener(v -> listener.onItemClick(index));
        }
    }

    public void setOnItemClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public interface ImageClickListener {
        void onItemClick(int position);
    }
}
