/*
 * Shows a two-column grid of live entries fetched page by page. Tapping an entry opens
 * CangbeiLiveActivity when the user is logged in and the password login screen otherwise.
 * requestData asks for the page in listFriend.mCurPager: page 0 replaces the adapter's data and
 * any later page is appended. The one adapter built in onCreate lasts for the life of the
 * activity, and refresh resets the page to 0 before requesting.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserListModel;
import com.android.lpty.module.adapter.GuanzhuLiveAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.widget.ProductSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuanzhuLiveActivity extends BaseActivity {
    @BindView(R.id.list_friend)
    PulltoRefreshRecyclerView listFriend;
    GuanzhuLiveAdapter productAdapter;
    /**
     * Starting data for the adapter, empty until the first response arrives.
     */
    List<UserMode> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanzhu_live);
        ButterKnife.bind(this);
        productAdapter = new GuanzhuLiveAdapter(this, R.layout.item_zhibo, list);
        listFriend.setAdapter(productAdapter);
        // 旧接口的 pageIndex 从 0 开始
        listFriend.mCurPager = 0;
        requestData();
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (UserInfoManager.getInstance().isUserLogin()) {
                    Bundle bundle = new Bundle();
                    // Both extras come from the tapped row in the adapter's current data, so they
                    // still match after pages are appended; the id is turned into a string by
                    // concatenation.
                    bundle.putString("detailID", productAdapter.getData().get(position).id + "");
                    bundle.putString("playUrl", productAdapter.getData().get(position).playUrl);
                    goActivity(bundle, CangbeiLiveActivity.class);
                } else {
                    goActivity(null, LoginPassActivity.class);
                }
            }
        });

        // Two columns; the decoration adds spacing of 10 dp, converted to pixels for this screen's
        // density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        listFriend.setLayoutManager(gridLayoutManager);
        int spacingInPixels = DensityUtils.dp2px(GuanzhuLiveActivity.this, 10);
        listFriend.getRecyclerView().addItemDecoration(new ProductSpaceItemDecoration(spacingInPixels));

        listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onRefresh() {
                listFriend.mCurPager = 0;
                requestData();

            }

            @Override
            public void onLoadMore() {
                // Requests whatever page mCurPager holds; this class only ever sets it to 0.
                requestData();

            }
        });
    }

    @Override
    protected View setLoadingWrapView() {
        return findViewById(R.id.list_friend);
    }

    public void requestData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getLiveList(listFriend.mCurPager), new SimpleSubscriber<UserListModel>() {

            @Override
            protected void _onNext(UserListModel result) {
                // A null result or null data changes nothing, leaving the list and both indicators
                // as they are.
                if (result != null && result.data != null) {
                    if (listFriend.mCurPager == 0) {
                        productAdapter.setNewData(result.data);
                    } else {
                        productAdapter.addData(result.data);
                    }
                    listFriend.refreshComplete();
                    listFriend.loadMoreComplete();
                    // A page of under 20 items, e.g. 12, is taken as the last and stops further
                    // load-more; exactly 20 leaves load-more open.
                    if (result.data.size() < 20) {
                        listFriend.loadMoreEnd();
                    }
                    // Checks the adapter's total rather than this page, so an empty later page
                    // still shows the items already loaded.
                    if (productAdapter.getData().size() == 0) {
                        showEmpty(R.drawable.base_data_empty, " 暂无数据");
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            protected void _onError(String error) {

            }
        });
    }
}
