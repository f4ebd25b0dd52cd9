/*
 * Shows a paged list of articles from the low-article endpoint in a pull-to-refresh list, and
 * opens the detail screen when an item is tapped. onCreateView inflates the layout, wires the
 * adapter, empty view and click listener, hooks both pull callbacks to the same request(), and
 * then fires the first request. The page to fetch is not kept here: request() reads
 * listHome.mCurPager, so the list widget decides whether a response replaces the adapter data
 * (page 1) or is appended.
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
import com.android.lpty.module.adapter.IndexProductAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.ProductResultModel;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LowArtFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    PulltoRefreshRecyclerView listHome;
    IndexProductAdapter homeAdapter;

    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The field keeps the root view, because setLoadingWrapView later searches inside it.
        view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = (PulltoRefreshRecyclerView) view.findViewById(R.id.list_home);
        homeAdapter = new IndexProductAdapter(getActivity(), R.layout.item_shouyi, null);
        // This local shadows the field and holds only the empty-state view. That is why the method
        // returns this.view, the inflated root.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(view);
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
        showEmpty(R.drawable.empty_share, "目前还没有分享过哦～");
        request();
        return this.view;
    }

    @Override
    protected View setLoadingWrapView() {
        return view.findViewById(R.id.list_friend);
    }

    private void request() {
        // Pages hold 10 items. The same page number decides below whether the response replaces or
        // extends the list.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getLowArticleList(UserInfoManager.getUserToken(), listHome.mCurPager, 10), new SimpleSubscriber<ProductResultModel>() {

            @Override
            protected void _onNext(ProductResultModel model) {
                // A null model or null data is ignored, which leaves the refresh and load-more
                // indicators as they were.
                if (model != null && model.data != null) {
                    if (listHome.mCurPager == 1) {
                        homeAdapter.setNewData(model.data);
                        listHome.refreshComplete();
                    } else {
                        homeAdapter.addData(model.data);
                    }
                    listHome.loadMoreComplete();
                    // A short page marks the end. For example, 7 items on page 3 stops further
                    // load-more calls, while a full page of 10 leaves load-more open.
                    if (model.data.size() < 10) listHome.loadMoreEnd();
                }
            }

            @Override
            protected void _onError(String message) {
                // On failure both pull states are stopped and the message is shown, so neither
                // spinner keeps running.
                listHome.refreshComplete();
                listHome.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        // The position indexes the adapter's current data, and the item's id is passed to the
        // detail screen as "detailID".
        intent.putExtra("detailID", homeAdapter.getData().get(position).id);
        startActivity(intent);
    }
}
