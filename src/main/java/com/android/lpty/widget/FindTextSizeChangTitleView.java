/*
 * Pager tab title with 10 dp horizontal padding. Both the selected and unselected states use 14 sp
 * text, so the tab only switches its fake-bold style, while the parent class handles the colour
 * change.
 */
package com.android.lpty.widget;

import android.content.Context;

import com.android.lpty.utils.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FindTextSizeChangTitleView extends ColorTransitionPagerTitleView {
    public FindTextSizeChangTitleView(Context context) {
        super(context);
        inits(context);
    }
    /**
     * 初始化
     */
    private void inits(Context context) {
        int padding = DensityUtils.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(14);
        getPaint().setFakeBoldText(true);
    }
    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(14);
        getPaint().setFakeBoldText(false);
    }
}
