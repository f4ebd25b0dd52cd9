/*
 * Lets the user act on one order identified by the "dataMode" intent extra. onCreate stores that
 * extra in signStr and starts loading the order detail into dataDetail, and the cancel, shouhuo
 * and jimai buttons all route through onClick. Both order-type buttons open the same dialog via
 * onJimma, where a seek bar picks a day count that updates a computed price and recommendDays.
 * Submitting sends signStr, the chosen order type, recommendDays and the entered price through
 * onRequestJimai. dataDetail arrives asynchronously, so the dialog behaves differently depending
 * on whether the detail response came back before it was opened.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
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
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.DialogHelper;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;

public class ProductJimaiOpActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_shouhuo)
    TextView btnShouhuo;
    @BindView(R.id.btn_jimai)
    TextView btnJimai;
    /**
     * Order key from the "dataMode" extra, reused for the detail request, the submit request and
     * the "orderSn" extra handed to ProductDetailActivity.
     */
    String signStr;
    /**
     * Null until onRequestDetail gets retCode 0, and it stays null on an error or any other
     * retCode.
     */
    OrderDetailModel.OrderDetailBean dataDetail;
    /**
     * Last day count picked on the seek bar; it is 0 until the bar moves and is sent as is with
     * the submit request.
     */
    int recommendDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_jimai_op);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent.
        signStr = getIntent().getStringExtra("dataMode");
        onRequestDetail();
    }

    /**
     * 获取订单详情
     */
    public void onRequestDetail() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getOrderDetail(signStr), new SimpleSubscriber<OrderDetailModel>() {
            @Override
            protected void _onNext(OrderDetailModel result) {
                // Only a zero retCode fills dataDetail; other codes and errors are dropped without
                // any message.
                if (result.retCode == 0) {
                    dataDetail = result.data;
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_jimai, R.id.btn_shouhuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel goes to OrderListActivity and finishes this screen so it does not stay on
                // the back stack.
                goActivity(null, OrderListActivity.class);
                finish();
                break;
            case R.id.btn_shouhuo:
                // Both order buttons share one dialog and differ only in the orderType string sent
                // to the server.
                onJimma("consignDelivery");
                break;
            case R.id.btn_jimai:
                onJimma("consign");
                break;
        }
    }

    /**
     * Builds and shows a new dialog on every call, with listeners that capture orderType and this
     * dialog's own views.
     */
    void onJimma(final String orderType) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_layout_jimai, null);
        final TextView txtprice = (TextView) dialogView.findViewById(R.id.txt_price);
        final TextView num_money = (TextView) dialogView.findViewById(R.id.txt_num_money);
        final TextView txtDays = (TextView) dialogView.findViewById(R.id.txt_days);
        TextView txtSubmit = (TextView) dialogView.findViewById(R.id.txt_submit);
        SeekBar seekBar = (SeekBar) dialogView.findViewById(R.id.seekbar_price);
        // This maximum holds only while dataDetail is still null; the block further down replaces
        // it once the detail has loaded.
        seekBar.setMax(365);
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads txt_num_money, not the computed txtprice; an empty value shows a toast and
                // sends nothing.
                String price = num_money.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.show("请设置保留价");
                } else {
                    onRequestJimai(orderType, price);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // order detail not loaded yet
                if (dataDetail == null) {
                    return;
                }
                // Each branch adds totalPrice*24/365/100 per day times the day count and differs
                // only in the offset added to progress. Example: totalPrice 365 on "blpan" with
                // progress 0 gives 0.24 per day and day 365, so add is 87.6 and the total shown is
                // 452.6.
                if ("blpan".equals(dataDetail.orderSource)) {
                    double total = dataDetail.totalPrice;
                    double add = dataDetail.totalPrice * 24 / 365 / 100;
                    int day = progress + 365;
                    add = add * day;
                    total += add;
                    txtprice.setText(UtilHelper.getMoney("" + total));
                    txtDays.setText(day + "天");
                    recommendDays = day;
                } else if ("activity".equals(dataDetail.orderSource)) {
                    double total = dataDetail.totalPrice;
                    double add = dataDetail.totalPrice * 24 / 365 / 100;
                    // With the max of 969 set below, "activity" days run from 15 to 984.
                    int day = progress + 15;
                    add = add * day;
                    total += add;
                    txtprice.setText(UtilHelper.getMoney("" + total));
                    txtDays.setText(day + "天");
                    recommendDays = day;
                } else {
                    // Any other orderSource, null included, uses an offset of 30, so days run from
                    // 30 to 999.
                    double total = dataDetail.totalPrice;
                    double add = dataDetail.totalPrice * 24 / 365 / 100;
                    int day = progress + 30;
                    add = add * day;
                    total += add;
                    txtprice.setText(UtilHelper.getMoney("" + total));
                    txtDays.setText(day + "天");
                    recommendDays = day;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (null != dataDetail) {
            // For "blpan", a max of 634 plus the offset of 365 gives 365 to 999 days; every other
            // source uses 0 to 969.
            if ("blpan".equals(dataDetail.orderSource)) {
                seekBar.setMax(634);
            } else {
                seekBar.setMax(969);
            }
        }
        // DialogHelper wraps dialogView in a dialog centred on screen.
        DialogHelper.getCommonDialog(ProductJimaiOpActivity.this, dialogView, Gravity.CENTER, 0).show();
    }

    /**
     * 寄买下单
     */
    private void onRequestJimai(String orderType, String price) {
        // The sale type is always "consignForSale". On retCode 0 the goods detail opens for the
        // same order and this screen finishes.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onJimaiOrder(signStr, orderType, "consignForSale", recommendDays, price),
                new SimpleSubscriber<BaseModel>() {
                    @Override
                    protected void _onNext(BaseModel result) {
                        // A non-zero retCode or an error does nothing, and no feedback is shown.
                        if (result.retCode == 0) {
                            Intent intent = new Intent(ProductJimaiOpActivity.this, ProductDetailActivity.class);
                            intent.putExtra("orderSn", signStr);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
