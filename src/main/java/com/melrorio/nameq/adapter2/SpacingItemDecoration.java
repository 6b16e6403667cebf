/*
 * Item decoration that offsets each RecyclerView child horizontally by a fixed spacing, putting
 * the gap on one side or the other depending on whether the child's adapter position is even or
 * odd.
 */
package com.melrorio.nameq.adapter2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration{
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // The base call zeroes outRect, so only one side ends up non-zero. For example, position 3
        // with spacing 8 gives left 8 and right 0, and a view with no adapter position (-1) also
        // gets the left offset, because -1 % 2 is -1.
        super.getItemOffsets(outRect, view, parent, state);
        // Even positions get the spacing on the right, odd positions on the left
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = spacing;
        }
        else {
            outRect.left = spacing;
        }
    }
}
