/*
 * Shows a paged list of the user's booked products in a pull-to-refresh list, and opens an article
 * detail screen when a row is tapped. onCreate builds the adapter and the empty view and sets the
 * refresh and load-more callbacks. It then shows the loading dialog and asks for the first page.
 * Every fetch goes through requestData, which sends the page index held in listFriend.mCurPager.
 * Page 0 replaces the adapter's data, and any other page is appended to it.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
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

public class ProductYuyueActivity extends BaseActivity {
    @BindView(R.id.list_friend)
    PulltoRefreshRecyclerView listFriend;
    /**
     * The adapter is built over this list, and later pages reach it only through the adapter's
     * setNewData and addData.
     */
    List<ProductModel> list = new ArrayList<>();
    MeAppintmentAdapter homeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_yuyue);
        ButterKnife.bind(this);
        homeAdapter = new MeAppintmentAdapter(this, R.layout.item_me_appint, list);
        listFriend.setAdapter(homeAdapter);
        // Inflated with no parent; the adapter shows this view in place of rows while its data is
        // empty.
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(empty);
        // The dialog opens before the first request, and both requestData callbacks dismiss it.
        getLoadDialogAndShow();
        requestData();

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Appending "" turns the id into its string form, since the detail screen reads
                // "detailID" as a string.
                bundle.putString("detailID", homeAdapter.getData().get(position).getId() + "");
                goActivity(bundle, ArticleDetailActivity.class);
            }
        });

        listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onRefresh() {
                // Setting the index to 0 makes _onNext replace the whole list instead of appending
                // to it.
                listFriend.mCurPager = 0;
                requestData();
            }

            @Override
            public void onLoadMore() {
                // Load-more sends the page index exactly as mCurPager holds it at this moment.
                requestData();
            }
        });
    }

    @Override
    protected View setLoadingWrapView() {
        // Gives the base class the list view that its loading state wraps.
        return findViewById(R.id.list_friend);
    }

    public void requestData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getYuyueProductList(listFriend.mCurPager),
                new SimpleSubscriber<ProductListModel>() {
                    @Override
                    protected void _onError(String message) {
                        // On failure the spinner stops and load-more is ended, so paging stays off
                        // until the next pull-to-refresh.
                        getLoadDialogAndDismiss();
                        listFriend.refreshComplete();
                        listFriend.loadMoreEnd();
                        ToastUtils.show(message);
                    }

                    @Override
                    protected void _onNext(ProductListModel model) {
                        // Both the success path and _onError dismiss the loading dialog.
                        getLoadDialogAndDismiss();
                        // A null model leaves the list unchanged.
                        if (model != null) {
                            if (listFriend.mCurPager == 0) {
                                homeAdapter.setNewData(model.data);
                            } else {
                                homeAdapter.addData(model.data);
                            }
                            listFriend.refreshComplete();
                            listFriend.loadMoreComplete();
                            // The page size is taken as 20, so a short page, for example one of 7
                            // items, is treated as the last one and load-more stops.
                            if (model.data.size() < 20) {
                                listFriend.loadMoreEnd();
                            }

                        }
                    }
                });
    }
}
