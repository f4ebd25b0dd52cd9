/*
 * Lists the user's orders from the getPaimaiOrderList request for one status tab, with
 * pull-to-refresh, paged load-more and a detail screen that opens on tap. request() turns the
 * position argument into a status filter and sends it with the view's mCurPager. Page 0 replaces
 * the list, later pages are appended, and a page of fewer than 20 items ends load-more. An
 * OrderRefresh event on EventBus sets the page back to 0 and reloads. onBuyWx builds a WeChat Pay
 * request from a server pay order, hands it to FastWxPay and logs the changed, failure and cancel
 * callbacks.
 */
package com.android.lpty.module.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.OrderListModel;
import com.android.lpty.model.OrderModel;
import com.android.lpty.model.PayModel;
import com.android.lpty.module.activity.OrderPaimaiDetailActivity;
import com.android.lpty.module.adapter.OrderPaimaiAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.OrderRefresh;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.basepaylibrary.PayResource;
import top.limuyang2.wechatpaylibrary.FastWxPay;
import top.limuyang2.wechatpaylibrary.WxPayObserver;

public class OrderPaimaiFragment extends BaseFragment {
    int position;
    OrderPaimaiAdapter homeAdapter;
    boolean isNeedHeader;
    PulltoRefreshRecyclerView listHome;
    /**
     * Backing list given to OrderPaimaiAdapter; replies replace or extend the adapter's data.
     */
    List<OrderModel> modelList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = (PulltoRefreshRecyclerView) view.findViewById(R.id.list_home);
        homeAdapter = new OrderPaimaiAdapter(getActivity(), 0, modelList);
        View emtyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        homeAdapter.setEmptyView(emtyView);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderPaimaiDetailActivity.class);
                // The tapped order's orderSn is the only extra that OrderPaimaiDetailActivity
                // receives.
                intent.putExtra("orderSn", homeAdapter.getData().get(position).orderSn);
                startActivity(intent);
            }
        });
        Bundle bundle = getArguments();
        // If a key is absent, position and isNeedHeader fall back to 0 and true.
        position = bundle.getInt("position", 0);
        isNeedHeader = bundle.getBoolean("isNeedHeader", true);
        listHome.setAdapter(homeAdapter);
        if (bundle != null) {
            isHot = bundle.getBoolean("isHot", false);
        }
        // Pull-down and load-more both call request(); the page sent is whatever mCurPager holds
        // at the time.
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
        // Registration comes after listHome and the adapter are set up, because
        // onRefresh(OrderRefresh) uses listHome as soon as an event arrives.
        EventBusUtils.register(this);

        request();
        return view;
    }

    boolean isHot;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so events stop reaching this fragment once
        // it is destroyed.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(OrderRefresh model) {
        // Runs on the main thread. Page 0 makes the following reply replace the list instead of
        // being appended to it.
        listHome.mCurPager = 0;
        request();
    }

    private void onBuyWx(PayModel.PayOrderBean payModel) {
        // Every field except packageValue is copied from the nested payModel of the pay order;
        // packageValue is a fixed literal, not a value taken from the server reply.
        PayReq wxPayReq = new PayReq();
        wxPayReq.appId = payModel.payModel.appid;
        wxPayReq.partnerId = payModel.payModel.partnerid;
        wxPayReq.prepayId = payModel.payModel.prepayid;
        wxPayReq.packageValue = "Sign=WXPay";
        wxPayReq.nonceStr = payModel.payModel.noncestr;
        wxPayReq.timeStamp = payModel.payModel.timestamp;
        wxPayReq.sign = payModel.payModel.sign;
        // FastWxPay is built with the same appid as the request. The observer logs the changed,
        // failure and cancel callbacks, and the failure log includes the message.
        new FastWxPay(payModel.payModel.appid, getActivity())
                .pay(wxPayReq, new WxPayObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    @SuppressLint("MissingSuperCall")
                    public void onChanged(PayResource payResource) {
                        LogUtils.d("onChanged :" );
                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed(String msg) {
                        LogUtils.d("onFailed :" + msg);
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.d("onCancel :" );
                    }
                });
    }
    private void request() {
        // The position is read again from the arguments on every call.
        int pos = getArguments().getInt("position");
        String orderStatus = "";
        // Mapping from position to status: 0 sends an empty status, 1 and 2 both send unpaid, 3
        // paid and 4 delivered; any other value sends an empty string.
        if (pos == 0) {
            orderStatus = "";
        } else if (pos == 1) {
            orderStatus = "unpaid";
        } else if (pos == 2) {
            orderStatus = "unpaid";
        } else if (pos == 3) {
            orderStatus = "paid";
        } else if (pos == 4) {
            orderStatus = "delivered";
        }
        HttpUtils.getInstance().toSubscribecaibei(
                Api.getInstance().getPaimaiOrderList(orderStatus, listHome.mCurPager),
                new SimpleSubscriber<OrderListModel>() {
                    @Override
                    protected void _onNext(OrderListModel o) {
                        if (o != null && o.data != null) {
                            // Page 0 replaces the list and stops the refresh indicator; other
                            // pages are appended.
                            if (listHome.mCurPager == 0) {
                                homeAdapter.setNewData(o.data);
                                listHome.refreshComplete();
                            } else {
                                homeAdapter.addData(o.data);
                            }
                            listHome.loadMoreComplete();
                            // Fewer than 20 items counts as the last page: 15 items end load-more,
                            // while 20 leave it on.
                            if (o.data.size() < 20)
                                listHome.loadMoreEnd();

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // An error stops both indicators so that neither stays spinning, then
                        // shows the message.
                        listHome.refreshComplete();
                        listHome.loadMoreEnd();
                        ToastUtils.show(message);
                    }
                });
    }
}
