/*
 * Combines a pull-down refresh frame with a vertical RecyclerView it creates itself, and owns the
 * page counter both paging paths share. Handlers read mCurPager as the page to request: after a
 * pull it is 1, and after two load-more triggers it is 3. setAdapter must be called before
 * loadMoreComplete or loadMoreEnd, which forward to that adapter.
 */
package com.android.lpty.ui.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.android.lpty.R;
import com.android.lpty.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * 下拉刷新 + 上拉加载更多的列表：PtrFrameLayout 包着一个 RecyclerView，加载更多用适配器自带的。
 * 下拉刷新时 mCurPager 回到 1，加载更多时先加 1 再回调。
 */
public class PulltoRefreshRecyclerView extends PtrFrameLayout {
    /**
     * Public so handlers can read it; numbering starts at 1.
     */
    public int mCurPager = 1;
    private final RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private RecyPtrHandler mPtrHandler;
    /**
     * When false, every pull is refused while load-more keeps working.
     */
    private boolean mEnableRefresh = true;

    public interface RecyPtrHandler {
        void onRefresh();

        void onLoadMore();
    }

    public PulltoRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        MaterialHeader header = new MaterialHeader(context);
        // The spinner cycles through the google_colors array; padding is 15 dp above and 10 dp
        // below, turned into pixels for this screen.
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setPadding(0, DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 10));
        setHeaderView(header);
        addPtrUIHandler(header);
        // Horizontal drags never start a refresh, so children that scroll sideways keep their
        // gestures.
        disableWhenHorizontalMove(true);
        setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurPager = 1;
                if (mPtrHandler != null) mPtrHandler.onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The default check lets a pull start only when the content cannot scroll further
                // up; mEnableRefresh can veto it.
                return mEnableRefresh && super.checkCanDoRefresh(frame, content, header);
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Replaces the default LinearLayoutManager, for example with a grid.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        // Passing mRecyclerView lets the adapter watch this list's scrolling to decide when to
        // request more.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCurPager++;
                if (mPtrHandler != null) mPtrHandler.onLoadMore();
            }
        }, mRecyclerView);
    }

    public void setPullRefreshListener(RecyPtrHandler handler) {
        mPtrHandler = handler;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    /**
     * Both forward to the adapter given to setAdapter: complete lets later load-more requests
     * fire, end marks that no pages remain.
     */
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }
}
