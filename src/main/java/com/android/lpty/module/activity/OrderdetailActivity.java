/*
 * Shows one order's detail screen and runs the actions on it. onCreate reads the order serial,
 * registers on EventBus and loads the detail. The response fills the labels, receiver info, totals
 * and status icon, and picks which action buttons are visible from the state and orderType
 * strings. Buttons either open other screens with the serial or call the pay, cancel or
 * confirm-receipt endpoints; cancel and confirm reload the detail and post OrderRefresh. The
 * loaded detail is kept in data, whose transaction serial the pay call reads, so paying depends on
 * an earlier successful load.
 */
package com.android.lpty.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.OrderDetailModel;
import com.android.lpty.model.OrderModel;
import com.android.lpty.model.PayModel;
import com.android.lpty.model.PayOrderModel;
import com.android.lpty.model.PaySuccModel;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.OrderRefresh;
import com.android.lpty.utils.AliPayHelper;
import com.android.lpty.utils.DateUtils;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.basepaylibrary.PayResource;
import top.limuyang2.wechatpaylibrary.FastWxPay;
import top.limuyang2.wechatpaylibrary.WxPayObserver;

public class OrderdetailActivity extends BaseActivity {


    @BindView(R.id.txt_order_id)
    TextView txtOrderId;
    @BindView(R.id.txt_author_name)
    TextView txtOrderAuthor;
    @BindView(R.id.txt_order_name)
    TextView txtOrderName;
    @BindView(R.id.txt_order_pay)
    TextView txtOrderPay;
    @BindView(R.id.txt_order_wuliu)
    TextView txtOrderWuliu;
    @BindView(R.id.txt_order_jimai)
    TextView txtOrderJimai;
    @BindView(R.id.txt_order_topay)
    TextView txtOrderTopay;
    @BindView(R.id.txt_order_cancel)
    TextView txtOrderCancel;
    @BindView(R.id.txt_order_makesure)
    TextView txtOrderMakesure;
    @BindView(R.id.txt_order_price)
    TextView txtOrderPrice;
    @BindView(R.id.txt_order_price2)
    TextView txtOrderPrice2;
    @BindView(R.id.txt_order_createTime)
    TextView txtOrderCreateTime;
    @BindView(R.id.txt_order_scanjimai)
    TextView txtOrderScanjimai;
    @BindView(R.id.iv_order_address)
    ImageView ivOrderAddress;
    @BindView(R.id.iv_order_cover)
    ImageView ivOrderCover;
    @BindView(R.id.iv_statis)
    ImageView ivOrderStatus;

    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_name)
    TextView txtReceiverName;
    @BindView(R.id.txt_phone_receiver)
    TextView txtReceiverPhone;
    @BindView(R.id.txt_address)
    TextView txtReceiverAddress;
    @BindView(R.id.txt_price_sumprice)
    TextView txtPriceSumprice;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;
    /**
     * Order serial from the "orderSn" extra; sent with each order request and passed to every
     * screen opened from here.
     */
    public String mSignOrder;
    /**
     * Last loaded detail; null until the first response with retCode 0.
     */
    OrderDetailModel.OrderDetailBean data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onPaySucc is only delivered while this
        // screen exists.
        EventBusUtils.register(this);
        mSignOrder = getIntent().getStringExtra("orderSn");
        rqeuestDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Fetches the detail for mSignOrder and redraws the screen from it. It is called on create,
     * after a successful cancel or confirm, and on each PaySucc event. A nonzero retCode leaves
     * the screen unchanged, and everything below the order id is filled only when orderGoodsMap is
     * non-null.
     */
    public void rqeuestDetail() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getOrderDetail(mSignOrder), new SimpleSubscriber<OrderDetailModel>() {
            @Override
            protected void _onNext(OrderDetailModel orderDetailModel) {
                if (orderDetailModel.retCode == 0) {
                    data = orderDetailModel.data;
                    txtOrderId.setText("订单编号：" + data.orderSn);
                    if (orderDetailModel.data.orderGoodsMap != null) {
                        // Takes the first non-null list in the map's iteration order; only that
                        // list's first item supplies title, author, price and cover.
                        List<OrderModel.OrderBean> orderModles = getFirstOrNull(orderDetailModel.data.orderGoodsMap);
                        if (orderModles != null && orderModles.size() > 0) {
                            OrderModel.OrderBean order = orderModles.get(0);
                            txtOrderName.setText(order.goodsTitle);
                            txtOrderAuthor.setText(order.authorName + "(作者)");
                            txtOrderPrice2.setText("¥" + order.price);
                            ImageUtils.loadImage(OrderdetailActivity.this, order.goodsPicture, ivOrderCover);
                        }
                        txtReceiverName.setText(data.receiverName);
                        txtReceiverPhone.setText(data.receiverMobile);
                        txtReceiverAddress.setText(data.receiverAddress);
                        txtPriceSumprice.setText("¥" + data.totalPrice);
                        txtTotalPrice.setText("¥" + data.totalPrice);
                        txtStatus.setText(data.orderState);
                        txtOrderCreateTime.setText("创建时间：" + DateUtils.cangbeiTime(data.createTime));
                        // Button visibility follows state. For example, "unpaid" shows pay and
                        // cancel, "paid" or "done" with orderType "delivery" shows the jimai
                        // button, "delivered" shows both wuliu and makesure, and "received" shows
                        // only wuliu.
                        txtOrderTopay.setVisibility("unpaid".equals(data.state)?View.VISIBLE:View.GONE);
                        txtOrderCancel.setVisibility("unpaid".equals(data.state)?View.VISIBLE:View.GONE);
                        txtOrderJimai.setVisibility(("done".equals(data.state)||"paid".equals(data.state))&&"delivery".equals(data.orderType)?View.VISIBLE:View.GONE);
                        // Depends only on orderType: hidden for "delivery" and shown for every
                        // other type, whatever the state.
                        txtOrderScanjimai.setVisibility("delivery".equals(data.orderType)?View.GONE:View.VISIBLE);
                        txtOrderWuliu.setVisibility(("delivered".equals(data.state)||"done".equals(data.state)||"received".equals(data.state))?View.VISIBLE:View.GONE);
                        txtOrderMakesure.setVisibility("delivered".equals(data.state)?View.VISIBLE:View.GONE);
                        // States with no branch here, such as "delivered", leave whatever icon the
                        // layout or an earlier load set.
                        if("unpaid".equals(data.state)){
                            ivOrderStatus.setImageResource(R.drawable.icon_order_status);
                        }else if("done".equals(data.state)){
                            ivOrderStatus.setImageResource(R.drawable.order_status_complete);
                        }else if("received".equals(data.state)){
                            ivOrderStatus.setImageResource(R.drawable.order_status_shouhuo);
                        }else if("consignForSale".equals(data.state)){
                            ivOrderStatus.setImageResource(R.drawable.order_status_jimai);
                        }else if("paid".equals(data.state)){
                            ivOrderStatus.setImageResource(R.drawable.order_status_unfahuo);
                        }else if("closed".equals(data.state)){
                            ivOrderStatus.setImageResource(R.drawable.order_status_close);
                        }
                    }

                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Returns the first non-null list value in entrySet order. The loop stops at that value, so
     * orders is null only when the map is empty or every value is null.
     */
    private static List<OrderModel.OrderBean> getFirstOrNull(Map<String, List<OrderModel.OrderBean>> map) {
        List<OrderModel.OrderBean> orders = null;
        for (Map.Entry<String, List<OrderModel.OrderBean>> entry : map.entrySet()) {

            orders = entry.getValue();
            if (orders != null) {
                break;
            }
        }
        if (orders != null) {
            return orders;
        } else {
            return null;
        }
    }


    /**
     * The pay button always passes "alipay", so clicks here never reach the onBuyWx branch of
     * onPayPaimai.
     */
    @OnClick({R.id.txt_order_topay, R.id.txt_order_cancel, R.id.txt_order_wuliu, R.id.txt_order_jimai, R.id.txt_order_scanjimai, R.id.txt_order_makesure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_order_topay:
                onPayPaimai("alipay");
                break;
            case R.id.txt_order_cancel:
                onCancelOrder();
                break;
            case R.id.txt_order_wuliu:
                Intent intent = new Intent(this,OrderWuliuActivity.class);
                intent.putExtra("orderSn",mSignOrder);
                startActivity(intent);
                break;
            // Passes the serial under the "dataMode" key, the same key the alipay success callback
            // uses for this screen.
            case R.id.txt_order_jimai:
                Intent i1 = new Intent(this,ProductJimaiOpActivity.class);
                i1.putExtra("dataMode",mSignOrder);
                startActivity(i1);
                break;
            case R.id.txt_order_scanjimai:
                Intent i2 = new Intent(this,ProductDetailActivity.class);
                i2.putExtra("orderSn",mSignOrder);
                startActivity(i2);
                break;
            case R.id.txt_order_makesure:

                onShouHuoOrder();
                break;
        }
    }

    /**
     * Requests pay parameters for data.payTransactionSn with channel "app" and the given pay type.
     * On retCode 0, "alipay" hands alipayInfo to AliPayHelper and any other type goes to onBuyWx
     * with pay.data; other codes toast errorMsg. It reads data, so it relies on an earlier
     * successful rqeuestDetail.
     */
    public void onPayPaimai(final String payType) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onOrderPay(data.payTransactionSn, "app", payType), new SimpleSubscriber<PayOrderModel>() {
            @Override
            protected void _onNext(PayOrderModel pay) {
                if (pay.retCode == 0) {
                    if ("alipay".equals(payType)) {
                        AliPayHelper aliPayHelper = new AliPayHelper();
                        aliPayHelper.pay(OrderdetailActivity.this, pay.data.alipayInfo, new AliPayHelper.OnPayCallBack() {
                            @Override
                            public void onCallBack() {
                                LogUtils.d("onAliPay receiver");

                                // After the pay callback, the user is sent on to
                                // ProductJimaiOpActivity with the serial, and this screen closes
                                // instead of reloading.
                                Bundle bundle=new Bundle();
                                bundle.putString("dataMode",mSignOrder);
                                goActivity(bundle,ProductJimaiOpActivity.class);
                                finish();
                            }
                        });
                    } else {
                        onBuyWx(pay.data);
                    }
                } else {
                    ToastUtils.show(pay.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(message);
            }
        });

    }

    /**
     * Reloads on every PaySuccModel posted to the bus, delivered on the main thread because
     * rqeuestDetail's callback updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucc(PaySuccModel aliSuccModel) {
        rqeuestDetail();
    }

    /**
     * Copies the server's prepay fields into a PayReq, with packageValue fixed to "Sign=WXPay",
     * and starts the payment with FastWxPay using the returned appid.
     */
    private void onBuyWx(PayModel.PayOrderBean.PayBean payModle) {
        PayReq req = new PayReq();
        req.appId = payModle.appid;
        req.partnerId = payModle.partnerid;
        req.prepayId = payModle.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payModle.noncestr;
        req.timeStamp = payModle.timestamp;
        req.sign = payModle.sign;
        FastWxPay fastWxPay = new FastWxPay(payModle.appid, this);
        // Every callback only logs or does nothing, so a result here neither reloads the screen
        // nor shows a message.
        fastWxPay.pay(req, new WxPayObserver() {

            @SuppressLint("MissingSuperCall")
            @Override
            public void onChanged(PayResource payResource) {
                LogUtils.d("onChanged :");
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String s) {
                LogUtils.d("onFailed :" + s);
            }

            @Override
            public void onCancel() {
                LogUtils.d("onCancel :");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Confirms receipt of the order. On retCode 0 it reloads this screen and posts OrderRefresh
     * for other subscribers; otherwise it toasts errorMsg. A network error is ignored.
     */
    public void onShouHuoOrder() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onOrderShouhuo(mSignOrder), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel orderDetailModel) {
                if (orderDetailModel.retCode == 0) {
                    rqeuestDetail();
                    EventBusUtils.post(new OrderRefresh());
                } else {
                    ToastUtils.show(orderDetailModel.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
    /**
     * Cancels the order. On retCode 0 it posts OrderRefresh and then reloads; the post happens
     * first but does not wait for the reload. Failures toast errorMsg, and network errors are
     * ignored.
     */
    public void onCancelOrder() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onOrderCancel(mSignOrder), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel orderDetailModel) {
                if (orderDetailModel.retCode == 0) {
                    EventBusUtils.post(new OrderRefresh());
                    rqeuestDetail();
                } else {
                    ToastUtils.show(orderDetailModel.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

}
