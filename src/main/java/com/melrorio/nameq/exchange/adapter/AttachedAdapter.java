/*
 * Lists attachments by showing each Attached's fileOriginal in a row_list_attached row. The
 * adapter keeps the list reference passed to the constructor, so getCount and getItem read
 * whatever that list holds at call time. getView reuses convertView and the holder stored in its
 * tag, which avoids inflating the layout and calling findViewById again. Item ids are simply the
 * positions.
 */
package com.melrorio.nameq.exchange.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.api.Attached;

import java.util.ArrayList;

/**
 * 첨부파일 리스트 어댑터
 */
public class AttachedAdapter extends BaseAdapter {

    /**
     * 컨텍스트
     */
    Context context;

    /**
     * 첨부파일 목록
     */
    ArrayList<Attached> attachments;

    public AttachedAdapter(Context context, ArrayList<Attached> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @Override
    public Attached getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null convertView means a fresh row: inflate it and tag it with a new holder. Otherwise the
     * tag is the holder created when that row was first inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttachedViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_list_attached, null);
            holder = new AttachedViewHolder();
            holder.fileNameView = convertView.findViewById(R.id.tvText);
            convertView.setTag(holder);
        } else {
            holder = (AttachedViewHolder) convertView.getTag();
        }

        final Attached attached = getItem(position);
        holder.fileNameView.setText(attached.fileOriginal);

        return convertView;
    }

    /**
     * 첨부파일 리스트 뷰홀더 클래스
     */
    public class AttachedViewHolder {
        /**
         * 첨부파일 파일 이름 표시용 뷰
         */
        public TextView fileNameView;
    }
}
