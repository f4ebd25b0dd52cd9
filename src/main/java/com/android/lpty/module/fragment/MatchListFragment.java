/*
 * Shows a match's article list in a pull-to-refresh RecyclerView, loaded page by page from the
 * match-detail API for the detailID argument. Both the refresh and the load-more callbacks call
 * request(), which reads the page number from the list itself. That page counter decides whether a
 * response replaces or extends the adapter data. Tapping an article opens ArticleDetailActivity
 * with that article's id.
 */
package com.android.lpty.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.ProductModel;
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.adapter.IndexProductAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.MatchDetailBean;
import com.android.lpty.module.model.MatchResultModel;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 赛事详情文章列表
 */
public class MatchListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    PulltoRefreshRecyclerView listHome;
    IndexProductAdapter homeAdapter;
    String mIDProduct;
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_home_index, null);
        mIDProduct = getArguments().getString("detailID");
        listHome = (PulltoRefreshRecyclerView) view.findViewById(R.id.list_home);
        // Starts with no data. The empty_shouyi layout set below is what the adapter shows while
        // its data list is empty.
        homeAdapter = new IndexProductAdapter(getActivity(), 0, null);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emptyView);
        // Pull-down refresh is turned off, but onRefresh still calls request() if the list invokes
        // it.
        listHome.setEnableRefresh(false);
        listHome.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);
        listHome.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onRefresh() {
                request();
            }

            @Override
            public void onLoadMore() {
                request();
            }
        });
        showEmpty(R.drawable.empty_share, "目前还没有分享过哦～");
        // The first load happens here, using whatever page the list starts on.
        request();
        return view;
    }

    @Override
    protected View setLoadingWrapView() {
        return view.findViewById(R.id.list_friend);
    }

    private void request() {
        // The page size is fixed at 10, and the same 10 is the threshold below for ending
        // load-more.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getMatchDetail(listHome.mCurPager, 10, mIDProduct), new SimpleSubscriber<MatchResultModel>() {
            @Override
            protected void _onNext(MatchResultModel model) {
                MatchDetailBean data = model.data;
                if (model.isSucc()) {
                    if (data != null && data.article != null) {
                        // Page 1 replaces the adapter data and ends the refresh state; any later
                        // page is appended.
                        if (listHome.mCurPager == 1) {
                            homeAdapter.setNewData(data.article);
                            listHome.refreshComplete();
                        } else
                            homeAdapter.addData(data.article);
                        listHome.loadMoreComplete();
                        // A short page marks the end. With 23 articles the pages return 10, 10 and
                        // 3 items, and the 3 triggers loadMoreEnd, telling the list there is
                        // nothing more to load.
                        if (data.article.size() < 10) {
                            listHome.loadMoreEnd();
                        }
                    }
                } else {
                    // An unsuccessful response shows its msg as a toast and leaves the list data
                    // unchanged.
                    ToastUtils.show(model.msg);
                }
            }

            @Override
            protected void _onError(String error) {
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        // Position indexes the adapter data directly.
        ProductModel itemBean = homeAdapter.getData().get(position);
        // The article id is passed under the same detailID key this fragment reads its own id
        // from.
        intent.putExtra("detailID", itemBean.id);
        startActivity(intent);
    }
}
