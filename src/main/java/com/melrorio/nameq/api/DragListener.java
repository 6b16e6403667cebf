/*
 * Callbacks to start and stop dragging one list row's view holder.
 */
package com.melrorio.nameq.api;

import androidx.recyclerview.widget.RecyclerView;

public interface DragListener {

    void requestDrag(RecyclerView.ViewHolder viewHolder);

    void endDrag(RecyclerView.ViewHolder viewHolder);

}
