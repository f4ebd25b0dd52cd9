/*
 * Runs PayTask.payV2, which waits for the payment flow to end, on a new thread, then posts the
 * outcome to the activity's UI thread so the callback and the toast run where views may be
 * touched.
 */
package com.android.lpty.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 说明：支付宝支付。payV2 在子线程调用，结果回到主线程；只有 resultStatus 为 9000（支付成功）时回调
 */
public class AliPayHelper {

    public interface OnPayCallBack {
        void onCallBack();
    }

    public void pay(final Activity activity, final String orderInfo, final OnPayCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument asks the SDK to show its loading indicator while it works.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                LogUtils.d("alipay result " + result);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(result.get("resultStatus"))) {
                            callBack.onCallBack();
                        } else {
                            ToastUtils.show("支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}
