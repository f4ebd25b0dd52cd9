// Stand-in for FastPay (top.limuyang2): what a WeChat payment reports.
package top.limuyang2.wechatpaylibrary;

import top.limuyang2.basepaylibrary.PayResource;

public interface WxPayObserver {
    void onChanged(PayResource payResource);

    void onSuccess();

    void onFailed(String message);

    void onCancel();

    void onComplete();
}
