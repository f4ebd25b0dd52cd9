/*
 * Shows a paged list of scanned products. onCreate attaches ProductScanAdapter to the
 * pull-to-refresh list, shows a loading dialog and requests the first page. The list's refresh and
 * load-more callbacks call requestData again. requestData pages by listFriend.mCurPager, replacing
 * the adapter data on page 0 and appending on any other page. Tapping a row opens
 * ProductDetailActivity with the id of the first product in that row.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.ProductListModel;
import com.android.lpty.model.ProductScanListModel;
import com.android.lpty.module.adapter.ProductScanAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductScanActivity extends BaseActivity {

    @BindView(R.id.list_friend)
    PulltoRefreshRecyclerView listFriend;

    /**
     * Initial backing list for the adapter; setNewData later replaces it.
     */
    List<ProductListModel> list = new ArrayList<>();
    ProductScanAdapter homeAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_scan);
        ButterKnife.bind(this);

        homeAdapter = new ProductScanAdapter(this, R.layout.item_me_appint, list);
        listFriend.setAdapter(homeAdapter);

        getLoadDialogAndShow();
        requestData();
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ProductScanActivity.this, ProductDetailActivity.class);
                // Uses only the first entry of the row's data list, so a row whose list is empty
                // throws here.
                intent.putExtra("detailID", homeAdapter.getData().get(position).data.get(0).getId() + "");
                startActivity(intent);
            }
        });
        listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onLoadMore() {
                // Load more reuses whatever mCurPager value listFriend holds at that moment.
                requestData();
            }

            @Override
            public void onRefresh() {
                // Resetting to page 0 makes requestData replace the data instead of appending to
                // it.
                listFriend.mCurPager = 0;
                requestData();
            }
        });
    }

    @Override
    protected View setLoadingWrapView() {
        return findViewById(R.id.list_friend);
    }

    public void requestData(){
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getScanProductList(listFriend.mCurPager), new SimpleSubscriber<ProductScanListModel>() {
            @Override
            protected void _onNext(ProductScanListModel result) {
                getLoadDialogAndDismiss();
                // A null result or null data only dismisses the dialog and leaves the refresh and
                // load-more indicators running.
                if (null!=result && result.data != null) {
                    if (listFriend.mCurPager == 0) {
                        homeAdapter.setNewData(result.data);
                    } else {
                        homeAdapter.addData(result.data);
                    }
                    listFriend.refreshComplete();
                    listFriend.loadMoreComplete();
                    // Fewer than 20 items marks the last page: 12 items stop further load-more,
                    // while exactly 20 keep it enabled.
                    if (result.data.size() < 20) {
                        listFriend.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // An error ends both indicators, so paging stops until the next pull to refresh.
                getLoadDialogAndDismiss();
                listFriend.refreshComplete();
                listFriend.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }
}
