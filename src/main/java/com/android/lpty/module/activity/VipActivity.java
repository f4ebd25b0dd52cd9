/*
 * Recharge screen: it loads the user's balance and a list of recharge packages shown in a
 * three-column grid. The user picks a package and a payment channel, and the screen asks the
 * server for an order. It then passes the result to the Alipay helper or to WeChat Pay. Two fields
 * carry state between these steps: mChargeBean, the selected package, which defaults to the first
 * package returned, and pay_status, the channel, which defaults to 0. onPay needs a package, so a
 * pay tap before the list arrives does nothing; while the screen exists, a PaySuccModel event
 * opens the result screen and reloads the balance.
 */
package com.android.lpty.module.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.PayModel;
import com.android.lpty.model.PayOrderModel;
import com.android.lpty.model.PaySuccModel;
import com.android.lpty.model.RechargeBean;
import com.android.lpty.model.RechargeResultModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.adapter.RechargeAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.AliPayHelper;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.basepaylibrary.PayResource;
import top.limuyang2.wechatpaylibrary.FastWxPay;
import top.limuyang2.wechatpaylibrary.WxPayObserver;

/**
 * 采豆充值
 */
public class VipActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.list_price)
    RecyclerView listPrice;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.txt_caidou_bean)
    TextView txtCaidouBean;
    @BindView(R.id.txt_content1)
    TextView txtContent1;
    @BindView(R.id.txt_content2)
    TextView txtContent2;

    /**
     * Created with no data; requestPrice fills it once the package list arrives.
     */
    RechargeAdapter mRechageAdapter;

    /**
     * The package sent with the order; it is set from the first list entry on load and replaced on
     * each item tap.
     */
    RechargeBean mChargeBean;
    int pay_status;// 支付方式 0 微信支付 1 支付宝支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onPaySucc can only be delivered while
        // this screen exists.
        EventBusUtils.register(this);
        // Three columns, so for example position 4 sits in the second row, second column.
        listPrice.setLayoutManager(new GridLayoutManager(this, 3));
        mRechageAdapter = new RechargeAdapter(0, null);
        mRechageAdapter.setOnItemClickListener(this);
        listPrice.setAdapter(mRechageAdapter);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String con1 = "1.本平台";
        String con2 = "非购彩平台";
        String con3 = "，充值所得钻石只可用于购买专家推荐方案，不支持提现、购彩等操作;不支持提现、购彩等操作;";
        builder.append(con1);
        SpannableString spannableString = new SpannableString(con2);
        // The span covers characters 0 to 5 of con2, which is exactly its five characters; if con2
        // changes, the end index must change too, because an end past the text length throws.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_m)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        builder.append(con3);
        txtContent1.setText(builder);

        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        String con_1 = "2.如在充值过程或购买方案过程中遇到问题，请及时联系平台客服。(客服微信号:";
        String con_2 = "demo-kefu";
        String con_3 = ")";
        builder2.append(con_1);
        SpannableString span = new SpannableString(con_2);
        // Same rule as above: the end index 9 equals the length of con_2, so the whole contact id
        // is coloured.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_m)), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.append(span);
        builder2.append(con_3);
        txtContent2.setText(builder2);

        // The two requests run independently; neither reads the other's result.
        onRequestUSerData();
        requestPrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * MAIN thread mode lets this method touch views even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucc(PaySuccModel recordListBean) {
        goActivity(null, ReChargeResultActivity.class);
        onRequestUSerData();
    }

    private void onRequestUSerData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getUseInfoZw(UserInfoManager.getUserToken()), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(UserInfoModel data) {
                // Only a retCode of 0 updates the cache and the label; other codes and errors
                // leave the previous balance on screen.
                if (data.retCode == 0) {
                    UserMode mUserInfoModel = data.data;
                    // Replaces the cached user record under UserInfoManager.USER_CACHE with the
                    // fresh one.
                    Hawk.put(UserInfoManager.USER_CACHE, mUserInfoModel);
                    txtCaidouBean.setText(mUserInfoModel.balance);
                }
            }
        });
    }

    void requestPrice() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getRechargeList(""), new SimpleSubscriber<RechargeResultModel>() {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(RechargeResultModel data) {
                if (data.isSucc()) {
                    mRechageAdapter.setNewData(data.data);
                }
                // Runs whether or not isSucc() held: any non-empty list makes its first entry the
                // default package, even before the user taps one.
                if (data.data != null && data.data.size() > 0) {
                    mChargeBean = data.data.get(0);
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Updates the adapter's selected position and the chosen package together; position
        // indexes the adapter's current data.
        mRechageAdapter.setSelectPosition(position);
        mChargeBean = (RechargeBean) mRechageAdapter.getData().get(position);
    }

    @OnClick({R.id.rl_pay_wechat, R.id.btn_pay, R.id.rl_pay_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_wechat:
                // The check icons are swapped as a pair so one channel appears selected;
                // pay_status 0 means WeChat and 1 means Alipay, as onPay reads it.
                pay_status = 0;
                ivWechat.setImageResource(R.drawable.common_btn_check_s);
                ivAlipay.setImageResource(R.drawable.common_btn_check_n);
                break;
            case R.id.rl_pay_alipay:
                ivAlipay.setImageResource(R.drawable.common_btn_check_s);
                ivWechat.setImageResource(R.drawable.common_btn_check_n);
                pay_status = 1;
                break;
            case R.id.btn_pay:
                onPay();
                break;
        }
    }

    private void onPay() {
        // No package has loaded yet, so there is nothing to order.
        if (mChargeBean == null) return;
        // The request carries the package's payType, id and price plus the channel code; the
        // response's data holds the channel-specific payment payload.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onPayCaidou(UserInfoManager.getUserToken(), mChargeBean.payType, pay_status, mChargeBean.id, mChargeBean.price), new SimpleSubscriber<PayOrderModel>() {
            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _onNext(PayOrderModel data) {
                // A non-zero retCode shows the server's errorMsg and stops; network errors reach
                // _onError, which shows nothing.
                if (data.retCode != 0) {
                    ToastUtils.show(data.errorMsg);
                    return;
                }
                // Any pay_status other than 1 takes the WeChat branch.
                if (pay_status == 1) {
                    //支付宝
                    new AliPayHelper().pay(VipActivity.this, data.data.alipayInfo, new AliPayHelper.OnPayCallBack() {
                        @Override
                        public void onCallBack() {

                        }
                    });
                } else {
                    //微信
                    onBuyWx(data.data);
                }
            }
        });
    }

    private void onBuyWx(PayModel.PayOrderBean.PayBean payBean) {
        // Copies the server-provided fields into a PayReq unchanged; packageValue is the fixed
        // value the WeChat SDK uses for app payments.
        PayReq payReq = new PayReq();
        payReq.appId = payBean.appid;
        payReq.partnerId = payBean.partnerid;
        payReq.prepayId = payBean.prepayid;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = payBean.noncestr;
        payReq.timeStamp = payBean.timestamp;
        payReq.sign = payBean.sign;
        // The app id used to reach WeChat comes from the order response as well.
        FastWxPay wxPay = new FastWxPay(payBean.appid, this);
        wxPay.pay(payReq, new WxPayObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            @SuppressLint("MissingSuperCall")
            public void onChanged(PayResource payResource) {
                LogUtils.d("onChanged :");
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onCancel() {
                LogUtils.d("onCancel :");
            }

            @Override
            public void onFailed(String s) {
                LogUtils.d("onFailed :" + s);
            }
        });

    }
}
