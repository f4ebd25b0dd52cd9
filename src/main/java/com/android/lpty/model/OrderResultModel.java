/*
 * An order-confirmation response: the product being bought, the user's balance and an integer
 * discount.
 */
package com.android.lpty.model;

import com.android.lpty.module.model.BaseBean;

/**
 * 确认订单
 */
public class OrderResultModel extends BaseBean {

    public OrderBean data;

    public static class OrderBean {
        public ProductModel article;
        public String balance;
        public int discount;
    }
}
