/*
 * Shows the detail screen for one auction order and lets the user pay, confirm receipt or open
 * related screens. The order serial number comes from the launching Intent and is kept in
 * mSignOrder, and every request and navigation here uses it. rqeuestDetail fetches the order,
 * fills the bound views and shows or hides the action buttons according to the order's state
 * string. Paying, confirming receipt and cancelling each finish by calling rqeuestDetail again, so
 * the screen picks up the new state. While the activity exists it is registered on the event bus,
 * so a PaySuccModel event also triggers a fresh fetch.
 */
package com.android.lpty.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class OrderPaimaiDetailActivity extends BaseActivity {

    /**
     * The generated binding class assigns these fields when ButterKnife.bind runs in onCreate.
     * They are null before that call and after unbind.
     */
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.iv_order_address)
    ImageView ivOrderAddress;
    @BindView(R.id.iv_order_cover)
    ImageView ivOrderCover;
    @BindView(R.id.txt_author_name)
    TextView txtOrderAuthor;
    @BindView(R.id.txt_order_name)
    TextView txtOrderName;
    @BindView(R.id.txt_order_price2)
    TextView txtOrderPrice2;
    @BindView(R.id.txt_order_price)
    TextView txtOrderPrice;
    @BindView(R.id.txt_order_pay)
    TextView txtOrderPay;
    @BindView(R.id.txt_price_sumprice)
    TextView txtPriceSumprice;
    @BindView(R.id.txt_order_id)
    TextView txtOrderId;
    @BindView(R.id.txt_order_createTime)
    TextView txtOrderCreateTime;
    @BindView(R.id.txt_name)
    TextView txtReceiverName;
    @BindView(R.id.txt_phone_receiver)
    TextView txtReceiverPhone;
    @BindView(R.id.txt_address)
    TextView txtReceiverAddress;
    @BindView(R.id.txt_order_topay)
    TextView txtOrderTopay;
    @BindView(R.id.txt_order_cancel)
    TextView txtOrderCancel;
    @BindView(R.id.txt_order_jimai)
    TextView txtOrderJimai;
    @BindView(R.id.txt_order_scanjimai)
    TextView txtOrderScanjimai;
    @BindView(R.id.txt_order_wuliu)
    TextView txtOrderWuliu;
    @BindView(R.id.txt_order_makesure)
    TextView txtOrderMakesure;
    @BindView(R.id.iv_statis)
    ImageView ivOrderStatus;
    @BindView(R.id.ll_info)
    View viewAddress;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;

    /**
     * Order serial number read from the "orderSn" extra, or null if that extra is absent. It is
     * passed as-is to each API call and to the screens opened from onClick.
     */
    public String mSignOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_paimai_detail);
        // Binding must come before rqeuestDetail, because the response callback writes straight
        // into the bound views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onPaySucc only receives events during the
        // activity's lifetime.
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
     * Requests the order by mSignOrder and redraws the whole screen from the response. It is the
     * common refresh step that the payment, receipt, cancel and event paths all call.
     */
    public void rqeuestDetail() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getOrderPaimaiDetail(mSignOrder), new SimpleSubscriber<OrderDetailModel>() {
            @Override
            protected void _onNext(OrderDetailModel info) {
                // A non-zero retCode leaves every view as it was.
                if (info.retCode == 0) {
                    OrderDetailModel.OrderDetailBean data = info.data;
                    txtOrderId.setText("订单编号：" + data.orderSn);
                    txtOrderName.setText(data.goodsTitle);
                    txtOrderAuthor.setText(data.authorName + "(作者)");
                    txtOrderPrice2.setText("¥" + data.price);
                    ImageUtils.loadImage(OrderPaimaiDetailActivity.this, data.thumbPicture, ivOrderCover);

                    // TextUtils.isEmpty treats null and "" alike, so an order with no receiver
                    // name hides the whole address block.
                    viewAddress.setVisibility(TextUtils.isEmpty(data.receiverName) ? View.GONE : View.VISIBLE);

                    txtReceiverName.setText(data.receiverName);
                    txtReceiverPhone.setText(data.receiverMobile);
                    txtReceiverAddress.setText(data.receiverAddress);

                    // The sum and total fields both show the same single item price, with no fee
                    // or quantity added.
                    txtPriceSumprice.setText("¥" + data.price);
                    txtTotalPrice.setText("¥" + data.price);
                    txtStatus.setText(data.orderStateDes);
                    txtOrderCreateTime.setText("创建时间：" + DateUtils.cangbeiTime(data.createTime));

                    // Button rules by state. With "unpaid" only the pay button shows. With
                    // "delivered" the logistics and confirm-receipt buttons show. With "done" or
                    // "received" only the logistics button shows. Cancel, consign and view-consign
                    // are always hidden on this screen.
                    txtOrderTopay.setVisibility("unpaid".equals(data.state) ? View.VISIBLE : View.GONE);
                    txtOrderCancel.setVisibility(View.GONE);
                    txtOrderJimai.setVisibility(View.GONE);
                    txtOrderScanjimai.setVisibility(View.GONE);
                    txtOrderWuliu.setVisibility("delivered".equals(data.state) || "done".equals(data.state) || "received".equals(data.state) ? View.VISIBLE : View.GONE);
                    txtOrderMakesure.setVisibility("delivered".equals(data.state) ? View.VISIBLE : View.GONE);

                    // For any state not listed here, for example "delivered", the image view keeps
                    // whatever icon it already had.
                    if ("unpaid".equals(data.state))
                        ivOrderStatus.setImageResource(R.drawable.icon_order_status);
                    else if ("done".equals(data.state))
                        ivOrderStatus.setImageResource(R.drawable.order_status_complete);
                    else if ("received".equals(data.state))
                        ivOrderStatus.setImageResource(R.drawable.order_status_shouhuo);
                    else if ("consignForSale".equals(data.state))
                        ivOrderStatus.setImageResource(R.drawable.order_status_jimai);
                    else if ("paid".equals(data.state))
                        ivOrderStatus.setImageResource(R.drawable.order_status_unfahuo);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Walks the entries in the map's iteration order and returns the first non-null list. It
     * returns null when the map is empty or every value is null, and a null map throws on
     * entrySet.
     */
    private static List<OrderModel.OrderBean> getFirstOrNull(Map<String, List<OrderModel.OrderBean>> mapData) {
        List<OrderModel.OrderBean> listorders = null;
        for (Map.Entry<String, List<OrderModel.OrderBean>> entry : mapData.entrySet()) {
            listorders = entry.getValue();
            if (listorders != null) {
                break;
            }
        }
        return listorders;
    }

    /**
     * Dispatches the six bound buttons by view id. The pay button always requests the "alipay"
     * channel.
     */
    @OnClick({R.id.txt_order_topay, R.id.txt_order_cancel, R.id.txt_order_jimai, R.id.txt_order_scanjimai, R.id.txt_order_wuliu, R.id.txt_order_makesure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_order_topay:
                onPayPaimai("alipay");
                break;
            case R.id.txt_order_cancel:
                onCancelOrder();
                break;
            case R.id.txt_order_jimai:
                Intent intent = new Intent(this, ProductJimaiOpActivity.class);
                // This screen gets the serial number under the "dataMode" key, while the other
                // targets read "orderSn".
                intent.putExtra("dataMode", mSignOrder);
                startActivity(intent);
                break;
            case R.id.txt_order_scanjimai:
                Intent intent2 = new Intent(this, ArticleDetailActivity.class);
                intent2.putExtra("orderSn", mSignOrder);
                startActivity(intent2);
                break;
            case R.id.txt_order_wuliu:
                Intent intent3 = new Intent(this, OrderWuliuActivity.class);
                intent3.putExtra("orderSn", mSignOrder);
                // Sends type 1 along with the serial number to the logistics screen.
                intent3.putExtra("type", 1);
                startActivity(intent3);
                break;
            case R.id.txt_order_makesure:
                onShouHuoOrder();
                break;
        }
    }

    /**
     * Asks the server for payment parameters, with "app" as the client type and payType as the
     * channel. For "alipay" it passes alipayInfo to AliPayHelper, whose callback re-fetches the
     * order. Any other payType sends model.data into the WeChat flow.
     */
    public void onPayPaimai(final String payType) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onOrderPayPaimai(mSignOrder, "app", payType), new SimpleSubscriber<PayOrderModel>() {
            @Override
            protected void _onNext(PayOrderModel model) {
                if (model.retCode != 0) {
                    ToastUtils.show(model.errorMsg);
                } else if ("alipay".equals(payType)) {
                    new AliPayHelper().pay(OrderPaimaiDetailActivity.this, model.data.alipayInfo, new AliPayHelper.OnPayCallBack() {
                        @Override
                        public void onCallBack() {
                            rqeuestDetail();
                        }
                    });
                } else {
                    onBuyWx(model.data);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * The event is delivered on the main thread, so the re-fetch starts just as it does from the
     * button handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucc(PaySuccModel model) {
        rqeuestDetail();
    }

    /**
     * Copies the server's signed fields into a PayReq, sets a fixed package value and hands the
     * request to FastWxPay under the same appid. None of the observer callbacks below calls
     * rqeuestDetail.
     */
    private void onBuyWx(PayModel.PayOrderBean.PayBean wXModel) {
        final PayReq req = new PayReq();
        req.appId = wXModel.appid;
        req.partnerId = wXModel.partnerid;
        req.prepayId = wXModel.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wXModel.noncestr;
        req.timeStamp = wXModel.timestamp;
        req.sign = wXModel.sign;

        new FastWxPay(wXModel.appid, this)
                .pay(req, new WxPayObserver() {
                    @SuppressLint("MissingSuperCall")
                    @Override
                    public void onChanged(PayResource payResource) {
                        LogUtils.d("onChanged :");
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.d("onCancel :");
                    }

                    @Override
                    public void onFailed(String message) {
                        LogUtils.d("onFailed :" + message);
                    }
                });
    }

    /**
     * Confirms receipt of the order. On success it re-fetches this screen and posts OrderRefresh
     * so other subscribers can reload. On failure it shows the server's message or the transport
     * error.
     */
    public void onShouHuoOrder() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onOrderPaimaiShouhuo(mSignOrder), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel baseModel) {
                if (baseModel.retCode == 0) {
                    rqeuestDetail();
                    EventBusUtils.post(new OrderRefresh());
                } else {
                    ToastUtils.show(baseModel.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(message);
            }
        });
    }


    /**
     * Cancels the order using the same success and failure handling as onShouHuoOrder.
     */
    public void onCancelOrder() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onOrderCancel(mSignOrder), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel baseModel) {
                if (baseModel.retCode == 0) {
                    EventBusUtils.post(new OrderRefresh());
                    rqeuestDetail();
                } else {
                    ToastUtils.show(baseModel.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
