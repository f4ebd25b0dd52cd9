/*
 * Lists the user's orders for one status tab, with pull-to-refresh, paged load-more and a detail
 * screen that opens on tap. The tab comes from the position argument, which request() maps to a
 * status filter and sends along with the view's current page, mCurPager. Page 0 means a fresh
 * list, so the reply replaces the adapter's data, while later pages are appended. An OrderRefresh
 * event posted on EventBus sets the page back to 0 and reloads, which lets other screens force
 * this list to refresh. The fragment registers for events while creating its view and unregisters
 * in onDestroy.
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
import com.android.lpty.module.activity.OrderdetailActivity;
import com.android.lpty.module.adapter.OrderAdapter;
import com.android.lpty.module.adapter.UserZhidingAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.OrderRefresh;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {
    int position;
    OrderAdapter homeAdapter;
    boolean isHot;
    boolean isNeedHeader;
    PulltoRefreshRecyclerView listHome;
    /**
     * Backing list given to OrderAdapter; replies replace or extend the adapter's data.
     */
    List<OrderModel> modelList = new ArrayList<>();
    UserZhidingAdapter zhidingAdapter;
    Banner bannerAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here lets onRefresh(OrderRefresh) receive events from this point on;
        // onDestroy undoes it.
        EventBusUtils.register(this);

        View view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = (PulltoRefreshRecyclerView) view.findViewById(R.id.list_home);
        homeAdapter = new OrderAdapter(getActivity(), 0, modelList);
        View emtyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emtyView);
        Bundle bundle = getArguments();
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderdetailActivity.class);
                // The detail screen receives the tapped order's orderSn under the orderSn key.
                intent.putExtra("orderSn", homeAdapter.getData().get(position).orderSn);
                getActivity().startActivity(intent);
            }
        });
        // If a key is absent, position and isNeedHeader fall back to 0 and true.
        position = bundle.getInt("position", 0);
        isNeedHeader = bundle.getBoolean("isNeedHeader", true);
        listHome.setAdapter(homeAdapter);
        if (bundle != null) {
            isHot = bundle.getBoolean("isHot", false);
        }
        // Pull-down and load-more share request(); the page it fetches is whatever mCurPager holds
        // when it is called.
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

    /**
     * Runs on the main thread because it touches the list view. Setting mCurPager to 0 makes the
     * next reply replace the current items instead of being appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(OrderRefresh model) {
        listHome.mCurPager = 0;
        request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }


    private void request() {
        // The position is read again from the arguments on every call, not taken from the position
        // field.
        int pos = getArguments().getInt("position");
        String orderStatus = "";
        // Mapping from position to status: 0 sends an empty status, 1 unpaid, 2 consignForSale, 3
        // paid and 4 delivered; any other value also sends an empty string.
        if (pos == 0) {
            orderStatus = "";
        } else if (pos == 1) {
            orderStatus = "unpaid";
        } else if (pos == 2) {
            orderStatus = "consignForSale";
        } else if (pos == 3) {
            orderStatus = "paid";
        } else if (pos == 4) {
            orderStatus = "delivered";
        }
        HttpUtils.getInstance().toSubscribecaibei(
                Api.getInstance().getOrderList(orderStatus, listHome.mCurPager),
                new SimpleSubscriber<OrderListModel>() {
                    @Override
                    protected void _onNext(OrderListModel o) {
                        if (o != null && o.data != null) {
                            // Page 0 is a fresh load, so the reply replaces the list and the
                            // refresh indicator stops.
                            if (listHome.mCurPager == 0) {
                                homeAdapter.setNewData(o.data);
                                listHome.refreshComplete();
                            } else {
                                homeAdapter.addData(o.data);
                            }
                            listHome.loadMoreComplete();
                            // A page with fewer than 20 items is taken as the last one. For
                            // example, 12 items end load-more. Exactly 20 items leave it on, and
                            // if the next request then returns 0 items, load-more ends at that
                            // point.
                            if (o.data.size() < 20)
                                listHome.loadMoreEnd();

                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
