/*
 * Opens an after-sale screen for one order. It keeps the orderSn intent extra and can fetch that
 * order's detail from the API through HttpUtils.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.OrderDetailModel;
import com.android.lpty.module.base.BaseActivity;

public class ProductAfterSaleActivity extends BaseActivity {

    /**
     * Order number sent to getOrderDetail; null if the intent had no orderSn extra.
     */
    public String mSignOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_after_sale);
        mSignOrder = getIntent().getStringExtra("orderSn");

    }

    /**
     * Issues the detail request for mSignOrder. A response with retCode 0 counts as success, and a
     * failed request reaches _onError as a message string.
     */
    public void rqeuestDetail(){
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getOrderDetail(mSignOrder), new SimpleSubscriber<OrderDetailModel>() {
            @Override
            protected void _onNext(OrderDetailModel orderDetailModel) {
                if(orderDetailModel.retCode == 0){

                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


}
