/*
 * Shows attendees in row_base_remove rows with name, level and company, plus a remove icon that
 * reports the row's position to OnRemoveListener. The list changes only through setAttendances,
 * which replaces the list reference, and removeByUid, which drops one entry by uid. Both call
 * notifyDataSetChanged. getView reuses recycled rows through a holder stored in the view tag.
 */
package com.melrorio.nameq.exchange.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.api.Attendance;

import java.util.ArrayList;

/**
 * 참석자 리스트 어댑터
 */
public class AttendanceAdapter extends BaseAdapter {

    private final String TAG = AttendanceAdapter.class.getSimpleName();

    private Context context;

    /**
     * 참석자 목록
     */
    private ArrayList<Attendance> attendances = new ArrayList<Attendance>();

    private OnRemoveListener removeListener;

    public AttendanceAdapter(Context context, OnRemoveListener removeListener) {
        this.context = context;
        this.removeListener = removeListener;
    }

    @Override
    public Attendance getItem(int position) {
        return attendances.get(position);
    }

    /**
     * Scans the whole list and keeps the last match, so with duplicate uids only the last one is
     * removed. Returns null when nothing matches, but still notifies.
     */
    public Attendance removeByUid(int muid) {
        Attendance removeItem = null;
        for (Attendance attendance : this.attendances) {
            if (attendance.uid == muid)
                removeItem = attendance;
        }
        // Removes after the loop because removing inside the for-each would throw
        // ConcurrentModificationException.
        if (removeItem != null)
            this.attendances.remove(removeItem);
        notifyDataSetChanged();
        return removeItem;
    }

    /**
     * Stores the caller's list itself, so removeByUid later changes that same list.
     */
    public void setAttendances(ArrayList<Attendance> attendances) {
        this.attendances = attendances;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return attendances.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AttendanceViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_base_remove, null);
            holder = new AttendanceViewHolder();
            holder.nameView = convertView.findViewById(R.id.tvName);
            holder.levelView = convertView.findViewById(R.id.tvLevel);
            holder.companyView = convertView.findViewById(R.id.tvCompany);
            holder.removeView = convertView.findViewById(R.id.ivRemove);
            convertView.setTag(holder);
        } else {
            holder = (AttendanceViewHolder) convertView.getTag();
        }

        final Attendance attendance = getItem(position);
        holder.nameView.setText(attendance.name);
        holder.levelView.setText(attendance.level);
        holder.companyView.setText(attendance.company);
        // A new listener is set on every bind so a recycled remove icon reports this row's
        // position, not the one it was first built for.
        holder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeListener.onRemove(position);
            }
        });

        return convertView;
    }

    public interface OnRemoveListener {
        void onRemove(int position);
    }

    /**
     * 참석자 리스트 뷰홀더 클래스
     */
    class AttendanceViewHolder {
        /**
         * 참석자 이름 표시용 뷰
         */
        TextView nameView;

        /**
         * 참석자 직위 표시용 뷰
         */
        TextView levelView;

        /**
         * 참석자 회사 표시용 뷰
         */
        TextView companyView;

        /**
         * 참석자 제거 버튼 뷰
         */
        ImageView removeView;
    }
}
