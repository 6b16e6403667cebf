/*
 * Shows a growing list of image URLs, one image view per row, loaded through Glide. URLs are added
 * one at a time with addUrl, and each holder fetches its URL by position when it binds. A tap on
 * an image reports that position to the OnImageClickListener given at construction.
 */
package com.melrorio.nameq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.databinding.AttachedImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    /**
     * Glide requests are made with this activity, which ties them to the activity's lifecycle.
     */
    private Activity activity;
    private List<String> urls = new ArrayList<>();
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public ImageListAdapter(Activity activity, OnImageClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The new item is always last after the add. For example, with 2 URLs present, the third is
     * added and index 2 is reported as inserted.
     */
    public void addUrl(String url) {
        urls.add(url);
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(position);
    }

    public String getItem(int position) {
        return urls.get(position);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AttachedImageBinding binding = AttachedImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onViewAttachedToWindow(ImageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        AttachedImageBinding binding;

        public ImageViewHolder(AttachedImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            String url = getItem(position);

            // dontAnimate shows the image without a cross-fade. The outline drawable is shown
            // while loading. RESOURCE caches the decoded result on disk rather than the original
            // data.
            Glide.with(activity)
                    .load(url)
                    .apply(new RequestOptions().dontAnimate())
                    .placeholder(R.drawable.shape_round_square_outline_black)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.attachedImage);

            // The listener is called without a null check, so the constructor's listener must be
            // non-null for taps to work.
            binding.attachedImage.setOnClickListener(view -> {
                listener.onImageClick(position);
            });
        }
    }


}
