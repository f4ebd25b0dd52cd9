/*
 * An order-detail response: retCode plus one OrderDetailBean with order states, prices, times,
 * goods info and receiver contact.
 */
package com.android.lpty.model;

import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailModel {

    public int retCode;
    public OrderDetailBean data;

    public static class OrderDetailBean {
        public String state;
        public String orderSn;
        public String orderState;
        public String orderStateDes;
        public String orderType;
        public String orderSource;
        public String payTransactionSn;
        /**
         * totalPrice is parsed as a double, while price stays a string.
         */
        public double totalPrice;
        public String price;
        public long createTime;
        public long auctionTime;
        public int day;
        public String goodsTitle;
        public String authorName;
        public String thumbPicture;
        public String receiverName;
        public String receiverMobile;
        public String receiverAddress;
        /**
         * Goods grouped under string keys. It reuses OrderModel.OrderBean as the item type, so
         * both order models share one goods shape.
         */
        public Map<String, List<OrderModel.OrderBean>> orderGoodsMap;
    }
}
