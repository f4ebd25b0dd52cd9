/*
 * Shows a paged product list from getJimaiProductList, with an empty view when nothing comes back.
 * A pull-to-refresh sets the list's page to 0 before requesting, and load-more requests the page
 * the list currently holds. Tapping a row opens ArticleDetailActivity with that product's id as
 * "detailID".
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

public class ProductJimaiListActivity extends BaseActivity {
    @BindView(R.id.list_friend)
    PulltoRefreshRecyclerView listFriend;
    /**
     * The adapter is built on list, so setNewData and addData in requestData change what the rows
     * show.
     */
    MeAppintmentAdapter homeAdapter;
    List<ProductModel> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_jimai);
        ButterKnife.bind(this);
        homeAdapter = new MeAppintmentAdapter(this, R.layout.item_me_appint, list);
        listFriend.setAdapter(homeAdapter);
        // Shown by the adapter whenever its data is empty, including after a page-0 answer with no
        // items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emptyView);
        // The loading dialog is shown before the first request and dismissed by its answer or its
        // error.
        getLoadDialogAndShow();
        requestData();
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is turned into a string before it goes into the bundle.
                bundle.putString("detailID",homeAdapter.getData().get(position).getId()+"");
                goActivity(bundle, ArticleDetailActivity.class);
            }
        });

        listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onLoadMore() {
                requestData();
            }

            @Override
            public void onRefresh() {
                // Page 0 makes the next answer replace the rows rather than append to them.
                listFriend.mCurPager = 0;
                requestData();
            }
        });
    }

    @Override
    protected View setLoadingWrapView() {
        return findViewById(R.id.list_friend);
    }

    /**
     * Page 0 replaces the list and later pages append to it. A null response leaves the list
     * unchanged, and an error is shown.
     */
    public void requestData(){
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getJimaiProductList(listFriend.mCurPager), new SimpleSubscriber<ProductListModel>() {
            @Override
            protected void _onNext(ProductListModel data) {
                // The dialog is dismissed before the null check, so it closes even when the answer
                // carries no data.
                getLoadDialogAndDismiss();
                if (data != null){
                    if (listFriend.mCurPager == 0){
                        homeAdapter.setNewData(data.data);
                    }else {
                        homeAdapter.addData(data.data);
                    }
                    listFriend.refreshComplete();
                    listFriend.loadMoreComplete();
                    // Fewer than 20 items marks the last page; for example an answer of 7 items
                    // stops further load-more calls.
                    if (data.data.size() < 20){
                        listFriend.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                getLoadDialogAndDismiss();
                listFriend.refreshComplete();
                listFriend.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }
}
