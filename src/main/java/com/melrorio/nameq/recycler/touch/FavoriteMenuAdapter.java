/*
 * Keeps a reference to the caller's list and changes it in place, so additions, removals and drag
 * moves are visible to whoever holds that list. Each change is followed by the matching notify
 * call, so RecyclerView animates only the affected rows.
 */
package com.melrorio.nameq.recycler.touch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.api.DragListener;
import com.melrorio.nameq.models.database.MyMenu;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The picked quick menus, in slot order. A long press starts a drag through the DragListener;
 * moves reorder the list itself, and the end of a drag is handed back to the listener.
 */
public final class FavoriteMenuAdapter extends RecyclerView.Adapter<FavoriteMenuAdapter.MovableViewHolder>
        implements ItemMoveCallback.MoveListener {

    /**
     * Looks up the icon and the label once per holder, so binding only sets their content.
     */
    public static final class MovableViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        public MovableViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.forecast_image);
            text = view.findViewById(R.id.favorite_text);
        }
    }

    private final ArrayList<MyMenu> items;
    private final DragListener listener;

    public FavoriteMenuAdapter(ArrayList<MyMenu> items, DragListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void addItem(MyMenu menu) {
        items.add(menu);
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException before any notify call.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MovableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(MovableViewHolder holder, int position) {
        MyMenu menu = items.get(position);
        holder.image.setImageResource(menu.getImage());
        holder.text.setText(menu.getShortname());
        // Each rebind replaces the listener. Returning true consumes the long press, so no click
        // follows.
        holder.itemView.setOnLongClickListener(v -> {
            listener.requestDrag(holder);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int start, int target) {
        // Swaps the two rows. With [A, B, C], onItemMove(0, 1) gives [B, A, C], and
        // notifyItemMoved moves row 0 to row 1 on screen.
        Collections.swap(items, start, target);
        notifyItemMoved(start, target);
    }

    @Override
    public void onItemClear(MovableViewHolder view) {
        // Undoes the selected state set in onItemSwiped before telling the listener the drag
        // ended.
        view.itemView.setSelected(false);
        listener.endDrag(view);
    }

    @Override
    public void onItemSwiped(MovableViewHolder view) {
        // Called when a drag picks the row up.
        view.itemView.setSelected(true);
    }
}
