/*
 * Shows one paged list of VipStatusBean entries for the tab index passed in the "position"
 * argument. onCreateView builds the adapter over the empty modelList, routes both pull-to-refresh
 * and load-more to request, and loads at once; an EventVipGet on the bus resets the page to 1 and
 * loads again. request sends listHome.mCurPager with a page size of 10: page 1 replaces the
 * adapter data, later pages are appended, and a short page stops load-more. EventBus registration
 * in onCreateView is paired with unregistering in onDestroy.
 */
package com.android.lpty.module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.adapter.VipProfitAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.EventVipGet;
import com.android.lpty.module.model.VipStatucModel;
import com.android.lpty.module.model.VipStatusBean;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipProfitFragment extends BaseFragment {

    PulltoRefreshRecyclerView listHome;

    boolean isNeedHeader;

    VipProfitAdapter homeAdapter;

    /**
     * Tab index from the arguments, 0 when the key is missing; it is passed both to the adapter
     * constructor and as the second argument of getCardList.
     */
    int position;

    List<VipStatusBean> modelList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home_index, null);
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        listHome = (PulltoRefreshRecyclerView) view.findViewById(R.id.list_home);
        position = bundle.getInt("position", 0);
        homeAdapter = new VipProfitAdapter(position, R.layout.item_index_product, modelList);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emptyView);
        isNeedHeader = bundle.getBoolean("isNeedHeader", true);
        listHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        listHome.setAdapter(homeAdapter);
        // Both callbacks call the same request, and request never changes mCurPager, so which page
        // loads depends only on the value the list view holds at that moment.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVipGet(EventVipGet refresh) {
        // Resetting to 1 makes _onNext take the replace branch, so the reloaded first page swaps
        // out the old list instead of being appended to it.
        listHome.mCurPager = 1;
        request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void request() {
        // The arguments are token, tab index, current page and page size 10; the size must match
        // the < 10 check in _onNext that detects the last page.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getCardList(UserInfoManager.getUserToken(), position, listHome.mCurPager, 10), new SimpleSubscriber<VipStatucModel>() {
            @Override
            protected void _onError(String msg) {
                ToastUtils.show(msg);
                listHome.refreshComplete();
                // A failed page ends load-more until the next refresh, so a lasting error is not
                // asked for again and again.
                listHome.loadMoreEnd();
            }

            @Override
            protected void _onNext(VipStatucModel model) {
                if (model != null) {
                    if (listHome.mCurPager == 1) {
                        homeAdapter.setNewData(model.data);
                        listHome.refreshComplete();
                    } else {
                        homeAdapter.addData(model.data);
                    }
                    // Example: a page of 7 items is added, marked complete, then ended because 7 <
                    // 10; a full page of 10 leaves load-more open.
                    listHome.loadMoreComplete();
                    // fewer items than the page size means the last page was reached
                    if (model.data.size() < 10) {
                        listHome.loadMoreEnd();
                    }
                }
            }
        });
    }

}
