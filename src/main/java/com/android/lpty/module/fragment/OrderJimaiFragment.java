/*
 * Lists orders from the getPaimaiJinjiaOrderList request in a pull-to-refresh list with paged
 * load-more; tapping an order opens ArticleDetailActivity with that order's orderSn. onCreateView
 * builds the list and makes the first request. Refresh and load-more repeat the same request with
 * the view's current mCurPager. Page 0 replaces the list, any other page appends to it, and a page
 * of fewer than 20 items ends load-more.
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
import com.android.lpty.model.OrderListModel;
import com.android.lpty.model.OrderModel;
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.adapter.OrderJimaiAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderJimaiFragment extends BaseFragment {
    int position;
    OrderJimaiAdapter homeAdapter;
    boolean isNeedHeader;
    PulltoRefreshRecyclerView listHome;
    /**
     * Backing list given to OrderJimaiAdapter; later data arrives through setNewData or addData.
     */
    List<OrderModel> modelList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = (PulltoRefreshRecyclerView) view.findViewById(R.id.list_home);
        homeAdapter = new OrderJimaiAdapter(getActivity(), 0, modelList);
        View emtyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emtyView);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                // Only the orderSn is passed, and ArticleDetailActivity receives it under the
                // orderSn key.
                intent.putExtra("orderSn", homeAdapter.getData().get(position).orderSn);
                startActivity(intent);
            }
        });
        Bundle bundle = getArguments();
        // If a key is absent, position falls back to 0 and isNeedHeader to true.
        position = bundle.getInt("position", 0);
        isNeedHeader = bundle.getBoolean("isNeedHeader", true);
        listHome.setAdapter(homeAdapter);
        // If the key is absent, isHot falls back to false.
        if (bundle != null) {
            isHot = bundle.getBoolean("isHot", false);
        }
        // Both gestures call the same request, which sends whatever page mCurPager holds at that
        // moment.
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
        request();
        return view;
    }

    boolean isHot;

    private void request() {
        // Unlike the status-tab order lists, this request has no status filter and sends only the
        // page.
        HttpUtils.getInstance().toSubscribecaibei(
                Api.getInstance().getPaimaiJinjiaOrderList(listHome.mCurPager),
                new SimpleSubscriber<OrderListModel>() {
                    @Override
                    protected void _onNext(OrderListModel o) {
                        if (o != null && o.data != null) {
                            // Page 0 means a fresh list, so the reply replaces the data and the
                            // refresh indicator stops; other pages are appended.
                            if (listHome.mCurPager == 0) {
                                homeAdapter.setNewData(o.data);
                                listHome.refreshComplete();
                            } else {
                                homeAdapter.addData(o.data);
                            }
                            listHome.loadMoreComplete();
                            // Fewer than 20 items marks the last page: 7 items end load-more,
                            // while 20 items keep it on for another request.
                            if (o.data.size() < 20)
                                listHome.loadMoreEnd();

                        }
                    }

                    // A failure ends the refresh and load-more and shows the error.
                    @Override
                    protected void _onError(String message) {
                        listHome.refreshComplete();
                        listHome.loadMoreEnd();
                        ToastUtils.show(message);
                    }
                });
    }

}
