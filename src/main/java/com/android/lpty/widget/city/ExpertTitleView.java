/*
 * Tab title that inherits everything from ProductTitleView, including bolding the selected tab.
 */
package com.android.lpty.widget.city;

import android.content.Context;

import com.android.lpty.widget.ProductTitleView;

/**
 * 发现、聊天页的标签标题：与 ProductTitleView 相同，选中的加粗。
 */
public class ExpertTitleView extends ProductTitleView {

    public ExpertTitleView(Context context) {
        super(context);
    }
}
