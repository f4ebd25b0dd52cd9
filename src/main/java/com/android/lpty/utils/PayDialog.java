/*
 * Builds a bottom dialog showing the price for the chosen plan and two payment buttons; setting
 * the callback shows it, and a tap dismisses it and reports the chosen method.
 */
package com.android.lpty.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.lpty.R;

/**
 * 说明：会员支付方式选择弹窗。设置回调时弹出，回调 type：1 支付宝，0 微信
 */
public class PayDialog implements View.OnClickListener {

    public interface OnPayCallBack {
        void payStatus(int type);
    }

    // 与 UserVipActivity.onPayPaimai 的价格一致：月卡、季卡、年卡
    private static final int[] PRICES = {268, 796, 2298};

    private final Dialog dialog;
    private OnPayCallBack onPayCallBack;

    /**
     * position indexes PRICES and must be 0, 1 or 2; any other value throws before the dialog is
     * built.
     */
    public PayDialog(int position, Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay, null);
        ((TextView) view.findViewById(R.id.txt_pay_dialog_price)).setText("¥" + PRICES[position]);
        view.findViewById(R.id.txt_pay_dialog_alipay).setOnClickListener(this);
        view.findViewById(R.id.txt_pay_dialog_wx).setOnClickListener(this);
        view.findViewById(R.id.txt_pay_dialog_cancel).setOnClickListener(this);
        dialog = DialogHelper.getCommonDialog(activity, view, Gravity.BOTTOM, 0);
    }

    public PayDialog setOnPayCallBack(OnPayCallBack onPayCallBack) {
        this.onPayCallBack = onPayCallBack;
        dialog.show();
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every button dismisses first, and cancel reports nothing. The callback is set by the
        // time a tap arrives, because the dialog only appears once setOnPayCallBack has stored it.
        dialog.dismiss();
        if (v.getId() == R.id.txt_pay_dialog_alipay) {
            onPayCallBack.payStatus(1);
        } else if (v.getId() == R.id.txt_pay_dialog_wx) {
            onPayCallBack.payStatus(0);
        }
    }
}
