package com.melrorio.nameq.adapter2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import g.b0.d.j_2;

/**
 * Neighbouring even and odd items end up twice the spacing apart: a spacing of 8 gives a 16 px gap
 * between them.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration{
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        j_2.f(outRect, "outRect");
        j_2.f(view, "view");
        j_2.f(parent, "parent");
        j_2.f(state, "state");
        // The base call zeroes all four offsets first, so only one horizontal side gets spacing.
        super.getItemOffsets(outRect, view, parent, state);
        // Even positions get the spacing on the right, odd positions on the left
        if (parent.f0(view) % 2 == 0) {
            outRect.right = spacing;
        }
        else {
            outRect.left = spacing;
        }
    }
}
