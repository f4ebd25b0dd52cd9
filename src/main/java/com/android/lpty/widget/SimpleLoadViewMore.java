/*
 * Tells the adapter library's load-more footer which layout to inflate and which child in it to
 * show for the loading, failed and no-more states.
 */
package com.android.lpty.widget;

import com.android.lpty.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部的加载更多：加载中、加载失败、没有更多三种状态。
 */
public class SimpleLoadViewMore extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The three view ids returned below must exist inside this layout.
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
