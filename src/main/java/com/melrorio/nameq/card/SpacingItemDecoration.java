/*
 * Applies one fixed set of pixel offsets to each RecyclerView item, whatever its position.
 */
package com.melrorio.nameq.card;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same offsets on its four sides, in pixels.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom;

    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top and bottom are both applied, so two stacked items end up bottom + top apart, e.g. 8
        // + 8 = 16 pixels.
        outRect.set(left, top, right, bottom);
    }
}
