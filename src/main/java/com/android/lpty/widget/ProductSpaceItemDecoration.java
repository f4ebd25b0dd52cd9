/*
 * Adds space below every item and, under a GridLayoutManager, splits space across column edges so
 * the outer edges and the inner gaps all equal space.
 */
package com.android.lpty.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 商品列表间距：每项下方留 space；网格时各列之间和两边也留 space，列宽保持相等。
 */
public class ProductSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public ProductSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // Example with space 30 and 2 columns: column 0 gets left 30 and right 15, column 1
            // gets left 15 and right 30, so each item loses 45 and the gap between them is 30.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
        }
    }
}
