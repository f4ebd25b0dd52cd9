/*
 * Shows the user's wallet: a pull-to-refresh list of money detail rows under a header with the
 * withdrawable and locked balances, plus a button that opens TixianActivity. onCreate builds the
 * header and adapter, hooks refresh and load-more to requestData, then starts both requests.
 * requestData fetches the page held in the list view's mCurPager. It replaces the adapter data
 * when that page is 0 and appends it otherwise. requestUserData fills the two header labels once
 * the user info returns.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.MoneyDetailModel;
import com.android.lpty.model.MoneyListModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.adapter.WallectDetailAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MeWalletActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.list_friend)
    PulltoRefreshRecyclerView listFriend;

    /**
     * Header labels live in the inflated header view, not the activity layout, so they are looked
     * up by hand instead of being bound.
     */
    TextView txtMoney, txtStopMoney;
    /**
     * Backing list handed to the adapter at construction; later pages reach the adapter through
     * setNewData and addData.
     */
    List<MoneyDetailModel> list = new ArrayList<>();
    WallectDetailAdapter homeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_wallet);
        ButterKnife.bind(this);

        findViewById(R.id.txt_tixian).setOnClickListener(this);

        // The header is inflated with no parent so it can be given to the adapter as a list
        // header; with a null root the XML layout params of its root are not applied.
        View headView = LayoutInflater.from(this).inflate(R.layout.header_wallet, null);
        txtMoney = (TextView) headView.findViewById(R.id.txt_money);
        txtStopMoney = (TextView) headView.findViewById(R.id.txt_stop_money);
        homeAdapter = new WallectDetailAdapter(R.layout.item_wallect_detail, list);
        homeAdapter.setHeaderView(headView);
        // Keeps the balance header visible together with the adapter's empty state when there are
        // no rows.
        homeAdapter.setHeaderAndEmpty(true);
        listFriend.setAdapter(homeAdapter);

        listFriend.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onRefresh() {
                // Resetting to page 0 makes the next response replace the rows instead of
                // appending to them.
                listFriend.mCurPager = 0;
                requestData();
            }

            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        // The list and balance requests run independently, so either may finish first.
        requestData();
        requestUserData();
    }

    @Override
    protected View setLoadingWrapView() {
        return findViewById(R.id.list_friend);
    }

    private void requestUserData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getUseInfoZw(UserInfoManager.getUserToken()), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _onNext(UserInfoModel model) {
                if (model.retCode == 0) {
                    UserMode data = model.data;
                    txtMoney.setText("可提现(¥" + UtilHelper.getMoney(data.balance) + ")");
                    // The locked amount is shown without trailing zeros, e.g. 12.50 prints as
                    // 12.5; toPlainString keeps 100.00, which strips to 1E+2, printing as 100.
                    BigDecimal freezeBalance = new BigDecimal(data.freezeBalance);
                    String freezeBl = freezeBalance.stripTrailingZeros().toPlainString();
                    txtStopMoney.setText("锁定(" + freezeBl + ")");
                }
            }
        });
    }

    public void requestData() {

        // The page number is read when the request is built, so mCurPager must already hold the
        // wanted page.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getWalletList(listFriend.mCurPager), new SimpleSubscriber<MoneyListModel>() {
            @Override
            protected void _onError(String message) {
                listFriend.refreshComplete();
                // On failure both the refresh spinner and further load-more are ended before the
                // message is shown.
                listFriend.loadMoreEnd();
                ToastUtils.show(message);
            }

            @Override
            protected void _onNext(MoneyListModel moneyListModel) {

                List<MoneyDetailModel> list = moneyListModel.data;
                // A null data list leaves the rows and the refresh and load-more indicators as
                // they were.
                if (list != null) {
                    if (listFriend.mCurPager == 0) {
                        homeAdapter.setNewData(list);
                        // Only a first-page response stops the refresh animation; appended pages
                        // are finished by loadMoreComplete below.
                        listFriend.refreshComplete();
                    } else {
                        homeAdapter.addData(list);
                    }

                    listFriend.loadMoreComplete();
                    // A full page is taken as 20 rows: a page of 20 keeps load-more open, while a
                    // page of 7 marks the end of the list.
                    if (list.size() < 20) {
                        listFriend.loadMoreEnd();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_tixian:
                // Opens TixianActivity with no extras.
                goActivity(null, TixianActivity.class);
                break;
        }
    }
}
