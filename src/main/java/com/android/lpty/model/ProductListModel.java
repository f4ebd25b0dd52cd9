/*
 * A product list response that also carries an order's goods list and its delivery record. Each
 * detailList step is a pair of content and time strings.
 */
package com.android.lpty.model;

import java.util.List;

/**
 * 商品列表，也是物流单
 */
public class ProductListModel {

    public List<ProductModel> data;
    public List<ProductModel> orderGoodsVOList;
    public WuliuDeliveryVo deliveryVO;

    public static class WuliuDeliveryVo {
        public String company;
        public String logisticsNumber;
        public List<WuliuBean> detailList;

        public static class WuliuBean {
            public String content;
            public String time;
        }
    }
}
