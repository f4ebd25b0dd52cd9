/*
 * Confirms an order for the product id passed as "detailID". It loads the order from the server,
 * shows the match and its price, recalculates the amount due whenever a red packet or coupon
 * picked in BaseListActivity comes back as an EventBus event, and submits the order with the
 * chosen ids. onCreate registers for events before requesting data, and onDestroy unregisters. The
 * response handler, the event handler and onClick share state: the loaded product, the two
 * deduction strings, the VIP discount and the two chosen ids. The amount due is computed the same
 * way in two places, so both must be changed together.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.config.MyConfig;
import com.android.lpty.model.OrderResultModel;
import com.android.lpty.model.PaySuccModel;
import com.android.lpty.model.ProductModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.fragment.RedPaperBean;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSubmitActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.txt_match_name)
    TextView txtMatchName;
    @BindView(R.id.iv_team_a)
    CircleImageView ivTeamA;
    @BindView(R.id.iv_team_b)
    CircleImageView ivTeamB;
    @BindView(R.id.ll_match)
    LinearLayout llMatch;
    @BindView(R.id.txt_dot_num)
    TextView txtDotNum;
    @BindView(R.id.ll_layout_1)
    ConstraintLayout llLayout1;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_redpaper)
    RelativeLayout rlRedpaper;
    @BindView(R.id.txt_unit)
    TextView txtUnit;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_t1)
    TextView txtT1;
    @BindView(R.id.txt_sum_price)
    TextView txtSumPrice;
    @BindView(R.id.txt_money_coupon)
    TextView txtMoneyCoupon;
    @BindView(R.id.txt_product_join)
    TextView txtProductJoin;
    @BindView(R.id.txt_team_a)
    TextView txtTeamA;
    @BindView(R.id.txt_team_b)
    TextView txtTeamB;
    @BindView(R.id.txt_balance)
    TextView txtBalance;
    @BindView(R.id.txt_youhui)
    TextView txtYouHui;
    @BindView(R.id.txt_free_redpaper)
    TextView txtFreePaper;
    @BindView(R.id.txt_vip_bean)
    TextView txtVipBean;

    /**
     * mIdProduct is read from the intent in requestData and sent with both the load and submit
     * requests.
     */
    String mIdProduct, uMoney;
    /**
     * Null until a successful load; the coupon and red-packet rows do nothing while it is null.
     */
    ProductModel data;
    /**
     * mFreeCaidou holds the red-packet deduction and mFreeYouhui the coupon deduction, both as
     * strings taken from RedPaperBean.deduction and parsed with UtilHelper.parseDouble whenever
     * the total is recomputed.
     */
    public String mFreeCaidou, mFreeYouhui;
    /**
     * Discount returned by the server, subtracted from the price and shown with a minus sign.
     */
    public int discount;
    /**
     * Amount due, in string form, handed to the chooser screen as "dataMode".
     */
    public String needPayPrice;
    /**
     * Both stay 0 until a red packet or coupon is chosen, and are sent as they are with the submit
     * request.
     */
    int red_id, ticket_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy lets chooser results reach onPaySucc
        // while this screen is in the back stack.
        EventBusUtils.register(this);
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void requestData() {
        mIdProduct = getIntent().getStringExtra("detailID");
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getOrderSubmit(UserInfoManager.getUserToken(), mIdProduct), new SimpleSubscriber<OrderResultModel>() {
            @Override
            protected void _onNext(OrderResultModel model) {
                if (model.isSucc()) {
                    data = model.data.article;
                    txtMatchName.setText(data.subject);
                    txtTeamA.setText(data.match.team_a);
                    txtTeamB.setText(data.match.team_b);
                    txtDotNum.setText(data.umoney + "");
                    txtBalance.setText(model.data.balance);
                    ImageUtils.loadImage(OrderSubmitActivity.this, data.match.team_a_logo, ivTeamA);
                    ImageUtils.loadImage(OrderSubmitActivity.this, data.match.team_b_logo, ivTeamB);
                    discount = model.data.discount;
                    // Shows "0" for no discount and a minus sign before the amount otherwise.
                    txtVipBean.setText(discount == 0 ? "0" : "-" + discount);
                    // Java evaluates left to right, so all subtractions finish before the string
                    // append. For example, a price of 100, a red packet of 10, a coupon of 5 and a
                    // discount of 3 give 82, which is stored as text.
                    needPayPrice = UtilHelper.parseDouble(data.umoney) - UtilHelper.parseDouble(mFreeCaidou) - UtilHelper.parseDouble(mFreeYouhui) - discount + "";

                    txtMoney.setText(UtilHelper.parseDouble(data.umoney) - UtilHelper.parseDouble(mFreeCaidou)
                            - UtilHelper.parseDouble(mFreeYouhui) - discount + "彩豆");
                    // The parentheses force a numeric sum; without them each value would be
                    // appended to the label as separate text.
                    txtMoneyCoupon.setText("已优惠 " + (UtilHelper.parseDouble(mFreeCaidou) + UtilHelper.parseDouble(mFreeYouhui) + discount));
                    txtSumPrice.setText(UtilHelper.parseDouble(data.umoney) - UtilHelper.parseDouble(mFreeCaidou)
                            - UtilHelper.parseDouble(mFreeYouhui) - discount + "彩豆");
                } else {
                    // On a failed load the server message is shown and the screen closes, so no
                    // order can be submitted without loaded data.
                    ToastUtils.show(model.msg);
                    finish();
                }
            }

            @Override
            protected void _onError(String message) {
                // On a transport error the screen stays open with data still null.
                ToastUtils.show("_onError ！！！");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucc(RedPaperBean event) {
        LogUtils.d("type :" + event.feeType);
        // feeType matches the red-packet "type" sent in onClick. Any other value is treated as a
        // coupon.
        if (event.feeType == MyConfig.FRAGEMNT_REDPAPER) {
            txtFreePaper.setTextColor(ContextCompat.getColor(this, R.color.c_m));
            txtFreePaper.setText("-" + event.deduction + "彩豆");
            // Picking again replaces the earlier deduction and id, so at most one red packet and
            // one coupon apply at a time.
            mFreeCaidou = event.deduction;
            red_id = event.id;

        } else {
            txtYouHui.setText("-" + event.deduction+"彩豆");
            txtYouHui.setTextColor(ContextCompat.getColor(this, R.color.c_m));
            mFreeYouhui = event.deduction;
            ticket_id = event.id;

        }
        // Same formula as in the load handler; it must stay in step with it so that the shown
        // total and the amount passed to the chooser agree.
        needPayPrice = UtilHelper.parseDouble(data.umoney) - UtilHelper.parseDouble(mFreeCaidou) - UtilHelper.parseDouble(mFreeYouhui) - discount + "";
        txtMoney.setText(UtilHelper.parseDouble(data.umoney) - UtilHelper.parseDouble(mFreeCaidou)
                - UtilHelper.parseDouble(mFreeYouhui) - discount + "彩豆");
        txtMoneyCoupon.setText("已优惠 " + (UtilHelper.parseDouble(mFreeCaidou)
                + UtilHelper.parseDouble(mFreeYouhui) + discount));
        txtSumPrice.setText(UtilHelper.parseDouble(data.umoney) - UtilHelper.parseDouble(mFreeCaidou)
                - UtilHelper.parseDouble(mFreeYouhui) - discount + "彩豆");

    }

    @OnClick({R.id.rl_coupon, R.id.rl_redpaper, R.id.txt_product_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_coupon:  //优惠劵
                if (data != null) {
                    Intent intent2 = new Intent(this, BaseListActivity.class);
                    intent2.putExtra("title", "选择优惠劵");
                    intent2.putExtra("detailID", mIdProduct);
                    // The chooser gets the current amount due and a type constant; the picked item
                    // comes back as a RedPaperBean whose feeType carries that same type.
                    intent2.putExtra("dataMode", needPayPrice);
                    intent2.putExtra("type", MyConfig.FRAGEMNT_COUNPON);
                    startActivity(intent2);
                }

                break;
            case R.id.rl_redpaper: //红包
                if (data != null) {
                    Intent intent = new Intent(this, BaseListActivity.class);
                    intent.putExtra("title", "选择红包");
                    intent.putExtra("detailID", mIdProduct);
                    intent.putExtra("dataMode", needPayPrice);
                    intent.putExtra("type", MyConfig.FRAGEMNT_REDPAPER);
                    startActivity(intent);
                }
                break;
            case R.id.txt_product_join: //提交订单
                // Sends the chosen coupon and red-packet ids, or 0 for any that were not picked.
                HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onSubmitOrder(UserInfoManager.getUserToken(),mIdProduct,ticket_id,red_id), new SimpleSubscriber<BaseBean>() {
                    @Override
                    protected void _onNext(BaseBean model) {
                        ToastUtils.show(model.msg);
                        if (model.isSucc()) {
                            // On success the screen closes and posts PaySuccModel(true) for other
                            // subscribers to react to the completed order.
                            finish();
                            EventBusUtils.post(new PaySuccModel(true));
                        } else {
                            // Only a 400 code whose message contains the balance-shortage text
                            // opens VipActivity; other failures just show the toast.
                            if (model.code == 400 && model.msg.contains("余额不足")) {
                                goActivity(null, VipActivity.class);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(message);
                    }
                });
                break;
        }
    }
}
