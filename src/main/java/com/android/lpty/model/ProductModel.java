/*
 * One shape serves both articles (id, subject, umoney, expert, match) and goods (name, price,
 * pictures, author, auction time). Each response fills only the fields it sends, and Gson leaves
 * the rest null or zero.
 */
package com.android.lpty.model;

import com.android.lpty.module.model.ExpertBean;
import com.android.lpty.module.model.MeachBean;

/**
 * 方案 / 商品
 */
public class ProductModel {

    public String id;
    public String subject;
    public String date;
    public String url;
    public String umoney;
    public String match_time;
    public int status;
    public ExpertBean expert;
    public MeachBean match;

    public String name;
    public String price;
    public String authorName;
    public String thumbPicture;
    public String goodsPicture;
    public String goodsTitle;
    public String pageview;
    public String helpNumer;
    public long auctionTime;

    /**
     * Getters cover only id, name, price, thumbPicture and authorName, so other fields are read
     * directly.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getThumbPicture() {
        return thumbPicture;
    }

    public String getAuthorName() {
        return authorName;
    }
}
