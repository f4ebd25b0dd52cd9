/*
 * Carries one payment-outcome flag, set by its constructor.
 */
package com.android.lpty.model;

/**
 * 支付成功
 */
public class PaySuccModel {

    public boolean succ;

    public PaySuccModel(boolean succ) {
        this.succ = succ;
    }
}
