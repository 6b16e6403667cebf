/*
 * Configures ItemTouchHelper for drag-only reordering. Drags may go in all four directions, but
 * neither long press nor swipe starts a gesture, so a drag can only begin through
 * ItemTouchHelper.startDrag. Each move forwards the source and target adapter positions to the
 * listener. A holder entering a non-idle state is reported through onItemSwiped, and clearView
 * reports onItemClear when the gesture ends.
 */
package com.melrorio.nameq.recycler.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemMoveCallback extends ItemTouchHelper.Callback {

    public interface MoveListener {
        void onItemMove(int start, int target);

        void onItemClear(FavoriteMenuAdapter.MovableViewHolder view);

        void onItemSwiped(FavoriteMenuAdapter.MovableViewHolder view);
    }

    private final MoveListener adapter;
    private String tag;

    public ItemMoveCallback(MoveListener mAdapter) {
        super();
        adapter = mAdapter;
        tag = "ItemMoveCallback";
    }


    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        // The second argument is reported as start and the third as target. A holder with no bound
        // position gives RecyclerView.NO_POSITION (-1).
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true accepts the move, so ItemTouchHelper calls onMoved and continues tracking
        // from the target position.
        return true;
    }

    // Notifies the listener when a holder leaves the idle state
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // 0 is ItemTouchHelper.ACTION_STATE_IDLE, in which the holder is null. Any other state,
        // swipe or drag, triggers onItemSwiped, so the start of a drag is reported under that name
        // too.
        if (actionState != 0) {
            if (viewHolder instanceof FavoriteMenuAdapter.MovableViewHolder) {
                adapter.onItemSwiped((FavoriteMenuAdapter.MovableViewHolder) viewHolder);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Left empty because swiping is disabled, so this is never reached.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder) {
        // super runs first so the view's translation and elevation are reset before the listener
        // sees the holder.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof FavoriteMenuAdapter.MovableViewHolder) {
            adapter.onItemClear((FavoriteMenuAdapter.MovableViewHolder) viewHolder);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder) {

        int drageFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Zero swipe flags allow no swipe direction.
        int swipeFlags = 0;

        return ItemTouchHelper.Callback.makeMovementFlags(drageFlags, swipeFlags);
    }
}
