/*
 * Shows auction products in a two-column pull-to-refresh grid with paged load-more, and opens
 * ArticleDetailActivity for a tapped product. The position argument chooses which auction list is
 * fetched, and each request sends that choice with the view's mCurPager. Page 0 replaces the
 * grid's data and ends the refresh. Any other page appends, and a page of fewer than 20 items ends
 * load-more.
 */
package com.android.lpty.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.module.activity.ArticleDetailActivity;
import com.android.lpty.module.adapter.PaimaiAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.ProductPaimaiBean;
import com.android.lpty.module.model.ProductPaimaiListModel;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.widget.ProductSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PaimaiFragment extends BaseFragment {
    int position;
    PaimaiAdapter homeAdapter;
    boolean isNeedHeader;
    PulltoRefreshRecyclerView listHome;
    /**
     * Backing list given to PaimaiAdapter; replies reach the adapter through setNewData or
     * addData.
     */
    List<ProductPaimaiBean> modelList = new ArrayList<>();
    Banner bannerAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = (PulltoRefreshRecyclerView) view.findViewById(R.id.list_home);

        homeAdapter = new PaimaiAdapter(getActivity(), 0, modelList);
        Bundle bundle = getArguments();
        View emtyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emtyView);
        // If a key is absent, position and isNeedHeader fall back to 0 and true.
        position = bundle.getInt("position", 0);
        isNeedHeader = bundle.getBoolean("isNeedHeader", true);
        // The 10 passed to DensityUtils.dp2px yields the spacing given to
        // ProductSpaceItemDecoration, which is added to the inner RecyclerView.
        int dp2px = DensityUtils.dp2px(getActivity(), 10);
        listHome.getRecyclerView().addItemDecoration(new ProductSpaceItemDecoration(dp2px));

        // Two columns, so products fill each row two at a time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        listHome.setLayoutManager(gridLayoutManager);
        listHome.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                // The product id is turned into a String by concatenation and sent as the detailID
                // extra.
                intent.putExtra("detailID", "" + homeAdapter.getData().get(position).id);
                getActivity().startActivity(intent);
            }
        });
        // If the key is absent, isHot falls back to false.
        if (bundle != null) {
            isHot = bundle.getBoolean("isHot", false);
        }
        // Refresh and load-more share request(), which sends whatever page mCurPager holds at that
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
        // Position 0 asks for the "auctioning" list, and so does a missing position argument,
        // since getInt then returns 0; any other value asks for "comming".
        HttpUtils.getInstance().toSubscribecaibei(
                Api.getInstance().getAuctionList(getArguments().getInt("position") == 0 ? "auctioning" : "comming", listHome.mCurPager),
                new SimpleSubscriber<ProductPaimaiListModel>() {
                    @Override
                    protected void _onNext(ProductPaimaiListModel o) {
                        if (o != null && o.data != null) {
                            // Page 0 is a fresh load: the reply replaces the grid's data and the
                            // refresh indicator stops; other pages are appended.
                            if (listHome.mCurPager == 0) {
                                homeAdapter.setNewData(o.data);
                                listHome.refreshComplete();
                            } else {
                                homeAdapter.addData(o.data);
                            }
                            listHome.loadMoreComplete();
                            // Fewer than 20 items marks the last page. With 9 products load-more
                            // ends; with 20 it stays on.
                            if (o.data.size() < 20)
                                listHome.loadMoreEnd();

                        }
                    }

                    // An error ends the refresh and load-more and is shown; the current items stay on
                    // screen.
                    @Override
                    protected void _onError(String message) {
                        listHome.refreshComplete();
                        listHome.loadMoreEnd();
                        ToastUtils.show(message);
                    }
                });
    }

}
