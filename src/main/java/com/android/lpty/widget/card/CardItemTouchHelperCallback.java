/*
 * Drives swiping for the card stack. It permits only horizontal swipes under CardLayoutManager,
 * and it tilts the top card and grows the cards beneath it while the finger moves. On a completed
 * swipe it removes the item from the shared data list and reloads the adapter. Swipes never start
 * by themselves; CardLayoutManager's touch listener calls startSwipe. Progress, each removal and
 * the emptied stack are reported to an optional OnSwipeListener.
 */
package com.android.lpty.widget.card;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter adapter;

    /**
     * dataList must be the list the adapter reads, since removing from it here is what shrinks the
     * adapter's item count.
     */
    private List<T> dataList;

    private OnSwipeListener<T> mListener;

    public CardItemTouchHelperCallback(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> dataList) {
        this.adapter = checkIsNull(adapter);
        this.dataList =checkIsNull(dataList);
    }

    public CardItemTouchHelperCallback(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> dataList, OnSwipeListener<T> listener) {
        this.adapter = checkIsNull(adapter);
        this.dataList =checkIsNull(dataList);
        this.mListener = listener;
    }

    private <T> T checkIsNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }

    public void setOnSwipedListener(OnSwipeListener<T> mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //拖动的元素
        int dragFlags = 0;
        //滑动的元素
        int swipeFlags = 0;
        // Any other layout manager gets zero flags, so no movement is allowed.
        if (recyclerView.getLayoutManager() instanceof CardLayoutManager) {//如果LayoutManager是我们定制的CardLayoutManager
            dragFlags = 0;
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Clears the touch listener so the view, once reused for a lower card, cannot start
        // swipes; the next layout pass gives the new top card its listener.
        viewHolder.itemView.setOnTouchListener(null);
        //当执行删除后，我们需要将数据与View一块删除并重新布局它们，注意此时cardView的第一张，已经变到了第二张了，所以当你删除后应该重新设置一下
        //首先处理数据
        int layoutPosition = viewHolder.getLayoutPosition();
        T remove = dataList.remove(layoutPosition);
        // A full reload makes the layout manager rebuild the stack from the shortened list.
        adapter.notifyDataSetChanged();
        //回调监听
        if (mListener != null) {
            // Any direction other than left is reported as right.
            mListener.onSwiped(viewHolder, remove, direction == ItemTouchHelper.LEFT ? CardConfig.SWIPED_LEFT : CardConfig.SWIPED_RIGHT);
        }
        //判断数据源是否已经删除完了
        if (adapter.getItemCount() == 0) {
            if (mListener != null) {
                mListener.onSwipedClear();
            }
        }

    }

    /**
     * Disabled so ItemTouchHelper does not start swipes from its own touch handling; only
     * startSwipe begins one.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // swipValue is dX over the threshold distance, clamped to -1..1. With a 1000px wide
            // list and the default 0.5 threshold, a dX of 250 gives 0.5 and a 7.5 degree tilt.
            float swipValue = dX / getThreshold(recyclerView, viewHolder);
            if (swipValue > 1) {
                swipValue = 1;
            } else if (swipValue < -1) {
                swipValue = -1;
            }

            itemView.setRotation(swipValue * CardConfig.DEFAULT_ROTATE_DEGREE);//设置旋转角度
            int count = recyclerView.getChildCount();
            // Children are ordered bottom first, so index is a card's depth below the top. When
            // there are more children than DEFAULT_SHOW_ITEM, child 0 is skipped and keeps its
            // pose, hidden under the third card. The last child is the top card and is never
            // rescaled. A card at depth 2 grows from scale 0.71 toward 0.855, and its offset
            // shrinks from 2 to 1 fourteenths of the top card's height as |swipValue| reaches 1.
            if (count > CardConfig.DEFAULT_SHOW_ITEM) { //你的层叠

                for (int i = 1; i < count - 1; i++) {//中间部分
                    int index = count - i - 1;
                    View view = recyclerView.getChildAt(i);
                    view.setScaleX((1 - CardConfig.DEFAULT_SCALE * index) + Math.abs(swipValue) * CardConfig.DEFAULT_SCALE);
                    view.setScaleY((1 - CardConfig.DEFAULT_SCALE * index) + Math.abs(swipValue) * CardConfig.DEFAULT_SCALE);
                    view.setTranslationY((index - Math.abs(swipValue)) * itemView.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                }
            } else {
                for (int i = 0; i < count - 1; i++) {//中间部分
                    int index = count - i - 1;
                    View view = recyclerView.getChildAt(i);
                    view.setScaleX((1 - CardConfig.DEFAULT_SCALE * index) + Math.abs(swipValue) * CardConfig.DEFAULT_SCALE);
                    view.setScaleY((1 - CardConfig.DEFAULT_SCALE * index) + Math.abs(swipValue) * CardConfig.DEFAULT_SCALE);
                    view.setTranslationY((index - Math.abs(swipValue)) * itemView.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                }
            }
            //内部接口回调
            if (mListener != null) {
                if (swipValue != 0) {
                    mListener.onSwiping(viewHolder, swipValue, swipValue < 0 ? CardConfig.SWIPING_LEFT : CardConfig.SWIPING_RIGHT);
                } else {
                    mListener.onSwiping(viewHolder, swipValue, CardConfig.SWIPING_NONE);
                }
            }

        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //设置他的为0 不然他在滑动后不会重置
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0);
    }

    //默认的滑动的距离，可以用这个控制swipe的顿感
    private float getThreshold(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The threshold distance is the list width times getSwipeThreshold, which is 0.5 unless
        // overridden.
        return recyclerView.getWidth() * getSwipeThreshold(viewHolder);
    }
}
