package com.android.lpty.model;

/**
 * 支付失败
 */
public class PayErrorModel {
}
