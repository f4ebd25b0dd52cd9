/*
 * One address: contact name, mobile number, detail, numeric province, city and district ids beside
 * their names, long timestamps and a preferred flag; Serializable.
 */
package com.android.lpty.module.model;

import java.io.Serializable;

public class AddressModel implements Serializable {

    public int id;
    public String state;
    public String name;
    public String detail;
    public String mobileNo;
    public long updateTime;
    public long createTime;
    public int province;
    public int city;
    public int district;
    public int userId;
    public String districtName;
    public String cityName;
    public String provinceName;

    public boolean preferred;

}
