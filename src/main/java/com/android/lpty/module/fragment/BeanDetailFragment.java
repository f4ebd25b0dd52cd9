/*
 * Shows one tab of a paged list of RedPaperBean items, with the tab index taken from the
 * "position" argument. onCreateView builds the list and adapter, connects both pull-to-refresh and
 * load-more to request, and loads the first page at once. request asks for ten items of the page
 * held in listHome.mCurPager and sends the tab as position + 1. Page 1 replaces the adapter's data
 * and any later page is appended.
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
import com.android.lpty.module.adapter.BeanAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BeanDetailFragment extends BaseFragment {

    /**
     * Initial data list given to the adapter when it is built.
     */
    List<RedPaperBean> modelList = new ArrayList<>();
    int position;
    BeanAdapter homeAdapter;
    PulltoRefreshRecyclerView listHome;
    boolean isNeedHeader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = view.findViewById(R.id.list_home);

        homeAdapter = new BeanAdapter(R.layout.item_index_product, modelList);
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so this fragment must be created with
        // arguments. A missing "position" key falls back to tab 0.
        position = bundle.getInt("position", 0);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emptyView);
        // The adapter gets the raw tab index, while request sends position + 1, so tab 0 asks the
        // server for 1.
        homeAdapter.redStatus = position;
        listHome.setLayoutManager(new LinearLayoutManager(getActivity()));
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
        // Loads the first page as soon as the view is built, without waiting for a pull.
        request();
        return view;
    }

    private void request() {
        // Page size is fixed at 10 here, which matches the < 10 check below that ends load-more.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getBeanList(UserInfoManager.getUserToken(),position + 1, listHome.mCurPager, 10), new SimpleSubscriber<RedPaperResultModel>() {
            @Override
            protected void _onNext(RedPaperResultModel model) {
                if (model != null && model.data != null) {
                    // Page 1 replaces everything shown and stops the refresh indicator; any other
                    // page number appends its rows.
                    if (listHome.mCurPager == 1) {
                        homeAdapter.setNewData(model.data);
                        listHome.refreshComplete();

                    } else {
                        homeAdapter.addData(model.data);
                    }
                    listHome.loadMoreComplete();
                    // A short page, for example 7 of 10 items, means nothing is left to load.
                    if (model.data.size() < 10) {
                        listHome.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(message);
                listHome.refreshComplete();
                // A failed page ends load-more until the next refresh, so a lasting error is not
                // asked for again and again.
                listHome.loadMoreEnd();
            }
        });
    }

}
