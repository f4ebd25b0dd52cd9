/*
 * One goods item with category, author, auction status, prices and times. Price types are mixed:
 * currentPrice, originPrice, addPriceRange, cashPrice and price are doubles, while startingPrice
 * is a String; auctionTime, deadline, createTime and updateTime are longs. goodsAttributeValueList
 * groups values by attributeName, and each AttributeValuesBean ties a value to its goodsId and
 * attributeId with a skuFlag. Both nested classes are static, so they need no outer instance.
 */
package com.android.lpty.module.model;

import java.util.List;

public class ProductPaimaiBean {


    public int id;

    public String goodsTitle;
    public String thumbPicture;

    public String categoryName;

    public int userId;

    public int goodsId;

    public String status;
    public String auctionStatus;

    public double currentPrice;
    public long auctionTime;
    public String authorAvatar;
    public String authorName;
    public int pageview;

    public long createTime;

    public String startingPrice;
    public String auctionStatusDes;

    public long deadline;

    public String orderSn;

    public double originPrice;

    public double addPriceRange;

    public int bidTimes;

    public double cashPrice;


    public long updateTime;

    public boolean isTip;

    public List<GoodsAttributeValueListBean> goodsAttributeValueList;

    public double price;

    public static class GoodsAttributeValueListBean {

        public String attributeName;
        public List<AttributeValuesBean> attributeValues;

        public static class AttributeValuesBean {
            public int id;
            public int goodsId;
            public int attributeId;
            public String attributeValue;
            public String attributeName;
            public long createTime;
            public long updateTime;
            public boolean skuFlag;


        }
    }
}
