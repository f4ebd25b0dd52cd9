/*
 * Gives every item the same half-space margin on all four sides, so neighbouring items sit space
 * apart.
 */
package com.android.lpty.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每项四周各留 space/2，相邻两项之间正好是 space。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Halving is integer division: a space of 15 gives 7 per side and 14 between items.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
