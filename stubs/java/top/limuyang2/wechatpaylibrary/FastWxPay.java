// Stand-in for FastPay (top.limuyang2): FastWxPay. WeChat cannot be reached here, so every payment comes back
// unpaid: onFailed, then onComplete.
package top.limuyang2.wechatpaylibrary;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class FastWxPay {

    public FastWxPay(String appId, Activity activity) {
    }

    public void pay(PayReq req, WxPayObserver observer) {
        observer.onFailed("微信支付不可用");
        observer.onComplete();
    }
}
