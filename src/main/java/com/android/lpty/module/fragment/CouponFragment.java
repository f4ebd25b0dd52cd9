/*
 * Shows the user's coupons in a pull-to-refresh list, 10 per page. The tab index from the
 * "position" argument is passed to the adapter as its status. Plus one, the same index becomes the
 * status sent to the server. onCreateView, refresh and load-more all call request(). request()
 * either replaces the rows or appends to them, depending on whether page 1 was fetched.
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
import com.android.lpty.module.adapter.CouponAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment {
    PulltoRefreshRecyclerView listHome;
    /**
     * Backing list given to the adapter when it is built; later rows come through setNewData and
     * addData.
     */
    List<RedPaperBean> modelList=new ArrayList<>();
    CouponAdapter homeAdapter;
    int position;
    boolean isNeedHeader;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.frg_home_index,null);
        listHome=(PulltoRefreshRecyclerView)root.findViewById(R.id.list_home);
        homeAdapter=new CouponAdapter(R.layout.item_index_product,modelList);
        Bundle bundle=getArguments();
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(v);
        // Arguments must be present, because the bundle is used without a null check.
        position=bundle.getInt("position",0);
        // The adapter gets the raw tab index, while request() sends position + 1. For example, tab
        // 0 shows adapter status 0 and requests coupon status 1.
        homeAdapter.redStatus = position;
        isNeedHeader=bundle.getBoolean("isNeedHeader",true);
        //设置布局管理器
        listHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        listHome.setAdapter(homeAdapter);
        // Pull-down refresh and load-more run the same request and differ only in the page
        // listHome.mCurPager holds at that moment.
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
        return root;
    }

    private void request() {
        // Sends the logged-in user's token, the coupon status, the current page and a page size of
        // 10.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getCouponList(UserInfoManager.getUserToken(), position + 1, listHome.mCurPager, 10), new SimpleSubscriber<RedPaperResultModel>() {
            @Override
            protected void _onNext(RedPaperResultModel model) {
                if (model != null) {
                    // Here page 1 is the first page: its rows replace the list and end the
                    // refresh. Other pages are appended.
                    if (listHome.mCurPager == 1) {
                        homeAdapter.setNewData(model.data);
                        listHome.refreshComplete();
                    } else {
                        homeAdapter.addData(model.data);
                    }
                    listHome.loadMoreComplete();
                    // Fewer rows than the page size of 10 means no more pages. For example, 7 rows
                    // stops load-more.
                    if (model.data.size() < 10) {
                        listHome.loadMoreEnd();
                    }
                }
            }
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
