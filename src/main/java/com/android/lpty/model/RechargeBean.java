/*
 * One recharge option: id, payType, price, diamonds amount and recommend flag.
 */
package com.android.lpty.model;

/**
 * 彩豆充值项
 */
public class RechargeBean {

    public int id;
    public int payType;
    public String price;
    public String diamonds;
    public int recommend;//1 推荐
}
