/*
 * Pages through a fixed list of pre-built views: position n shows views.get(n), and the View
 * itself is the page key, which isViewFromObject compares by identity.
 */
package com.android.lpty.module.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 会员卡片页：每页是一个已经建好的 View。
 */
public class UserVipAdapter extends PagerAdapter {
    private List<View> views;

    public UserVipAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // 循环滑动时同一个 View 可能还挂在别的位置上
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
