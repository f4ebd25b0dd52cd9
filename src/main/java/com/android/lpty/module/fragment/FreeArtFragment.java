/*
 * Lists free articles in a pull-to-refresh list, 10 per page. onCreateView builds the adapter with
 * no data and sets an empty view. It passes an empty-state image and message to BaseFragment and
 * then calls request(). Refresh and load-more call the same request. A tapped row opens
 * ArticleDetailActivity with the row's id and type 1.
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

/**
 * 免费文章
 */
public class FreeArtFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    PulltoRefreshRecyclerView listHome;
    CollectAdapter homeAdapter;
    /**
     * Root view, kept so that setLoadingWrapView can search it; null until onCreateView runs.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.frg_home_index,null);
        listHome=(PulltoRefreshRecyclerView)view.findViewById(R.id.list_home);
        // Starts without a list; rows come later through setNewData and addData.
        homeAdapter=new CollectAdapter(R.layout.item_shouyi,null);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(v);
        homeAdapter.setOnItemClickListener(this);
        listHome.setAdapter(homeAdapter);
        listHome.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onLoadMore() {
                request();
            }

            @Override
            public void onRefresh() {
                request();
            }
        });
        // Sets the empty-state image and message in BaseFragment before the first request.
        showEmpty(R.drawable.empty_share, "目前还没有分享过哦～");
        request();
        return view;
    }
    /**
     * BaseFragment hook that returns the list_friend view from this fragment's root.
     */
    @Override
    protected View setLoadingWrapView() {
        return view.findViewById(R.id.list_friend);
    }

    private void request() {
        // Requests the current page of free articles, 10 per page, with the logged-in user's
        // token.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getFreeArticleList(UserInfoManager.getUserToken(), listHome.mCurPager, 10), new SimpleSubscriber<ProductResultModel>() {
            @Override
            protected void _onNext(ProductResultModel model) {
                // A reply whose data list is null is also ignored. In that case nothing changes,
                // and the refresh and load-more indicators stay as they are.
                if (model != null && model.data != null) {
                    // Page 1 replaces the rows and ends the refresh; later pages are appended.
                    if (listHome.mCurPager == 1) {
                        homeAdapter.setNewData(model.data);
                        listHome.refreshComplete();
                    } else {
                        homeAdapter.addData(model.data);
                    }
                    listHome.loadMoreComplete();
                    // Fewer than 10 rows marks the last page. For example, 4 rows stops load-more.
                    if (model.data.size() < 10) {
                        listHome.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // An error closes both indicators before the message is shown.
                listHome.refreshComplete();
                listHome.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        // The id is passed as it is, without being turned into a String, together with type 1 for
        // the article screen.
        intent.putExtra("detailID", homeAdapter.getData().get(position).id);
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
