/*
 * Spaces a two-column grid below a header. Item 0 gets no offsets; every other item gets space on
 * top, a full outer margin and a half inner margin, with odd positions treated as the left column
 * (space 20 at position 1 gives left 20, right 10).
 */
package com.android.lpty.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderSpaceItemDecoration extends RecyclerView.ItemDecoration {
	private int space;
	public HeaderSpaceItemDecoration(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (parent.getChildLayoutPosition(view) != 0){
			outRect.top = space;
			if (parent.getChildLayoutPosition(view) % 2 == 1){
				outRect.left = space;
				outRect.right = space / 2;
			}else {
				outRect.left = space / 2;
				outRect.right = space;
			}
		}
	}
}
