/*
 * Shows a reply thread in row_list_comment rows. Each row has an indent for deeper replies, a
 * profile image, a "name / company / level" header, and modify and delete controls that appear
 * only on the signed-in user's replies. addReply, removeReply and updateComment change the list
 * passed to the constructor and call notifyDataSetChanged. OnReplyActionListener receives the
 * position of a modify or delete tap, which the caller can pass back to removeReply or
 * updateComment.
 */
package com.melrorio.nameq.exchange.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.objects.api.Reply;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * 덧글 리스트 어댑터
 */
public class ReplyAdapter extends BaseAdapter {

    private Context context;

    /**
     * 덧글 리스트
     */
    private ArrayList<Reply> replies;

    /**
     * 덧글 액션 리스너 (수정, 삭제)
     */
    private OnReplyActionListener listener;

    public ReplyAdapter(Context context, ArrayList<Reply> data, OnReplyActionListener listener) {
        this.context = context;
        this.replies = data;
        this.listener = listener;
    }

    /**
     * 새 덧글을 추가합니다
     */
    public boolean addReply(Reply reply) {
        // ArrayList.add always returns true, so this reports true for any reply.
        boolean added = replies.add(reply);
        notifyDataSetChanged();
        return added;
    }

    @Override
    public Reply getItem(int position) {
        return replies.get(position);
    }

    /**
     * 덧글을 제거합니다
     */
    public boolean removeReply(int position) {
        // An out-of-range position throws IndexOutOfBoundsException. false comes back only when
        // the stored element was null.
        Reply removedReply = replies.remove(position);
        notifyDataSetChanged();
        return removedReply != null;
    }

    /**
     * 덧글을 수정합니다
     */
    public void updateComment(int position, String comment) {
        // Changes the Reply object in place, so any other holder of that object sees the new
        // comment.
        Reply reply = (Reply) getItem(position);
        reply.comment = comment;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReplyViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_list_comment, null);
            holder = new ReplyViewHolder();
            holder.depthLayout = convertView.findViewById(R.id.loDepth);
            holder.profileView = convertView.findViewById(R.id.ivProfile);
            holder.nameView = convertView.findViewById(R.id.tvName);
            holder.commentView = convertView.findViewById(R.id.tvComment);
            holder.modifyLayout = convertView.findViewById(R.id.loModify);
            holder.deleteLayout = convertView.findViewById(R.id.loDelete);
            convertView.setTag(holder);
        } else {
            holder = (ReplyViewHolder) convertView.getTag();
        }

        final Reply reply = replies.get(position);
        if (reply != null) {
            // Gives the row view an id equal to its position.
            convertView.setId(position);
            // 1단계 덧글 : 1
            // 2단계 덧글 : 2
            if (reply.depth > 1) {
                holder.depthLayout.setVisibility(View.VISIBLE);
            } else {
                holder.depthLayout.setVisibility(View.GONE);
            }

            Glide.with(context)
                    .load(reply.image)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.img_main_profile_default)
                    .into(holder.profileView);

            // Joins only the present parts. With name "A", no company and level "B", the header is
            // "A / B". With no name but company "C", it starts with " / C".
            StringBuilder sb = new StringBuilder();
            if (StringUtils.hasValue(reply.name))
                sb.append(reply.name);
            if (StringUtils.hasValue(reply.company))
                sb.append(String.format(" / %s", reply.company));
            if (StringUtils.hasValue(reply.level))
                sb.append(String.format(" / %s", reply.level));
            holder.nameView.setText(sb.toString());

            // is_use must be non-null here. Any value other than "Y" shows the fixed deleted-reply
            // text instead of the comment.
            if(reply.is_use.equals("Y")) {
                holder.commentView.setText(reply.comment);
            }else{
                holder.commentView.setText("삭제된 댓글입니다.");
            }


            // Controls show only when the reply's muid matches the signed-in account. Otherwise
            // they are hidden, so their stale listeners from a recycled row cannot be tapped.
            if (reply.muid == GlobalApplication.account.values.getMuid()) {
                holder.modifyLayout.setVisibility(View.VISIBLE);
                holder.deleteLayout.setVisibility(View.VISIBLE);

                // Listeners capture this bind's position, so a tap reports the row as it was last
                // drawn.
                holder.modifyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemModifyClick(position);
                    }
                });
                holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemDeleteClick(position);
                    }
                });
            } else {
                holder.modifyLayout.setVisibility(View.GONE);
                holder.deleteLayout.setVisibility(View.GONE);
            }
        }


        return convertView;
    }

    /**
     * 덧글 리스트 뷰홀더
     */
    private class ReplyViewHolder {
        /**
         * 덧글 1단계 뎁스 여백 뷰
         */
        RelativeLayout depthLayout;
        /**
         * 덧글 사용자 프로필 사진 뷰
         */
        ImageView profileView;
        /**
         * 덧글 사용자 이름,회사명,직위 표시용 뷰
         */
        TextView nameView;
        /**
         * 덧글 내용 표시용 뷰
         */
        TextView commentView;
        /**
         * 덧글 수정 버튼 뷰
         */
        RelativeLayout modifyLayout;
        /**
         * 덧글 삭제 버튼 뷰
         */
        RelativeLayout deleteLayout;
    }

    public interface OnReplyActionListener {
        void onItemModifyClick(int position);

        void onItemDeleteClick(int position);
    }
}
