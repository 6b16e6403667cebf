/*
 * Shows Notice records in a RecyclerView with the message text and the registration day. bind
 * turns the title into display text: it normalises line breaks, drops the last "###" segment when
 * there is more than one, and prefixes notices of type "3". A row click reports its position to
 * the listener with a null parent and an id of 0.
 */
package com.melrorio.nameq.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.ItemNoticeBinding;
import com.melrorio.nameq.objects.api.Notice;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    private AdapterView.OnItemClickListener itemClickListener;

    private List<Notice> notices = new ArrayList<>();

    public Notice getNotice(int position) {
        return notices.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNoticeBinding binding = ItemNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NoticeViewHolder(binding);
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        ItemNoticeBinding binding;

        public NoticeViewHolder(@NonNull ItemNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int position) {
            Notice item = getNotice(position);
            Log.d("bind", "item=" + item.contents_type);
            // dateText is always hidden; the day appears in titleText instead.
            binding.dateText.setVisibility(View.GONE);
            String message = item.title.replace(System.getProperty("line.separator"), "\n"); // 시스템 줄바꿈 문자를 "\n"으로 통일
            String[] lineItems = message.split("###");
            message = "";
            // With no "###", the title is shown whole; otherwise every segment but the last is
            // joined with nothing between them, so "a###b###c" shows "ab".
            if(lineItems.length == 1) {
                message = lineItems[0];
            }
            else {
                for(int i = 0;i < lineItems.length - 1; i++) {
                    message = message + lineItems[i];
                }
            }
            // Only contents_type "3" gets the fixed prefix.
            if (item.contents_type.equals("3")) {
                message = "[공지] " + message;
            }

            binding.contentText.setText(message);


            String date = item.reg_date;
            // Keeps the text before the first space, so a value of "D T" shows "D".
            date = date.substring(0, date.indexOf(" "));
            binding.titleText.setText(date);

            binding.getRoot().setOnClickListener(view -> {
                if( itemClickListener != null)
                    itemClickListener.onItemClick(null, binding.getRoot(), position, 0);
            });
        }
    }

    public int getItemCount() {
        return notices.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The list is kept as given and all rows are redrawn.
     */
    public void setItems(List<Notice> notices) {
        this.notices = notices;

        notifyDataSetChanged();
    }
}
