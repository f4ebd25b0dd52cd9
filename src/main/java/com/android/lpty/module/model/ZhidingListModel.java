/*
 * One product with name, detail, price and origin_price as Strings, service_type, day, vip_fee and
 * product_id, plus two parallel ZhidingModel lists, pricelist and price_list.
 */
package com.android.lpty.module.model;

import java.util.List;

public class ZhidingListModel {

    public int id;
    public String name;
    public String detail;
    public String price;
    public String origin_price;
    public int service_type;
    public String create_at;
    public String day;

    public List<ZhidingModel> pricelist; //有套餐价格才有
    public List<ZhidingModel> price_list;

    public String vip_fee;
    public String product_id;

}
