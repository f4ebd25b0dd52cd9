/*
 * Lists the current user's articles from getBuyerArticleList, ten per page, and opens an article's
 * detail screen when a row is tapped. onCreateView sets up the list and adapter, shows
 * BaseFragment's empty state and fires the first request. Pull-to-refresh and load-more both call
 * that same request. request sends the user token and listHome.mCurPager, puts page 1 in place of
 * the old rows and appends later pages. Load-more ends once a page comes back short or the call
 * fails.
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

public class BuyerArtFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    PulltoRefreshRecyclerView listHome;
    CollectAdapter homeAdapter;
    /**
     * The root view is kept as a field so that setLoadingWrapView can search it after onCreateView
     * returns.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = view.findViewById(R.id.list_home);
        // The adapter starts with no data; rows arrive only through request.
        homeAdapter = new CollectAdapter(R.layout.item_shouyi, null);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emptyView);
        homeAdapter.setOnItemClickListener(this);
        listHome.setAdapter(homeAdapter);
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
        // The empty state is shown before the first request goes out.
        showEmpty(R.drawable.empty_share, "目前还没有分享过哦～");
        request();
        return view;
    }

    @Override
    protected View setLoadingWrapView() {
        return view.findViewById(R.id.list_friend);
    }

    private void request() {
        // Ten items per page, which matches the < 10 test that ends load-more.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getBuyerArticleList(UserInfoManager.getUserToken(), listHome.mCurPager, 10), new SimpleSubscriber<ProductResultModel>() {
            @Override
            protected void _onNext(ProductResultModel model) {
                if (model != null && model.data != null) {
                    // An mCurPager of 1 means a fresh list: the rows are replaced and the refresh
                    // indicator stops. Higher pages add rows.
                    if (listHome.mCurPager == 1) {
                        homeAdapter.setNewData(model.data);
                        listHome.refreshComplete();

                    } else {
                        homeAdapter.addData(model.data);
                    }
                    listHome.loadMoreComplete();
                    // Fewer than ten rows, say 4, marks the last page, so load-more stops asking.
                    if (model.data.size() < 10) {
                        listHome.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // A failure stops both indicators so neither keeps spinning, then shows the
                // message.
                listHome.refreshComplete();
                listHome.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item's id goes to the detail screen as "detailID".
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        intent.putExtra("detailID", homeAdapter.getData().get(position).id);
        startActivity(intent);
    }
}
