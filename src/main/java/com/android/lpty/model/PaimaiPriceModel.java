/*
 * One bid record: the bidder's avatar and nickname, the bid time and the price.
 */
package com.android.lpty.model;

/**
 * 出价记录
 */
public class PaimaiPriceModel {

    public String avatar;
    public String nickname;
    public long createTime;
    public String auctionPrice;
}
