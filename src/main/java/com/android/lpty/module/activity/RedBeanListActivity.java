/*
 * Lists wallet money records page by page in a pull-to-refresh list and shows an empty-state
 * picture when there are none. onCreate sets the title, the adapter and the refresh and load-more
 * callbacks, then shows the loading dialog and loads the first page. requestData sends the page
 * index held in listFriend.mCurPager. Page 0 replaces the rows and any other page is appended.
 * Tapping a row hands that record to TianxianDetailActivity.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.MoneyDetailModel;
import com.android.lpty.model.MoneyListModel;
import com.android.lpty.module.adapter.WallectTixianAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RedBeanListActivity extends BaseActivity {

    @BindView(R.id.list_friend)
    PulltoRefreshRecyclerView listFriend;
    List<MoneyDetailModel> list = new ArrayList<>();
    WallectTixianAdapter homeAdapter;
    @BindView(R.id.txt_title)
    TextView txtTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_history_list);
        ButterKnife.bind(this);
        // The title is set in code, so this layout's title view shows this text on this screen.
        txtTitle.setText("彩豆明细");
        homeAdapter = new WallectTixianAdapter(R.layout.item_tixian_history, list);
        listFriend.setAdapter(homeAdapter);
        // The dialog opens before the first request, and both requestData callbacks dismiss it.
        getLoadDialogAndShow();
        requestData();


        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The whole row model goes into the bundle as a Serializable under "dataMode", so
                // MoneyDetailModel must stay Serializable for this line to compile.
                bundle.putSerializable("dataMode", homeAdapter.getData().get(position));
                goActivity(bundle, TianxianDetailActivity.class);
            }
        });

        listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onRefresh() {
                // Setting the index to 0 makes _onNext replace the list instead of appending to
                // it.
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
        // Gives the base class the list view that its loading and empty states wrap.
        return findViewById(R.id.list_friend);
    }

    public void requestData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getWalletTixianList(listFriend.mCurPager),
                new SimpleSubscriber<MoneyListModel>() {
                    @Override
                    protected void _onError(String message) {
                        getLoadDialogAndDismiss();
                        ToastUtils.show(message);
                        listFriend.refreshComplete();
                        // A failed page ends load-more until the next refresh, so a lasting error
                        // is not asked for again and again.
                        listFriend.loadMoreEnd();
                    }

                    @Override
                    protected void _onNext(MoneyListModel model) {

                        getLoadDialogAndDismiss();
                        // A null model leaves the list and its empty or content state unchanged.
                        if (model != null) {
                            if (listFriend.mCurPager == 0) {
                                homeAdapter.setNewData(model.data);
                            } else {
                                homeAdapter.addData(model.data);
                            }
                            listFriend.refreshComplete();
                            listFriend.loadMoreComplete();
                            // The page size is taken as 20, so a page of 12 items is treated as
                            // the last one and load-more stops.
                            if (model.data.size() < 20) {
                                listFriend.loadMoreEnd();
                            }
                            // The check counts all rows held, not just this page. An empty later
                            // page keeps the list showing, and only an empty result with no
                            // earlier rows shows the empty picture.
                            if (homeAdapter.getData().size() == 0) {

                                showEmpty(R.drawable.empey_cash, "暂无提现记录～");
                            } else {

                                showContent();
                            }
                        }
                    }
                });

    }
}
