/*
 * Lays out adapter items as a centred stack with item 0 on top and the next cards shrunk and
 * shifted down beneath it. It also hands horizontal drags on the top card to ItemTouchHelper. Each
 * layout pass rebuilds the stack from scratch, so removing an item and notifying the adapter, as
 * CardItemTouchHelperCallback does, promotes the next card. The constructor needs the RecyclerView
 * and ItemTouchHelper it serves, since the touch listener uses both.
 */
package com.android.lpty.widget.card;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    private RecyclerView mRecyclerView;

    private ItemTouchHelper mItemTouchHelper;

    /**
     * Position of the last ACTION_DOWN on the top card, in that view's coordinates, used to judge
     * drag direction.
     */
    int mLastXIntercept;
    int mLastYIntercept;

    public CardLayoutManager(@NonNull RecyclerView recyclerView, @NonNull ItemTouchHelper itemTouchHelper) {
        mRecyclerView = checkIsNull(recyclerView);
        mItemTouchHelper = checkIsNull(itemTouchHelper);
    }

    private <T> T checkIsNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Cards are measured at their own wrapped size and then centred.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //检查边界，断开链接
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();//获取Adapter数据的长度
        // 将可见viewitem的控制在CardConfig.DEFAULT_SHOW_ITEM个
        if (itemCount > CardConfig.DEFAULT_SHOW_ITEM) {
            for (int position = CardConfig.DEFAULT_SHOW_ITEM; position >= 0; position--) {//item0是最上面的，所以这里的item0是最后pos的
                View view = recycler.getViewForPosition(position);//获取要预显示的View
                //重新orientation  getViewForPosition获取的view是不能直接执行addview的，还需要一个定位的过程
                addView(view);
                //对这个View进行测量
                measureChildWithMargins(view, 0, 0);
                //进行布局，剧中 获取控件布局的宽度（getDecoratedMeasuredWidth）
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);//减去控件占的宽，剩下的就是控件周围的空间布局
                // Half the leftover width and height go on each side, centring the card; a view
                // larger than the parent gets negative offsets.
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);//减去控件占的高，剩下的就是控件周围的空间布局

                //经历过上面三步后View就被添加到了LayoutManager中，当然这里的View也包含其他的样式的View,最后再进行
                layoutDecoratedWithMargins(view,
                        widthSpace / 2,
                        heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(view),//后两个参数，让view能够在已有定位的基础上在往后排
                        heightSpace / 2 + getDecoratedMeasuredHeight(view));

                // 调整层叠的Item的Scale和Y位移，除了顶部展示的Item其他的Item需要调整位移、缩放
                if (position == CardConfig.DEFAULT_SHOW_ITEM) {// 如果是DEFAULT_SHOW_ITEM即最多可显示数量的下一个，
                    // Position 3 takes the same offset and scale as position 2, so it hides
                    // exactly behind it until the top card goes. With a 700px card, depth 1 is
                    // shifted 50px and scaled 0.855, and depth 2 is shifted 100px and scaled 0.71.
                    view.setTranslationY(view.getMeasuredHeight() * (position - 1) / CardConfig.DEFAULT_TRANSLATE_Y);//第二个Y轴偏移
                    view.setScaleX(1 - CardConfig.DEFAULT_SCALE * (position - 1));//第二个X轴缩放
                    view.setScaleY(1 - CardConfig.DEFAULT_SCALE * (position - 1));//第二个Y轴缩放
                    //如果是最下面的一个，那么不添加touch事件，（我们设置itemTouch事件都是在顶上的一个事件上设置事件拦截）
                } else if (position > 0) {
                    view.setTranslationY(view.getMeasuredHeight() * (position) / CardConfig.DEFAULT_TRANSLATE_Y);//第二个Y轴偏移
                    view.setScaleX(1 - CardConfig.DEFAULT_SCALE * (position));//第二个X轴缩放
                    view.setScaleY(1 - CardConfig.DEFAULT_SCALE * (position));//第二个Y轴缩放
                } else {//item的顶层
                    //第一个View添加OnTouchListener
                    view.setOnTouchListener(mOnTouchListener);
                }
            }
        } else { //数据量不足3个或3个
            // Three items or fewer are all laid out the same way; with none, nothing is added.
            for (int position = itemCount - 1; position >= 0; position--) {//item0是最上面的，所以这里的item0是最后pos的
                View view = recycler.getViewForPosition(position);//获取要预显示的View
                addView(view);//添加
                measureChildWithMargins(view, 0, 0);//子view测量
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);//该item周围剩余的width
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);//该item周围剩余的height
                layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,//布局item
                        widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));

                if (position > 0) {
                    view.setScaleX(1 - CardConfig.DEFAULT_SCALE * position);//第二个X轴缩放
                    view.setScaleY(1 - CardConfig.DEFAULT_SCALE * position);//第二个Y轴缩放
                    view.setTranslationY(view.getMeasuredHeight() * position / CardConfig.DEFAULT_TRANSLATE_Y);//第二个Y轴偏移
                } else {
                    view.setOnTouchListener(mOnTouchListener);
                }
            }
        }
    }

    /**
     * Starts a swipe once a move has travelled further horizontally than vertically from the down
     * point, and consumes that move. All other events return false and pass on.
     */
    private View.OnTouchListener mOnTouchListener = (v, event) -> {
        //这里拦截touch和down事件的原因是 RecrclerView把onTouch和onInterceptTouchEvent默认都拦截了，
        // 这个时候ItemTouchHelper.startSwipe就不能正常传递事件，起不到task的效果，所以强行执行ItemTouchHelper的onTouche 和onIntercept事件
        // 在事件中滑动View的就是startSwipe这个方法。
        RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(v);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastXIntercept = (int) event.getX();
                mLastYIntercept = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断手指滑动方向是否处于水平方向
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Comparing against the down point, not the previous move, measures the whole drag
                // so far.
                if (Math.abs(mLastYIntercept - y) < Math.abs(mLastXIntercept - x)) {
                    mItemTouchHelper.startSwipe(childViewHolder);
                    return true;
                }
                break;
        }

        return false;
    };
}
