/*
 * Pager tab title that keeps the library's colour transition and sets fake bold on the paint of
 * the selected tab.
 */
package com.android.lpty.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 首页等处的标签标题：颜色随选中渐变，选中的加粗。
 */
public class ProductTitleView extends ColorTransitionPagerTitleView {

    public ProductTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // super runs first so the library's own selection handling is done before the bold flag is
        // set; onDeselected clears the flag the same way.
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
    }
}
