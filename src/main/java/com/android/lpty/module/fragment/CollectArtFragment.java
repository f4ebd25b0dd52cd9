/*
 * Lists the current user's articles from getCollectArticleList, ten per page, and opens
 * ArticleDetailActivity for a tapped row. onCreateView builds the list and adapter, shows
 * BaseFragment's empty state and starts the first load. Refresh and load-more both run request.
 * request sends the user token and the page in listHome.mCurPager, replaces the rows for page 1
 * and appends them for later pages. It stops load-more when a page has fewer than ten rows or the
 * call fails.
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
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.adapter.CollectAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.ProductResultModel;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CollectArtFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    PulltoRefreshRecyclerView listHome;
    CollectAdapter homeAdapter;
    /**
     * The root view is kept so that setLoadingWrapView can look up a child after onCreateView has
     * returned.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = view.findViewById(R.id.list_home);
        // The adapter starts empty and gets its rows only from request.
        homeAdapter = new CollectAdapter(R.layout.item_shouyi, null);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emptyView);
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
        // The empty state is put up before the first request is sent.
        showEmpty(R.drawable.empty_share, "目前还没有分享过哦～");
        request();
        return view;
    }

    @Override
    protected View setLoadingWrapView() {
        // Returns the R.id.list_friend view from the inflated layout to BaseFragment. It depends
        // on the view field, so it is usable only after onCreateView.
        return view.findViewById(R.id.list_friend);
    }

    private void request() {
        // Asks for ten rows per page; the < 10 check below relies on that size.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getCollectArticleList(UserInfoManager.getUserToken(), listHome.mCurPager, 10), new SimpleSubscriber<ProductResultModel>() {
            @Override
            protected void _onNext(ProductResultModel model) {
                if (model != null && model.data != null) {
                    // Page 1 replaces the rows and stops the refresh indicator; any later page is
                    // added below.
                    if (listHome.mCurPager == 1) {
                        homeAdapter.setNewData(model.data);
                        listHome.refreshComplete();

                    } else {
                        homeAdapter.addData(model.data);
                    }
                    listHome.loadMoreComplete();
                    // For example, a page of 3 rows is taken as the last one and load-more ends.
                    if (model.data.size() < 10) {
                        listHome.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // On failure, refresh and load-more are both stopped before the message is shown.
                listHome.refreshComplete();
                listHome.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        // The item's id is sent as "detailID".
        intent.putExtra("detailID", homeAdapter.getData().get(position).id);
        startActivity(intent);
    }
}
