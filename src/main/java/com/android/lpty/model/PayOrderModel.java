/*
 * A response with retCode, errorMsg and a PayBean as its data, with no extra nesting.
 */
package com.android.lpty.model;

public class PayOrderModel {

    public int retCode;
    public String errorMsg;
    public PayModel.PayOrderBean.PayBean data;
}
