/*
 * Shows exchange-room members in a RecyclerView, keeping the full list in members and the shown
 * subset in filteredMembers. setItems points both fields at the caller's list. getFilter narrows
 * filteredMembers by status when the constraint parses as an integer, and by name substring
 * otherwise; both non-empty cases drop the member whose muid matches the signed-in account in
 * GlobalApplication. getItemCount, getItem and bind all read filteredMembers, so every position
 * passed to MemberClickListener indexes the filtered list. MemberViewHolder styles each row from
 * the member's status through applyStatus.
 */
package com.melrorio.nameq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.ExchangeRoomMemberItemBinding;
import com.melrorio.nameq.objects.api.ExchangeRoom;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter2 extends RecyclerView.Adapter<MemberAdapter2.MemberViewHolder> implements Filterable {
    private final static String TAG = MemberAdapter2.class.getSimpleName();
    /**
     * Source list that filtering and getMembersByStatus scan; filtering never changes it.
     */
    private List<ExchangeRoom.Member> members = new ArrayList<>();
    /**
     * Backs the visible rows; after setItems or an empty constraint it is the very same list
     * object as members.
     */
    private List<ExchangeRoom.Member> filteredMembers = new ArrayList<>();
    private MemberClickListener listener;

    /**
     * Lifecycle owner handed to Glide in bind.
     */
    private Activity activity;


    public MemberAdapter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {


                String charString = constraint.toString();
                List<ExchangeRoom.Member> tempList = new ArrayList<>();

                // An empty constraint restores the full list, including the signed-in user's own
                // entry, which both non-empty branches leave out.
                if (charString.isEmpty()) {
                    tempList = members;
                } else {
                    // A constraint that parses as an integer selects by status: "2" keeps members
                    // whose status is 2. Any parse failure, such as for "Kim", lands in the catch
                    // and matches by name instead.
                    try {
                        int charInt = Integer.valueOf(constraint.toString());
                        for (ExchangeRoom.Member a :
                                members) {
                            if (a.muid != GlobalApplication.account.values.getMuid() && a.status == charInt) {
                                tempList.add(a);
                            }
                        }
                    } catch (Exception e) {
                        String charString2 = constraint.toString();
                        for (ExchangeRoom.Member a :
                                members) {
                            // String.contains is case-sensitive and matches anywhere in the name.
                            if (a.muid != GlobalApplication.account.values.getMuid() && a.name.contains(charString2)) {
                                tempList.add(a);
                            }
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = tempList;
                filterResults.count = tempList.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread, so swapping the list and notifying here
                // is where the visible rows change.
                if (results.values != null) {
                    filteredMembers = (List<ExchangeRoom.Member>) results.values;
                    notifyDataSetChanged();
                }
            }


        };
    }

    @Override
    public int getItemCount() {
        return filteredMembers.size();
    }

    /**
     * Builds a new list from the full members list, ignoring any active filter, and excludes the
     * signed-in user.
     */
    public ArrayList<ExchangeRoom.Member> getMembersByStatus(int status) {

        ArrayList<ExchangeRoom.Member> tempList = new ArrayList<>();

        for (ExchangeRoom.Member a :
                members) {
            if (a.muid != GlobalApplication.account.values.getMuid() && a.status == status) {
                tempList.add(a);
            }
        }
        return tempList;
    }

    /**
     * position indexes filteredMembers, not members.
     */
    public ExchangeRoom.Member getItem(int position) {
        return filteredMembers.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExchangeRoomMemberItemBinding binding = ExchangeRoomMemberItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MemberViewHolder(binding);
    }

    public void setListener(MemberClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later edits by the caller
     * appear after the next notify.
     */
    public void setItems(List<ExchangeRoom.Member> items) {
        this.members = items;
        this.filteredMembers = this.members;
        notifyDataSetChanged();
    }

    /**
     * Both callbacks receive the position captured when the row was bound.
     */
    public interface MemberClickListener {
        void onActionClick(int position);

        void onItemClick(int position);
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        ExchangeRoomMemberItemBinding binding;

        public MemberViewHolder(ExchangeRoomMemberItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Status 0 and 2 show a clickable label with their own background, text and icon. Status 1
         * shows a non-clickable label. Status 3 shows avatar and hides root. Any other status
         * leaves these views as bind and the holder's previous row left them.
         */
        private void applyStatus(int status) {
            switch (status) {
                case 0:
                    binding.avatar.setVisibility(View.GONE);
                    binding.root.setVisibility(View.VISIBLE);
                    binding.root.setBackgroundResource(R.drawable.shape_round_square_accent_light);
                    binding.timeText.setText("교환신청");
                    binding.statusIcon.setImageResource(R.drawable.icon_exchange_list_btn_icon_1);
                    binding.root.setClickable(true);

                    break;
                case 1:
                    binding.avatar.setVisibility(View.GONE);
                    binding.root.setVisibility(View.VISIBLE);
                    binding.root.setBackgroundResource(R.drawable.shape_round_square_primary_light);
                    binding.timeText.setText("승인대기");
                    binding.statusIcon.setImageResource(R.drawable.icon_exchange_list_btn_icon_1);
                    binding.root.setClickable(false);
                    break;
                case 2:
                    binding.avatar.setVisibility(View.GONE);
                    binding.root.setVisibility(View.VISIBLE);
                    binding.root.setBackgroundResource(R.drawable.shape_round_square_accent);
                    binding.timeText.setText("승인하기");
                    binding.statusIcon.setImageResource(R.drawable.icon_exchange_list_btn_icon_2);
                    binding.root.setClickable(true);
                    break;
                case 3:
                    binding.avatar.setVisibility(View.VISIBLE);
                    binding.root.setVisibility(View.GONE);
                    break;
            }

        }

        /**
         * Loads photo1 into badge with disk caching off but the memory cache on. nameText shows
         * company and roleText shows name.
         */
        public void bind(final int position) {
            ExchangeRoom.Member data = getItem(position);

            Glide.with(activity)
                    .load(data.photo1)
                    .placeholder(R.drawable.img_main_profile_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .into(binding.badge);
            binding.nameText.setText(data.company);
            binding.roleText.setText(data.name);

            // Resets root and checkBox first because holders are recycled between rows.
            binding.root.setVisibility(View.VISIBLE);
            binding.checkBox.setVisibility(View.GONE);

            // The signed-in user's own row gets no status styling and hides both avatar and root.
            if (data.muid != GlobalApplication.account.values.getMuid()) {
                applyStatus(data.status);
            } else {
                binding.avatar.setVisibility(View.GONE);
                binding.root.setVisibility(View.GONE);

            }

            // binding.root, the view with id root, sends action clicks. binding.getRoot(), the
            // whole item, sends item clicks only for status 3. Otherwise its handler is cleared so
            // a recycled holder does not keep the previous row's handler.
            binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onActionClick(position);
                }
            });

            if (data.status == 3) {
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                });
            } else {
                binding.getRoot().setOnClickListener(null);
            }
        }
    }
}
