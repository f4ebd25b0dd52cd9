package com.android.lpty.widget.card;

import android.support.v7.widget.RecyclerView;

/**
 * Receives swipe progress as a -1 to 1 ratio, each removed item with its direction, and stack
 * exhaustion.
 */
public interface OnSwipeListener<T> {
    //滑动中
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    //完成滑动
    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    //全部卡片滑完
    void onSwipedClear();



}
