/*
 * Lists the user's red papers for one status tab in a paged, pull-to-refresh list. onCreateView
 * takes the tab index from the arguments, gives it to the adapter as redStatus and starts the
 * first request. Refresh and load-more repeat the same request, which reads the page to fetch from
 * listHome.mCurPager.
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
import com.android.lpty.module.adapter.RedPaperAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RedPaperFragment extends BaseFragment {
    List<RedPaperBean> modelList = new ArrayList<>();
    PulltoRefreshRecyclerView listHome;
    RedPaperAdapter homeAdapter;
    int position;
    boolean isNeedHeader;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = view.findViewById(R.id.list_home);
        homeAdapter = new RedPaperAdapter(R.layout.item_index_product, modelList);
        Bundle bundle = getArguments();
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(empty);
        position = bundle.getInt("position", 0);
        // The adapter gets the raw tab index, while the server gets that index plus one.
        homeAdapter.redStatus = position;


        listHome.setLayoutManager(new LinearLayoutManager(getActivity()));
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
        request();
        return view;

    }


    private void request() {
        // The status sent is position + 1, so tab 0 asks for status 1; each page asks for 10 rows
        // and sends the user's token.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getHongBaoList(UserInfoManager.getUserToken(), position + 1, listHome.mCurPager, 10), new SimpleSubscriber<RedPaperResultModel>() {
            @Override
            protected void _onNext(RedPaperResultModel result) {


                // A null reply or null data leaves the rows and the indicators as they are.
                if (result == null || result.data == null) {

                } else {
                    // Here page 1 is the first page and replaces the rows; every later page
                    // appends.
                    if (listHome.mCurPager == 1) {
                        homeAdapter.setNewData(result.data);
                        listHome.refreshComplete();
                    } else
                        homeAdapter.addData(result.data);
                    listHome.loadMoreComplete();
                    // A page shorter than the 10 rows asked for ends load-more, e.g. a page of 4
                    // rows.
                    if (result.data.size() < 10) {
                        listHome.loadMoreEnd();
                    }

                }

            }

            // An error leaves the list and its indicators unchanged.
            @Override
            protected void _onError(String status) {

            }
        });
    }
}
