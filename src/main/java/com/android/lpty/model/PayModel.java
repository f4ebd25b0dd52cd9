/*
 * Payment parameters nested as data.payModel. PayBean holds the signing fields and an alipayInfo
 * string, and PayOrderModel also uses it directly as its data.
 */
package com.android.lpty.model;

/**
 * 支付参数
 */
public class PayModel {

    public PayOrderBean data;

    public static class PayOrderBean {
        public PayBean payModel;

        /**
         * 微信支付参数，支付宝为 alipayInfo
         */
        public static class PayBean {
            public String appid;
            public String partnerid;
            public String prepayid;
            public String noncestr;
            public String timestamp;
            public String sign;
            public String alipayInfo;
        }
    }
}
