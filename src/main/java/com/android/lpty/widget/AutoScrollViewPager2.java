/*
 * Makes a ViewPager loop by wrapping its adapter in one that repeats the real pages ROUNDS times
 * and maps each position back with modulo. setCycle must be called before setAdapter, since the
 * flag is only read there.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可循环滑动的 ViewPager：setCycle(true) 后最后一页之后接着第一页，getCurrentItem 返回的位置要对页数取余。
 */
public class AutoScrollViewPager2 extends ViewPager {
    private static final int ROUNDS = 200;
    private boolean isCycle;

    public AutoScrollViewPager2(Context context) {
        super(context);
    }

    public AutoScrollViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Non-cycling, null or empty adapters pass through unwrapped; an empty one would also make
        // the modulo in CycleAdapter divide by zero.
        if (!isCycle || adapter == null || adapter.getCount() == 0) {
            super.setAdapter(adapter);
            return;
        }
        super.setAdapter(new CycleAdapter(adapter));
        // 从中间一圈开始，两边都能滑
        super.setCurrentItem(adapter.getCount() * ROUNDS / 2, false);
    }

    /**
     * 循环时传入的真实页码（小于页数）换成当前这一圈里的位置
     */
    @Override
    public void setCurrentItem(int item) {
        if (getAdapter() instanceof CycleAdapter) {
            int count = ((CycleAdapter) getAdapter()).inner.getCount();
            // With 3 real pages at position 305: 305 - 305 % 3 = 303 starts the current round, so
            // item 1 becomes 304; an item of count or more is used as a raw position.
            if (item < count) item += getCurrentItem() - getCurrentItem() % count;
        }
        super.setCurrentItem(item);
    }

    private static class CycleAdapter extends PagerAdapter {
        final PagerAdapter inner;
        // 每个真实页最后放在哪个位置；同一页换了位置后，旧位置的销毁不能把它移除
        final SparseIntArray placed = new SparseIntArray();

        CycleAdapter(PagerAdapter inner) {
            this.inner = inner;
        }

        @Override
        public int getCount() {
            return inner.getCount() * ROUNDS;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = position % inner.getCount();
            placed.put(real, position);
            return inner.instantiateItem(container, real);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int real = position % inner.getCount();
            // With 3 pages, real page 2 can be laid out at 302 and then at 305; only the last
            // recorded position may destroy it, so destroying 302 later leaves the page at 305 in
            // place.
            if (placed.get(real) == position) inner.destroyItem(container, real, object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return inner.isViewFromObject(view, object);
        }
    }
}
