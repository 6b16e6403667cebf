/*
 * Renders shared-card alarms, each with an image, a message chosen from the share state and the
 * names present, a new-item marker, a name and a formatted time. referenceTime, fixed at
 * construction, decides which alarms count as new: those signed after it. setItems swaps in a new
 * list and redraws it. Row taps and delete taps go to the listener from setListener. The delete
 * icon appears only on alarms whose muid matches the signed-in account. A text view is set only on
 * the paths that assign it, so on other paths it keeps what a recycled row showed.
 */
package com.melrorio.nameq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ItemNameCardAlarmBinding;
import com.melrorio.nameq.objects.api.SharedCardAlarm;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SharedCardAdapter extends RecyclerView.Adapter<SharedCardAdapter.SharedCardViewHolder> {
    private List<SharedCardAlarm> alarms = new ArrayList<>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Compared directly with each alarm's signdate, so it must be in the same unit, seconds since
     * the epoch, which the date formatting below also assumes.
     */
    private final long referenceTime;
    private OnSharedCardActionListener listener;

    public SharedCardAdapter(long referenceTime) {
        this.referenceTime = referenceTime;
    }

    public SharedCardAlarm getAlarm(int position) {
        return alarms.get(position);
    }
    @Override
    public int getItemCount() {
        return alarms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SharedCardViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public SharedCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNameCardAlarmBinding binding = ItemNameCardAlarmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SharedCardViewHolder(binding);
    }

    public void setListener(OnSharedCardActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<SharedCardAlarm> alarms) {
        this.alarms = alarms;
        notifyDataSetChanged();
    }

    public class SharedCardViewHolder extends RecyclerView.ViewHolder {
        ItemNameCardAlarmBinding binding;
        public SharedCardViewHolder(@NonNull ItemNameCardAlarmBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Forwards the row's position to the listener's onDelete.
         */
        private void onDeleteClick(int position, View v) {
            listener.onDelete(position);
        }

        public void bind(int position) {
            SharedCardAlarm alarm = getAlarm(position);
            // The image is requested at the icon's current width and height, with the default
            // profile drawable shown in the meantime.
            Glide.with(binding.rightIcon.getContext())
                    .load(alarm.image)
                    .centerCrop()
                    .override(binding.rightIcon.getWidth(), binding.rightIcon.getHeight())
                    .placeholder(R.drawable.img_main_profile_default)
                    .into(binding.rightIcon);

            // Compares the alarm's muid string with the account's muid converted to a string. The
            // result picks the message wording and whether the delete icon shows. alarm.muid must
            // be non-null here.
            final boolean isMineAlarm = alarm.muid.equals(String.valueOf(GlobalApplication.account.values.getMuid()));
            // A missing or empty shareState skips the message entirely. Integer.valueOf throws on
            // non-numeric text, and nothing here catches it. States other than 0, 1 and 2 leave
            // secondText untouched.
            if (StringUtils.hasValue(alarm.shareState)) {
                int shareState = Integer.valueOf(alarm.shareState);
                // 0: share requested, 1: card delivered, 2: request rejected
                switch (shareState) {
                    case 0:
                        String text = null;
                        // Own request: with both cname and fname present, both are named.
                        // Otherwise the message falls back to cname alone, then fname alone. With
                        // neither present, nothing is written.
                        if (isMineAlarm) {
                            if(StringUtils.hasValue(alarm.cname) && StringUtils.hasValue(alarm.fname)) {
                                text = String.format("%s님의 명함공유를 %s님에게 요청하였습니다.", alarm.cname, alarm.fname);
                                binding.secondText.setText(text);
                            } else if(StringUtils.hasValue(alarm.cname)) {
                                text = String.format("%s님의 명함공유를 요청하였습니다.", alarm.cname);
                                binding.secondText.setText(text);
                            } else if(StringUtils.hasValue(alarm.fname)) {
                                text = String.format("%s님에게 명함공유를 요청하였습니다.", alarm.fname);
                                binding.secondText.setText(text);
                            }
                        } else {
                            // Another user's request: name and fname together come first, then
                            // cname alone, then name alone. An alarm with fname and cname but no
                            // name therefore shows the cname-only message.
                            if (StringUtils.hasValue(alarm.name) && StringUtils.hasValue(alarm.fname)) {
                                text = String.format("%s님이 %s님의 명함공유를 요청하였습니다.", alarm.name, alarm.fname);
                                binding.secondText.setText(text);
                            } else if (StringUtils.hasValue(alarm.cname)) {
                                text = String.format("%s님의 명함공유를 요청하였습니다.", alarm.cname);
                                binding.secondText.setText(text);
                            }else if(StringUtils.hasValue(alarm.name)) {
                                text = String.format("%s님이 명함공유를 요청하였습니다.", alarm.name);
                                binding.secondText.setText(text);
                            }
                        }

                        break;
                    case 1:
                        // Own delivery: cname and name together first, then name alone, then cname
                        // alone. With neither present, nothing is written.
                        if (isMineAlarm) {
                            if (StringUtils.hasValue(alarm.cname) && StringUtils.hasValue(alarm.name)) {
                                text = String.format("%s님의 명함을  %s님에게 전달하였습니다.", alarm.cname, alarm.name);
                                binding.secondText.setText(text);
                            } else if (StringUtils.hasValue(alarm.name)) {
                                text = String.format("명함을 %s님에게 전달하였습니다.", alarm.name);
                                binding.secondText.setText(text);
                            } else if (StringUtils.hasValue(alarm.cname)) {
                                text = String.format("%s님의 명함을 전달하였습니다.", alarm.cname);
                                binding.secondText.setText(text);
                            }
                        } else {
                            // Another user's delivery passes fname before cname, the reverse of
                            // the argument order in the own-delivery case. With only cname
                            // present, the message is worded as received rather than sent.
                            if (StringUtils.hasValue(alarm.cname) && StringUtils.hasValue(alarm.fname)) {
                                text = String.format("%s님이 %s님의 명함을 전달하였습니다.", alarm.fname, alarm.cname);
                                binding.secondText.setText(text);
                            } else if (StringUtils.hasValue(alarm.cname)) {
                                text = String.format("%s님의 명함을 전달받았습니다", alarm.cname);
                                binding.secondText.setText(text);
                            } else if (StringUtils.hasValue(alarm.fname)) {
                                text = String.format("%s님이 명함을 전달하였습니다.", alarm.fname);
                                binding.secondText.setText(text);
                            }
                        }

                        break;
                    case 2:
                        // Own rejection with both names puts fname first. With only fname present,
                        // a generic message without any name is shown.
                        if (isMineAlarm) {
                            if (StringUtils.hasValue(alarm.cname) && StringUtils.hasValue(alarm.fname)) {
                                text = String.format("%s님이 요청한 %s님의 명함 요청을 거절하였습니다.", alarm.fname, alarm.cname);
                                binding.secondText.setText(text);
                            } else if (StringUtils.hasValue(alarm.cname)) {
                                text = String.format("%s님의 명함 요청을 거절하였습니다.", alarm.cname);
                                binding.secondText.setText(text);
                            } else if (StringUtils.hasValue(alarm.fname)) {
                                // With no arguments, String.format returns the pattern text
                                // unchanged.
                                text = String.format("명함 요청을 거절하였습니다.");
                                binding.secondText.setText(text);
                            }
                        } else {
                            // Another user's rejection: name with cname first, then cname alone,
                            // then fname alone.
                            if (StringUtils.hasValue(alarm.cname) && StringUtils.hasValue(alarm.name)) {
                                text = String.format("%s님이 %s님의 명함 요청을 거절하였습니다.", alarm.name, alarm.cname);
                                binding.secondText.setText(text);
                            } else if (StringUtils.hasValue(alarm.cname)) {
                                text = String.format("%s님의 명함 요청을 거절하였습니다.", alarm.cname);
                                binding.secondText.setText(text);
                            } else if (StringUtils.hasValue(alarm.fname)) {
                                text = String.format("%s님이 명함 요청을 거절하였습니다.", alarm.fname);
                                binding.secondText.setText(text);
                            }
                        }
                        break;
                }
            }

            // The new-item marker shows only when signdate is later than referenceTime. For
            // example, a referenceTime of 1000 with a signdate of 1001 shows it, while equal
            // values hide it. If signdate does not parse, the error is logged and the marker keeps
            // its previous visibility.
            try {
                long signDate = Long.parseLong(alarm.signdate);
                if (referenceTime >= signDate) {
                    binding.circularText.setVisibility(View.GONE);
                } else {
                    binding.circularText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }

            try {
                // The name is set before signdate is parsed, so the name still appears if parsing
                // fails. The time is formatted from seconds to the full date and time.
                binding.thirdText.setText(alarm.name);
                String signDate = dateFormat.format(new Date(Long.parseLong(alarm.signdate) * 1000));
                binding.firstText.setText(signDate);
            } catch (Exception e) {
                AppLogger.logException(e);
            }

            // Both click handlers capture the bound position, and the listener must be set before
            // any tap.
            binding.container.setOnClickListener(v -> listener.onItemClick(position));
            // Other users' alarms hide the delete icon explicitly, so a recycled row from an own
            // alarm does not keep it.
            if (isMineAlarm) {
                binding.leftIcon.setVisibility(View.VISIBLE);
                binding.leftIcon.setOnClickListener(v -> this.onDeleteClick(position, v));
            } else {
                binding.leftIcon.setVisibility(View.GONE);
            }
        }
    }

    public interface OnSharedCardActionListener {
        void onItemClick(int position);

        void onDelete(int position);
    }
}
