/*
 * Shows a list of Alarm records in a RecyclerView, one row per alarm with title, message, an icon
 * chosen from the alarm's action name, and its signDate formatted as a day. The caller supplies
 * the list through setItems and a click listener through setOnItemClickListener. Each bind reads
 * the row's alarm by position and wires a click that reports that position. A reference time fixed
 * at construction decides, row by row, whether the container view is hidden.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ItemAlarmBinding;
import com.melrorio.nameq.objects.api.Alarm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.AlarmViewHolder> {

    private AdapterView.OnItemClickListener itemClickListener;

    private List<Alarm> alarms = new ArrayList<>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Compared directly with each alarm's signDate, which bind treats as seconds when it builds a
     * Date, so this value must be in seconds too; it does not change after construction.
     */
    private final long currentTime;

    public AlarmAdapter(long currentTime) {
        this.currentTime = currentTime;
    }

    public Alarm getAlarm(int position) {
        return alarms.get(position);
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public AlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlarmBinding binding = ItemAlarmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlarmViewHolder(binding);
    }

    public class AlarmViewHolder extends RecyclerView.ViewHolder {
        ItemAlarmBinding binding;

        public AlarmViewHolder(@NonNull ItemAlarmBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private @DrawableRes int getIconResource(Alarm item) {
            // "live_req" and "live_ok" each map to their own icon; any other action name falls
            // back to a default icon.
            if( item.actName.equals("live_req"))
                return R.drawable.icon_alarm_list_alarm_02;
            else if( item.actName.equals("live_ok"))
                return R.drawable.icon_alarm_list_alarm_01;
            else
                return R.drawable.icon_alarm_list_icon_alarm_02;
        }

        public void bind(int position) {
            Alarm item = getAlarm(position);
            if( StringUtils.hasValue(item.title)) {
                binding.title.setText(item.title);
            }
            else {
                // The text is reset to empty rather than left alone because holders are reused,
                // and the previous row's title would otherwise remain.
                binding.title.setText("");
            }

            if( StringUtils.hasValue(item.message)) {
                binding.detailText.setText(item.message);
            }
            else {
                binding.detailText.setText("");
            }

            binding.icon.setImageResource(getIconResource(item));

            // Rows whose signDate is at or before the reference time hide the container; with
            // currentTime 100, a signDate of 100 hides it and 101 shows it.
            if( currentTime >= item.signDate) {
                binding.container.setVisibility(View.GONE);
            }
            else {
                binding.container.setVisibility(View.VISIBLE);
            }

            Date date = new Date(item.signDate*1000L);
            binding.timeText.setText(dateFormat.format(date));

            // The listener gets a null parent and an id of 0; only the view and the position
            // captured at bind carry meaning.
            binding.getRoot().setOnClickListener(view -> {
                if( itemClickListener != null)
                    itemClickListener.onItemClick(null, binding.getRoot(), position, 0);
            });
        }

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The list is kept as given, not copied, and every row is redrawn.
     */
    public void setItems(List<Alarm> alarms) {
        this.alarms = alarms;

        notifyDataSetChanged();
    }
}
