/*
 * One entry in the VIP list: month, day, result, status, isCanGive, an untyped recover_time, and
 * end and create times as Strings.
 */
package com.android.lpty.module.model;

public class VipStatusBean {

    public String month;
    public int day;
    public int result;//礼品
    public int status;//状态
    public boolean isCanGive;
    public Object recover_time;
    public String end_time;
    public String create_time;
    public int id ;//产品ID
    public int monthly_card ;//是否累加vip月数
}
