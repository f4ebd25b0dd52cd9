/*
 * Shows a paged, pull-to-refresh list of auction items in one of two auction states and opens
 * ArticleDetailActivity when a row is tapped. onCreateView reads the fragment arguments, wires the
 * adapter, the tap handler and the refresh listener, and then calls request once. Refresh and
 * load-more both call that same request. request uses listHome.mCurPager, which this fragment
 * never sets, to choose between replacing the rows and appending to them. modelList is passed to
 * the adapter as its initial data.
 */
package com.android.lpty.module.fragment;

import android.content.Intent;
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
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.adapter.PaimaiJimoAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.ProductPaimaiBean;
import com.android.lpty.module.model.ProductPaimaiListModel;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PaimaiJimoFragment extends BaseFragment {
    List<ProductPaimaiBean> modelList = new ArrayList<>();
    PulltoRefreshRecyclerView listHome;
    PaimaiJimoAdapter homeAdapter;
    boolean isHot;
    int position;
    Banner bannerAd;
    boolean isNeedHeader;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = view.findViewById(R.id.list_home);
        homeAdapter = new PaimaiJimoAdapter(getActivity(), 0, modelList);
        Bundle bundle = getArguments();
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(empty);
        // position and isNeedHeader are stored in fields, but request reads position from the
        // arguments again on every call.
        position = bundle.getInt("position", 0);
        isNeedHeader = bundle.getBoolean("isNeedHeader", true);

        listHome.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listHome.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                // The detail screen gets the tapped row's id as a string, looked up by adapter
                // position in the adapter's current data.
                intent.putExtra("detailID", "" + homeAdapter.getData().get(position).id);
                getActivity().startActivity(intent);

            }
        });
        if (bundle != null) {
            isHot = bundle.getBoolean("isHot", false);
        }

        // Both gestures run the same request, and the page to fetch comes from listHome.mCurPager.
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
        int position = getArguments().getInt("position");
        // Argument position 0 sends the status "auctioning", and any other value, e.g. 1, sends
        // "comming".
        String status = position == 0 ? "auctioning" : "comming";
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getAuctionList(status, listHome.mCurPager), new SimpleSubscriber<ProductPaimaiListModel>() {
            @Override
            protected void _onNext(ProductPaimaiListModel result) {
                if (result != null) {
                    // Page 0 counts as a fresh load, so the rows are replaced and the refresh
                    // indicator is stopped; any other page appends its rows.
                    if (listHome.mCurPager == 0) {
                        homeAdapter.setNewData(result.data);
                        listHome.refreshComplete();
                    } else
                        homeAdapter.addData(result.data);
                    // loadMoreComplete runs after both branches.
                    listHome.loadMoreComplete();
                    // A page with fewer than 20 rows is taken as the last one, e.g. 7 rows stops
                    // further load-more calls, while a full 20 leaves load-more open.
                    if (result.data.size() < 20) {
                        listHome.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void _onError(String status) {
                // On failure, refresh is stopped, load-more is ended and the error text is shown
                // as a toast.
                listHome.refreshComplete();
                listHome.loadMoreEnd();
                ToastUtils.show(status);
            }
        });
    }
}
