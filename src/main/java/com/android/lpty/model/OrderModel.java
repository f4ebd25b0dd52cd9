/*
 * One order-list row: order ids and states, prices kept as strings, auction bid fields, and goods
 * grouped by key.
 */
package com.android.lpty.model;

import java.util.List;
import java.util.Map;

/**
 * 订单列表项
 */
public class OrderModel {

    public String orderSn;
    public String state;
    public String status;
    public String orderState;
    public String orderStateDes;
    public String orderType;
    public String goodsTitle;
    public String authorName;
    public String thumbPicture;
    public String receiverName;
    public String price;
    public String totalPrice;
    public String currentPrice;
    public String userAuctionPrice;
    public String bidTimes;
    /**
     * Each key maps to the OrderBean items under it. OrderDetailModel parses the same shape.
     */
    public Map<String, List<OrderBean>> orderGoodsMap;

    public static class OrderBean {
        public String goodsTitle;
        public String authorName;
        public String goodsPicture;
        public String price;
    }
}
