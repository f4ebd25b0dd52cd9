/*
 * Lists products from a paged server request in a pull-to-refresh list backed by
 * MeAppintmentAdapter. The page number is the list's mCurPager: pulling down resets it to 0 and
 * reloads, and load-more requests its current value. Page 0 replaces the adapter's data, and any
 * other page appends to it. A page of fewer than 20 items ends load-more, and an adapter that is
 * empty after a response shows the empty view.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.ProductListModel;
import com.android.lpty.model.ProductModel;
import com.android.lpty.module.adapter.MeAppintmentAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeJimaiActivity extends BaseActivity {

    @BindView(R.id.list_friend)
    PulltoRefreshRecyclerView listFriend;

    MeAppintmentAdapter homeAdapter;
    /**
     * Starts empty and is handed to the adapter; setNewData on page 0 replaces the adapter's data.
     */
    List<ProductModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_jimai);
        ButterKnife.bind(this);
        homeAdapter = new MeAppintmentAdapter(this, R.layout.item_zuli, list);
        listFriend.setAdapter(homeAdapter);

        // The first request runs before the listeners are set; mCurPager is used as it stands at
        // this point.
        requestData();

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored: every item opens TianxianDetailActivity with no extras.
                goActivity(null, TianxianDetailActivity.class);
            }
        });

        listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onRefresh() {
                // The page is reset before the request, so requestData sees page 0 and replaces
                // the list instead of appending to it.
                listFriend.mCurPager = 0;
                requestData();
            }

            @Override
            public void onLoadMore() {
                requestData();
            }
        });
    }

    @Override
    protected View setLoadingWrapView() {
        return findViewById(R.id.list_friend);
    }

    public void requestData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getYuyueProductList(listFriend.mCurPager), new SimpleSubscriber<ProductListModel>() {
            @Override
            protected void _onError(String message) {
                // On error, the dialog is closed and the refresh stops. Load-more is ended so that
                // a failed page is not requested again automatically, and the message is shown as
                // a toast.
                getLoadDialogAndDismiss();
                listFriend.refreshComplete();
                listFriend.loadMoreEnd();
                ToastUtils.show(message);
            }

            @Override
            protected void _onNext(ProductListModel model) {
                getLoadDialogAndDismiss();
                if (model != null) {
                    // Page 0 (the first load or a refresh) replaces the data; other pages append.
                    if (listFriend.mCurPager == 0) {
                        homeAdapter.setNewData(model.data);
                    } else {
                        homeAdapter.addData(model.data);
                    }
                    listFriend.refreshComplete();
                    listFriend.loadMoreComplete();
                    // A short page means there is no more data. For example, 12 items ends
                    // load-more, while exactly 20 leaves it enabled.
                    if (model.data.size() < 20) {
                        listFriend.loadMoreEnd();
                    }

                    // The empty state is decided from the adapter's whole data, not from this
                    // page, so an empty later page still shows the content.
                    if (homeAdapter.getData().size() == 0) {
                        showEmpty(R.drawable.base_data_empty, " 暂无数据");
                    } else {
                        showContent();
                    }
                }
            }
        });
    }
}
